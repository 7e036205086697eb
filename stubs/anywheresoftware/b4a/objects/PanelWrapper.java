// Replacement of the runtime's Panel (outside code that can't be had): a ViewGroup that lays its children at
// absolute (left, top) with their width/height, and loads layouts (LayoutBuilder) into itself.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

public class PanelWrapper extends ViewWrapper<ViewGroup> {

    /**
     * The panel view: a FrameLayout whose children sit at their margins. A size set on the panel is kept
     * even inside a parent that measures without limit (a ScrollView).
     */
    public static class BAPanel extends FrameLayout {
        public BAPanel(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null) {
                if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED && lp.width >= 0)
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
                if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED && lp.height >= 0)
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected ViewGroup createView(Context context) {
        return new BAPanel(context);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.leftMargin = left;
        lp.topMargin = top;
        if (view.getParent() instanceof ViewGroup)
            ((ViewGroup) view.getParent()).removeView(view);
        getObject().addView(view, lp);
    }

    public void AddView(View view, double left, double top, double width, double height) {
        AddView(view, (int) left, (int) top, (int) width, (int) height);
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    /** The number of child views. */
    public int getSize() {
        return getObject().getChildCount();
    }

    /** The child view at index. */
    public Object Get(int index) {
        return getObject().getChildAt(index);
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(getObject().getChildAt(index));
        return w;
    }

    /** Loads the layout file into this panel, sized to the panel. */
    public LayoutValues LoadLayout(String layoutFile, BA ba) {
        return LayoutBuilder.loadLayout(layoutFile, ba, getObject(), getWidth(), getHeight());
    }
}
