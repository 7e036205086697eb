// Replacement of the custom list view class (outside code that can't be had): a scrolling list of item panels, vertical or (designer property ListOrientation = "Horizontal") horizontal, raising ItemClick/ItemLongClick.
package b4a.example3;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

public class customlistview extends B4AClass.ImplB4AClass {
    public LabelWrapper _designerlabel = null;
    public B4XViewWrapper _sv = null;
    private B4XViewWrapper _mbase = null;
    private Object _callback;
    private String _eventname;
    private boolean _horizontal;
    private LinearLayout _content;
    /** One entry per item: its value and its size along the list (height, or width when horizontal). */
    private final ArrayList<Object> _values = new ArrayList<Object>();
    private final ArrayList<Integer> _sizes = new ArrayList<Integer>();

    public customlistview() {
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) {
        ba = new BA(_ba, this, null, "b4a.example3.customlistview");
        this._callback = _callback;
        this._eventname = _eventname;
        return "";
    }

    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
        ViewGroup base = (ViewGroup) (_base instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) _base).getObject() : _base);
        _mbase = wrap(base);
        _designerlabel = _lbl;
        Object orientation = _props.Get("ListOrientation");
        _horizontal = orientation != null && String.valueOf(orientation).equalsIgnoreCase("horizontal");
        _content = new LinearLayout(base.getContext());
        _content.setOrientation(_horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        FrameLayout scroller;
        if (_horizontal) {
            scroller = new HorizontalScrollView(base.getContext());
            _content.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            scroller = new ScrollView(base.getContext());
            _content.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        scroller.addView(_content);
        // The scroll view gets the base's size in pixels (callers read and set it) and follows the base's size.
        base.addView(scroller, new FrameLayout.LayoutParams(size(base, true), size(base, false)));
        _sv = wrap(scroller);
        base.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                final View sv = (View) _sv.getObject();
                final ViewGroup.LayoutParams lp = sv.getLayoutParams();
                if (lp.width != r - l || lp.height != b - t) {
                    lp.width = r - l;
                    lp.height = b - t;
                    sv.post(new Runnable() {
                        public void run() {
                            sv.setLayoutParams(lp);
                        }
                    });
                }
            }
        });
        return "";
    }

    /** Adds the panel as the last item; its height (its width in a horizontal list) is the item's size. */
    public String _add(B4XViewWrapper _pnl, Object _value) {
        View p = (View) _pnl.getObject();
        addItem(p, size(p, _horizontal), _value);
        return "";
    }

    /** Adds a text item, styled as the designer label, as tall as its text. */
    public String _addtextitem(Object _text, Object _value) {
        TextView lbl = new TextView(_content.getContext());
        TextView style = (TextView) _designerlabel.getObject();
        lbl.setTextColor(style.getTextColors());
        lbl.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, style.getTextSize());
        Typeface tf = style.getTypeface();
        lbl.setTypeface(tf);
        lbl.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        int pad = Common.DipToCurrent(10);
        lbl.setPadding(pad, pad, pad, pad);
        lbl.setText(BA.ObjectToCharSequence(_text));
        int width = size((View) _mbase.getObject(), true);
        lbl.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        FrameLayout pnl = new FrameLayout(_content.getContext());
        pnl.addView(lbl, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addItem(pnl, Math.max(lbl.getMeasuredHeight(), Common.DipToCurrent(50)), _value);
        return "";
    }

    private void addItem(View pnl, int size, final Object value) {
        if (pnl.getParent() instanceof ViewGroup)
            ((ViewGroup) pnl.getParent()).removeView(pnl);
        // The panel keeps the width (height when horizontal) it was given; without one it fills the item.
        ViewGroup.LayoutParams own = pnl.getLayoutParams();
        int cross = own == null ? ViewGroup.LayoutParams.MATCH_PARENT : _horizontal ? own.height : own.width;
        FrameLayout holder = new FrameLayout(_content.getContext());
        holder.addView(pnl, _horizontal ? new FrameLayout.LayoutParams(size, cross) : new FrameLayout.LayoutParams(cross, size));
        holder.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int index = _content.indexOfChild(v);
                if (index >= 0)
                    BA.callSub(_callback, _eventname + "_ItemClick", index, _values.get(index));
            }
        });
        holder.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                int index = _content.indexOfChild(v);
                if (index >= 0)
                    BA.callSub(_callback, _eventname + "_ItemLongClick", index, _values.get(index));
                return true;
            }
        });
        _content.addView(holder, itemParams(size));
        _values.add(value);
        _sizes.add(size);
    }

    private LinearLayout.LayoutParams itemParams(int size) {
        return _horizontal ? new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size);
    }

    public String _clear() {
        _content.removeAllViews();
        _values.clear();
        _sizes.clear();
        ((View) _sv.getObject()).scrollTo(0, 0);
        return "";
    }

    public int _getsize() {
        return _values.size();
    }

    /** The panel that was added as item index. */
    public B4XViewWrapper _getpanel(int _index) {
        return wrap(((ViewGroup) _content.getChildAt(_index)).getChildAt(0));
    }

    public String _removeat(int _index) {
        _content.removeViewAt(_index);
        _values.remove(_index);
        _sizes.remove(_index);
        return "";
    }

    /** Sets the item's height (its width in a horizontal list). */
    public String _resizeitem(int _index, int _size) {
        _sizes.set(_index, _size);
        ViewGroup holder = (ViewGroup) _content.getChildAt(_index);
        holder.setLayoutParams(itemParams(_size));
        View pnl = holder.getChildAt(0);
        ViewGroup.LayoutParams lp = pnl.getLayoutParams();
        if (_horizontal)
            lp.width = _size;
        else
            lp.height = _size;
        pnl.setLayoutParams(lp);
        return "";
    }

    /** The index of the item holding the view (the view itself or one of its ancestors is an item), or -1. */
    public int _getitemfromview(B4XViewWrapper _v) {
        View v = (View) _v.getObject();
        while (v != null && v.getParent() != _content)
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v == null ? -1 : _content.indexOfChild(v);
    }

    /** The last item that is at least partly inside the visible area. */
    public int _getlastvisibleindex() {
        View sv = (View) _sv.getObject();
        int start = _horizontal ? sv.getScrollX() : sv.getScrollY();
        int end = start + size(sv, _horizontal);
        int offset = 0;
        int last = -1;
        for (int i = 0; i < _sizes.size(); i++) {
            if (offset < end)
                last = i;
            offset += _sizes.get(i);
        }
        return last;
    }

    /** Scrolls, without animation, so that the item is at the start of the visible area. */
    public String _jumptoitem(int _index) {
        int offset = 0;
        for (int i = 0; i < _index && i < _sizes.size(); i++)
            offset += _sizes.get(i);
        final int to = offset;
        final View sv = (View) _sv.getObject();
        Runnable jump = new Runnable() {
            public void run() {
                if (_horizontal)
                    sv.scrollTo(to, 0);
                else
                    sv.scrollTo(0, to);
            }
        };
        if (sv.isLaidOut())
            jump.run();
        else
            sv.post(jump);
        return "";
    }

    public B4XViewWrapper _asview() {
        return _mbase;
    }

    public B4XViewWrapper _getbase() {
        return _mbase;
    }

    private static B4XViewWrapper wrap(View v) {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), v);
    }

    /** The view's width or height in pixels: as set, else as laid out. */
    private static int size(View v, boolean width) {
        return (int) (width ? ((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v)).getWidth()
                : ((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v)).getHeight());
    }
}
