// Stand-in for the closed JPush SDK (push service): no push server is reached. init gives the
// device a registration id (kept in preferences) and sends the app's receiver the REGISTRATION
// broadcast; alias and tags are kept and answered with result 0. A push reaches the app as the
// broadcast the SDK sends (JPushStandIn delivers one).
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    static final String PREFS = "jpush_standin";
    /** A tag or an alias is 1 to 40 bytes; a device has at most 1000 tags. */
    private static final int MAX_BYTES = 40;
    private static final int MAX_TAGS = 1000;

    static BasicPushNotificationBuilder notificationBuilder;
    static boolean debugMode;

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        SharedPreferences prefs = prefs(app);
        String regId = prefs.getString("registration_id", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", regId).apply();
        }
        Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION");
        intent.putExtra("cn.jpush.android.REGISTRATION_ID", regId);
        JPushStandIn.broadcast(app, intent);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** "" until init has run, as the SDK answers before registering. */
    public static String getRegistrationID(Context context) {
        return prefs(context.getApplicationContext()).getString("registration_id", "");
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        notificationBuilder = builder;
    }

    /** An empty alias clears it. The result comes back on the main thread. */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        final int code = alias != null && !alias.isEmpty() && !isValid(alias) ? 6003 : 0;
        if (code == 0) {
            prefs(context.getApplicationContext()).edit().putString("alias", alias == null ? "" : alias).apply();
        }
        answer(callback, code, alias, null);
    }

    public static void setTags(Context context, final Set<String> tags, final TagAliasCallback callback) {
        int code = 0;
        if (tags != null) {
            if (tags.size() > MAX_TAGS) {
                code = 6005;
            }
            for (String tag : tags) {
                if (!isValid(tag)) {
                    code = 6004;
                }
            }
        }
        if (code == 0) {
            prefs(context.getApplicationContext()).edit()
                    .putString("tags", tags == null ? "" : getStringTags(tags)).apply();
        }
        answer(callback, code, null, tags);
    }

    /** Drops the tags that are not valid and keeps the others in their order. */
    public static Set<String> filterValidTags(Set<String> tags) {
        if (tags == null) {
            return null;
        }
        Set<String> valid = new LinkedHashSet<>();
        for (String tag : tags) {
            if (isValid(tag) && valid.size() < MAX_TAGS) {
                valid.add(tag);
            }
        }
        return valid;
    }

    /** The tags joined with commas. */
    public static String getStringTags(Set<String> tags) {
        return tags == null ? "" : TextUtils.join(",", tags);
    }

    static boolean isValid(String value) {
        return value != null && !value.isEmpty()
                && value.getBytes(StandardCharsets.UTF_8).length <= MAX_BYTES;
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void answer(final TagAliasCallback callback, final int code, final String alias,
                               final Set<String> tags) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, alias, tags);
            }
        });
    }
}
