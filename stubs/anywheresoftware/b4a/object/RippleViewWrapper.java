// Stand-in for the B4A RippleView library's anywheresoftware.b4a.object.RippleViewWrapper: gives a view a touch ripple.
package anywheresoftware.b4a.object;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import anywheresoftware.b4a.BA;

/**
 * One instance may serve several views: each Initialize call works on the view it is given only.
 * The ripple is an android RippleDrawable drawn over the view's current background; its duration
 * and shape are the platform's own, so the duration and the last argument are accepted but not used.
 */
public class RippleViewWrapper {

	/** Gives the view a ripple of the given colour, shown while the view is pressed. */
	public void Initialize(BA ba, View view, int color, int duration, boolean flag) {
		Drawable content = view.getBackground();
		// The mask keeps the ripple inside the view when there is no background to bound it.
		Drawable mask = content == null ? new ColorDrawable(Color.WHITE) : null;
		view.setBackground(new RippleDrawable(ColorStateList.valueOf(color), content, mask));
	}
}
