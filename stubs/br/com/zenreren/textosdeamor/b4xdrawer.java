// Replacement of the drawer class (outside code that can't be had): a left panel that slides in over its parent, with a dimmed layer behind it that closes it when tapped; raises DrawerOpened and DrawerClosed.
package br.com.zenreren.textosdeamor;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class b4xdrawer extends B4AClass.ImplB4AClass {
    private Object _callback;
    private String _eventname;
    private View _dim;
    private View _left;
    private int _leftwidth;
    private boolean _open = false;

    public b4xdrawer() {
    }

    /** Adds the drawer to parent: a panel leftWidth wide and as tall as parent (no right panel: rightWidth is not used). */
    public String _initialize(BA _ba, Object _callback, String _eventname, B4XViewWrapper _parent, int _leftwidth, int _rightwidth) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.b4xdrawer");
        this._callback = _callback;
        this._eventname = _eventname;
        this._leftwidth = _leftwidth;
        ViewGroup parent = (ViewGroup) _parent.getObject();
        _dim = new View(parent.getContext());
        _dim.setBackgroundColor(Color.argb(120, 0, 0, 0));
        _dim.setVisibility(View.GONE);
        _dim.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                _setleftopen(false);
            }
        });
        parent.addView(_dim, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PanelWrapper left = new PanelWrapper();
        left.Initialize(_ba, "");
        _left = (View) left.getObject();
        _left.setBackgroundColor(Color.WHITE);
        _left.setClickable(true);
        _left.setVisibility(View.GONE);
        parent.addView(_left, new FrameLayout.LayoutParams(_leftwidth, ViewGroup.LayoutParams.MATCH_PARENT));
        return "";
    }

    /** The left panel (to load a layout into). */
    public B4XViewWrapper _getleftpanel() {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _left);
    }

    public boolean _getleftopen() {
        return _open;
    }

    /** Slides the left panel in (out) over the parent; raises DrawerOpened (DrawerClosed) when the state changes. */
    public String _setleftopen(boolean _value) {
        if (_value == _open)
            return "";
        _open = _value;
        _left.animate().cancel();
        if (_value) {
            _dim.setVisibility(View.VISIBLE);
            _dim.bringToFront();
            _left.setVisibility(View.VISIBLE);
            _left.bringToFront();
            _left.setTranslationX(-_leftwidth);
            _left.animate().translationX(0).setDuration(200).start();
            BA.callSub(_callback, _eventname + "_DrawerOpened");
        } else {
            _dim.setVisibility(View.GONE);
            _left.animate().translationX(-_leftwidth).setDuration(200).withEndAction(new Runnable() {
                public void run() {
                    if (!_open)
                        _left.setVisibility(View.GONE);
                }
            }).start();
            BA.callSub(_callback, _eventname + "_DrawerClosed");
        }
        return "";
    }

}
