// Replacement of the runtime's EditText (outside code that can't be had): an Android EditText raising
// eventName_TextChanged(old, new), _EnterPressed and _FocusChanged(hasFocus) when those handlers exist.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/**
 * Listeners are attached in innerInitialize only for a non-empty event name with an existing
 * handler. TextChanged's old text is captured in beforeTextChanged; EnterPressed returns false, so
 * the default editor action still runs.
 */
public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    protected EditText createView(Context context) {
        return new EditText(context);
    }

    @Override
    protected void innerInitialize(final BA ba, final String eventName) {
        super.innerInitialize(ba, eventName);
        final EditText et = getObject();
        if (eventName.length() == 0)
            return;
        if (ba.subExists(eventName + "_textchanged")) {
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
        }
        if (ba.subExists(eventName + "_enterpressed")) {
            et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    ba.raiseEvent(et, eventName + "_enterpressed");
                    return false;
                }
            });
        }
        if (ba.subExists(eventName + "_focuschanged")) {
            et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    ba.raiseEvent(et, eventName + "_focuschanged", hasFocus);
                }
            });
        }
    }
}
