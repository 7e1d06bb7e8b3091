// Stand-in for B4A's anywheresoftware.b4a.objects.ScrollViewWrapper: a vertical scroll view around one panel.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	public void Initialize(BA ba, int height) {
		ScrollView sv = new ScrollView(ba.context);
		sv.addView(new BALayout(ba.context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		setObject(sv);
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) getObject().getChildAt(0));
		return p;
	}
}
