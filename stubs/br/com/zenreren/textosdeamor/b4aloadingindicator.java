// Replacement of the (Android) loading indicator view class (outside code that can't be had): a spinning indicator in the designer label's text colour, shown and hidden on request.
package br.com.zenreren.textosdeamor;

import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Adds an indeterminate ProgressBar, tinted with the designer label's text colour, that fills the
 * base panel; _show, _hide and hide only switch the base between VISIBLE and GONE, and need
 * _designercreateview first.
 */
public class b4aloadingindicator extends B4AClass.ImplB4AClass {
    private View _base;
    private ProgressBar _pb;

    public b4aloadingindicator() {
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.b4aloadingindicator");
        return "";
    }

    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
        ViewGroup base = (ViewGroup) (_base instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) _base).getObject() : _base);
        this._base = base;
        _pb = new ProgressBar(base.getContext());
        _pb.setIndeterminate(true);
        _pb.setIndeterminateTintList(ColorStateList.valueOf(((TextView) _lbl.getObject()).getCurrentTextColor()));
        base.addView(_pb, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        return "";
    }

    public String _show() {
        _base.setVisibility(View.VISIBLE);
        return "";
    }

    public String _hide() {
        _base.setVisibility(View.GONE);
        return "";
    }

    public void hide() {
        _hide();
    }

    /** Restarts the spinning (called when the page shows again). */
    public String _restart() {
        _pb.setIndeterminate(false);
        _pb.setIndeterminate(true);
        return "";
    }
}
