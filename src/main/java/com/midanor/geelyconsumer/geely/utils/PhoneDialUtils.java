/*
 * Opens the system dialer for one number, or for a ";"-separated list first shows a
 * SelectListDialog and dials the picked entry; also formats mobile numbers into spaced groups.
 */
package com.midanor.geelyconsumer.geely.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.midanor.geelyconsumer.geely.activity.map.SelectListDialog;

import java.util.ArrayList;

public class PhoneDialUtils {

    /**
     * 拨打电话, 跳转到系统拨号界面
     */
    public static void dialPhone(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills the number into the dialer; the user still places the call, so no
        // call permission is needed here.
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * 拆分电话号码
     */
    public static ArrayList<String> splitPhoneNumbers(String numbers) {
        // String.split drops trailing empty pieces but keeps inner ones: "1;2;" gives [1, 2],
        // "1;;2" gives [1, "", 2].
        final String[] phoneNumbers = numbers.split(";");
        ArrayList<String> phoneNumberList = new ArrayList<>();
        for (String phoneNumber : phoneNumbers) {
            phoneNumberList.add(phoneNumber);
        }
        return phoneNumberList;
    }

    /**
     * 如果只有一个电话号码则直接拨打，反之则弹出选择电话号码对话框
     */
    public static void dialOrChoose(Context context, String phoneNumbers) {
        // Any ";" sends the text to the chooser, even "1;", which yields a single-entry list.
        if (phoneNumbers.contains(";")) {
            // 选择电话号码拨打
            showPhoneChooser(context, splitPhoneNumbers(phoneNumbers));
        } else {
            // 直接拨打
            dialPhone(context, phoneNumbers);
        }
    }

    /**
     * 选择具体某一个电话号码进行拨打，采用对话框实现
     */
    private static void showPhoneChooser(final Context context, ArrayList<String> phones) {
        SelectListDialog dialog = new SelectListDialog(context, phones, new SelectListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelect(String item) {
                dialPhone(context, item);
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public static String formatPhoneNumber(String phone) {
        if (DateUtils2.isMobileNumber(phone)) {
            // Groups as 3-4-4, e.g. "12345678901" becomes "123 4567 8901"; the substrings need at
            // least 11 characters.
            StringBuilder formatPhone = new StringBuilder(phone.substring(0, 3));
            formatPhone.append(" ").append(phone.substring(3, 7));
            formatPhone.append(" ").append(phone.substring(7, 11));
            return formatPhone.toString();
        }
        return phone;
    }

}
