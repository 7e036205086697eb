// Replacement of the BBCode view class (outside code that can't be had): a scrolling label showing BBCode text styled (through a bctextengine), with clickable links.
package br.com.zenreren.textosdeamor;

import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class bbcodeview extends B4AClass.ImplB4AClass {
    private bctextengine _textengine = null;
    private TextView _label;
    private String _text = "";

    public bbcodeview() {
    }

    /**
     * The callback and event name are dropped, so this stub never raises LinkClicked, unlike
     * BBCodeView, which raises it with the link's URL when a link is tapped.
     */
    public String _initialize(BA _ba, Object _callback, String _eventname) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.bbcodeview");
        return "";
    }

    /** The text takes the designer label's colour, size, font and alignment. */
    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
        ViewGroup base = (ViewGroup) (_base instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) _base).getObject() : _base);
        B4XViewWrapper bw = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        _textengine = new bctextengine();
        _textengine._initialize(ba, bw);
        TextView style = (TextView) _lbl.getObject();
        _label = new TextView(base.getContext());
        _label.setTextColor(style.getTextColors());
        _label.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, style.getTextSize());
        _label.setTypeface(style.getTypeface());
        _label.setGravity(style.getGravity());
        int pad = Common.DipToCurrent(8);
        _label.setPadding(pad, pad, pad, pad);
        _label.setMovementMethod(LinkMovementMethod.getInstance());
        ScrollView sv = new ScrollView(base.getContext());
        sv.addView(_label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        base.addView(sv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return "";
    }

    /** Shows the BBCode text. */
    public String _settext(String _value) {
        _text = _value;
        _label.setText(_textengine.parse(_value));
        return "";
    }

    /** The BBCode text last set. */
    public String _gettext() {
        return _text;
    }
}
