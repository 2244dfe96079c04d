/*
 * Static helpers for each account's push notification settings. Sound on or off is kept as a
 * boolean preference per account, defaulting to on, and is applied by installing a new default
 * notification builder. Tag toggles read the account's stored tags from GeelyApp, change one tag,
 * and write the set back through GeelyApp.setTags, which stores it and sends it to the push
 * service.
 */
package com.midanor.geelyconsumer.geely.application;

import android.app.Notification;
import android.content.Context;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.midanor.geelyconsumer.GeelyApp;
import com.midanor.geelyconsumer.common.geely.prefs.NamedPrefHelper;
import com.midanor.geelyconsumer.common.geely.data.response.RemoteControlResponse;

import java.util.HashSet;
import java.util.Set;

public class PushHelper {

    /**
     * 获取注册Id
     */
    public static String getRegistrationId(Context context) {
        return JPushInterface.getRegistrationID(context);
    }

    /**
     * Reads the alias saved by GeelyApp.setAlias rather than querying the push service.
     */
    public static String getAlias(Context context) {
        return GeelyApp.getInstance().getAlias();
    }

    /**
     * 设置/重置通知声音
     */
    public static void applySoundSetting(String accounted) {
        // Writes back the stored value, true if never set, and rebuilds the builder from it. The
        // builder is process-wide and is not saved per account.
        setSoundEnabled(accounted, isSoundEnabled(accounted));
    }

    /**
     * 关闭/开启通知音
     */
    public static void setSoundEnabled(String accounted, boolean enabled) {
        NamedPrefHelper.getInstance(accounted).putBoolean("soundEnabled", enabled);
        // Lights are always flagged. The enabled flag only decides whether DEFAULT_SOUND joins
        // vibrate and lights in the defaults.
        BasicPushNotificationBuilder basicPushNotificationBuilder = new BasicPushNotificationBuilder(GeelyApp.getInstance());
        basicPushNotificationBuilder.notificationFlags = Notification.FLAG_SHOW_LIGHTS;
        if (enabled) {
            basicPushNotificationBuilder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        } else {
            basicPushNotificationBuilder.notificationDefaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        }
        JPushInterface.setDefaultPushNotificationBuilder(basicPushNotificationBuilder);
    }

    /**
     * 判断通知音是否开启
     */
    public static boolean isSoundEnabled(String accounted) {
        return NamedPrefHelper.getInstance(accounted).getBoolean("soundEnabled", true);
    }

    /**
     * 开启所有Tag设置
     */
    public static void enableAllTags(String accounted) {
        // Replaces the account's stored tags with all four categories. It is also the fallback
        // when a tag is enabled before any tags were stored.
        Set<String> tags = new HashSet<>();
        tags.add(String.valueOf(RemoteControlResponse.TAG_ADVERTISE));
        tags.add(String.valueOf(RemoteControlResponse.TAG_REMOTE_CONTROL));
        tags.add(String.valueOf(RemoteControlResponse.TAG_WARNING));
        tags.add(String.valueOf(RemoteControlResponse.TAG_OTHER));
        GeelyApp.getInstance().setTags(accounted, tags);
    }

    /**
     * 开启/关闭 广告通知
     */
    public static void setAdvertiseTagEnabled(String accounted, boolean enabled) {
        PushHelper.setTagEnabled(accounted, RemoteControlResponse.TAG_ADVERTISE, enabled);
    }

    /**
     * 开启/关闭 远程控制通知
     */
    public static void setRemoteControlTagEnabled(String accounted, boolean enabled) {
        PushHelper.setTagEnabled(accounted, RemoteControlResponse.TAG_REMOTE_CONTROL, enabled);
    }

    /**
     * 开启/关闭 警告通知
     */
    public static void setWarningTagEnabled(String accounted, boolean enabled) {
        PushHelper.setTagEnabled(accounted, RemoteControlResponse.TAG_WARNING, enabled);
    }

    /**
     * 开启/关闭 其他通知
     */
    public static void setOtherTagEnabled(String accounted, boolean enabled) {
        PushHelper.setTagEnabled(accounted, RemoteControlResponse.TAG_OTHER, enabled);
    }


    /**
     * 设置Tag
     */
    private static void setTagEnabled(String accounted, int tagNo, boolean enabled) {
        // With no stored tags, enabling one tag turns on all four, and disabling does nothing. If
        // the tag is already present, enabling it returns without saving or sending; otherwise the
        // tag is added or removed and the whole set is saved and sent. Example: stored {advertise,
        // warning}, and disabling warning leaves {advertise}, which setTags then extends with the
        // remote-control tag.
        Set<String> tags = GeelyApp.getInstance().getTags(accounted);
        if (null != tags) {
            if (enabled) {
                if (tags.contains(String.valueOf(tagNo))) {
                    return;
                }
                tags.add(String.valueOf(tagNo));
            } else {
                tags.remove(String.valueOf(tagNo));
            }
            GeelyApp.getInstance().setTags(accounted, tags);
        } else if (enabled) {
            enableAllTags(accounted);
        }
    }

}
