// Stand-in for the closed JPush SDK: the push-server side of the stand-in. It delivers a push to
// the app the way the SDK does, as the cn.jpush.android.intent.* broadcast with the SDK's extras,
// to the device whose alias matches (a null alias reaches every device). A notification is posted
// with the default builder's icon and opening it sends NOTIFICATION_OPENED.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class JPushStandIn {
    private static final String CHANNEL = "jpush_standin";
    private static int lastId;

    private JPushStandIn() {
    }

    /** A custom message (MESSAGE_RECEIVED). Returns false when the alias is not this device's. */
    public static boolean deliverMessage(Context context, String alias, String message, String extraJson) {
        Context app = context.getApplicationContext();
        if (!reaches(app, alias)) {
            return false;
        }
        Intent intent = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        intent.putExtra("cn.jpush.android.MESSAGE", message);
        intent.putExtra("cn.jpush.android.EXTRA", extraJson == null ? "" : extraJson);
        intent.putExtra("cn.jpush.android.MSG_ID", String.valueOf(System.currentTimeMillis()));
        broadcast(app, intent);
        return true;
    }

    /**
     * A notification: NOTIFICATION_RECEIVED is sent and the notification is posted; its content
     * intent sends NOTIFICATION_OPENED with the same extras. Returns the notification id, or -1
     * when the alias is not this device's.
     */
    public static int deliverNotification(Context context, String alias, String title, String alert,
                                          String extraJson) {
        Context app = context.getApplicationContext();
        if (!reaches(app, alias)) {
            return -1;
        }
        int id = ++lastId;
        Intent received = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        received.putExtra("cn.jpush.android.NOTIFICATION_ID", id);
        received.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", title);
        received.putExtra("cn.jpush.android.ALERT", alert);
        received.putExtra("cn.jpush.android.EXTRA", extraJson == null ? "" : extraJson);
        broadcast(app, received);

        Intent opened = new Intent(received).setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.setPackage(app.getPackageName());
        PendingIntent open = PendingIntent.getBroadcast(app, id, opened,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(app, CHANNEL);
        } else {
            builder = new Notification.Builder(app);
        }
        BasicPushNotificationBuilder look = JPushInterface.notificationBuilder;
        builder.setContentTitle(title).setContentText(alert).setContentIntent(open).setAutoCancel(true)
                .setSmallIcon(look != null && look.statusBarDrawable != 0
                        ? look.statusBarDrawable : app.getApplicationInfo().icon);
        if (look != null) {
            builder.setDefaults(look.notificationDefaults);
        }
        Notification notification = builder.build();
        if (look != null) {
            notification.flags |= look.notificationFlags;
        }
        manager.notify(id, notification);
        return id;
    }

    static boolean reaches(Context app, String alias) {
        return alias == null || alias.equals(JPushInterface.prefs(app).getString("alias", ""));
    }

    static void broadcast(Context app, Intent intent) {
        intent.setPackage(app.getPackageName());
        app.sendBroadcast(intent);
    }
}
