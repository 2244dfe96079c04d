package com.midanor.geelyconsumer.common;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.AboutUsActivity;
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
import com.midanor.geelyconsumer.common.view.pickview.wheelview.WheelView;
import com.zhihu.matisse.Matisse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The logged-in user's side: the menu header and unread badge, the token refresh of the shared
 * client, the personal details with their birthday picker and points event, the avatar, the
 * settings rows, the push switch, logging out and clearing the cache.
 */
public class AccountTest extends AppTestBase {

    @Test
    public void menuHeaderShowsTheProfileAndTheUnreadBadge() {
        // The mobile is the one whose profile the server's starting data names 车主小张, as the later
        // checks expect.
        logIn("13800000000", 10001L);
        Map<String, Object> message = new java.util.HashMap<>();
        message.put("mobile", "13800000000");
        // An unread message for this mobile, so the menu can show the red unread icon.
        server.collection("messages").add(message);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Waits on the stored name because the profile answer arrives asynchronously; the header
        // text is checked only after it.
        waitFor("the profile", () -> "车主小张".equals(prefs().getString("userName", "")));
        assertEquals("车主小张", main.tvName.getText().toString());
        assertEquals("13800000000", main.tvAccount.getText().toString());

        // The badge is the last menu item in Tools.list; its icon becomes the red unread one once
        // the unread count arrives.
        waitFor("the unread badge", () -> Tools.list.get(Tools.list.size() - 1).getResId()
                == R.drawable.dt_icon_menu_notification_red_unread);
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallerToldToRetry() {
        String token = logIn("13800000000", 10001L);
        // The server now rejects this token, so the first call takes the refresh path.
        server.expireToken(token);
        // One-element arrays let the anonymous callback write results the waiting lambdas can
        // read.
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
        // The first call fails with 603, and by then the stored access token has been replaced by
        // the refreshed one.
        assertEquals(603, failure[0].getCode());
        assertNotEquals(token, prefs().getString("access_token", ""));

        // The same call repeated carries the new token and gets the profile.
        VolleyRequests.getWithToken(url, "detail", callback);
        waitFor("the profile", () -> result[0] != null);
        assertTrue(result[0].contains("车主小张"));
    }

    @Test
    public void savingTheDetailsUpdatesTheMember() {
        logIn("13800000000", 10001L);
        PersonalDetailsActivity details = Robolectric.buildActivity(PersonalDetailsActivity.class).setup().get();
        // The phone number appearing means the member details have loaded into the screen.
        waitFor("the details", () -> "13800000000".equals(
                ((TextView) details.findViewById(R.id.tv_personal_detail_phone)).getText().toString()));

        // Opening the details records one points event for completed personal information on the
        // server.
        waitFor("the points event of the complete details", () -> !server.collection("pointEvents").isEmpty());
        assertEquals("member.complete.personal.information", server.collection("pointEvents").get(0).get("eventCode"));

        ((EditText) details.findViewById(R.id.et_user_name)).setText("新昵称");
        tap(details.findViewById(R.id.ll_personal_detail_date));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(0);
        tap(picker.findViewById(R.id.btnSubmit));
        String year = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 120);
        // The chosen date is shown as year, dash, month and day, so only the year prefix is
        // compared.
        assertTrue(((TextView) details.findViewById(R.id.tv_personal_detail_date)).getText().toString().startsWith(year + "-"));
        tap(details.findViewById(R.id.btn_save));

        // The save is asynchronous; the nickname appearing on the server's user record marks it
        // done, after which the birth date is checked too.
        waitFor("the save", () -> "新昵称".equals(server.find("users", "mobile", "13800000000").get("nickname")));
        assertTrue(((String) server.find("users", "mobile", "13800000000").get("birth")).startsWith(year + "-"));
    }

    @Test
    public void aCameraPhotoOrACroppedGalleryPictureBecomesTheAvatar() throws Exception {
        logIn("13800000000", 10001L);
        // Granted up front so choosing the camera or gallery starts them at once.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Mounted storage lets the app place the camera output and lets the test write picture
        // files there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PersonalDetailsActivity details = Robolectric.buildActivity(PersonalDetailsActivity.class).setup().get();
        tap(details.findViewById(R.id.tv_update_photo));
        tap(withText(details.getWindow().getDecorView(), "拍照"));

        ShadowActivity.IntentForResult camera = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The app supplies where the camera must write through EXTRA_OUTPUT.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes the photo where the app's provider maps the address
        assertEquals("content", photo.getScheme());
        // Writes the photo file at the storage path that the provider address's last segment maps
        // to, standing in for the camera.
        jpeg(new File(Environment.getExternalStorageDirectory(), photo.getLastPathSegment()));
        // A null data intent matches a camera that only writes the output file.
        shadowOf(details).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // First the upload sets imgUrl on the server, then the reloaded details store an avatar
        // address ending in .jpg.
        waitFor("the uploaded avatar", () -> !"".equals(server.find("users", "mobile", "13800000000").get("imgUrl")));
        waitFor("the reloaded details", () -> prefs().getString("avatar", "").endsWith(".jpg"));
        String fromCamera = prefs().getString("avatar", "");

        tap(details.findViewById(R.id.tv_update_photo));
        tap(withText(details.getWindow().getDecorView(), "相册选取"));
        ShadowActivity.IntentForResult gallery = shadowOf(details).getNextStartedActivityForResult();
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/car.jpg");
        jpeg(picture);
        java.util.ArrayList<String> chosen = new java.util.ArrayList<>();
        chosen.add(picture.getPath());
        // Matisse hands back chosen pictures as a list of paths, here one.
        shadowOf(details).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, chosen));

        // A picked gallery picture is not uploaded directly: it goes to a crop request with a
        // content address and an output width of 340.
        ShadowActivity.IntentForResult crop = shadowOf(details).getNextStartedActivityForResult();
        assertEquals("content", crop.intent.getData().getScheme());
        assertEquals(340, crop.intent.getIntExtra("outputX", 0));
        // The cropped bitmap comes back in the "data" extra; its upload must change the stored
        // avatar.
        shadowOf(details).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(340, 340, Bitmap.Config.ARGB_8888)));
        waitFor("the second avatar", () -> !fromCamera.equals(prefs().getString("avatar", "")));

        // a crop that hands back no picture says so
        tap(details.findViewById(R.id.tv_update_photo));
        tap(withText(details.getWindow().getDecorView(), "相册选取"));
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, chosen));
        // An empty result intent has no "data" bitmap, which makes the screen show 上传失败.
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertNotNull(withText(details.getWindow().getDecorView(), "上传失败"));
    }

    /**
     * Creates missing parent folders, then writes an 800 by 600 JPEG at quality 90.
     */
    private static void jpeg(File file) throws java.io.IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose whole text equals
     * the given text, or null if none does.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The loop condition also stops at once for views that are not groups, so leaves end the
        // recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void logoutEndsTheSessionAndReturnsHome() {
        String token = logIn("13800000000", 10001L);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logging out first asks for confirmation; the dialog title confirms it is the exit
        // dialog.
        tap(settings.findViewById(R.id.btn_logout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.dialog_exit),
                ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        tap(dialog.findViewById(R.id.tv_sure));

        // Confirming clears the stored access token at once, before any server answer.
        assertEquals("", prefs().getString("access_token", ""));
        // Keeps the last broadcast with the logout action, if several were sent.
        Intent broadcast = null;
        for (Intent sent : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("action_main_loginout".equals(sent.getAction())) {
                broadcast = sent;
            }
        }
        // The logout broadcast is limited to the app's own package.
        assertEquals(context().getPackageName(), broadcast.getPackage());
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The server-side logout runs asynchronously, so the token's user is awaited until it is
        // gone.
        waitFor("the server logout", () -> server.userOfToken(token) == null);
    }

    @Test
    public void settingsRowsOpenSystemSettingsFeedbackAndAbout() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ListView rows = (ListView) settings.findViewById(R.id.ns_no_list_view);
        String[] opens = {SystemSettingActivity.class.getName(),
                "com.midanor.geelyconsumer.midanor.moduleuser.activity.FeedBackActivity", AboutUsActivity.class.getName()};
        for (int row = 0; row < opens.length; row++) {
            // Each row's view is built from the adapter and clicked in turn; rows 0, 1 and 2 map
            // to the three expected screens.
            rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
            Intent opened = shadowOf(settings).getNextStartedActivity();
            // Resolving through the package manager matches the target whether the intent names a
            // class or an action.
            assertEquals(opens[row], settings.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        }
    }

    @Test
    public void pushIsTurnedOffOnlyAfterConfirmingAndTheVersionIsShown() {
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        // Besides the push switch, the screen shows the app's version, here 1.0.
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        SwitchCompat remind = (SwitchCompat) settings.findViewById(R.id.sc_remind);
        assertTrue(remind.isChecked());

        // Switching push off first asks for confirmation, and cancelling keeps it on.
        tap(remind);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.dialog_give_up_notice),
                ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        tap(notice.findViewById(R.id.tv_cancel));
        assertTrue(remind.isChecked());

        tap(remind);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // A freshly built screen shows the switch off, so the choice outlives the screen.
        SystemSettingActivity reopened = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((SwitchCompat) reopened.findViewById(R.id.sc_remind)).isChecked());
    }

    @Test
    public void aPushSwitchThatFailsOfflineShowsThePushStateAgain() throws Exception {
        // A push service whose every call reports failure, as if offline: it posts onFailed to the
        // main thread on the call's last argument, which must be a CommonCallback.
        CloudPushService offline = (CloudPushService) Proxy.newProxyInstance(CloudPushService.class.getClassLoader(),
                new Class<?>[]{CloudPushService.class}, (proxy, method, args) -> {
                    new Handler(Looper.getMainLooper()).post(() -> ((CommonCallback) args[args.length - 1]).onFailed("offline", ""));
                    return null;
                });
        // Asks the real push service to turn its channel on before the screen is built, so the
        // switch starts checked.
        PushServiceFactory.getCloudPushService().turnOnPushChannel(null);
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SwitchCompat remind = (SwitchCompat) settings.findViewById(R.id.sc_remind);

        // Puts the failing service into the screen and keeps the real one for later.
        CloudPushService online = pushService(settings, offline);
        tap(remind);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(remind.isChecked());
        tap(remind);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // A confirmed switch-off that fails leaves the switch showing push on.
        assertTrue("push is still on", remind.isChecked());

        // With the real service back, push is switched off so the next step can try turning it on.
        pushService(settings, online);
        tap(remind);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        pushService(settings, offline);
        tap(remind);
        // Turning push on needs no confirmation here; with the failing service the switch goes
        // back to off.
        assertFalse("push is still off", remind.isChecked());
        // Leaves the real push service with its channel on again, as it was set before the screen
        // was built.
        online.turnOnPushChannel(null);
    }

    /** Puts this push service into the settings screen; gives back the one it had. */
    private static CloudPushService pushService(SystemSettingActivity settings, CloudPushService service) throws Exception {
        Field field = SystemSettingActivity.class.getDeclaredField("pushService");
        field.setAccessible(true);
        CloudPushService had = (CloudPushService) field.get(settings);
        field.set(settings, service);
        return had;
    }

    @Test
    public void clearingTheCacheEmptiesTheCachedValues() {
        // One cached row in the database so clearing has something to remove.
        MyApplication.getInstance().getDaoSession().getUaaDataDao().insertOrReplace(new UaaData("news", "{}"));
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.ll_clear_cache));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // Clearing finishes within two seconds of main-looper time after confirming, emptying the
        // cache table and refreshing the size text, which then ends in a byte unit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(0, MyApplication.getInstance().getDaoSession().getUaaDataDao().count());
        assertTrue(((TextView) settings.findViewById(R.id.tv_show_data)).getText().toString().endsWith("B"));
    }

    @Test
    public void leavingWhileTheCacheIsClearingStillEmptiesIt() {
        MyApplication.getInstance().getDaoSession().getUaaDataDao().insertOrReplace(new UaaData("news", "{}"));
        ActivityController<SystemSettingActivity> settings = Robolectric.buildActivity(SystemSettingActivity.class).setup();
        tap(settings.get().findViewById(R.id.ll_clear_cache));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // back closes the "正在清除" dialog, back again leaves the screen, within the two seconds
        ShadowDialog.getLatestDialog().onBackPressed();
        settings.get().onBackPressed();
        // The screen is destroyed before the two seconds pass; the clearing must still run to its
        // end.
        settings.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(0, MyApplication.getInstance().getDaoSession().getUaaDataDao().count());
    }
}
