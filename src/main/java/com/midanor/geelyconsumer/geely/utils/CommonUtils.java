/*
 * Static helpers for package lookup, network and GPS state, a device id derived from ANDROID_ID,
 * and display text for numeric readings with an invalid-value fallback. It also covers screen
 * width, a double-click guard, drawable tinting, font setting, manifest meta-data and a duration
 * formatter. Only isFastDoubleClick keeps state, the time of the last accepted click.
 */
package com.midanor.geelyconsumer.geely.utils;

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

public class CommonUtils {
    /**
     * A package that is not found gives false after printing the stack trace.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null ? true : false;
    }

    /**
     * Same lookup, but returns the PackageInfo, or null when the package is not found.
     */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * Returns the argument so the check can be used inline; null throws a NullPointerException
     * with no message.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * 检查网络状态
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the result is false; otherwise isAvailable decides, which does
        // not prove the internet is reachable.
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null) {
            return mNetworkInfo.isAvailable();
        }
        return false;
    }

    /**
     * 获取手机设备唯一标识
     */
    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        final String androidId;
        // Prefixing "" turns a null ANDROID_ID into the text "null", so hashCode below cannot
        // throw.
        androidId = "" + Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Both halves come from the same hash: the high half is the hash widened to long, the low
        // half is the hash shifted into the upper 32 bits. The same ANDROID_ID therefore always
        // gives the same UUID string.
        UUID deviceUuid = new UUID(androidId.hashCode(),
                ((long) androidId.hashCode() << 32));
        String uniqueId = deviceUuid.toString();
        return uniqueId;
    }

    public static String getStringValue(Context context, Integer value) {
        // Null or negative gives the sign_invalid text; e.g. 5 gives "5" and -1 gives the invalid
        // text.
        if (value == null || value < 0) {
            return context.getString(R.string.sign_invalid);
        } else {
            return String.valueOf(value);
        }
    }

    public static String getStringValue(Context context, Double value) {
        // Written as !(value >= 0.0) so NaN also counts as invalid, since every comparison with
        // NaN is false. String.format uses the default locale, so 3.14 becomes "3.1" or "3,1".
        if (value == null || !(value >= 0.0)) {
            return context.getString(R.string.sign_invalid);
        } else {
            return String.format("%.1f", value);
        }
    }

    public static String getStringValue(Context context, Float value) {
        // Float variant with the same rules, NaN included.
        if (value == null || !(value >= 0.0F)) {
            return context.getString(R.string.sign_invalid);
        } else {
            return String.format("%.1f", value);
        }
    }

    /**
     * 获取设备的宽度，单位像素
     */
    public static int getDeviceWidth(Context context) {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        int heightPixels = outMetrics.heightPixels;
        // Returns the smaller dimension, so the result is the portrait width in either
        // orientation; e.g. landscape metrics of 1920x1080 give 1080.
        return Math.min(widthPixels, heightPixels);
    }

    /**
     * Time of the last click that was let through; 0 until the first one.
     */
    private static long lastClickTime;

    /**
     * Unlike ButtonUtils.isFastClick, a rejected click does not move lastClickTime, so the window
     * counts from the last accepted click. With an accept at 1000, a tap at 1500 is rejected and a
     * tap at 1900 is accepted. A difference of 0 or less, same millisecond or clock moved back,
     * counts as not fast.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 800L) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static Drawable tintDrawable(Drawable icon, ColorStateList colorStateList) {
        // mutate stops the tint from spreading to other drawables sharing the same state, and wrap
        // enables tinting on older API levels. Callers must use the returned drawable in place of
        // the original.
        icon = DrawableCompat.wrap(icon.mutate());
        DrawableCompat.setTintList(icon, colorStateList);
        return icon;
    }

    public static Drawable tintDrawable(Drawable icon, @ColorInt int colorStateList) {
        icon = DrawableCompat.wrap(icon.mutate());
        // The int is a single colour applied for all states.
        DrawableCompat.setTint(icon, colorStateList);
        return icon;
    }

    public static void setBoldType(Context context, TextView tv, boolean isEn) {
        // Only when isEn is true is the bold font asset applied; otherwise the TextView keeps its
        // current font.
        if(isEn){
            CalligraphyUtils.applyFontToTextView(context,tv,"fonts/geely_bold.otf");
        }
    }

    public static void setNormalType(Context context, TextView tv) {
    }

    public static String readMetaDataFromApplication(Context context, String name) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Reads a string from the application's manifest meta-data. It returns null when the
            // key is absent or the package lookup fails.
            return appInfo.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int isGPSOpen(Context context) {
        try {
            LocationManager locationManager
                    =  (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
           // 0 means the GPS provider is on, 1 means off, and 2 means the check threw.
           return gps ? 0 :1 ;
        } catch (Exception e) {
            return 2 ;
        }
    }

    /**
     * Formats a millisecond duration as "HH:MM", with hours not wrapped at 24, since whole days
     * are added back as 24 hours each. E.g. 93780000 ms is 26 h 3 min and gives "26:03". Seconds
     * are dropped, not rounded.
     */
    public static String getChargeFullTime(long ms){
        long second = (ms/1000)%60;
        long minute = (ms/1000/60)%60;
        long hour = ((ms/1000/60/60)%24 + (ms/1000/60/60/24)*24);
        String time = String.format("%02d:%02d", hour, minute);
        return time;
    }
}
