// Replacement of the onboarding view class (outside code that can't be had): pages (header view, title, scrolling text on a colour) with a bar of Skip/Back, page dots and Next/Get started; raises PageChange(index) and the buttons' events.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class asonboarding extends B4AClass.ImplB4AClass {
    private Object _callback;
    private String _eventname;
    private FrameLayout _strip;
    private FrameLayout _bar;
    private LinearLayout _dots;
    private Button _btnleft;
    private Button _btnnext;
    private final ArrayList<View> _pages = new ArrayList<View>();
    private final ArrayList<Integer> _colors = new ArrayList<Integer>();
    private int _index = 0;
    private int _headersize = 40;
    private String _skiptext, _backtext, _nexttext, _getstartedtext;

    public asonboarding() {
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.asonboarding");
        this._callback = _callback;
        this._eventname = _eventname;
        return "";
    }

    /** Props: HeaderSize (percent, 40), SkipText, BackText, NextText, GetStartedText. */
    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
        ViewGroup base = (ViewGroup) (_base instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) _base).getObject() : _base);
        Context c = base.getContext();
        _headersize = (int) BA.ObjectToNumber(prop(_props, "HeaderSize", 40));
        _skiptext = String.valueOf(prop(_props, "SkipText", "Skip"));
        _backtext = String.valueOf(prop(_props, "BackText", "Back"));
        _nexttext = String.valueOf(prop(_props, "NextText", "Next"));
        _getstartedtext = String.valueOf(prop(_props, "GetStartedText", "Get started"));
        int barHeight = Common.DipToCurrent(56);
        _strip = new Strip(c);
        FrameLayout.LayoutParams slp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        slp.bottomMargin = barHeight;
        base.addView(_strip, slp);
        _strip.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                if (r - l != or - ol)
                    place(false);
            }
        });
        _bar = new FrameLayout(c);
        base.addView(_bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight, Gravity.BOTTOM));
        _btnleft = button(c);
        _btnleft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (_index == 0) {
                    BA.callSub(_callback, _eventname + "_SkipButtonClick");
                } else {
                    show(_index - 1);
                    BA.callSub(_callback, _eventname + "_BackButtonClick");
                }
            }
        });
        _bar.addView(_btnleft, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.LEFT | Gravity.CENTER_VERTICAL));
        _btnnext = button(c);
        _btnnext.setTypeface(Typeface.DEFAULT_BOLD);
        _btnnext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (_index >= _pages.size() - 1) {
                    BA.callSub(_callback, _eventname + "_GetStartedButtonClick");
                } else {
                    show(_index + 1);
                    BA.callSub(_callback, _eventname + "_NextButtonClick");
                }
            }
        });
        _bar.addView(_btnnext, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        _dots = new LinearLayout(c);
        _dots.setOrientation(LinearLayout.HORIZONTAL);
        _dots.setGravity(Gravity.CENTER);
        _bar.addView(_dots, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        update();
        return "";
    }

    private static Object prop(Map props, String key, Object def) {
        Object v = props.Get(key);
        return v == null ? def : v;
    }

    private static Button button(Context c) {
        Button b = new Button(c);
        b.setBackgroundColor(Color.TRANSPARENT);
        b.setTextColor(Color.WHITE);
        b.setAllCaps(false);
        return b;
    }

    /** The pages' strip, which takes horizontal swipes (also over the pages' own views). */
    private class Strip extends FrameLayout {
        private float downX;

        Strip(Context context) {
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
                if (dx < -getWidth() / 5f && _index < _pages.size() - 1 && _btnnext.isEnabled())
                    show(_index + 1);
                else if (dx > getWidth() / 5f && _index > 0)
                    show(_index - 1);
            }
            return true;
        }
    }

    private void place(boolean animated) {
        int width = size(_strip, true);
        for (int i = 0; i < _pages.size(); i++) {
            View p = _pages.get(i);
            float x = (i - _index) * (float) width;
            p.animate().cancel();
            if (animated)
                p.animate().translationX(x).setDuration(250).start();
            else
                p.setTranslationX(x);
        }
    }

    private void show(int index) {
        _index = index;
        place(true);
        update();
        BA.callSub(_callback, _eventname + "_PageChange", index);
    }

    /** The bar for the current page: its colour, the buttons' texts and the dots. */
    private void update() {
        if (!_colors.isEmpty())
            _bar.setBackgroundColor(_colors.get(_index));
        _btnleft.setText(_index == 0 ? _skiptext : _backtext);
        _btnnext.setText(_index >= _pages.size() - 1 ? _getstartedtext : _nexttext);
        _dots.removeAllViews();
        int d = Common.DipToCurrent(8);
        for (int i = 0; i < _pages.size(); i++) {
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

    /** Adds a page: the header view at the top, then the title and the text (scrolling) on the colour. */
    public String _addpage(String _title, String _text, Object _color, B4XViewWrapper _header, String _extra) {
        Context c = _strip.getContext();
        int color = (int) BA.ObjectToLongNumber(_color);
        FrameLayout page = new FrameLayout(c);
        page.setBackgroundColor(color);
        int headerHeight = 0;
        if (_header.IsInitialized()) {
            View h = (View) _header.getObject();
            if (h.getParent() instanceof ViewGroup)
                ((ViewGroup) h.getParent()).removeView(h);
            ViewGroup.LayoutParams hl = h.getLayoutParams();
            headerHeight = hl == null ? 0 : hl.height;
            page.addView(h, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        }
        int pad = Common.DipToCurrent(16);
        LinearLayout texts = new LinearLayout(c);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(c);
        title.setText(_title);
        title.setTextColor(Color.WHITE);
        title.setTextSize(22);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        texts.addView(title);
        TextView text = new TextView(c);
        text.setText(_text);
        text.setTextColor(Color.WHITE);
        text.setTextSize(16);
        LinearLayout.LayoutParams tl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tl.topMargin = pad / 2;
        texts.addView(text, tl);
        ScrollView sv = new ScrollView(c);
        sv.addView(texts);
        FrameLayout.LayoutParams svl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        svl.topMargin = headerHeight;
        page.addView(sv, svl);
        _strip.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        _pages.add(page);
        _colors.add(color);
        page.setTranslationX((_pages.size() - 1 - _index) * (float) size(_strip, true));
        update();
        return "";
    }

    public ButtonWrapper _getbtnnext() {
        return (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), _btnnext);
    }

    /** The header's height as a percentage of the page's height. */
    public int _getheader_size() {
        return _headersize;
    }

    /** The view's width or height in pixels: as set, else as laid out (else its parent's). */
    private static int size(View v, boolean width) {
        ConcreteViewWrapper w = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
        return (int) (width ? w.getWidth() : w.getHeight());
    }
}
