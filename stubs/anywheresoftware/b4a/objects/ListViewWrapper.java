// Stand-in for B4A's anywheresoftware.b4a.objects.ListViewWrapper: a list of single-line items and of
// two-line items with a bitmap, each with its value, and the itemclick/itemlongclick(position, value) events.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Item> items = new ArrayList<Item>();
	private SingleLineLayout singleLine;
	private TwoLinesAndBitmapLayout twoLinesAndBitmap;

	private static class Item {
		CharSequence text1, text2;
		Bitmap bitmap;
		Object value;
		boolean twoLines;
	}

	public static class SingleLineLayout {
		public LabelWrapper Label = new LabelWrapper();
		private int itemHeight;

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	public static class TwoLinesAndBitmapLayout {
		public LabelWrapper Label = new LabelWrapper();
		public LabelWrapper SecondLabel = new LabelWrapper();
		public ImageViewWrapper ImageView = new ImageViewWrapper();
	}

	private class Adapter extends BaseAdapter {
		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position).value;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			Item item = items.get(position);
			LinearLayout row = new LinearLayout(parent.getContext());
			if (item.twoLines) {
				TwoLinesAndBitmapLayout l = getTwoLinesAndBitmap();
				ImageView iv = new ImageView(parent.getContext());
				iv.setImageBitmap(item.bitmap);
				row.addView(iv);
				LinearLayout texts = new LinearLayout(parent.getContext());
				texts.setOrientation(LinearLayout.VERTICAL);
				texts.addView(copy(l.Label, item.text1));
				texts.addView(copy(l.SecondLabel, item.text2));
				row.addView(texts);
			} else {
				row.addView(copy(getSingleLineLayout().Label, item.text1));
				if (getSingleLineLayout().itemHeight > 0)
					row.setMinimumHeight(getSingleLineLayout().itemHeight);
			}
			return row;
		}

		private TextView copy(LabelWrapper template, CharSequence text) {
			TextView t = new TextView(template.getObject().getContext());
			t.setTextSize(template.getTextSize());
			t.setGravity(template.getGravity());
			t.setTextColor(template.getTextColor());
			t.setText(text);
			return t;
		}
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		getObject().setAdapter(new Adapter());
		getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(getObject(), eventName + "_itemclick", position, items.get(position).value);
			}
		});
		getObject().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(getObject(), eventName + "_itemlongclick", position, items.get(position).value);
				return true;
			}
		});
	}

	private void add(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value, boolean twoLines) {
		Item item = new Item();
		item.text1 = text1;
		item.text2 = text2;
		item.bitmap = bitmap;
		item.value = value;
		item.twoLines = twoLines;
		items.add(item);
		changed();
	}

	private void changed() {
		if (getObject().getAdapter() instanceof BaseAdapter)
			((BaseAdapter) getObject().getAdapter()).notifyDataSetChanged();
	}

	public void AddSingleLine(CharSequence text) {
		add(text, null, null, text.toString(), false);
	}

	public void AddSingleLine2(CharSequence text, Object value) {
		add(text, null, null, value, false);
	}

	public void AddTwoLinesAndBitmap(CharSequence text1, CharSequence text2, Bitmap bitmap) {
		add(text1, text2, bitmap, text1.toString(), true);
	}

	public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Object bitmap, Object value) {
		add(text1, text2, (Bitmap) bitmap, value, true);
	}

	public Object GetItem(int index) {
		return items.get(index).value;
	}

	public void RemoveAt(int index) {
		items.remove(index);
		changed();
	}

	public void Clear() {
		items.clear();
		changed();
	}

	public int getSize() {
		return items.size();
	}

	public void SetSelection(int position) {
		getObject().setSelection(position);
	}

	public void setFastScrollEnabled(boolean enabled) {
		getObject().setFastScrollEnabled(enabled);
	}

	public SingleLineLayout getSingleLineLayout() {
		if (singleLine == null) {
			singleLine = new SingleLineLayout();
			singleLine.Label.setObject(new TextView(getObject().getContext()));
		}
		return singleLine;
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		if (twoLinesAndBitmap == null) {
			twoLinesAndBitmap = new TwoLinesAndBitmapLayout();
			twoLinesAndBitmap.Label.setObject(new TextView(getObject().getContext()));
			twoLinesAndBitmap.SecondLabel.setObject(new TextView(getObject().getContext()));
			twoLinesAndBitmap.ImageView.setObject(new ImageView(getObject().getContext()));
		}
		return twoLinesAndBitmap;
	}
}
