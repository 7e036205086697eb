// Replacement of the chips view class (outside code that can't be had): rounded clickable labels in wrapping rows; a click toggles the selection (up to a maximum) and raises ChipClick(chip), a new rows' height raises HeightChanged(height).
package br.com.zenreren.textosdeamor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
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

public class as_chips extends B4AClass.ImplB4AClass {
    /** The panel holding the chips; its height is the height of the rows. */
    public B4XViewWrapper _chipspanel = null;
    private B4XViewWrapper _mbase = null;
    private Object _callback;
    private String _eventname;
    private TextView _style;
    private final _aschips_chipproperties _props = new _aschips_chipproperties();
    private final ArrayList<_aschips_chip> _chips = new ArrayList<_aschips_chip>();
    private final ArrayList<TextView> _views = new ArrayList<TextView>();
    private final ArrayList<Integer> _selected = new ArrayList<Integer>();
    private int _maxselection = 0;
    private boolean _enabled = true;

    /** A chip as the ChipClick event and GetChip give it. */
    public static class _aschips_chip {
        public String Text = "";
        public Object Tag = null;
        public int Index = 0;
    }

    /** How the chips look: set before adding them (Refresh applies changes to existing chips). */
    public static class _aschips_chipproperties {
        public int Height;
        public int BackgroundColor;
        public int TextColor;
        public int TextGap;
    }

    public as_chips() {
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.as_chips");
        this._callback = _callback;
        this._eventname = _eventname;
        _props.Height = Common.DipToCurrent(32);
        _props.BackgroundColor = Color.rgb(230, 230, 230);
        _props.TextColor = Color.BLACK;
        _props.TextGap = Common.DipToCurrent(10);
        return "";
    }

    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
        ViewGroup base = (ViewGroup) (_base instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) _base).getObject() : _base);
        _mbase = wrap(base);
        _style = (TextView) _lbl.getObject();
        FrameLayout panel = new FrameLayout(base.getContext());
        base.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        _chipspanel = wrap(panel);
        return "";
    }

    public _aschips_chipproperties _getchipproperties() {
        return _props;
    }

    public _aschips_chipproperties _getChipButton() {
        return _props;
    }

    public String _setmaxselectioncount(int _count) {
        _maxselection = _count;
        return "";
    }

    /**
     * Chips that are off are drawn faded. They still raise ChipClick and keep their selection: the app's category row
     * turns its chips off and then filters by the chip clicked.
     */
    public String _setchipsenabled(boolean _value) {
        _enabled = _value;
        for (TextView v : _views)
            v.setAlpha(_value ? 1f : 0.6f);
        return "";
    }

    /** Adds a chip (icon may be uninitialized); Refresh lays it out. */
    public String _addchip(String _text, B4XViewWrapper.B4XBitmapWrapper _icon, Object _tag) {
        _aschips_chip chip = new _aschips_chip();
        chip.Text = _text;
        chip.Tag = _tag;
        chip.Index = _chips.size();
        _chips.add(chip);
        final TextView v = new TextView(((View) _chipspanel.getObject()).getContext());
        v.setText(_text);
        v.setSingleLine(true);
        v.setGravity(Gravity.CENTER);
        v.setTextSize(TypedValue.COMPLEX_UNIT_PX, _style.getTextSize());
        Typeface tf = _style.getTypeface();
        v.setTypeface(tf);
        if (_icon.IsInitialized()) {
            BitmapDrawable d = new BitmapDrawable(v.getResources(), (Bitmap) _icon.getObject());
            int s = (int) (_props.Height * 0.6);
            d.setBounds(0, 0, s, s);
            v.setCompoundDrawables(d, null, null, null);
            v.setCompoundDrawablePadding(_props.TextGap / 2);
        }
        v.setAlpha(_enabled ? 1f : 0.6f);
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                chipClicked(_views.indexOf(view));
            }
        });
        _views.add(v);
        ((ViewGroup) _chipspanel.getObject()).addView(v, new FrameLayout.LayoutParams(0, 0));
        return "";
    }

    private void chipClicked(int index) {
        Integer i = index;
        if (_selected.contains(i))
            _selected.remove(i);
        else if (_maxselection <= 0 || _selected.size() < _maxselection)
            _selected.add(i);
        paint(index);
        BA.callSub(_callback, _eventname + "_ChipClick", _chips.get(index));
    }

    /** Colours a chip: its background colour, with a border in the text colour when selected. */
    private void paint(int index) {
        TextView v = _views.get(index);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(_props.BackgroundColor);
        gd.setCornerRadius(_props.Height / 2f);
        if (_selected.contains(index))
            gd.setStroke(Common.DipToCurrent(2), _props.TextColor);
        v.setBackground(gd);
        v.setTextColor(_props.TextColor);
    }

    /** Lays the chips out in rows as wide as the view, sets the panel's and the view's height to the rows' height. */
    public String _refresh() {
        View base = (View) _mbase.getObject();
        int width = size(base, true);
        int gap = Common.DipToCurrent(5);
        int x = 0, y = 0;
        for (int i = 0; i < _views.size(); i++) {
            TextView v = _views.get(i);
            paint(i);
            Paint p = v.getPaint();
            int w = (int) Math.ceil(p.measureText(String.valueOf(v.getText()))) + 2 * _props.TextGap + 2;
            if (v.getCompoundDrawables()[0] != null)
                w += v.getCompoundDrawables()[0].getBounds().width() + v.getCompoundDrawablePadding();
            w = Math.min(w, width);
            if (x > 0 && x + w > width) {
                x = 0;
                y += _props.Height + gap;
            }
            v.setPadding(_props.TextGap, 0, _props.TextGap, 0);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, _props.Height);
            lp.leftMargin = x;
            lp.topMargin = y;
            v.setLayoutParams(lp);
            x += w + gap;
        }
        int height = _views.isEmpty() ? 0 : y + _props.Height;
        View panel = (View) _chipspanel.getObject();
        ViewGroup.LayoutParams plp = panel.getLayoutParams();
        plp.height = height;
        panel.setLayoutParams(plp);
        if (size(base, false) != height) {
            ViewGroup.LayoutParams blp = base.getLayoutParams();
            blp.height = height;
            base.setLayoutParams(blp);
            BA.callSub(_callback, _eventname + "_HeightChanged", (float) height);
        }
        return "";
    }

    /** Repaints the chips for the current selection. */
    public String _repaint() {
        for (int i = 0; i < _views.size(); i++)
            paint(i);
        return "";
    }

    public String _clearselection() {
        _selected.clear();
        for (int i = 0; i < _views.size(); i++)
            paint(i);
        return "";
    }

    /** The indexes of the selected chips, in the order they were selected. */
    public BA.IterableList _selectedindexes() {
        BA.IterableList l = new BA.IterableList();
        l.setObject(new ArrayList<Object>(_selected));
        return l;
    }

    public _aschips_chip _getchip(int _index) {
        return _chips.get(_index);
    }

    private static B4XViewWrapper wrap(View v) {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), v);
    }

    /** The view's width or height in pixels: as set, else as laid out. */
    private static int size(View v, boolean width) {
        ConcreteViewWrapper w = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
        return (int) (width ? w.getWidth() : w.getHeight());
    }
}
