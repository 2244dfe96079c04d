/*
 * Device and UI helpers: package and manifest metadata lookups through PackageManager, network and
 * GPS status checks, and a device id derived from ANDROID_ID. Others turn numbers into text that
 * falls back to the sign_invalid string, tint drawables, apply fonts through Calligraphy and
 * format an hours:minutes duration. Only isFastClick keeps state, a static last-click timestamp
 * shared by every caller in the process.
 */
package com.midanor.geelyconsumer.common.geely.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.annotation.ColorInt;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;

import java.util.UUID;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class DeviceUtils {

    /**
     * A missing package is logged and reported as false; flag 0 requests no extra package details.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pi == null) {
            return false;
        } else {
            return true;
        }
    }

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        // Same lookup as isPackageInstalled, returning null for a missing package.
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * Returns its argument so it can be used inline; null throws NullPointerException with no
     * message.
     */
    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }

        return obj;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // No active network gives false; otherwise the active network's own availability flag
        // decides.
        if (activeNetworkInfo != null) {
            return activeNetworkInfo.isAvailable();
        }
        return false;
    }


    public static String getDeviceUuid(final Context context) {
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);


        final String androidId;

        // Prefixing with "" turns a null ANDROID_ID into the text "null" instead of throwing.
        androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // Both halves come from the same 32-bit hash of that id, the high half being the
        // sign-extended hash and the low half the hash moved into the upper 32 bits, so one
        // ANDROID_ID always maps to one UUID.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) androidId.hashCode() << 32));
        String uniqueId = deviceUuid.toString();

        return uniqueId;
    }

    public static String formatInteger(Context context, Integer value) {
        // Null or negative values show sign_invalid; zero is a valid value.
        return null != value && value >= 0 ? String.valueOf(value) : context.getString(R.string.sign_invalid);
    }

    public static String formatDouble(Context context, Number value) {
        // One decimal place in the default locale, so 7 gives 7.0; null or negative values fall
        // back to sign_invalid.
        return null != value && value.doubleValue() >= 0 ? String.format("%.1f", value.doubleValue()) : context.getString(R.string.sign_invalid);
    }

    public static String formatFloat(Context context, Float value) {
        return null != value && value >= 0 ? String.format("%.1f", value) : context.getString(R.string.sign_invalid);
    }

    public static int getScreenMinSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // The smaller of width and height, so the result does not change with orientation.
        return Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    private static long lastClickTime;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A click less than 800 ms after the last accepted one returns true without moving
        // lastClickTime, so a burst is timed from its first click: clicks at 0, 500 and 900 ms
        // give false, true, false; a gap of zero or less is accepted.
        if (0 < timeD && timeD < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    //Drawable增加tintList
    public static Drawable tintDrawableWithList(Drawable drawable, ColorStateList colors) {
        // mutate() keeps the tint from spreading to other drawables that share this one's state,
        // and the wrapper lets the tint apply on older API levels.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    //Drawable增加tint
    public static Drawable tintDrawable(Drawable drawable, @ColorInt int color) {
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrappedDrawable, color);
        return wrappedDrawable;
    }

    public static void applyBoldFont(Context c, TextView tv, boolean needBold) {
        // Nothing happens when needBold is false; the font path is relative to the assets folder.
        if (!needBold) return;
        CalligraphyUtils.applyFontToTextView(c, tv, "fonts/geely_bold.otf");
    }

    public static void applyDefaultFont(Context c, TextView tv) {
    }

    public static String getMetaDataString(Context context, String key) {
        String value = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Null when the key is absent or the package lookup fails.
            value = appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * gps 获取状态
     * 0 = 开启
     * 1 = 未开启
     * 2 = 无权限
     */
    public static int getGpsStatus(Context con) {
        // Starts at 2 so that any exception from the location service leaves the no-permission
        // code.
        int mGpsTest = 2;
        try {
            // 获取位置管理服务
            LocationManager locationManager = (LocationManager) con.getSystemService(Context.LOCATION_SERVICE);
            // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
            Boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            //GPS状态为可用状态时 =true, 否则=false
            if (gps) {
                mGpsTest = 0;
            } else {
                mGpsTest = 1;
            }
        } catch (Exception ex) {
        }

        return mGpsTest;
    }

    /**
     * 将毫秒时长格式化为 时:分
     */

    public static String formatDuration(long time) {
        // Days are folded back into the hour, so 90,000,000 ms (25 h) gives 25:00; leftover
        // seconds are dropped, so 119,000 ms gives 00:01.
        long second = time / 1000;
        long ms = second % 60;
        long mi = (second / 60) % 60;
        long ho = (second / 60 / 60) % 24;
        long da = (second / 60 / 60 / 24);
        String mmhh = String.format("%02d:%02d", ho + da * 24, mi);
        return mmhh;
    }
}
