// Stand-in for the closed JPush SDK: the look of the notifications a push shows (icon, defaults,
// flags). The stand-in keeps the values; JPushInterface reads them when it posts a notification.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationDefaults;
    public int notificationFlags;
    final Context context;

    public BasicPushNotificationBuilder(Context context) {
        this.context = context;
    }
}
