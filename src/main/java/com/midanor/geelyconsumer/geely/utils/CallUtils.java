/*
 * Opens the phone dialer. checkCall dials a single number directly or splits a semicolon-separated
 * list and shows a SelectListDialog, whose selection is then dialed. formartMobile groups mobile
 * numbers as 3-4-4 digits.
 */
package com.midanor.geelyconsumer.geely.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.midanor.geelyconsumer.geely.activity.map.SelectListDialog;

import java.util.ArrayList;

public class CallUtils {

    /**
     * 打电话
     */
    public static void callTel(final Context context, final String tel) {
        // ACTION_DIAL only fills in the dialer; the user still places the call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + tel);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * 将以分号分隔的电话拆分为列表
     */
    public static ArrayList<String> getCallList(final String tel) {
        // String.split drops trailing empty strings, so "123;456;" gives [123, 456], while
        // "123;;456" keeps an empty middle entry.
        String[] tels = tel.split(";");
        ArrayList<String> telList = new ArrayList<String>();
        for (String str : tels) {
            telList.add(str);
        }
        return telList;
    }

    public static void checkCall(Context context, String tel) {
        // Any semicolon sends the string to the picker, even when only one number results, e.g.
        // "123;" shows a one-item list.
        if (tel.contains(";")) {
            showTelDialog(context, getCallList(tel));
        } else {
            callTel(context, tel);
        }
    }

    private static void showTelDialog(Context context, ArrayList<String> tels) {
        SelectListDialog dialog = new SelectListDialog(context, tels, new SelectListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelect(String select) {
                // Dials the chosen entry with the same context that opened the dialog.
                callTel(context, select);
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * A number accepted by Utils.isMobileNO is cut by position, e.g. "13812345678" becomes "138
     * 1234 5678". Other input is returned unchanged.
     */
    public static String formartMobile(String mobile){
        if (Utils.isMobileNO(mobile)) {
            StringBuilder mobileSb = new StringBuilder(mobile.substring(0, 3));
            mobileSb.append(" ").append(mobile.substring(3, 7));
            mobileSb.append(" ").append(mobile.substring(7, 11));
            mobile = mobileSb.toString();
        }
        return mobile;
    }
}
