// Replacement of the cross-platform dialog class (outside code that can't be had): a dialog panel shown over a page's root panel.
package br.com.zenreren.textosdeamor;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * show... puts a dark overlay over the parent panel and, centred on it, the dialog: an optional title bar, the
 * content and a row of buttons (from the right: cancel, no, yes; a button whose text is empty is left out).
 * The returned wait completes with the response of the button pressed (yes -1, no -2, cancel -3) or the
 * result given to close.
 */
public class b4xdialog extends B4AClass.ImplB4AClass {
    private static final int POSITIVE = -1, NEGATIVE = -2, CANCEL = -3;
    private static final int DEFAULT_BACKGROUND = 0xFFFFFFFF, DEFAULT_BORDER = 0xFF888888,
            DEFAULT_BUTTONS = 0xFFFFFFFF, DEFAULT_BUTTONS_TEXT = 0xFF007DC3;

    /** Title: a title bar is shown when not empty. */
    public String _title = "";
    /** Background colour of the dialog. */
    public int _backgroundcolor = DEFAULT_BACKGROUND;
    /** Border colour. */
    public int _bordercolor = DEFAULT_BORDER;
    /** Background colour of the buttons. */
    public int _buttonscolor = DEFAULT_BUTTONS;
    /** Text colour of the buttons. */
    public int _buttonstextcolor = DEFAULT_BUTTONS_TEXT;
    /** Radius of the dialog's corners, pixels (4dip from _initialize). */
    public int _bordercornersradius;
    /** Width of the border, pixels (1dip from _initialize). */
    public int _borderwidth;

    /** Colour of the overlay that covers the page while the dialog is shown. */
    private static final int OVERLAY_COLOR = 0x99000000;
    private static final int TITLE_BAR_COLOR = 0xFF007DC3, TITLE_TEXT_COLOR = 0xFFFFFFFF;

    private B4XViewWrapper parent;
    private B4XViewWrapper overlay;
    private BA.ResumableSub pending;
    private b4xinputtemplate template;
    private final HashMap<Integer, B4XViewWrapper> buttons = new HashMap<Integer, B4XViewWrapper>();

    /** parent: the panel the dialog is shown over (a page's root). */
    public void _initialize(BA _ba, B4XViewWrapper parent) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.b4xdialog");
        this.parent = parent;
        _bordercornersradius = Common.DipToCurrent(4);
        _borderwidth = Common.DipToCurrent(1);
    }

    /** Shows content (a panel sized by the caller) with the given buttons. */
    public Common.ResumableSubWrapper _showcustom(B4XViewWrapper content, String yes, String no, String cancel) {
        Common.ResumableSubWrapper w = show(content, yes, no, cancel);
        template = null;
        return w;
    }

    /** Shows the template's panel; the template is told when it is shown and how the dialog was closed. */
    public Common.ResumableSubWrapper _showtemplate(final b4xinputtemplate t, String yes, String no, String cancel) {
        Common.ResumableSubWrapper w = show(t._mbase, yes, no, cancel);
        template = t;
        BA.post(new Runnable() {
            public void run() {
                t.shown();
            }
        }, 0);
        return w;
    }

    /** The button of the response (-1, -2, -3) of the dialog shown; not initialized when it has none. */
    public B4XViewWrapper _getbutton(int response) {
        B4XViewWrapper b = buttons.get(response);
        return b != null ? b : new B4XViewWrapper();
    }

    /** Closes the dialog shown, completing its wait with result; false when no dialog is shown. */
    public boolean _close(int result) {
        if (overlay == null)
            return false;
        if (template != null)
            template.closing(result);
        template = null;
        overlay.RemoveViewFromParent();
        overlay = null;
        buttons.clear();
        BA.ResumableSub rs = pending;
        pending = null;
        Common.ReturnFromResumableSub(rs, result);
        return true;
    }

    private Common.ResumableSubWrapper show(B4XViewWrapper content, String yes, String no, String cancel) {
        _close(CANCEL);
        int pw = parent.getWidth(), ph = parent.getHeight();
        int cw = content.getWidth(), ch = content.getHeight();
        int titleH = _title.length() > 0 ? Common.DipToCurrent(40) : 0;
        boolean hasButtons = yes.length() + no.length() + cancel.length() > 0;
        int rowH = hasButtons ? Common.DipToCurrent(44) : 0;
        int w = cw, h = titleH + ch + rowH;

        overlay = B4XViewWrapper.XUI.CreatePanel(ba, "");
        View ov = (View) overlay.getObject();
        ov.setBackgroundColor(OVERLAY_COLOR);
        ov.setClickable(true);
        parent.AddView(ov, 0, 0, pw, ph);

        B4XViewWrapper base = B4XViewWrapper.XUI.CreatePanel(ba, "");
        View bv = (View) base.getObject();
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(_backgroundcolor);
        bg.setCornerRadius(_bordercornersradius);
        bg.setStroke(_borderwidth, _bordercolor);
        bv.setBackground(bg);
        bv.setClipToOutline(true);
        overlay.AddView(bv, (pw - w) / 2, (ph - h) / 2, w, h);

        if (titleH > 0) {
            TextView title = new TextView(ba.context);
            title.setText(_title);
            title.setTextColor(TITLE_TEXT_COLOR);
            title.setBackgroundColor(TITLE_BAR_COLOR);
            title.setTextSize(16);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setGravity(Gravity.CENTER);
            base.AddView(title, 0, 0, w, titleH);
        }
        base.AddView((View) content.getObject(), 0, titleH, cw, ch);

        buttons.clear();
        int right = w - Common.DipToCurrent(4);
        right = addButton(base, cancel, CANCEL, right, titleH + ch);
        right = addButton(base, no, NEGATIVE, right, titleH + ch);
        addButton(base, yes, POSITIVE, right, titleH + ch);

        pending = new BA.ResumableSub() {
            public void resume(BA ba, Object[] result) {
            }
        };
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), pending);
    }

    /** Adds the button ending at right (when text is not empty); returns where the next one ends. */
    private int addButton(B4XViewWrapper base, String text, final int response, int right, int top) {
        if (text.length() == 0)
            return right;
        TextView b = new TextView(ba.context);
        b.setText(text);
        b.setTextSize(14);
        b.setTypeface(Typeface.DEFAULT_BOLD);
        b.setGravity(Gravity.CENTER);
        b.setTextColor(_buttonstextcolor);
        b.setBackgroundColor(_buttonscolor);
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                _close(response);
            }
        });
        Paint p = b.getPaint();
        int width = Math.max(Common.DipToCurrent(80), (int) p.measureText(text) + Common.DipToCurrent(20));
        base.AddView(b, right - width, top + Common.DipToCurrent(4), width, Common.DipToCurrent(36));
        buttons.put(response, (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), b));
        return right - width - Common.DipToCurrent(4);
    }
}
