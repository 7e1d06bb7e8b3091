// Stand-in for B4A's anywheresoftware.b4a.keywords.constants.KeyCodes: the key codes of Android's KeyEvent.
package anywheresoftware.b4a.keywords.constants;

import android.view.KeyEvent;

public class KeyCodes {
	public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
}
