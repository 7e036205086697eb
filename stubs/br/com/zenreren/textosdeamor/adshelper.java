// Stand-in for the ad-consent (user messaging) service: consent is already obtained, there is no consent form to show.
package br.com.zenreren.textosdeamor;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class adshelper extends B4AClass.ImplB4AClass {
    public void _initialize(BA _ba) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.adshelper");
    }

    /** "UNKNOWN", "REQUIRED", "NOT_REQUIRED" or "OBTAINED"; here always "OBTAINED". */
    public String _getconsentstatus() {
        return "OBTAINED";
    }

    public boolean _isconsentformavailable() {
        return false;
    }

    /** Asks for the consent information: it is already there, the wait completes with True. */
    public Common.ResumableSubWrapper _requestconsentinfo(boolean testMode) {
        return completed(true);
    }

    /** Shows the consent form: there is none; the wait completes with True. */
    public Common.ResumableSubWrapper _showconsentform() {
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
