// Stand-in for B4A's anywheresoftware.b4a.BALayout: the absolute layout of an activity or a panel.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

public class BALayout extends AbsoluteLayout {
	public BALayout(Context context) {
		super(context);
	}

	public BALayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Each activity hands its density here; this stand-in lays nothing out by it. */
	public static void setDeviceScale(float scale) {
	}
}
