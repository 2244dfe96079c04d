package com.midanor.geelyconsumer.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.bean.MenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The side menu's rows and the login state, plus small helpers shared by the screens.
 */
public class Tools {

    /** The side menu, in its order; the message centre stays last (BaseActivity badges it). */
    public static List<MenuItem> list = new ArrayList<>();

    private static final String[] MENU_TEXTS = {"首页", "新闻活动", "领克商城", "试乘试驾", "车联网", "车主服务", "车分享",
            "消息中心"};
    private static final int[] MENU_ICONS = {R.drawable.dt_icon_menu_home_white, R.drawable.dt_icon_menu_event_white,
            R.drawable.dt_icon_menu_shop_white, R.drawable.dt_icon_menu_test_drive_white,
            R.drawable.dt_icon_menu_car_net_white, R.drawable.dt_icomn_menu_reservation_white,
            R.drawable.dt_icon_menu_car_share_white, R.drawable.dt_icon_menu_notification_white};

    /** Builds the menu with the home row current. */
    public static void initMenuList() {
        list.clear();
        for (int i = 0; i < MENU_TEXTS.length; i++) {
            list.add(new MenuItem(MENU_TEXTS[i], MENU_ICONS[i], i == 0));
        }
    }

    /** No row current. */
    public static void resetMenuList() {
        for (MenuItem item : list) {
            item.setChecked(false);
        }
    }

    /** Marks the row at position current (or not) and gives it the icon. */
    public static void setMenuList(int position, boolean checked, int resId) {
        if (position < 0 || position >= list.size()) {
            return;
        }
        list.get(position).setChecked(checked);
        list.get(position).setResId(resId);
    }

    /** The index of the row with this label, or -1. */
    public static int getPositon(String text) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getText().equals(text)) {
                return i;
            }
        }
        return -1;
    }

    /** True while a user is logged in (the name is the code's own). */
    public static boolean isLoginOut() {
        return "login".equals(SharedPreferencesUtil.getString("loginStatus", ""))
                && !TextUtils.isEmpty(SharedPreferencesUtil.getString("access_token", ""));
    }

    /** Forgets the logged-in user: tokens, profile and login state. */
    public static void clearSp() {
        SharedPreferencesUtil.clear();
    }

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean checkNotNull(Object object) {
        return object != null;
    }

    public static void loadImg(Context context, String url, int placeholder, ImageView imageView) {
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /** Saves the bitmap as a JPEG (quality 80) in the app's cache and returns the file, or null if it could not be written. */
    public static File compressImage(Bitmap bitmap) {
        File file = new File(MyApplication.getInstance().getExternalCacheDir() != null
                ? MyApplication.getInstance().getExternalCacheDir() : MyApplication.getInstance().getCacheDir(),
                System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
                throw new IOException("JPEG not written");
            }
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        return file;
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static String getVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** Darkens the background image so the text on it reads. */
    public static void blur(Context context, ImageView imageView) {
        imageView.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
    }

    /** The text of an HTML fragment, without its tags and blanks. */
    public static String deleteHtml(String html) {
        if (html == null) {
            return "";
        }
        return html.replaceAll("<[^>]*>", "").replaceAll("&nbsp;", " ").replaceAll("\\s*\n\\s*", "\n").trim();
    }

    /** Distance in metres between two points given as degrees in strings. */
    public static float getDistance(String lat1, String lng1, String lat2, String lng2) {
        try {
            double a1 = Math.toRadians(Double.parseDouble(lat1));
            double a2 = Math.toRadians(Double.parseDouble(lat2));
            double dLat = a2 - a1;
            double dLng = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(a1) * Math.cos(a2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            return (float) (2 * 6371000 * Math.asin(Math.sqrt(h)));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** An HTML fragment as a page whose images fit the screen width. */
    public static String getUrl(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>" + html + "</body></html>";
    }

    public static boolean isOpen(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.isActive();
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
