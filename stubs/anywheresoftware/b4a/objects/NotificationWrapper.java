// Replacement of the runtime's notification wrapper (outside code that can't be had): posts an android.app.Notification through NotificationManager.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {

    private static NotificationManager manager() {
        return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Shows the notification under id (replacing one with the same id); its channel is made when missing. */
    public void Notify(int id) {
        Notification n = getObject();
        NotificationManager nm = manager();
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = n.getChannelId();
            if (channelId != null && nm.getNotificationChannel(channelId) == null)
                nm.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        }
        nm.notify(id, n);
    }

    /** Removes the notification shown under id. */
    public void Cancel(int id) {
        manager().cancel(id);
    }
}
