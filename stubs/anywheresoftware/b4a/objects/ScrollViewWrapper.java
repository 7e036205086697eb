// Replacement of the runtime's ScrollView (outside code that can't be had): a vertical Android ScrollView
// holding one inner panel (Panel) of its own height, filling the scroll view's width.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    private int innerHeight;

    @Override
    protected ScrollView createView(Context context) {
        ScrollView sv = new ScrollView(context);
        PanelWrapper.BAPanel inner = new PanelWrapper.BAPanel(context);
        sv.addView(inner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
        return sv;
    }

    /** A scroll view whose inner panel is height pixels high. */
    public void Initialize2(BA ba, int height, String eventName) {
        innerHeight = height;
        Initialize(ba, eventName);
    }

    /** The inner panel, where the content goes. */
    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        return p;
    }

    public void setScrollPosition(int y) {
        getObject().scrollTo(0, y);
    }
}
