/*
 * Sends a side-menu selection to its screen and puts most destinations behind a login check.
 * getIntent marks the chosen item with Tools.setMenuList and, for every entry except the home
 * page, does nothing more when MyApplication.positionList already equals the position. Otherwise
 * it calls helpers that start either an explicit intent by class or an implicit intent by action
 * string limited to this app's package. When Tools.isLoginOut() returns false, the gated helpers
 * open LoginActivity instead, with extra "from" set to 1, and store a tag in the static
 * LoginActivity.TAG.
 */
package com.midanor.geelyconsumer.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.activity.MainActivity;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.carnet.VehicleNetInitManager;

public class IntentHelper {

    /**
     * 根据选中的菜单项跳转到对应页面
     */
    public static void getIntent(Activity activity, String tabText, int position) {
        // Any position other than 7 resets the stored "isMessageActivity" flag to false; position
        // 7 leaves the flag as it is.
        if (position != 7) {
            SharedPreferencesUtil.putBoolean("isMessageActivity", false);
        }
        Intent intent = new Intent();
        // Matches the exact label text; an unknown label starts nothing, and a null label throws
        // NullPointerException.
        switch (tabText) {
            case "首页":
                Tools.setMenuList(position, true, R.drawable.dt_icon_menu_home_white);
                // The home entry has no positionList check, so selecting it again still relaunches
                // MainActivity as a launcher task.
                intent.setClass(activity, MainActivity.class);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setAction(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                activity.startActivity(intent);
                break;
            case "新闻活动":
                Tools.setMenuList(position, true, R.drawable.dt_icon_menu_event_white);
                // Comparing with MyApplication.positionList keeps the screen that is already shown
                // from being started again.
                if (MyApplication.positionList != position) {
                    String url = AppConfig.baseUrl + "/consumer/activities/index.html#/";
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("url", url);
                    // News activities skip the login check and open the bridge screen with the
                    // page address in the "url" extra.
                    intentFilter2Activity(activity, "com.midanor.geelyconsumer.midanor.ddhybridgengine" +
                            ".BridgeActivity", bundle1);
                }
                break;
            case "领克商城":
                Tools.setMenuList(position, true, R.drawable.dt_icon_menu_shop_white);
                if (MyApplication.positionList != position) {
                    intentFilter2Activity(activity, "com.midanor.geelyconsumer.midanor.modulemall.activity.NewMallActivity");
                }
                break;
            case "试乘试驾":
                Tools.setMenuList(position, true, R.drawable.dt_icon_menu_test_drive_white);
                if (MyApplication.positionList != position) {
                    intentFilter2Where(activity, intent, "driver", "com.midanor.geelyconsumer.midanor.modulemall" +
                            ".activity.DriverTestActivity");
                }
                break;
            case "消息中心":
                Tools.setMenuList(position, true, R.drawable.dt_icon_menu_notification_white);
                if (MyApplication.positionList != position) {
                    intentFilter2Where(activity, intent, "message", "com.midanor.geelyconsumer.midanor.modulemall" +
                            ".activity.MessageActivity");
                }
                break;
            case "购物车":
                // The shopping cart uses the same menu icon as the mall entry.
                Tools.setMenuList(position, true, R.drawable.dt_icon_menu_shop_white);
                if (MyApplication.positionList != position) {
                    intentFilter2Where(activity, intent, "shopcart", "com.midanor.geelyconsumer.midanor.moduleuser" +
                            ".activity.ShoppingCartsActivity");
                }
                break;
            case "订单管理":
                Tools.setMenuList(position, true, R.drawable.dt_icon_menu_order_white);
                if (MyApplication.positionList != position) {
                    intentFilter2Where(activity, intent, "order", "com.midanor.geelyconsumer.midanor.moduleuser" +
                            ".activity.OrderActivity");
                }
                break;
            case "车联网":
                Tools.setMenuList(position, true, R.drawable.dt_icon_menu_car_net_white);
                if (MyApplication.positionList != position) {
                    String account = SharedPreferencesUtil.getString("account", "");
                    // No intent is started here; the manager is built from the static
                    // BaseActivity.activity rather than the activity parameter, and from the
                    // stored account or an empty string.
                    VehicleNetInitManager vehicleNetInitManager = new VehicleNetInitManager(BaseActivity.activity,
                            account);
                }
                break;
            case "车主服务":
                Tools.setMenuList(position, true, R.drawable.dt_icomn_menu_reservation_white);
                if (MyApplication.positionList != position) {
                    intentFilter2Where(activity, intent, "reservation", "com.midanor.geelyconsumer.modulehome.activity" +
                            ".MainActivity");
                }
                break;
            case "车分享":
                Tools.setMenuList(position, true, R.drawable.dt_icon_menu_car_share_white);
                if (MyApplication.positionList != position) {
                    String url = AppConfig.carShareUrl;
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("url", url);
                    // The tag passed here becomes LoginActivity.TAG when the login check sends the
                    // user to LoginActivity.
                    intentFilter2Next(activity, "com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity",
                            bundle2, "CAR_SHARE");
                }
                break;
            case "我的好友":
                Tools.setMenuList(position, true, R.drawable.dt_icon_menu_im_white);
                if (MyApplication.positionList != position) {
                    String url = AppConfig.imUrl;
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("url", url);
                    intentFilter2Next(activity, "com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity",
                            bundle3, "IM");
                }
                break;
        }
    }

    public static void turnToNextActivity(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        activity.startActivity(intent);
    }

    /**
     * intent跳转下一级页面
     */
    public static void intentFilter2Activity(Activity activity, String path) {
        // The action string resolves only to components in this app's own package; if none
        // matches, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(path);
        intent.setPackage(AppHelper.getPackageName(activity));
        activity.startActivity(intent);
    }

    public static void intentFilter2Activity(Activity activity, String path, Bundle bundle) {
        Intent intent = new Intent(path);
        intent.setPackage(AppHelper.getPackageName(activity));
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 判断跳转（如果已登录）
     */
    public static void turnToNext(Activity activity, Class<?> cls, Bundle bundle, String window) {
        Intent intent = new Intent();
        // When Tools.isLoginOut() is true, cls opens with the bundle; when it is false,
        // LoginActivity opens with TAG set to window and the bundle is left out.
        if (Tools.isLoginOut()) {
            intent.setClass(activity, cls);
            intent.putExtras(bundle);
        } else {
            LoginActivity.TAG = window;
            intent.setClass(activity, LoginActivity.class);
            intent.putExtra("from", 1);
        }
        activity.startActivity(intent);
    }


    /**
     * Adds to the caller's intent, so any extras it already holds go along; the "shopcart" and
     * "driver" tags get "from" set to 1 in both branches.
     */
    public static void turnToWhere(Activity activity, Intent intent, String tag, Class cls) {
        if (Tools.isLoginOut()) {
            if (tag.equals("shopcart") || tag.equals("driver")) {
                intent.putExtra("from", 1);
            }
            intent.setClass(activity, cls);
        } else {
            LoginActivity.TAG = tag;
            intent.setClass(activity, LoginActivity.class);
            intent.putExtra("from", 1);
        }
        activity.startActivity(intent);
    }


    public static void intentFilter2Next(Activity activity, String address, Bundle bundle, String tag) {
        Intent intent = new Intent();
        // The empty intent built first is used only on the login branch; the other branch replaces
        // it with an action intent for address.
        if (Tools.isLoginOut()) {
            intent = new Intent(address);
            intent.setPackage(AppHelper.getPackageName(activity));
            intent.putExtras(bundle);
        } else {
            LoginActivity.TAG = tag;
            intent.setClass(activity, LoginActivity.class);
            intent.putExtra("from", 1);
        }
        activity.startActivity(intent);
    }


    public static void intentFilter2Where(Activity activity, Intent intent, String tag, String address) {
        if (Tools.isLoginOut()) {
            // On this branch the caller's intent is replaced, so its extras are lost; on the login
            // branch the caller's intent is reused, and getIntent passes a fresh empty one.
            intent = new Intent(address);
            intent.setPackage(AppHelper.getPackageName(activity));
            if (tag.equals("shopcart") || tag.equals("driver")) {
                intent.putExtra("from", 1);
            }
        } else {
            LoginActivity.TAG = tag;
            intent.setClass(activity, LoginActivity.class);
            intent.putExtra("from", 1);
        }
        activity.startActivity(intent);
    }

}
