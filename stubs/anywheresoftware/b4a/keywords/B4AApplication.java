// Stand-in for B4A's anywheresoftware.b4a.keywords.B4AApplication: facts about the application (Common.Application).
package anywheresoftware.b4a.keywords;

import android.content.Context;

import anywheresoftware.b4a.BA;

public class B4AApplication {
	/** The application's label, as the manifest gives it. */
	public static String getLabelName() {
		Context c = BA.applicationContext;
		return String.valueOf(c.getApplicationInfo().loadLabel(c.getPackageManager()));
	}
}
