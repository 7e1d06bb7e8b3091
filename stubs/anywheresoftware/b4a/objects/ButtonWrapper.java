// Stand-in for B4A's anywheresoftware.b4a.objects.ButtonWrapper: click, down and up events.
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends TextViewWrapper<Button> {
	public void Initialize(BA ba, String eventName) {
		setObject(new Button(ba.context));
		innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		if (ba.subExists(eventName + "_down") || ba.subExists(eventName + "_up"))
			getObject().setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN)
						ba.raiseEvent(v, eventName + "_down");
					else if (event.getAction() == MotionEvent.ACTION_UP)
						ba.raiseEvent(v, eventName + "_up");
					return false;
				}
			});
	}
}
