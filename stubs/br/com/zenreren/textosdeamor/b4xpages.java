// Replacement of the B4X pages library class (outside code that can't be had): the pages of the main activity, each with its own root panel, shown as a stack.
package br.com.zenreren.textosdeamor;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class b4xpages {
    /** The settings the main page gives the pages manager. */
    public static class b4xpagesmanager {
        /** Logs each page event raised. */
        public boolean _logevents = false;
        /** Page changes are shown at once here; kept as set. */
        public int _transitionanimationduration = 0;
    }

    private static class PageInfo {
        String id;
        B4AClass page;
        B4XViewWrapper root;
    }

    private static final b4xpagesmanager manager = new b4xpagesmanager();
    private static final HashMap<String, PageInfo> pages = new HashMap<String, PageInfo>();
    private static final ArrayList<PageInfo> shown = new ArrayList<PageInfo>();
    private static BA activityBA;
    private static PanelWrapper content;

    /** Called by main once starter runs: creates b4xmainpage, adds it as "MainPage" and shows it. */
    public static void _start(BA ba, PanelWrapper parent) throws Exception {
        activityBA = ba;
        content = parent;
        pages.clear();
        shown.clear();
        b4xmainpage mainPage = new b4xmainpage();
        mainPage._initialize(ba);
        _addpage(ba, "MainPage", mainPage);
        _showpage(ba, "MainPage");
    }

    public static b4xpagesmanager _getmanager(BA ba) {
        return manager;
    }

    public static void _addpage(BA ba, String id, B4AClass page) {
        PageInfo p = new PageInfo();
        p.id = id;
        p.page = page;
        pages.put(id.toLowerCase(), p);
    }

    public static b4xmainpage _getmainpage(BA ba) {
        return (b4xmainpage) pages.get("mainpage").page;
    }

    /** Shows the page: B4XPage_Created the first time, B4XPage_Disappear on the page it covers, B4XPage_Appear on it. */
    public static void _showpage(BA ba, String id) {
        PageInfo p = pages.get(id.toLowerCase());
        PageInfo old = top();
        if (p == old)
            return;
        shown.remove(p);
        shown.add(p);
        if (p.root == null) {
            p.root = createRoot();
            raise(p, "b4xpage_created", p.root);
            if (top() != p)
                return;
        }
        if (old != null) {
            old.root.setVisible(false);
            raise(old, "b4xpage_disappear");
        }
        bringUp(p);
    }

    /** Takes the page off the stack; when it was on top, the page under it appears. Closing the main page ends the activity. */
    public static void _closepage(BA ba, B4AClass page) {
        PageInfo p = find(page);
        if (p == null)
            return;
        if (p.id.equalsIgnoreCase("MainPage")) {
            ((Activity) activityBA.context).finish();
            return;
        }
        boolean wasTop = top() == p;
        if (!shown.remove(p))
            return;
        p.root.setVisible(false);
        if (wasTop) {
            raise(p, "b4xpage_disappear");
            if (top() != null)
                bringUp(top());
        }
    }

    /** The back key: B4XPage_CloseRequest on the top page; the page closes when its answer is True (or when it has no handler). */
    public static void _backpressed(BA ba) {
        final PageInfo p = top();
        if (p == null)
            return;
        Object answer = raise(p, "b4xpage_closerequest");
        if (answer instanceof Common.ResumableSubWrapper) {
            BA.ResumableSub wait = new BA.ResumableSub() {
                public void resume(BA ba, Object[] result) {
                    if (result != null && result.length > 0 && BA.ObjectToBoolean(result[0]))
                        _closepage(ba, p.page);
                }
            };
            Common.WaitFor("complete", ba, wait, ((Common.ResumableSubWrapper) answer).getObject());
        } else if (answer == null || BA.ObjectToBoolean(answer)) {
            _closepage(ba, p.page);
        }
    }

    /** The activity paused: B4XPage_Background on the top page. */
    public static void _background(BA ba) {
        if (top() != null)
            raise(top(), "b4xpage_background");
    }

    /** The activity resumed: B4XPage_Foreground on the top page. */
    public static void _foreground(BA ba) {
        if (top() != null)
            raise(top(), "b4xpage_foreground");
    }

    /** A permission answer that reached the activity: B4XPage_PermissionResult on the top page. */
    public static void _permissionresult(BA ba, String permission, boolean result) {
        if (top() != null)
            raise(top(), "b4xpage_permissionresult", permission, result);
    }

    private static PageInfo top() {
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    private static PageInfo find(B4AClass page) {
        for (PageInfo p : pages.values())
            if (p.page == page)
                return p;
        return null;
    }

    private static Object raise(PageInfo p, String event, Object... args) {
        if (manager._logevents)
            BA.LogInfo(p.id + ": " + event);
        return p.page.getBA().raiseEvent(null, event, args);
    }

    private static void bringUp(PageInfo p) {
        p.root.setVisible(true);
        ((View) p.root.getObject()).bringToFront();
        raise(p, "b4xpage_appear");
    }

    /** A full-size panel in the activity's content panel. */
    private static B4XViewWrapper createRoot() {
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(activityBA, "");
        View parent = content.getObject();
        DisplayMetrics dm = parent.getResources().getDisplayMetrics();
        int width = parent.getWidth() > 0 ? parent.getWidth() : dm.widthPixels;
        int height = parent.getHeight() > 0 ? parent.getHeight() : dm.heightPixels;
        content.AddView(panel.getObject(), 0, 0, width, height);
        B4XViewWrapper root = new B4XViewWrapper();
        root.setObject(panel.getObject());
        return root;
    }
}
