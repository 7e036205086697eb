// Replacement of the sliding onboarding view class (outside code that can't be had): full-size pages the caller loads layouts into, sliding sideways, with a skip label, page dots and a next button over them; raises PageChange(index), SkipButtonClicked(text), GetStartedButtonClick.
package br.com.zenreren.textosdeamor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
 * Builds a sliding strip of full-size pages, plus an overlay holding the skip label, the dot row
 * and the next button. All of this is created in _designercreateview, so that call must come
 * before _addpage or any paging call. Each page sits at translationX (i - _index) times the width.
 * show sets _index, slides every page there over 300 ms, redraws the dots, and raises PageChange
 * only when the index changed. Releasing a drag longer than a fifth of the width steps one page.
 * The next button steps forward, or raises GetStartedButtonClick on the last page or when there
 * are no pages.
 */
public class asslidingonboarding extends B4AClass.ImplB4AClass {
    private Object _callback;
    private String _eventname;
    private View _base;
    private FrameLayout _slideview;
    private FrameLayout _pageview;
    private LinearLayout _dots;
    private TextView _skip;
    private final _nextbutton _next = new _nextbutton();
    private final _pagelist _pages = new _pagelist();
    private int _index = 0;
    private boolean _active = true;
    private String _skipmode = "SKIP";

    /** The next button: a label at the bottom right; its top is kept relative to the view's bottom. */
    public class _nextbutton {
        TextView view;
        int bottom;
        int height;

        public int getTop() {
            return size(_base, false) - bottom - height;
        }

        public void setTop(int _top) {
            bottom = size(_base, false) - _top - height;
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            lp.bottomMargin = bottom;
            view.setLayoutParams(lp);
        }

        public void setTextColor(int _color) {
            view.setTextColor(_color);
        }

        public void setFont(B4XViewWrapper.B4XFont _font) {
            view.setTypeface(_font.getObjectOrNull());
            view.setTextSize(_font.getSize());
        }
    }

    /** The pages added so far. */
    public static class _pagelist {
        final ArrayList<View> views = new ArrayList<View>();

        public int _getsize() {
            return views.size();
        }
    }

    public asslidingonboarding() {
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.asslidingonboarding");
        this._callback = _callback;
        this._eventname = _eventname;
        return "";
    }

    /** Props: SkipText (default "Skip"), NextText (default "Next"). */
    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
        ViewGroup base = (ViewGroup) (_base instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) _base).getObject() : _base);
        this._base = base;
        Context c = base.getContext();
        _slideview = new Slides(c);
        base.addView(_slideview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        _slideview.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                if (r - l != or - ol)
                    place(false);
            }
        });
        _pageview = new FrameLayout(c);
        base.addView(_pageview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int margin = Common.DipToCurrent(16);
        _skip = new TextView(c);
        _skip.setText(String.valueOf(prop(_props, "SkipText", "Skip")));
        _skip.setTextColor(Color.WHITE);
        _skip.setTextSize(16);
        _skip.setGravity(Gravity.CENTER_VERTICAL);
        _skip.setPadding(margin, 0, margin, 0);
        _skip.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!_skipmode.equals("CLOSE") && _pages.views.size() > 0)
                    show(_pages.views.size() - 1);
                BA.callSub(_callback, _eventname + "_SkipButtonClicked", _skip.getText().toString());
            }
        });
        _next.height = Common.DipToCurrent(48);
        _next.bottom = margin;
        FrameLayout.LayoutParams klp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, _next.height, Gravity.BOTTOM | Gravity.LEFT);
        klp.bottomMargin = margin;
        _pageview.addView(_skip, klp);
        _next.view = new TextView(c);
        _next.view.setText(String.valueOf(prop(_props, "NextText", "Next")));
        _next.view.setTextColor(Color.WHITE);
        _next.view.setTextSize(18);
        _next.view.setTypeface(Typeface.DEFAULT_BOLD);
        _next.view.setGravity(Gravity.CENTER_VERTICAL);
        _next.view.setPadding(margin, 0, margin, 0);
        _next.view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (_index >= _pages.views.size() - 1)
                    BA.callSub(_callback, _eventname + "_GetStartedButtonClick");
                else
                    show(_index + 1);
            }
        });
        FrameLayout.LayoutParams nlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, _next.height, Gravity.BOTTOM | Gravity.RIGHT);
        nlp.bottomMargin = _next.bottom;
        _pageview.addView(_next.view, nlp);
        _dots = new LinearLayout(c);
        _dots.setOrientation(LinearLayout.HORIZONTAL);
        _dots.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams dlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, _next.height, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dlp.bottomMargin = margin;
        _pageview.addView(_dots, dlp);
        return "";
    }

    private static Object prop(Map props, String key, Object def) {
        Object v = props.Get(key);
        return v == null ? def : v;
    }

    /** The slides' strip, which takes horizontal swipes (also over the pages' own views). */
    private class Slides extends FrameLayout {
        private float downX;

        Slides(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN)
                downX = e.getX();
            return e.getActionMasked() == MotionEvent.ACTION_MOVE
                    && Math.abs(e.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN)
                downX = e.getX();
            else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                float dx = e.getX() - downX;
                if (dx < -getWidth() / 5f && _index < _pages.views.size() - 1)
                    show(_index + 1);
                else if (dx > getWidth() / 5f && _index > 0)
                    show(_index - 1);
            }
            return true;
        }
    }

    private void place(boolean animated) {
        int width = size(_slideview, true);
        for (int i = 0; i < _pages.views.size(); i++) {
            View p = _pages.views.get(i);
            float x = (i - _index) * (float) width;
            p.animate().cancel();
            if (animated)
                p.animate().translationX(x).setDuration(300).start();
            else
                p.setTranslationX(x);
        }
    }

    private void show(int index) {
        boolean changed = index != _index;
        _index = index;
        place(true);
        dots();
        if (changed)
            BA.callSub(_callback, _eventname + "_PageChange", index);
    }

    private void dots() {
        _dots.removeAllViews();
        int d = Common.DipToCurrent(8);
        for (int i = 0; i < _pages.views.size(); i++) {
            View dot = new View(_dots.getContext());
            GradientDrawable g = new GradientDrawable();
            g.setShape(GradientDrawable.OVAL);
            g.setColor(i == _index ? Color.WHITE : Color.argb(110, 255, 255, 255));
            dot.setBackground(g);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(d, d);
            lp.leftMargin = lp.rightMargin = d / 2;
            _dots.addView(dot, lp);
        }
    }

    /** Adds a page as large as the view: its colour, the image at the top, then the title and the text when given. */
    public String _addpage(String _title, String _text, int _color, B4XViewWrapper _image, String _extra) {
        Context c = _slideview.getContext();
        FrameLayout page = new FrameLayout(c);
        page.setBackgroundColor(_color);
        int top = 0;
        if (_image.IsInitialized()) {
            View iv = (View) _image.getObject();
            if (iv.getParent() instanceof ViewGroup)
                ((ViewGroup) iv.getParent()).removeView(iv);
            ViewGroup.LayoutParams il = iv.getLayoutParams();
            top = il == null ? 0 : il.height;
            page.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, top));
        }
        if (_title.length() > 0 || _text.length() > 0) {
            TextView t = new TextView(c);
            t.setText(_title.length() > 0 && _text.length() > 0 ? _title + "\n\n" + _text : _title + _text);
            t.setTextColor(Color.WHITE);
            t.setTextSize(18);
            t.setGravity(Gravity.CENTER_HORIZONTAL);
            int pad = Common.DipToCurrent(16);
            t.setPadding(pad, pad, pad, pad);
            FrameLayout.LayoutParams tl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tl.topMargin = top;
            page.addView(t, tl);
        }
        _slideview.addView(page, new FrameLayout.LayoutParams(size(_base, true), size(_base, false)));
        _pages.views.add(page);
        page.setTranslationX((_pages.views.size() - 1 - _index) * (float) size(_base, true));
        dots();
        return "";
    }

    /** The page panel (to load a layout into), as large as the view. */
    public B4XViewWrapper _getpage(int _index) {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pages.views.get(_index));
    }

    public _pagelist _getpages() {
        return _pages;
    }

    public int _getcurrentpage() {
        return _index;
    }

    /** Slides to the page; raises PageChange when it is another page. */
    public String _setcurrentpage(int _value) {
        show(_value);
        return "";
    }

    public _nextbutton _getnextbutton() {
        return _next;
    }

    public LabelWrapper _getskipbutton() {
        return (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), _skip);
    }

    /** The strip of pages. */
    public B4XViewWrapper _getslideview() {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _slideview);
    }

    /** The layer over the pages holding the skip label, the dots and the next button. */
    public B4XViewWrapper _getpageview() {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pageview);
    }

    /** Kept as set: this replacement has nothing that runs by itself; swipes and the buttons always work. */
    public String _setactive(boolean _value) {
        _active = _value;
        return "";
    }

    public String _setindicatorvisible(boolean _value) {
        _dots.setVisibility(_value ? View.VISIBLE : View.GONE);
        return "";
    }

    public String _setnextbuttontext(String _text) {
        _next.view.setText(_text);
        return "";
    }

    /** "SKIP" (default): the skip label goes to the last page; "CLOSE": it only raises SkipButtonClicked. */
    public String _setskipbuttonmode(Object _mode) {
        _skipmode = String.valueOf(_mode);
        return "";
    }

    public Object _skipbuttonmode_close() {
        return "CLOSE";
    }

    /** The view's width or height in pixels: as set, else as laid out (else its parent's). */
    private static int size(View v, boolean width) {
        ConcreteViewWrapper w = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
        return (int) (width ? w.getWidth() : w.getHeight());
    }
}
