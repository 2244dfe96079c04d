// Stand-in for the closed Qiyu (Unicorn) customer-service SDK: the chat service is the maker's
// and is not rebuilt. The user profile is kept until logout; the service is never available, so
// callers that check isServiceAvailable do not open the chat screen.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {
    private static YSFUserInfo userInfo;

    public static boolean isServiceAvailable() {
        return false;
    }

    /** The service is not available: there is no chat screen to open. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static void logout() {
        userInfo = null;
    }
}
