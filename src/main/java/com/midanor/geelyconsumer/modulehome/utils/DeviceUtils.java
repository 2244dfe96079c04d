/*
 * Adds phone and device helpers on top of the shared DeviceUtils: a confirm dialog that dials a
 * number, a two-decimal number formatter, and readers for the first non-loopback IPv4 address, the
 * device and subscriber ids and the Wi-Fi MAC address. Each reader returns an empty string instead
 * of null when the value is missing or cannot be read, so callers can put the result straight into
 * text.
 */
package com.midanor.geelyconsumer.modulehome.utils;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.view.CustomDialog;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/** Calls, device identifiers for the payment risk data, and number formatting. */
public class DeviceUtils extends com.midanor.geelyconsumer.common.geely.utils.DeviceUtils {

    /** Asks before dialling: title = who is called, message = the number. */
    public static void showCallDialog(final Context context, final String phone, String name) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context, R.layout.ios_customdialog_infor);
        builder.setTitle(name == null ? "" : name);
        // A null phone shows an empty number rather than the text null.
        builder.setMessage("联系电话:" + (phone == null ? "" : phone));
        // One listener serves both buttons: which tells them apart, and every click dismisses the
        // dialog.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dialling needs a non-empty number. ACTION_CALL dials without a further prompt
                // and needs the CALL_PHONE permission; without it, startActivity throws a
                // SecurityException.
                if (which == DialogInterface.BUTTON_POSITIVE && phone != null && !phone.isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    // NEW_TASK lets the call start from a context that is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                dialog.dismiss();
            }
        };
        builder.setPositiveButton("拨打", listener);
        builder.setNegativeButton("取消", listener);
        builder.create().show();
    }

    public static String formatTwoDecimals(String number) {
        try {
            // Locale.US keeps the dot as the decimal separator; e.g. "3.14159" gives "3.14" and
            // "2" gives "2.00", while a null or non-numeric text gives "0.00".
            return String.format(Locale.US, "%.2f", Double.parseDouble(number));
        } catch (NumberFormatException | NullPointerException e) {
            return "0.00";
        }
    }

    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // A 4-byte address is IPv4, so IPv6 addresses are skipped; the first match
                    // wins, in the order the interfaces are listed.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including having no interface list, ends in the empty string below.
            e.printStackTrace();
        }
        return "";
    }

    private static boolean canReadPhoneState(Context context) {
        // Checked first, so the telephony calls run only with READ_PHONE_STATE granted.
        return context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressWarnings("MissingPermission")
    public static String getDeviceId2(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without the permission or a telephony service the id stays null and becomes the
            // empty string; the catch turns any exception into the empty string too.
            String id = canReadPhoneState(context) && tm != null ? tm.getDeviceId() : null;
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressWarnings("MissingPermission")
    public static String getSubscriberId2(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Same rules as the device id: a missing permission, service or id, or any exception,
            // gives the empty string.
            String id = canReadPhoneState(context) && tm != null ? tm.getSubscriberId() : null;
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getWifiMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Both the service and its connection info may be null; either case gives the empty
        // string.
        String mac = wifi == null || wifi.getConnectionInfo() == null ? null : wifi.getConnectionInfo().getMacAddress();
        return mac == null ? "" : mac;
    }
}
