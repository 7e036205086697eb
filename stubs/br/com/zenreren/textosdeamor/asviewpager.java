// Replacement of the view pager class (outside code that can't be had): pages side by side, one shown at a time; a sideways swipe or the calls below slide to another page.
package br.com.zenreren.textosdeamor;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class asviewpager extends B4AClass.ImplB4AClass {
    private B4XViewWrapper _mbase = null;
    private FrameLayout _strip;
    private final ArrayList<View> _pages = new ArrayList<View>();
    private int _index = 0;

    public asviewpager() {
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.asviewpager");
        return "";
    }

    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
        ViewGroup base = (ViewGroup) (_base instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) _base).getObject() : _base);
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        _strip = new Strip(base.getContext());
        base.addView(_strip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        _strip.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                if (r - l != or - ol)
                    place(false);
            }
        });
        return "";
    }

    /** The strip that takes horizontal swipes (also over the pages' own views). */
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
                if (dx < -getWidth() / 5f && _index < _pages.size() - 1)
                    show(_index + 1);
                else if (dx > getWidth() / 5f && _index > 0)
                    show(_index - 1);
            }
            return true;
        }
    }

    /** Puts each page at its offset from the current one (a page width per step). */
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
    }

    /** Adds the page (a panel sized by the caller) after the others. */
    public String _addpage(B4XViewWrapper _page, Object _value) {
        View p = (View) _page.getObject();
        if (p.getParent() instanceof ViewGroup)
            ((ViewGroup) p.getParent()).removeView(p);
        ViewGroup.LayoutParams lp = p.getLayoutParams();
        _strip.addView(p, lp == null ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new FrameLayout.LayoutParams(lp.width, lp.height));
        _pages.add(p);
        p.setTranslationX((_pages.size() - 1 - _index) * (float) size(_strip, true));
        return "";
    }

    public B4XViewWrapper _getbase() {
        return _mbase;
    }

    public int _getsize() {
        return _pages.size();
    }

    public int _getcurrentindex() {
        return _index;
    }

    public String _setcurrentindex(int _value) {
        show(_value);
        return "";
    }

    /** Slides to the next page (stays on the last one). */
    public String _nextpage() {
        if (_index < _pages.size() - 1)
            show(_index + 1);
        return "";
    }

    /** The view's width or height in pixels: as set, else as laid out (else its parent's). */
    private static int size(View v, boolean width) {
        ConcreteViewWrapper w = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
        return (int) (width ? w.getWidth() : w.getHeight());
    }
}
