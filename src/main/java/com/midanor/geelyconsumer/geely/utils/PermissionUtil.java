/*
 * Tells callers whether a runtime permission request is still needed. Each method asks
 * ContextCompat.checkSelfPermission about one or two permissions and returns true when any of them
 * is not granted, and false only when all are. Nothing is requested here; the caller must start
 * the request itself.
 */
package com.midanor.geelyconsumer.geely.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionUtil {

    public static boolean needRequestGallery(Context context) {

        boolean needRequest = false;

        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            needRequest = true;
        }

        return needRequest;
    }

    public static boolean needRequestCamera(Context context) {

        boolean needRequest = false;

        // Both checks always run, and missing either storage write or camera access is enough to
        // return true.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            needRequest = true;
        }
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            needRequest = true;
        }

        return needRequest;
    }

    public static boolean needRequestLocation(Context context) {

        boolean needRequest = false;

        // Only the coarse location permission is checked; fine location is not consulted.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            needRequest = true;
        }

        return needRequest;
    }

    public static boolean needRequestPhoneState(Context context) {

        boolean needRequest = false;

        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            needRequest = true;
        }

        return needRequest;
    }
}
