// Stand-in for push messaging: a push message is a broadcast to the app's receiver whose Intent extras are the
// message's data; HandleIntent raises <event>_MessageArrived with it. Topic subscriptions are written to the log.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseNotificationsService {

    public static class FirebaseMessageWrapper {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase();
        }

        public void HandleIntent(Intent intent) {
            RemoteMessageWrapper message = new RemoteMessageWrapper(intent);
            Log.i("Messaging", "message arrived: " + message.GetData().getObject());
            ba.raiseEvent(this, eventName + "_messagearrived", message);
        }

        public void SubscribeToTopic(String topic) {
            Log.i("Messaging", "subscribed to topic " + topic);
        }

        public void UnsubscribeFromTopic(String topic) {
            Log.i("Messaging", "unsubscribed from topic " + topic);
        }
    }

    /** One message: its data are the extras of the broadcast that carried it. */
    public static class RemoteMessageWrapper {
        private final Map data = new Map();

        RemoteMessageWrapper(Intent intent) {
            data.Initialize();
            Bundle extras = intent.getExtras();
            if (extras != null)
                for (String key : extras.keySet())
                    data.Put(key, extras.get(key));
        }

        public Map GetData() {
            return data;
        }
    }
}
