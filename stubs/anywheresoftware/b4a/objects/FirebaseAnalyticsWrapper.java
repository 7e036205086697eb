// Stand-in for the analytics service: each event is written to the log (tag "Analytics") with its parameters.
package anywheresoftware.b4a.objects;

import android.util.Log;

import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseAnalyticsWrapper {

    public void Initialize() {
        Log.i("Analytics", "started");
    }

    /** params may wrap no map (callers pass Null when the event has no parameters). */
    public void SendEvent(String name, Map params) {
        Object values = params == null || params.getObjectOrNull() == null ? "{}" : params.getObject();
        Log.i("Analytics", "event " + name + " " + values);
    }
}
