// Stand-in for B4A's anywheresoftware.b4a.objects.LabelWrapper.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<TextView> {
	public void Initialize(BA ba, String eventName) {
		setObject(new TextView(ba.context));
		innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
	}
}
