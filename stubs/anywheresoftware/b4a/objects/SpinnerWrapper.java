// Stand-in for B4A's anywheresoftware.b4a.objects.SpinnerWrapper: a drop-down list of texts whose
// itemclick(position, value) event is raised when the user picks an item.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private int known = -1;

	private ArrayAdapter<String> adapter() {
		if (getObject().getAdapter() == null)
			getObject().setAdapter(new ArrayAdapter<String>(getObject().getContext(), android.R.layout.simple_spinner_item));
		return (ArrayAdapter<String>) getObject().getAdapter();
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		adapter();
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == known)
					return;
				known = position;
				ba.raiseEvent(getObject(), eventName + "_itemclick", position, adapter().getItem(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void Add(String item) {
		adapter().add(item);
		if (adapter().getCount() == 1)
			known = 0;
	}

	public void Clear() {
		adapter().clear();
		known = -1;
	}

	public String GetItem(int index) {
		return adapter().getItem(index);
	}

	public int getSize() {
		return adapter().getCount();
	}

	public void setSelectedIndex(int index) {
		known = index;
		getObject().setSelection(index);
	}

	public String getSelectedItem() {
		return (String) getObject().getSelectedItem();
	}
}
