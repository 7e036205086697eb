// Stand-in for the ad-consent (user messaging) service: it answers as a consent form would. The status is UNKNOWN
// until the consent information is asked for; then consent is REQUIRED and a form is available; showing the form
// ends with the user's consent, OBTAINED. No form is drawn.
package br.com.zenreren.textosdeamor;

import android.util.Log;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class adshelper extends B4AClass.ImplB4AClass {
    private String status = "UNKNOWN";

    public void _initialize(BA _ba) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.adshelper");
    }

    /** "UNKNOWN", "REQUIRED", "NOT_REQUIRED" or "OBTAINED". */
    public String _getconsentstatus() {
        return status;
    }

    public boolean _isconsentformavailable() {
        return status.equals("REQUIRED");
    }

    /** Asks for the consent information: consent is required (unless already obtained); the wait completes with True. */
    public Common.ResumableSubWrapper _requestconsentinfo(boolean testMode) {
        if (!status.equals("OBTAINED"))
            status = "REQUIRED";
        return completed(true);
    }

    /** Shows the consent form: the user consents; the wait completes with True. */
    public Common.ResumableSubWrapper _showconsentform() {
        Log.i("Consent", "consent form shown: consent given");
        status = "OBTAINED";
        return completed(true);
    }

    private static Common.ResumableSubWrapper completed(Object value) {
        BA.ResumableSub rs = new BA.ResumableSub() {
            public void resume(BA ba, Object[] result) {
            }
        };
        Common.ReturnFromResumableSub(rs, value);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rs);
    }
}
