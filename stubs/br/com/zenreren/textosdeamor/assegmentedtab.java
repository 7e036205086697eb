// Replacement of the segmented tab view class (outside code that can't be had): equal tabs in a rounded bar with a selection panel behind the chosen one; a tap selects the tab and raises TabChanged(index).
package br.com.zenreren.textosdeamor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Tab and selection-panel layout is computed by arrange from the shared _tabs list and _index.
 * arrange runs after each added tab, each tap on another tab, _setindex, _getselectionpanel, and
 * any width or height change of the base (posted after that layout). _designercreateview must come
 * first, because _addtab and arrange read the base view it stores, and each tab copies the text
 * colour, size and typeface of the label it keeps.
 */
public class assegmentedtab extends B4AClass.ImplB4AClass {
    private B4XViewWrapper _mbase = null;
    private B4XViewWrapper _selectionpanel = null;
    private Object _callback;
    private String _eventname;
    private TextView _style;
    private final ArrayList<TextView> _tabs = new ArrayList<TextView>();
    private final ArrayList<Object> _values = new ArrayList<Object>();
    private int _index = 0;
    private final GradientDrawable _background = new GradientDrawable();
    private final GradientDrawable _selection = new GradientDrawable();

    public assegmentedtab() {
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.assegmentedtab");
        this._callback = _callback;
        this._eventname = _eventname;
        return "";
    }

    /** Colours: props BackgroundColor (the bar) and SelectionColor (the panel), else light grey and white. */
    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
        ViewGroup base = (ViewGroup) (_base instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) _base).getObject() : _base);
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        _style = (TextView) _lbl.getObject();
        _background.setColor(color(_props, "BackgroundColor", Color.rgb(225, 225, 225)));
        base.setBackground(_background);
        _selection.setColor(color(_props, "SelectionColor", Color.WHITE));
        View panel = new View(base.getContext());
        panel.setBackground(_selection);
        base.addView(panel, new FrameLayout.LayoutParams(0, 0));
        _selectionpanel = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), panel);
        base.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                if (r - l != or - ol || b - t != ob - ot)
                    v.post(new Runnable() {
                        public void run() {
                            arrange(false);
                        }
                    });
            }
        });
        return "";
    }

    private static int color(Map props, String key, int def) {
        Object v = props.Get(key);
        if (v == null)
            return def;
        String s = String.valueOf(v);
        return s.startsWith("#") ? Color.parseColor(s) : (int) BA.ObjectToLongNumber(v);
    }

    /** Places the tabs in equal parts of the bar and the selection panel (inset 2dip) under the chosen one. */
    private void arrange(boolean animated) {
        View base = (View) _mbase.getObject();
        int width = size(base, true), height = size(base, false);
        int n = Math.max(1, _tabs.size());
        int tw = width / n;
        for (int i = 0; i < _tabs.size(); i++) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(tw, height);
            lp.leftMargin = i * tw;
            _tabs.get(i).setLayoutParams(lp);
        }
        View panel = (View) _selectionpanel.getObject();
        int inset = Common.DipToCurrent(2);
        FrameLayout.LayoutParams plp = (FrameLayout.LayoutParams) panel.getLayoutParams();
        int left = plp.leftMargin + Math.round(panel.getTranslationX());
        plp.width = tw - 2 * inset;
        plp.height = height - 2 * inset;
        plp.leftMargin = _index * tw + inset;
        plp.topMargin = inset;
        panel.setLayoutParams(plp);
        panel.animate().cancel();
        if (animated && left != plp.leftMargin) {
            panel.setTranslationX(left - plp.leftMargin);
            panel.animate().translationX(0).setDuration(200).start();
        } else {
            panel.setTranslationX(0);
        }
        for (int i = 0; i < _tabs.size(); i++)
            _tabs.get(i).setTypeface(_style.getTypeface(), i == _index ? Typeface.BOLD : Typeface.NORMAL);
    }

    /** Adds a tab with its text, icon (when initialized) and value. */
    public String _addtab(String _text, B4XViewWrapper.B4XBitmapWrapper _icon, Object _value) {
        View base = (View) _mbase.getObject();
        TextView tab = new TextView(base.getContext());
        tab.setText(_text);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextColor(_style.getTextColors());
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, _style.getTextSize());
        tab.setTypeface(_style.getTypeface());
        if (_icon.IsInitialized()) {
            BitmapDrawable d = new BitmapDrawable(tab.getResources(), (Bitmap) _icon.getObject());
            int s = (int) (size(base, false) * 0.5);
            d.setBounds(0, 0, s, s);
            tab.setCompoundDrawables(d, null, null, null);
        }
        tab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int i = _tabs.indexOf(v);
                if (i != _index) {
                    _index = i;
                    arrange(true);
                    BA.callSub(_callback, _eventname + "_TabChanged", i);
                }
            }
        });
        ((ViewGroup) base).addView(tab);
        _tabs.add(tab);
        _values.add(_value);
        arrange(false);
        return "";
    }

    public B4XViewWrapper _getbase() {
        return _mbase;
    }

    public B4XViewWrapper _getselectionpanel() {
        arrange(false);
        return _selectionpanel;
    }

    public String _setcornerradiusbackground(float _radius) {
        _background.setCornerRadius(_radius);
        return "";
    }

    public String _setcornerradiusselectionpanel(float _radius) {
        _selection.setCornerRadius(_radius);
        return "";
    }

    /** The selected tab's index. */
    public int _getindex() {
        return _index;
    }

    /** Selects the tab (without raising TabChanged). */
    public String _setindex(int _value) {
        _index = _value;
        arrange(true);
        return "";
    }

    /** The value given to the tab at that index. */
    public Object _tabvalue(Object _tabindex) {
        return _values.get((int) BA.ObjectToNumber(_tabindex));
    }

    /** The view's width or height in pixels: as set, else as laid out (else its parent's). */
    private static int size(View v, boolean width) {
        ConcreteViewWrapper w = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
        return (int) (width ? w.getWidth() : w.getHeight());
    }
}
