// Stand-in for the closed Tencent MTA analytics SDK: page and event statistics. They are reported
// to the maker's servers, which are not reached, so nothing is sent.
package com.tencent.stat;

import android.content.Context;

import java.util.Properties;

public class StatServiceImpl {
    public static void onResume(Context context, StatSpecifyReportedInfo info) {
    }

    public static void onPause(Context context, StatSpecifyReportedInfo info) {
    }

    public static void trackCustomKVEvent(Context context, String event, Properties properties,
                                          StatSpecifyReportedInfo info) {
    }

    public static void trackCustomEvent(Context context, String event, StatSpecifyReportedInfo info,
                                        String... args) {
    }

    public static void trackCustomKVTimeIntervalEvent(Context context, String event, Properties properties,
                                                      int interval, StatSpecifyReportedInfo info) {
    }

    /**
     * Unlike the SDK, which times a page from trackBeginPage to the matching trackEndPage, this
     * stub keeps no start time, so unmatched or repeated calls change nothing.
     */
    public static void trackBeginPage(Context context, String page, StatSpecifyReportedInfo info) {
    }

    public static void trackEndPage(Context context, String page, StatSpecifyReportedInfo info) {
    }

    public static void trackCustomBeginEvent(Context context, String event, StatSpecifyReportedInfo info,
                                             String... args) {
    }

    public static void trackCustomEndEvent(Context context, String event, StatSpecifyReportedInfo info,
                                           String... args) {
    }

    public static void reportQQ(Context context, String qq, StatSpecifyReportedInfo info) {
    }

    public static void reportAccount(Context context, StatAccount account, StatSpecifyReportedInfo info) {
    }
}
