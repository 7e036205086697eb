// Replacement of the notification builder class (outside code that can't be had): builds android Notifications with the framework's Notification.Builder.
package br.com.zenreren.textosdeamor;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class nb6 extends B4AClass.ImplB4AClass {
    private Notification.Builder builder;
    private String size = "SMALL";
    private Bitmap largeIcon;

    /**
     * Starts a notification of the channel channelId (created when missing, named channelName) with the
     * importance "MIN", "LOW", "DEFAULT" or "HIGH".
     */
    public nb6 _initialize(BA _ba, String channelId, String channelName, String importance) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.nb6");
        Context ctx = BA.applicationContext;
        if (Build.VERSION.SDK_INT >= 26) {
            int level = "MIN".equals(importance) ? NotificationManager.IMPORTANCE_MIN
                    : "LOW".equals(importance) ? NotificationManager.IMPORTANCE_LOW
                    : "HIGH".equals(importance) ? NotificationManager.IMPORTANCE_HIGH
                    : NotificationManager.IMPORTANCE_DEFAULT;
            NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm.getNotificationChannel(channelId) == null)
                nm.createNotificationChannel(new NotificationChannel(channelId, channelName, level));
            builder = new Notification.Builder(ctx, channelId);
        } else {
            builder = new Notification.Builder(ctx);
        }
        int icon = ctx.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon);
        return this;
    }

    /** Whether touching the notification removes it. */
    public nb6 setAutoCancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    /** The picture shown beside the texts. */
    public nb6 setLargeIcon(CanvasWrapper.BitmapWrapper bmp) {
        largeIcon = bmp.getObject();
        return this;
    }

    /** "SMALL": the large icon is shown at the size it was given; otherwise it is scaled to the system's large icon size. */
    public nb6 setSize(String size) {
        this.size = size;
        return this;
    }

    /** Priority for systems without channels: -2 (min) to 2 (max). */
    public nb6 setPriority(int priority) {
        builder.setPriority(priority);
        return this;
    }

    /** The accent colour. */
    public nb6 setColor(int color) {
        builder.setColor(color);
        return this;
    }

    /** Expanded, the notification shows bigTitle, summary (when not empty) and the whole of bigText. */
    public nb6 setTexts(String bigTitle, String summary, String bigText) {
        Notification.BigTextStyle style = new Notification.BigTextStyle().setBigContentTitle(bigTitle).bigText(bigText);
        if (summary.length() > 0)
            style.setSummaryText(summary);
        builder.setStyle(style);
        return this;
    }

    /** Expanded, the notification shows picture with bigTitle and summary; collapsed, thumbnail is its large icon. */
    public nb6 setBigPicture(CanvasWrapper.BitmapWrapper thumbnail, CanvasWrapper.BitmapWrapper picture, String bigTitle, String summary) {
        largeIcon = thumbnail.getObject();
        builder.setStyle(new Notification.BigPictureStyle().bigPicture(picture.getObject())
                .setBigContentTitle(bigTitle).setSummaryText(summary));
        return this;
    }

    /**
     * The notification with title and body; touching it starts activity (a module's Class) with the extra
     * "Notification_Tag" = tag.
     */
    public NotificationWrapper buildNotification(String title, String body, String tag, Object activity) {
        Context ctx = BA.applicationContext;
        Intent intent = new Intent(ctx, (Class<?>) activity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("Notification_Tag", tag);
        builder.setContentTitle(title).setContentText(body)
                .setContentIntent(PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        if (largeIcon != null) {
            Bitmap icon = largeIcon;
            if (!"SMALL".equals(size)) {
                int w = ctx.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
                int h = ctx.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
                icon = Bitmap.createScaledBitmap(largeIcon, w, h, true);
            }
            builder.setLargeIcon(icon);
        }
        return (NotificationWrapper) AbsObjectWrapper.ConvertToWrapper(new NotificationWrapper(), builder.build());
    }
}
