// Replacement of the runtime's check box wrappers (outside code that can't be had): a CompoundButton with
// Checked, raising eventName_CheckedChange(checked) when that handler exists.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import anywheresoftware.b4a.BA;

/**
 * Listeners are attached once, in innerInitialize, only when the handler exists; setChecked from
 * code also raises CheckedChange when the state changes.
 */
public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {

    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    @Override
    protected void innerInitialize(final BA ba, final String eventName) {
        super.innerInitialize(ba, eventName);
        if (eventName.length() > 0 && ba.subExists(eventName + "_checkedchange")) {
            getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    ba.raiseEvent(button, eventName + "_checkedchange", checked);
                }
            });
        }
    }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        @Override
        protected CheckBox createView(Context context) {
            return new CheckBox(context);
        }
    }
}
