package com.midanor.geelyconsumer.common;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.MainActivity;
import com.midanor.geelyconsumer.common.activity.PersonalDetailsActivity;
import com.midanor.geelyconsumer.common.activity.SettingActivity;
import com.midanor.geelyconsumer.common.activity.SystemSettingActivity;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.local.entity.UaaData;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.utils.Tools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The logged-in user's side: the menu header and unread badge, the token refresh of the shared
 * client, the personal details, logging out and clearing the cache.
 */
public class AccountTest extends AppTestBase {

    @Test
    public void menuHeaderShowsTheProfileAndTheUnreadBadge() {
        logIn("13800000000", 10001L);
        Map<String, Object> message = new java.util.HashMap<>();
        message.put("mobile", "13800000000");
        server.collection("messages").add(message);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        waitFor("the profile", () -> "领克车主".equals(prefs().getString("userName", "")));
        assertEquals("领克车主", main.tvName.getText().toString());
        assertEquals("13800000000", main.tvAccount.getText().toString());

        waitFor("the unread badge", () -> Tools.list.get(Tools.list.size() - 1).getResId()
                == R.drawable.dt_icon_menu_notification_red_unread);
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallerToldToRetry() {
        String token = logIn("13800000000", 10001L);
        server.expireToken(token);
        final ApiError[] failure = new ApiError[1];
        final String[] result = new String[1];
        IRequestCallback callback = new IRequestCallback() {
            @Override
            public void onFetchSuccess(String body) {
                result[0] = body;
            }

            @Override
            public void onFetchFail(ApiError error) {
                failure[0] = error;
            }
        };
        String url = AppConfig.apiBase + "/api/member/app/getAppMemberDetail";
        VolleyRequests.getWithToken(url, "detail", callback);
        waitFor("the retry code", () -> failure[0] != null);
        assertEquals(603, failure[0].getCode());
        assertNotEquals(token, prefs().getString("access_token", ""));

        VolleyRequests.getWithToken(url, "detail", callback);
        waitFor("the profile", () -> result[0] != null);
        assertTrue(result[0].contains("领克车主"));
    }

    @Test
    public void savingTheDetailsUpdatesTheMember() {
        logIn("13800000000", 10001L);
        PersonalDetailsActivity details = Robolectric.buildActivity(PersonalDetailsActivity.class).setup().get();
        waitFor("the details", () -> "13800000000".equals(
                ((TextView) details.findViewById(R.id.tv_personal_detail_phone)).getText().toString()));

        ((EditText) details.findViewById(R.id.et_user_name)).setText("新昵称");
        tap(details.findViewById(R.id.btn_save));

        waitFor("the save", () -> "新昵称".equals(server.find("users", "mobile", "13800000000").get("nickname")));
    }

    @Test
    public void logoutEndsTheSessionAndReturnsHome() {
        String token = logIn("13800000000", 10001L);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.btn_logout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.dialog_exit),
                ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        tap(dialog.findViewById(R.id.tv_sure));

        assertEquals("", prefs().getString("access_token", ""));
        Intent broadcast = null;
        for (Intent sent : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("action_main_loginout".equals(sent.getAction())) {
                broadcast = sent;
            }
        }
        assertEquals(context().getPackageName(), broadcast.getPackage());
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        waitFor("the server logout", () -> server.userOfToken(token) == null);
    }

    @Test
    public void clearingTheCacheEmptiesTheCachedValues() {
        MyApplication.getInstance().getDaoSession().getUaaDataDao().insertOrReplace(new UaaData("news", "{}"));
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.ll_clear_cache));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(0, MyApplication.getInstance().getDaoSession().getUaaDataDao().count());
        assertTrue(((TextView) settings.findViewById(R.id.tv_show_data)).getText().toString().endsWith("B"));
    }
}
