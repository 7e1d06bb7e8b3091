// Stand-in for B4A's anywheresoftware.b4a.objects.EditTextWrapper: textchanged, enterpressed and focuschanged events.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	public void Initialize(BA ba, String eventName) {
		setObject(new EditText(ba.context));
		innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		final EditText et = getObject();
		if (ba.subExists(eventName + "_textchanged"))
			et.addTextChangedListener(new TextWatcher() {
				private String old = "";

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(et, eventName + "_textchanged", old, s.toString());
				}
			});
		if (ba.subExists(eventName + "_enterpressed"))
			et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					ba.raiseEvent(et, eventName + "_enterpressed");
					return true;
				}
			});
		if (ba.subExists(eventName + "_focuschanged"))
			et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				public void onFocusChange(View v, boolean hasFocus) {
					ba.raiseEvent(et, eventName + "_focuschanged", hasFocus);
				}
			});
	}

	public void setInputType(int type) {
		getObject().setInputType(type);
	}

	public void SelectAll() {
		getObject().selectAll();
	}
}
