/*
 * Maps a message type code to a localized title: 1 to 4 select tab_ad, tab_control, tab_warning
 * and tab_other, and any other code, including 0 or negatives, keeps the message_title string.
 */
package com.midanor.geelyconsumer.geely.utils;

import android.content.Context;

import com.midanor.geelyconsumer.R;

public class MessageUtils {

    public static String getTitleById(int msgType, Context context) {

        String title = context.getString(R.string.message_title);

        switch (msgType) {

            case 1:

                title = context.getString(R.string.tab_ad);

                break;

            case 2:

                title = context.getString(R.string.tab_control);

                break;

            case 3:

                title = context.getString(R.string.tab_warning);

                break;

            case 4:

                title = context.getString(R.string.tab_other);

                break;
        }
        return title;
    }
}
