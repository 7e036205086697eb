// Stand-in for the ads service: a banner is a plain grey placeholder panel with the word "Ad"; ads load at once
// and raise the events an ad raises on the looper (banner: <event>_ReceiveAd; interstitial: <event>_ReceiveAd
// on load, <event>_AdOpened then <event>_AdClosed on show; the ads runtime: mobileads_ready).
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<View> {
    private BA ba;
    private String eventName;

    /** Creates the placeholder banner; size (an AdSize) is not needed: the callers place the view with their sizes. */
    public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase();
        FrameLayout panel = new FrameLayout(ba.context);
        panel.setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(ba.context);
        label.setText("Ad");
        label.setTextColor(Color.DKGRAY);
        label.setGravity(Gravity.CENTER);
        panel.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        panel.setContentDescription("ad " + adUnitId);
        setObject(panel);
    }

    public void LoadAd() {
        raiseLater(ba, getObject(), eventName + "_receivead");
    }

    /** A placeholder has nothing running to pause. */
    public void Pause() {
    }

    /** A placeholder has nothing running to resume. */
    public void Resume() {
    }

    public void RemoveView() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup)
            ((ViewGroup) v.getParent()).removeView(v);
    }

    public Object getParent() {
        return getObject().getParent();
    }

    static void raiseLater(final BA ba, final Object sender, final String event) {
        BA.post(new Runnable() {
            public void run() {
                ba.raiseEvent(sender, event);
            }
        }, 0);
    }

    /** A full-screen ad: loads at once (Ready), showing it opens and closes it (nothing visible). Holds its unit id. */
    public static class InterstitialAdWrapper extends AbsObjectWrapper<String> {
        private String eventName;
        private boolean ready;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.eventName = eventName.toLowerCase();
            ready = false;
            setObject(adUnitId);
        }

        public void LoadAd(BA ba) {
            ready = true;
            raiseLater(ba, this, eventName + "_receivead");
        }

        public boolean getReady() {
            return ready;
        }

        public void Show(BA ba) {
            Log.i("Ads", "interstitial shown: " + getObject());
            ready = false;
            raiseLater(ba, this, eventName + "_adopened");
            raiseLater(ba, this, eventName + "_adclosed");
        }
    }

    /** The ads runtime: starts at once; the returned sender raises mobileads_ready on the looper. */
    public static class MobileAdsWrapper {
        public Object Initialize(BA ba) {
            Object sender = new Object();
            raiseLater(ba, sender, "mobileads_ready");
            return sender;
        }
    }
}
