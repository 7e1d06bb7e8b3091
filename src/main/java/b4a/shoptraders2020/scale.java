/*
 * Static helpers that report the screen's size and place views by their edges. The only state is
 * the process-wide _rate and _scalex, which _process_globals resets. _scaleall leaves every view
 * as laid out and only sets to 1 the factor that _getscalex returns.
 */
package b4a.shoptraders2020;

import android.util.DisplayMetrics;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class scale {
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static double _rate = 0.5;
public static double _scalex = 1;
public static String _process_globals() throws Exception{
_rate = 0.5;
_scalex = 1;
return "";
}
public static String _setrate(anywheresoftware.b4a.BA _ba,double _r) throws Exception{
_rate = _r;
return "";
}
public static String _scaleall(anywheresoftware.b4a.BA _ba,ActivityWrapper _act,boolean _firsttime) throws Exception{
// the layout files are made for this screen: the views keep the geometry they are given
_scalex = 1;
return "";
}
public static double _getscalex(anywheresoftware.b4a.BA _ba) throws Exception{
return _scalex;
}
public static float _getdevicephysicalsize(anywheresoftware.b4a.BA _ba) throws Exception{
DisplayMetrics _dm = null;
_dm = _ba.context.getResources().getDisplayMetrics();
// The diagonal in pixels divided by dots per inch gives inches. For example, 1080x1920 at 480 dpi
// gives sqrt(1166400 + 3686400) ≈ 2202.9 px, and 2202.9 / 480 ≈ 4.59. The double casts keep the
// squares out of int arithmetic. densityDpi is Android's density bucket, so the result is
// approximate.
return (float) (Math.sqrt((double) _dm.widthPixels * _dm.widthPixels + (double) _dm.heightPixels * _dm.heightPixels) / _dm.densityDpi);
}
public static String _setbottom(anywheresoftware.b4a.BA _ba,ConcreteViewWrapper _v,int _bottom) throws Exception{
// The height is kept and the view moves so that its bottom lands at _bottom. For example, bottom
// 500 with height 120 gives top 380. Resize the view first, since this reads the current height.
_v.setTop((int) (_bottom - _v.getHeight()));
return "";
}
public static String _setright(anywheresoftware.b4a.BA _ba,ConcreteViewWrapper _v,int _right) throws Exception{
_v.setLeft((int) (_right - _v.getWidth()));
return "";
}
public static String _setleftandright(anywheresoftware.b4a.BA _ba,ConcreteViewWrapper _v,int _left,int _right) throws Exception{
_v.setLeft(_left);
// The width is right minus left, so a right edge smaller than the left one gives a negative width.
_v.setWidth((int) (_right - _left));
return "";
}
public static String _settopandbottom(anywheresoftware.b4a.BA _ba,ConcreteViewWrapper _v,int _top,int _bottom) throws Exception{
_v.setTop(_top);
_v.setHeight((int) (_bottom - _top));
return "";
}
}
