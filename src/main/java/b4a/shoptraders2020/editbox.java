/*
 * Builds a blocking text-input dialog out of plain views laid over an activity. _show draws a
 * dimmed backdrop, a box, a title, an EditText and two buttons, shows the keyboard, then waits on
 * a one-element flag array that it shares with the _cinputbox record. _button_click stores the
 * typed text and a DialogResponse value and calls _hide, which hides the keyboard, removes the
 * backdrop and sets the flag so the waiting _show returns the stored Response.
 */
package b4a.shoptraders2020;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class editbox {
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
// An input box drawn on the activity: a title, an EditText and two buttons. _show waits until a button
// (through the activity's cinputboxbtn_click and _button_click) or _hide ends it.
public static class _cinputbox{
public boolean IsInitialized;
public PanelWrapper Panel;
public PanelWrapper Box;
public LabelWrapper Title;
public EditTextWrapper Input;
public ButtonWrapper BtnOK;
public ButtonWrapper BtnCancel;
public int Response = anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL;
public String Result = "";
public boolean Visible;
public boolean[] Done;
public void Initialize() {
IsInitialized = true;
Panel = new PanelWrapper();
Box = new PanelWrapper();
Title = new LabelWrapper();
Input = new EditTextWrapper();
BtnOK = new ButtonWrapper();
BtnCancel = new ButtonWrapper();
Response = anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL;
Result = "";
Visible = false;
Done = null;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static final String _tagok = "OK";
public static final String _tagcancel = "Cancel";
public static String _process_globals() throws Exception{
return "";
}
/**
 * Converts dip to pixels with the screen density, rounding to the nearest pixel: at density 1.5,
 * 55 gives (int)(82.5 + 0.5) = 83.
 */
private static int dip(anywheresoftware.b4a.BA _ba, int _value) {
return (int) (_value * _ba.context.getResources().getDisplayMetrics().density + 0.5f);
}
private static ButtonWrapper newButton(anywheresoftware.b4a.BA _ba, String _text, String _tag) {
ButtonWrapper _b = new ButtonWrapper();
// Both buttons share the event prefix cInputBoxBtn, so one click handler serves them both and
// tells them apart by the tag set below.
_b.Initialize(_ba, "cInputBoxBtn");
_b.setText(BA.ObjectToCharSequence(_text));
_b.setTag((Object) (_tag));
return _b;
}
public static int _show(anywheresoftware.b4a.BA _ba,_cinputbox _eb,ActivityWrapper _act,String _title,String _hint,String _oktext,String _canceltext,int _inputtype,int _left,int _top,int _width,int _height) throws Exception{
int _pad = 0;
int _titleheight = 0;
int _editheight = 0;
int _buttonheight = 0;
int _buttonwidth = 0;
boolean[] _done = null;
// A dialog still showing on this record is closed first, which also sets its old flag and lets an
// earlier waiting _show return.
if (_eb.Visible) {
_hide(_ba,_eb);
}
_pad = dip(_ba, 10);
_titleheight = dip(_ba, 60);
_editheight = dip(_ba, 55);
_buttonheight = dip(_ba, 50);
// Two buttons side by side with a pad to the left, between and to the right: a 300 px box with a
// 10 px pad gives (300 - 30) / 2 = 135 px each.
_buttonwidth = (_width - 3 * _pad) / 2;
// Resetting the record makes Response start as CANCEL and Result empty, so a dialog ended only by
// _hide returns CANCEL.
_eb.Initialize();
// a backdrop over the whole activity takes the touches meant for the views under the box
_eb.Panel.Initialize(_ba, "");
_eb.Panel.setColor(0x88000000);
_eb.Panel.getObject().setClickable(true);
_act.AddView((View) (_eb.Panel.getObject()), 0, 0, -1, -1);
_eb.Box.Initialize(_ba, "");
_eb.Box.setColor(0xFFF0F0F0);
_eb.Panel.AddView((View) (_eb.Box.getObject()), _left, _top, _width, _height);
_eb.Title.Initialize(_ba, "");
_eb.Title.setText(BA.ObjectToCharSequence(_title));
_eb.Title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_eb.Title.setTextSize((float) (18));
_eb.Title.setGravity(Gravity.CENTER);
_eb.Box.AddView((View) (_eb.Title.getObject()), _pad, _pad, _width - 2 * _pad, _titleheight);
_eb.Input.Initialize(_ba, "");
_eb.Input.setInputType(_inputtype);
_eb.Input.getObject().setSingleLine(true);
_eb.Input.getObject().setHint(_hint);
_eb.Input.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_eb.Box.AddView((View) (_eb.Input.getObject()), _pad, 2 * _pad + _titleheight, _width - 2 * _pad, _editheight);
_eb.BtnOK = newButton(_ba, _oktext, _tagok);
_eb.Box.AddView((View) (_eb.BtnOK.getObject()), _pad, _height - _pad - _buttonheight, _buttonwidth, _buttonheight);
_eb.BtnCancel = newButton(_ba, _canceltext, _tagcancel);
_eb.Box.AddView((View) (_eb.BtnCancel.getObject()), 2 * _pad + _buttonwidth, _height - _pad - _buttonheight, _buttonwidth, _buttonheight);
_eb.Visible = true;
// Each call gets its own flag. The check after the wait compares it with _eb.Done, so when a later
// _show replaces Done, this call's cleanup leaves the newer dialog alone.
_done = new boolean[] {false};
_eb.Done = _done;
_eb.Input.RequestFocus();
InputMethodManager _imm = (InputMethodManager) _ba.context.getSystemService(Context.INPUT_METHOD_SERVICE);
if (_imm != null) {
_imm.showSoftInput(_eb.Input.getObject(), InputMethodManager.SHOW_IMPLICIT);
}
// Returns only once _done[0] is true, which _hide sets.
Msgbox.waitFor(_done);
if (_eb.Done == _done && _eb.Visible) {
_hide(_ba,_eb);
}
return _eb.Response;
}
public static String _button_click(anywheresoftware.b4a.BA _ba,String _tag,_cinputbox _eb,ActivityWrapper _act) throws Exception{
// OK keeps the typed text and POSITIVE; any other tag, Cancel included, gives an empty Result and
// CANCEL.
if ((_tag).equals(_tagok)) {
_eb.Result = _eb.Input.getText();
_eb.Response = anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE;
} else {
_eb.Result = "";
_eb.Response = anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL;
}
_hide(_ba,_eb);
return "";
}
public static String _hide(anywheresoftware.b4a.BA _ba,_cinputbox _eb) throws Exception{
// The null and initialization checks let _hide run on a record that was never shown or is already
// hidden.
if (_eb.Input != null && _eb.Input.IsInitialized()) {
InputMethodManager _imm = (InputMethodManager) _eb.Input.getObject().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
if (_imm != null) {
_imm.hideSoftInputFromWindow(_eb.Input.getObject().getWindowToken(), 0);
}
}
if (_eb.Panel != null && _eb.Panel.IsInitialized()) {
_eb.Panel.RemoveView();
}
_eb.Visible = false;
if (_eb.Done != null) {
_eb.Done[0] = true;
}
return "";
}
}
