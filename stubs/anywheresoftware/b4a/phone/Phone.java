// Stand-in for B4A's anywheresoftware.b4a.phone.Phone: facts and settings of the device.
package anywheresoftware.b4a.phone;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class Phone {
	/** Sets the orientation of the current activity: 1 portrait, 0 landscape, -1 unspecified (ActivityInfo's values). */
	public static void SetScreenOrientation(BA ba, int orientation) {
		Activity a = ba.activity;
		if (a == null && ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
			a = ba.sharedProcessBA.activityBA.get().activity;
		if (a != null)
			a.setRequestedOrientation(orientation);
	}
}
