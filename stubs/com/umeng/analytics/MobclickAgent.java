// Stand-in for the closed UMeng analytics SDK: page-time statistics are reported to the maker's
// servers, which are not reached, so the stand-in only lets the calls run.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
