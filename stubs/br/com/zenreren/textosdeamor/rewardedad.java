// Stand-in for the ads service: a rewarded ad. It loads at once (raising <event>_ReceiveAd on the callback
// module), and showing it raises <event>_Rewarded(item) when it closes, item having getAmount() and getType().
package br.com.zenreren.textosdeamor;

import android.util.Log;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class rewardedad extends B4AClass.ImplB4AClass {
    private Object callback;
    private String eventName;
    private boolean loaded;

    public String _initialize(BA ba) {
        this.ba = ba;
        return "";
    }

    /** Loads the ad of that unit; events go to callback's subs named eventName + "_...". */
    public void _loadrewardedad(String adUnitId, Object callback, String eventName) {
        this.callback = callback;
        this.eventName = eventName;
        loaded = true;
        Log.i("Ads", "rewarded ad loaded: " + adUnitId);
        callLater(eventName + "_ReceiveAd");
    }

    public boolean _isrewardedloaded() {
        return loaded;
    }

    /** Shows the loaded ad (an ad not loaded shows nothing); it closes at once and gives its reward. */
    public void _showrewardedad() {
        if (!loaded)
            return;
        loaded = false;
        Log.i("Ads", "rewarded shown");
        callLater(eventName + "_Rewarded", new RewardItem(1, "reward"));
    }

    /** The number an error text starts with (the code), or -1. */
    public int _geterrorcode(String error) {
        String digits = error == null ? "" : error.trim().replaceFirst("^(-?\\d+).*$", "$1");
        return digits.matches("-?\\d+") ? Integer.parseInt(digits) : -1;
    }

    private void callLater(final String sub, final Object... args) {
        final Object target = callback;
        BA.post(new Runnable() {
            public void run() {
                BA.callSub(target, sub, args);
            }
        }, 0);
    }

    public static class RewardItem {
        private final int amount;
        private final String type;

        public RewardItem(int amount, String type) {
            this.amount = amount;
            this.type = type;
        }

        public int getAmount() {
            return amount;
        }

        public String getType() {
            return type;
        }
    }
}
