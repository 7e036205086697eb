// Replacement of the tab strip pager library (outside code that can't be had): a row of tab titles
// (tabStrip.tabsContainer, TextViews) over pages, one layout per page; showing a page raises
// eventName_PageSelected(position).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * Stands in for a view pager with a tab strip, built from plain views in a vertical LinearLayout.
 * The shown page changes only through tab clicks or ScrollTo, because, unlike the library's
 * ViewPager, there is no swiping between pages.
 */
public class TabStripViewPager extends ViewWrapper<TabStripViewPager.TabStripLayout> {

    /** The scrollable row of tab titles. */
    public static class TabStrip extends HorizontalScrollView {
        public final LinearLayout tabsContainer;

        public TabStrip(Context context) {
            super(context);
            tabsContainer = new LinearLayout(context);
            tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
            addView(tabsContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** The whole view: the tab strip above the pages, one page shown at a time. */
    public static class TabStripLayout extends LinearLayout {
        public final TabStrip tabStrip;
        public final FrameLayout pages;
        final int tabHeight;
        BA ba;
        String eventName = "";
        int current = -1;

        public TabStripLayout(Context context) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            tabHeight = Math.round(48 * context.getResources().getDisplayMetrics().density);
            tabStrip = new TabStrip(context);
            addView(tabStrip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tabHeight));
            pages = new FrameLayout(context);
            addView(pages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    @Override
    protected TabStripLayout createView(Context context) {
        return new TabStripLayout(context);
    }

    @Override
    protected void innerInitialize(BA ba, String eventName) {
        super.innerInitialize(ba, eventName);
        getObject().ba = ba;
        getObject().eventName = eventName;
    }

    /** Adds a page holding the layout, with its tab title. */
    public void LoadLayout(String layout, CharSequence title) {
        final TabStripLayout t = getObject();
        Context context = t.getContext();
        final int index = t.pages.getChildCount();
        TextView tab = new TextView(context);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        tab.setPadding(pad, 0, pad, 0);
        tab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ScrollTo(index, true);
            }
        });
        t.tabStrip.tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PanelWrapper.BAPanel page = new PanelWrapper.BAPanel(context);
        t.pages.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (t.current < 0)
            t.current = 0;
        page.setVisibility(index == t.current ? View.VISIBLE : View.GONE);
        LayoutBuilder.loadLayout(layout, t.ba, page, getWidth(), Math.max(0, getHeight() - t.tabHeight));
    }

    /** Shows the page at index; raises PageSelected when it changes. */
    public void ScrollTo(int index, boolean smooth) {
        TabStripLayout t = getObject();
        for (int i = 0; i < t.pages.getChildCount(); i++)
            t.pages.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        if (index < t.tabStrip.tabsContainer.getChildCount()) {
            View tab = t.tabStrip.tabsContainer.getChildAt(index);
            // Smooth applies only to scrolling the tab row. The page itself switches at once by
            // visibility, with none of the library's sliding page animation.
            if (smooth)
                t.tabStrip.smoothScrollTo(tab.getLeft(), 0);
            else
                t.tabStrip.scrollTo(tab.getLeft(), 0);
        }
        if (index != t.current) {
            t.current = index;
            if (t.ba != null && t.eventName.length() > 0)
                t.ba.raiseEvent(t, t.eventName + "_pageselected", index);
        }
    }
}
