/*
 * Manages the signed-in session held by MyApplication. loginSuccess builds a CurrentUser from a
 * login response plus any vehicle bound locally to that user. clearLoginData and both reLogin
 * overloads drop the user and alias, and reLogin also opens LoginActivity and finishes the app's
 * other tracked activities. A throttle check compares the current time against a stored login
 * time, and two helpers build per-user preference keys for invitation data.
 */
package com.midanor.geelyconsumer.geely.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.geely.activity.account.LoginActivity;
import com.midanor.geelyconsumer.geely.data.entity.CurrentUser;
import com.midanor.geelyconsumer.geely.data.entity.TcVehicleProfile;
import com.midanor.geelyconsumer.geely.data.response.LoginResponse;
import com.midanor.geelyconsumer.geely.database.dao.BindVehicleInfoDao;
import com.midanor.geelyconsumer.geely.database.dao.TcVehicleProfileDao;

public class AccountUtils {

    /**
     * Starts LoginActivity in a new task before the loop. It then finishes every activity in
     * MyApplication.mList whose class name starts with the app's package prefix, except
     * LoginActivity itself, so the login screen is what remains.
     */
    public static void reLogin(Context context) {
        MyApplication.getInstance().setCurrentUser(null);
        MyApplication.getInstance().setAlias("");
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        for (Activity activity : MyApplication.mList) {
            if (activity.getComponentName().getClassName().startsWith("com.midanor.geelyconsumer" + ".geely")
                    && !activity.getComponentName().getClassName().equals(LoginActivity.class.getName())) {
                activity.finish();
            }
        }
    }

    /**
     * Same as the one-argument reLogin, but hands the phone number to the login screen under
     * "key_phone_number". It does not set FLAG_ACTIVITY_NEW_TASK, so the context must be an
     * Activity for startActivity to succeed.
     */
    public static void reLogin(Context context, String phone) {
        MyApplication.getInstance().setCurrentUser(null);
        MyApplication.getInstance().setAlias("");
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("key_phone_number", phone);
        context.startActivity(intent);
        for (Activity activity : MyApplication.mList) {
            if (activity.getComponentName().getClassName().startsWith("com.midanor.geelyconsumer" + ".geely")
                    && !activity.getComponentName().getClassName().equals(LoginActivity.class.getName())) {
                activity.finish();
            }
        }
    }

    /**
     * Drops the session without opening any screen or finishing activities.
     */
    public static void clearLoginData() {
        MyApplication.getInstance().setCurrentUser(null);
        MyApplication.getInstance().setAlias("");
    }

    /**
     * Copies the account id and every token from the response. The VIN and vehicle profile are set
     * only when the local database holds a VIN bound to this user id.
     */
    public static void loginSuccess(LoginResponse loginRsp) {
        CurrentUser currentUser = new CurrentUser();
        currentUser.setAccount(loginRsp.getUserId());
        currentUser.setAccessToken(loginRsp.getAccessToken());
        currentUser.setExpiresIn(loginRsp.getExpiresIn());
        currentUser.setIdToken(loginRsp.getIdToken());
        currentUser.setRefreshToken(loginRsp.getRefreshToken());
        currentUser.setTcToken(loginRsp.getTcToken());
        String vin = new BindVehicleInfoDao(MyApplication.getInstance()).getBindVin(loginRsp.getUserId());
        if (!TextUtils.isEmpty(vin)) {
            currentUser.setVin(vin);
            TcVehicleProfile profile = new TcVehicleProfileDao(MyApplication.getInstance()).getVehicleInfo(vin);
            currentUser.setTcVehicleProfile(profile);
        }
        // Replaces whatever user MyApplication held before.
        MyApplication.getInstance().setCurrentUser(currentUser);
    }

    /**
     * 登录频繁
     */
    public static boolean isFastInterval() {
        // Only reads "key_login_time" and never writes it. The result is true when the stored time
        // is 0 to 800 ms in the past, e.g. stored 10000 and now 10500 gives 500, true. A missing
        // key (default 0) or a future time (negative interval) gives false.
        long nowTime = System.currentTimeMillis();
        long loginTime = DataUtils.getPreferences("key_login_time", 0L);
        long interval = nowTime - loginTime;
        return interval <= 800L && interval >= 0;
    }

    /**
     * Builds one key per user by appending the id, e.g. user id "42" gives
     * "key_invitation_start_42".
     */
    public static String getInvitaionTimeKey(String userId) {
        return "key_invitation_start_" + userId;
    }

    /**
     * Second per-user invitation key, built the same way with its own prefix.
     */
    public static String getInvitaionNoteKey(String userId) {
        return "key_invitation_notnote_" + userId;
    }
}
