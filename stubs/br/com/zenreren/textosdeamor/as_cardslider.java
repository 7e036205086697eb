// Replacement of the card slider view class (outside code that can't be had): cards side by side, the current one centred with its neighbours peeking at the sides; a sideways swipe slides to the next or previous card.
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
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class as_cardslider extends B4AClass.ImplB4AClass {
    /** The panel holding the cards, as large as the view. */
    public B4XViewWrapper _cardspanel = null;
    private View _base;
    private final ArrayList<View> _cards = new ArrayList<View>();
    private int _index = 0;
    private boolean _busy = false;

    public String _initialize(BA _ba, Object _callback, String _eventname) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.as_cardslider");
        return "";
    }

    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
        ViewGroup base = (ViewGroup) (_base instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) _base).getObject() : _base);
        this._base = base;
        Cards panel = new Cards(base.getContext());
        base.addView(panel, new FrameLayout.LayoutParams(size(base, true), size(base, false)));
        _cardspanel = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), panel);
        base.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                if (r - l != or - ol || b - t != ob - ot)
                    v.post(new Runnable() {
                        public void run() {
                            fit();
                            place(false);
                        }
                    });
            }
        });
        return "";
    }

    /** The cards panel, which takes horizontal swipes (also over the cards' own views) unless busy. */
    private class Cards extends FrameLayout {
        private float downX;

        Cards(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN)
                downX = e.getX();
            return !_busy && e.getActionMasked() == MotionEvent.ACTION_MOVE
                    && Math.abs(e.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN)
                downX = e.getX();
            else if (e.getActionMasked() == MotionEvent.ACTION_UP && !_busy) {
                float dx = e.getX() - downX;
                if (dx < -_getCardWidth() / 4f && _index < _cards.size() - 1)
                    show(_index + 1);
                else if (dx > _getCardWidth() / 4f && _index > 0)
                    show(_index - 1);
            }
            return true;
        }
    }

    /** Gives the cards panel the view's current size. */
    private void fit() {
        View panel = (View) _cardspanel.getObject();
        ViewGroup.LayoutParams lp = panel.getLayoutParams();
        int w = size(_base, true), h = size(_base, false);
        if (lp.width != w || lp.height != h) {
            lp.width = w;
            lp.height = h;
            panel.setLayoutParams(lp);
        }
    }

    private int gap() {
        return Common.DipToCurrent(10);
    }

    /** Card i sits centred when it is the current one, the others a card width plus a gap apart. */
    private void place(boolean animated) {
        int width = size(_base, true);
        int cw = _getCardWidth();
        for (int i = 0; i < _cards.size(); i++) {
            View c = _cards.get(i);
            float x = (width - cw) / 2f + (i - _index) * (float) (cw + gap());
            c.animate().cancel();
            if (animated)
                c.animate().translationX(x).setDuration(250).start();
            else
                c.setTranslationX(x);
        }
    }

    private void show(int index) {
        _index = index;
        place(true);
    }

    /** The width of a card: 80% of the view's width. */
    public int _getCardWidth() {
        fit();
        return (int) (size(_base, true) * 0.8);
    }

    /** Adds the card (a panel sized by the caller) at index, or after the others when index is -1. */
    public String _addCard(B4XViewWrapper _card, int _index) {
        View c = (View) _card.getObject();
        if (c.getParent() instanceof ViewGroup)
            ((ViewGroup) c.getParent()).removeView(c);
        ViewGroup.LayoutParams lp = c.getLayoutParams();
        FrameLayout.LayoutParams flp = lp == null ? new FrameLayout.LayoutParams(_getCardWidth(), ViewGroup.LayoutParams.MATCH_PARENT)
                : new FrameLayout.LayoutParams(lp.width, lp.height);
        ((ViewGroup) _cardspanel.getObject()).addView(c, flp);
        if (_index < 0 || _index > _cards.size())
            _cards.add(c);
        else
            _cards.add(_index, c);
        place(false);
        return "";
    }

    public String _clear() {
        ((ViewGroup) _cardspanel.getObject()).removeAllViews();
        _cards.clear();
        _index = 0;
        return "";
    }

    /** While busy, swipes do not move the cards. */
    public String _setbusy(boolean _value) {
        _busy = _value;
        return "";
    }

    /** The index of the current card. */
    public int _getindex() {
        return _index;
    }

    /** Slides to the card at that index. */
    public String _setindex(int _value) {
        if (_value >= 0 && _value < _cards.size())
            show(_value);
        return "";
    }

    /** The view's width or height in pixels: as set, else as laid out (else its parent's). */
    private static int size(View v, boolean width) {
        ConcreteViewWrapper w = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
        return (int) (width ? w.getWidth() : w.getHeight());
    }
}
