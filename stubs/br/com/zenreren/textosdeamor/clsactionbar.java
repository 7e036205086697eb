// Replacement of the action bar class (outside code that can't be had): a bar in a panel with a title (optional subtitle) and icon items left and right; a tap on an item raises its event with (this bar, the item's view).
package br.com.zenreren.textosdeamor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class clsactionbar extends B4AClass.ImplB4AClass {
    /** The title (the same label under its three names). */
    public LabelWrapper _lbltitle = null;
    public LabelWrapper _titlelabel = null;
    public LabelWrapper titleLabel = null;
    /** The subtitle, under the title when the bar has one. */
    public LabelWrapper _lblsubtitle = null;
    private Object _callback;
    private FrameLayout _bar;
    private LinearLayout _left;
    private LinearLayout _right;
    private int _height;

    public clsactionbar() {
    }

    /**
     * Builds the bar, height pixels tall, at the top of parent. With subtitle the title takes the upper half and the
     * subtitle the lower half. The second and third arguments are not used. Item events are raised on callback.
     */
    public String _initialize(BA _ba, PanelWrapper _parent, boolean _unused1, boolean _unused2, int _height, boolean _subtitle, Object _callback) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.clsactionbar");
        this._callback = _callback;
        this._height = _height;
        ViewGroup parent = (ViewGroup) _parent.getObject();
        Context c = parent.getContext();
        _bar = new FrameLayout(c);
        parent.addView(_bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, _height));
        TextView title = label(c, 18);
        FrameLayout.LayoutParams tlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, _subtitle ? _height / 2 : _height);
        tlp.leftMargin = _height;
        title.setGravity(Gravity.LEFT | (_subtitle ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL));
        _bar.addView(title, tlp);
        _lbltitle = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), title);
        _titlelabel = _lbltitle;
        titleLabel = _lbltitle;
        TextView sub = label(c, 13);
        FrameLayout.LayoutParams slp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, _height / 2);
        slp.leftMargin = _height;
        slp.topMargin = _height / 2;
        sub.setGravity(Gravity.LEFT | Gravity.TOP);
        sub.setVisibility(_subtitle ? View.VISIBLE : View.GONE);
        _bar.addView(sub, slp);
        _lblsubtitle = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), sub);
        _left = new LinearLayout(c);
        _left.setOrientation(LinearLayout.HORIZONTAL);
        _bar.addView(_left, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, _height, Gravity.LEFT));
        _right = new LinearLayout(c);
        _right.setOrientation(LinearLayout.HORIZONTAL);
        _bar.addView(_right, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, _height, Gravity.RIGHT));
        return "";
    }

    private static TextView label(Context c, float size) {
        TextView t = new TextView(c);
        t.setTextColor(Color.WHITE);
        t.setTextSize(size);
        t.setSingleLine(true);
        t.setEllipsize(TextUtils.TruncateAt.END);
        return t;
    }

    /**
     * Adds an item: the icon in a square as tall as the bar, on the left when side is positive, else on the right;
     * text is its description. A tap raises event (e.g. "Home_Click") with (this bar, the item's view). The two other
     * arguments are not used.
     */
    public ConcreteViewWrapper _addmenuitem(Object _icon, String _text, byte _unused1, short _side, String _event, String _unused2, int _unused3) {
        ImageView iv = new ImageView(_bar.getContext());
        iv.setImageBitmap((Bitmap) (_icon instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) _icon).getObject() : _icon));
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int pad = _height / 4;
        iv.setPadding(pad, pad, pad, pad);
        iv.setContentDescription(_text);
        final String event = _event;
        iv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BA.callSub(_callback, event, clsactionbar.this, AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v));
            }
        });
        (_side > 0 ? _left : _right).addView(iv, new LinearLayout.LayoutParams(_height, _height));
        return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), iv);
    }

    public void addMenuItem(Object _icon, String _text, byte _b, short _side, String _event, String _s, int _i) {
        _addmenuitem(_icon, _text, _b, _side, _event, _s, _i);
    }

    public String _additem(Bitmap _icon, String _text, byte _b, short _side, String _event, String _s, int _i) {
        _addmenuitem(_icon, _text, _b, _side, _event, _s, _i);
        return "";
    }

    public String _addicon(Object _icon, String _text, byte _b, short _side, String _event, String _s, int _i) {
        _addmenuitem(_icon, _text, _b, _side, _event, _s, _i);
        return "";
    }

    public String _addbutton(Object _icon, String _text, byte _b, short _side, String _event, String _s, int _i) {
        _addmenuitem(_icon, _text, _b, _side, _event, _s, _i);
        return "";
    }

    /** Puts the view at the right end of the bar, width pixels wide (taking it from where it was). */
    public String _addview(ConcreteViewWrapper _view, int _width) {
        View v = (View) _view.getObject();
        if (v.getParent() instanceof ViewGroup)
            ((ViewGroup) v.getParent()).removeView(v);
        _right.addView(v, new LinearLayout.LayoutParams(_width, _height));
        return "";
    }

    /** The bar. */
    public B4XViewWrapper _getbase() {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bar);
    }

    /** The first item on the left (the home icon). */
    public B4XViewWrapper _geticonview() {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _left.getChildAt(0));
    }

    /** Sets the bar's background (a Drawable). */
    public String _setbackgrounddrawable(Object _drawable) {
        _bar.setBackground((Drawable) (_drawable instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) _drawable).getObject() : _drawable));
        return "";
    }
}
