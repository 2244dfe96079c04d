// Stand-in for the closed Tencent MTA analytics SDK: a line for the crash log, written to logcat.
package com.tencent.stat;

import android.util.Log;

public class StatTrackLog {
    public static void log(String line) {
        Log.d("StatTrackLog", line);
    }
}
