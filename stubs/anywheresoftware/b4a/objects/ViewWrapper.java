// Replacement of the runtime's view wrapper base (outside code that can't be had): position, size, visibility,
// colour and events of one Android View. Positions are absolute: the view's FrameLayout.LayoutParams hold
// left/top (margins) and width/height in pixels, so a value set before layout is read back as set.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {

    /** Creates the view with the component's context and wires the events whose handlers exist. */
    public void Initialize(BA ba, String eventName) {
        setObject(createView(ba.context != null ? ba.context : BA.applicationContext));
        innerInitialize(ba, eventName == null ? "" : eventName.toLowerCase());
    }

    /** The Android view this wrapper type creates. */
    protected T createView(Context context) {
        return (T) new View(context);
    }

    /** Wires the listeners whose handlers (eventName_click, _longclick, _touch) exist on ba. */
    protected void innerInitialize(final BA ba, final String eventName) {
        final View v = getObject();
        if (eventName.length() == 0)
            return;
        if (ba.subExists(eventName + "_click")) {
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ba.raiseEvent(view, eventName + "_click");
                }
            });
        }
        if (ba.subExists(eventName + "_longclick")) {
            v.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    ba.raiseEvent(view, eventName + "_longclick");
                    return true;
                }
            });
        }
        if (ba.subExists(eventName + "_touch")) {
            v.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent e) {
                    ba.raiseEvent(view, eventName + "_touch", e.getActionMasked(), e.getX(), e.getY());
                    return true;
                }
            });
        }
    }

    // ---- position and size ----

    /** The view's margin layout params, made absolute (FrameLayout) when it has none yet. */
    static ViewGroup.MarginLayoutParams params(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams)
            return (ViewGroup.MarginLayoutParams) lp;
        FrameLayout.LayoutParams p = lp == null
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new FrameLayout.LayoutParams(lp.width, lp.height);
        v.setLayoutParams(p);
        return p;
    }

    /** Width or height: the value set, else the laid out size, else (fill parent) the parent's size. */
    static int size(View v, boolean width) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int s = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : width ? lp.width : lp.height;
        if (s >= 0)
            return s;
        int actual = width ? v.getWidth() : v.getHeight();
        if (actual > 0)
            return actual;
        if (s == ViewGroup.LayoutParams.MATCH_PARENT && v.getParent() instanceof View) {
            View p = (View) v.getParent();
            int ps = size(p, width) - (width ? p.getPaddingLeft() + p.getPaddingRight() : p.getPaddingTop() + p.getPaddingBottom());
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                ps -= width ? m.leftMargin + m.rightMargin : m.topMargin + m.bottomMargin;
            }
            return Math.max(0, ps);
        }
        return width ? v.getMeasuredWidth() : v.getMeasuredHeight();
    }

    public int getLeft() {
        View v = getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        return lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).leftMargin : v.getLeft();
    }

    public void setLeft(int left) {
        View v = getObject();
        ViewGroup.MarginLayoutParams lp = params(v);
        lp.leftMargin = left;
        v.setLayoutParams(lp);
    }

    public void setLeft(double left) {
        setLeft((int) left);
    }

    public int getTop() {
        View v = getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        return lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).topMargin : v.getTop();
    }

    public void setTop(int top) {
        View v = getObject();
        ViewGroup.MarginLayoutParams lp = params(v);
        lp.topMargin = top;
        v.setLayoutParams(lp);
    }

    public void setTop(double top) {
        setTop((int) top);
    }

    public int getWidth() {
        return size(getObject(), true);
    }

    public void setWidth(int width) {
        View v = getObject();
        ViewGroup.MarginLayoutParams lp = params(v);
        lp.width = width;
        v.setLayoutParams(lp);
    }

    public void setWidth(double width) {
        setWidth((int) width);
    }

    public int getHeight() {
        return size(getObject(), false);
    }

    public void setHeight(int height) {
        View v = getObject();
        ViewGroup.MarginLayoutParams lp = params(v);
        lp.height = height;
        v.setLayoutParams(lp);
    }

    public void setHeight(double height) {
        setHeight((int) height);
    }

    public void SetLayout(int left, int top, int width, int height) {
        View v = getObject();
        ViewGroup.MarginLayoutParams lp = params(v);
        lp.leftMargin = left;
        lp.topMargin = top;
        lp.width = width;
        lp.height = height;
        v.setLayoutParams(lp);
    }

    /** Moves the view at once (no animation). */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        // The duration argument is ignored in this stub, unlike B4A's SetLayoutAnimated, which
        // moves and resizes the view over duration milliseconds.
        SetLayout(left, top, width, height);
    }

    public void SetLayoutAnimated(int duration, double left, double top, double width, double height) {
        // The duration argument is ignored here as well, unlike B4A, which animates the change
        // over duration milliseconds.
        SetLayout((int) left, (int) top, (int) width, (int) height);
    }

    // ---- state ----

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows or hides the view at once (no animation). */
    public void SetVisibleAnimated(int duration, boolean visible) {
        // The duration argument is ignored in this stub, unlike B4A's SetVisibleAnimated, which
        // fades the view in or out over duration milliseconds.
        setVisible(visible);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public Drawable getBackground() {
        return getObject().getBackground();
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public boolean getEnabled() {
        return getObject().isEnabled();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void BringToFront() {
        View v = getObject();
        v.bringToFront();
        if (v.getParent() instanceof View)
            ((View) v.getParent()).invalidate();
    }

    public void RemoveView() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup)
            ((ViewGroup) v.getParent()).removeView(v);
    }

    public boolean RequestFocus() {
        return getObject().requestFocus();
    }

    public void Invalidate() {
        getObject().invalidate();
    }
}
