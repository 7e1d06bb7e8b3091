// Stand-in for B4A's anywheresoftware.b4a.objects.ActivityWrapper: the activity's own layout.
// LoadLayout inflates res/layout/<name>.xml and binds each view, by its id name, to the wrapper in the
// activity's field _<name>, wiring that wrapper's events as <name>_<event>.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import java.lang.reflect.Field;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		setObject(ba.vg);
	}

	public Object LoadLayout(String layoutFile, BA ba) throws Exception {
		String name = layoutFile.toLowerCase(BA.cul);
		int id = ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName());
		if (id == 0)
			throw new RuntimeException("Layout not found: " + layoutFile);
		int before = getObject().getChildCount();
		LayoutInflater.from(ba.context).inflate(id, getObject(), true);
		for (int i = before; i < getObject().getChildCount(); i++)
			bind(ba, getObject().getChildAt(i));
		// Gives null in this stub, unlike B4A, whose LoadLayout returns the LayoutValues of the
		// variant chosen.
		return null;
	}

	private static void bind(BA ba, View v) throws Exception {
		if (v.getId() != View.NO_ID) {
			String name = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
			Field f = null;
			try {
				f = ba.activity.getClass().getField("_" + name);
			} catch (NoSuchFieldException e) {
			}
			if (f != null && ViewWrapper.class.isAssignableFrom(f.getType())) {
				ViewWrapper w = (ViewWrapper) f.get(ba.activity);
				if (w == null) {
					w = (ViewWrapper) f.getType().newInstance();
					f.set(ba.activity, w);
				}
				w.setObject(v);
				w.innerInitialize(ba, name, true);
			}
		}
		if (v instanceof ViewGroup && !(v instanceof android.widget.AdapterView)) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++)
				bind(ba, g.getChildAt(i));
		}
	}

	public void AddMenuItem(CharSequence title, String eventName) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void setTitle(CharSequence title) {
		ba.activity.setTitle(title);
	}

	public void Finish() {
		ba.activity.finish();
	}
}
