/*
 * Manages the signed-in user held by MyApplication: saveLoginUser builds it from a login response
 * and stored vehicle records, the logout methods clear it and return to LoginActivity, and the key
 * helpers build per-account preference names.
 */
package com.midanor.geelyconsumer.geely.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.geely.data.entity.CurrentUser;
import com.midanor.geelyconsumer.common.geely.data.response.LoginResponse;
import com.midanor.geelyconsumer.common.geely.database.dao.BindVehicleInfoDao;
import com.midanor.geelyconsumer.common.geely.database.dao.TcVehicleProfileDao;
import com.midanor.geelyconsumer.geely.activity.account.LoginActivity;

public class LoginSessionUtils {

    /**
     * 登出登录
     */
    public static void logout(Context context) {
        MyApplication.getInstance().setCurrentUser(null);
        MyApplication.getInstance().setAlias("");
        Intent intent = new Intent(context, LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
        // application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Finishes each tracked activity whose class is in the com.midanor.geelyconsumer.geely
        // package, except any LoginActivity, so the login screen stays open.
        for (Activity activity : MyApplication.mList) {
            if (activity.getComponentName().getClassName().startsWith("com.midanor.geelyconsumer.geely")) {
                if (!activity.getComponentName().getClassName().equals(LoginActivity.class.getName())) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 登出登录，并自动填写账户
     */
    public static void logoutWithPhoneNumber(Context context, String phoneNumber) {
        MyApplication.getInstance().setCurrentUser(null);
        MyApplication.getInstance().setAlias("");
        Intent intent = new Intent(context, LoginActivity.class);
        // Passes the number under "key_phone_number" so the login screen can fill in the account.
        intent.putExtra("key_phone_number", phoneNumber);
        context.startActivity(intent);
        for (Activity activity : MyApplication.mList) {
            if (activity.getComponentName().getClassName().startsWith("com.midanor.geelyconsumer.geely")) {
                if (!activity.getComponentName().getClassName().equals(LoginActivity.class.getName())) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 清空当前用户
     */
    public static void clearCurrentUser() {
        MyApplication.getInstance().setCurrentUser(null);
        MyApplication.getInstance().setAlias("");
    }

    /**
     * 用户登录成功后，保存相关信息
     */
    public static void saveLoginUser(LoginResponse response) {
        CurrentUser currentUser = new CurrentUser();
        currentUser.setAccount(response.getUserId());

        currentUser.setAccessToken(response.getAccessToken());
        currentUser.setExpiresIn(response.getExpiresIn());
        currentUser.setIdToken(response.getIdToken());
        currentUser.setRefreshToken(response.getRefreshToken());
        currentUser.setTcToken(response.getTcToken());

        // Looks up the vehicle bound to this user id; when none is found, vin and profile stay
        // unset and VehicleUtils.isNewEnergyVehicle reports false.
        String vin = new BindVehicleInfoDao(MyApplication.getInstance()).findVinByUserId(response.getUserId());
        if (!TextUtils.isEmpty(vin)) {
            currentUser.setVin(vin);
            currentUser.setTcVehicleProfile(new TcVehicleProfileDao(MyApplication.getInstance()).findByVin(vin));
        }
        // Set only after the vehicle data is attached, so readers see the user complete.
        MyApplication.getInstance().setCurrentUser(currentUser);
    }

    /**
     * 判断距记录的登录时间是否在800ms容忍区间内
     */
    public static boolean isRecentLogin() {
        // A missing login time reads as 0, which makes the difference the whole current epoch time
        // and the result false.
        long timeDiff = System.currentTimeMillis() - PreferenceUtils.getLong(PreferenceUtils.LOGIN_TIME_KEY, 0);
        // True only for 0 to 800 ms: a time stored 500 ms ago gives true, one 900 ms ago or in the
        // future gives false.
        return 800 >= timeDiff && timeDiff >= 0;
    }

    public static String invitationStartKey(String account) {
        // Scopes the key to one account, e.g. account "u1" gives "key_invitation_start_u1".
        return PreferenceUtils.INVITATION_START_KEY + "_" + account;
    }

    public static String invitationNotNoteKey(String account) {
        return PreferenceUtils.INVITATION_NOT_NOTE_KEY + "_" + account;
    }
}
