/*
 * Maps a message tab position to its title string resource.
 */
package com.midanor.geelyconsumer.geely.utils;

import android.content.Context;

import com.midanor.geelyconsumer.R;

public class MessageTabTitles {

    public static String getTabTitle(int position, Context context) {
        // Default for position 0 and any value outside 1 to 4, so an unknown position still gets a
        // title.
        String title = context.getString(R.string.message_title);
        switch (position) {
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
