// Replacement of the rating bar view class (outside code that can't be had): a row of symbols (stars); tapping the n-th sets the rating to n, colours the symbols up to it and raises RatingChange(rating).
package br.com.zenreren.textosdeamor;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class asratingbar extends B4AClass.ImplB4AClass {
    private Object _callback;
    private String _eventname;
    private LinearLayout _row;
    private _asratingbar_symbol _selected;
    private _asratingbar_symbol _unselected;
    private int _rating = 0;

    /** How a symbol is drawn: its text, font, size (sp) and colour. */
    public static class _asratingbar_symbol {
        public String Text;
        public Typeface Font;
        public float Size;
        public int Color;
    }

    public asratingbar() {
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.asratingbar");
        this._callback = _callback;
        this._eventname = _eventname;
        _selected = symbol("\u2605", Typeface.DEFAULT, 30, Color.rgb(240, 210, 15));
        _unselected = symbol("\u2605", Typeface.DEFAULT, 30, Color.LTGRAY);
        return "";
    }

    /** Props: Count (number of symbols, default 5). */
    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
        ViewGroup base = (ViewGroup) (_base instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) _base).getObject() : _base);
        Object count = _props.Get("Count");
        int n = count == null ? 5 : (int) BA.ObjectToNumber(count);
        _row = new LinearLayout(base.getContext());
        _row.setOrientation(LinearLayout.HORIZONTAL);
        _row.setGravity(Gravity.CENTER);
        for (int i = 0; i < n; i++) {
            TextView s = new TextView(base.getContext());
            s.setGravity(Gravity.CENTER);
            s.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    _rating = _row.indexOfChild(v) + 1;
                    draw();
                    BA.callSub(_callback, _eventname + "_RatingChange", _rating);
                }
            });
            _row.addView(s, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        base.addView(_row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        draw();
        return "";
    }

    private void draw() {
        for (int i = 0; i < _row.getChildCount(); i++) {
            _asratingbar_symbol sym = i < _rating ? _selected : _unselected;
            TextView s = (TextView) _row.getChildAt(i);
            s.setText(sym.Text);
            s.setTypeface(sym.Font);
            s.setTextSize(sym.Size);
            s.setTextColor(sym.Color);
        }
    }

    /** A symbol: the text in the FontAwesome font (the Material icons font when materialIcons is true). */
    public _asratingbar_symbol _createsymbol(String _text, boolean _materialicons, float _size, Object _color) {
        return symbol(_text, _materialicons ? TypefaceWrapper.getMATERIALICONS() : TypefaceWrapper.getFONTAWESOME(),
                _size, (int) BA.ObjectToLongNumber(_color));
    }

    private static _asratingbar_symbol symbol(String text, Typeface font, float size, int color) {
        _asratingbar_symbol s = new _asratingbar_symbol();
        s.Text = text;
        s.Font = font;
        s.Size = size;
        s.Color = color;
        return s;
    }

    /** Sets the symbols drawn for the selected and the unselected positions. */
    public String _setsymbols(Object _selectedsymbol, Object _unselectedsymbol) {
        _selected = (_asratingbar_symbol) _selectedsymbol;
        _unselected = (_asratingbar_symbol) _unselectedsymbol;
        draw();
        return "";
    }

    /** Sets the rating (without raising RatingChange). */
    public String _setrating(int _value) {
        _rating = _value;
        draw();
        return "";
    }
}
