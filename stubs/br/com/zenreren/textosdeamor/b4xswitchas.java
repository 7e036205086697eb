// Replacement of the switch view class (outside code that can't be had): an on/off switch placed in its view.
package br.com.zenreren.textosdeamor;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xswitchas extends B4AClass.ImplB4AClass {
    /** The view the switch lives in. */
    public B4XViewWrapper _switchview = null;

    public b4xswitchas() {
    }

    /**
     * This stub ignores the callback and event name, so toggling the switch raises no event,
     * unlike the library's B4XSwitch, which raises ValueChanged.
     */
    public String _initialize(BA _ba, Object _callback, String _eventname) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.b4xswitchas");
        return "";
    }

    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
        ViewGroup base = (ViewGroup) (_base instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) _base).getObject() : _base);
        base.addView(new Switch(base.getContext()), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        _switchview = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        return "";
    }
}
