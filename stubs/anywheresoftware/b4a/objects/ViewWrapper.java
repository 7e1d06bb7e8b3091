// Stand-in for B4A's anywheresoftware.b4a.objects.ViewWrapper: the members common to all views,
// with Left/Top/Width/Height kept in the absolute layout params, and the click events.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Wires the events of the view to the subs named eventName_xxx, where they exist. */
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		final View v = getObject();
		if (ba.subExists(eventName + "_click"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(view, eventName + "_click");
				}
			});
		if (ba.subExists(eventName + "_longclick"))
			v.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View view) {
					ba.raiseEvent(view, eventName + "_longclick");
					return true;
				}
			});
	}

	private AbsoluteLayout.LayoutParams params() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp instanceof AbsoluteLayout.LayoutParams)
			return (AbsoluteLayout.LayoutParams) lp;
		AbsoluteLayout.LayoutParams alp = lp == null ? new AbsoluteLayout.LayoutParams(-2, -2, 0, 0)
				: new AbsoluteLayout.LayoutParams(lp.width, lp.height, getObject().getLeft(), getObject().getTop());
		getObject().setLayoutParams(alp);
		return alp;
	}

	/** The size params: kept in the type the parent gave them (the panel of a ScrollView), else absolute. */
	private ViewGroup.LayoutParams size() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null ? lp : params();
	}

	private void update() {
		getObject().requestLayout();
	}

	public int getLeft() {
		return params().x;
	}

	public void setLeft(int left) {
		params().x = left;
		update();
	}

	public int getTop() {
		return params().y;
	}

	public void setTop(int top) {
		params().y = top;
		update();
	}

	public int getWidth() {
		int w = size().width;
		return w >= 0 ? w : getObject().getWidth();
	}

	public void setWidth(int width) {
		size().width = width;
		update();
	}

	public int getHeight() {
		int h = size().height;
		return h >= 0 ? h : getObject().getHeight();
	}

	public void setHeight(int height) {
		size().height = height;
		update();
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(android.graphics.drawable.Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}

	public void Invalidate() {
		getObject().invalidate();
	}

	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}
}
