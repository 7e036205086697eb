// Replacement of the progress bar view class (outside code that can't be had): a bar filled from the left to the value (0 to 100); a new value sets the fill at once.
package br.com.zenreren.textosdeamor;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class anotherprogressbar extends B4AClass.ImplB4AClass {
    public B4XViewWrapper _mbase = null;
    private View _fill;
    private int _value = 0;

    public anotherprogressbar() {
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.anotherprogressbar");
        return "";
    }

    /** Props: ProgressColor (the fill, default the designer label's text colour), Value (the starting value, default 0). The track is the base's own colour. */
    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
        ViewGroup base = (ViewGroup) (_base instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) _base).getObject() : _base);
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        Object c = _props.Get("ProgressColor");
        int color = c == null ? ((android.widget.TextView) _lbl.getObject()).getCurrentTextColor()
                : String.valueOf(c).startsWith("#") ? Color.parseColor(String.valueOf(c)) : (int) BA.ObjectToLongNumber(c);
        _fill = new View(base.getContext());
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        _fill.setBackground(gd);
        _fill.setPivotX(0);
        Object v = _props.Get("Value");
        _value = v == null ? 0 : (int) BA.ObjectToNumber(v);
        _fill.setScaleX(Math.max(0, Math.min(100, _value)) / 100f);
        base.addView(_fill, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return "";
    }

    public int _getvalue() {
        return _value;
    }

    /** Sets the value; the fill follows at once. */
    public String _setvalue(int _v) {
        _value = _v;
        _fill.animate().cancel();
        _fill.setScaleX(Math.max(0, Math.min(100, _v)) / 100f);
        return "";
    }

    /** Sets the value and shows it at once. */
    public String _updatevalue(int _v) {
        _value = _v;
        _fill.animate().cancel();
        _fill.setScaleX(Math.max(0, Math.min(100, _v)) / 100f);
        return "";
    }

}
