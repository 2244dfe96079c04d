/*
 * Reports which runtime permissions the app still lacks; each method returns true when a
 * permission is missing, not when it is granted.
 */
package com.midanor.geelyconsumer.geely.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {
    /**
     * 判断是否缺少存储权限
     */
    public static boolean lacksStoragePermission(Context context){
        // Storage is judged by WRITE_EXTERNAL_STORAGE alone.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断是否缺少存储和相机权限
     */
    public static boolean lacksStorageOrCameraPermission(Context context) {
        // True if either storage or camera is missing, so one denied permission is enough.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断是否缺少定位权限
     */
    public static boolean lacksLocationPermission(Context context) {
        // Only coarse location is checked; fine location is not consulted.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断是否缺少读取电话状态权限
     */
    public static boolean lacksPhoneStatePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED;
    }

}
