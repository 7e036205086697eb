// Replacement of the scrolling chips view class (outside code that can't be had): one row of coloured rounded labels that scrolls sideways.
package br.com.zenreren.textosdeamor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class as_scrollingchips extends B4AClass.ImplB4AClass {
    private TextView _style;
    private LinearLayout _row;

    public as_scrollingchips() {
    }

    /**
     * The callback and event name are dropped here, so a chip in this stub raises no event when
     * tapped, unlike the public class, which keeps both to raise its events.
     */
    public String _initialize(BA _ba, Object _callback, String _eventname) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.as_scrollingchips");
        return "";
    }

    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
        ViewGroup base = (ViewGroup) (_base instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) _base).getObject() : _base);
        _style = (TextView) _lbl.getObject();
        HorizontalScrollView sv = new HorizontalScrollView(base.getContext());
        sv.setHorizontalScrollBarEnabled(false);
        _row = new LinearLayout(base.getContext());
        _row.setOrientation(LinearLayout.HORIZONTAL);
        _row.setGravity(Gravity.CENTER_VERTICAL);
        sv.addView(_row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        base.addView(sv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return "";
    }

    /** Adds a chip: the text, in white, on a rounded background of the given colour, with the icon when it is initialized. */
    public String _addchip(String _text, B4XViewWrapper.B4XBitmapWrapper _icon, Object _color, Object _tag) {
        TextView v = new TextView(_row.getContext());
        v.setText(_text);
        v.setSingleLine(true);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setTextSize(TypedValue.COMPLEX_UNIT_PX, _style.getTextSize());
        Typeface tf = _style.getTypeface();
        v.setTypeface(tf);
        int gap = Common.DipToCurrent(10);
        v.setPadding(gap, 0, gap, 0);
        int height = Common.DipToCurrent(30);
        if (_icon.IsInitialized()) {
            BitmapDrawable d = new BitmapDrawable(v.getResources(), (Bitmap) _icon.getObject());
            d.setBounds(0, 0, height * 2 / 3, height * 2 / 3);
            v.setCompoundDrawables(d, null, null, null);
            v.setCompoundDrawablePadding(gap / 2);
        }
        GradientDrawable gd = new GradientDrawable();
        gd.setColor((int) BA.ObjectToLongNumber(_color));
        gd.setCornerRadius(height / 2f);
        v.setBackground(gd);
        v.setTag(_tag);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        lp.leftMargin = Common.DipToCurrent(5);
        _row.addView(v, lp);
        return "";
    }

    public void addChip(String _text, B4XViewWrapper.B4XBitmapWrapper _icon, Object _color, Object _tag) {
        _addchip(_text, _icon, _color, _tag);
    }

    /** Removes all chips. */
    public String _clear() {
        _row.removeAllViews();
        return "";
    }

    public void clear() {
        _clear();
    }
}
