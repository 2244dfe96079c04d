/*
 * Debounces clicks with one static timestamp, so every caller shares the same 800 ms window.
 */
package com.midanor.geelyconsumer.geely.utils;

import android.os.Handler;

import com.midanor.geelyconsumer.midanor.view.AnimatedTextView;

/**
 * 防止点击事件快速点击
 */

public class ButtonUtils {

    private static long currentMills = 0L;

    /**
     * Every call becomes the new last click, even when it is reported as fast, so taps 500 ms
     * apart keep returning true. The very first call sees a huge interval from 0 and returns
     * false.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        long interval = now - currentMills;
        currentMills = now;
        return interval <= 800L;
    }

    /**
     * Unless the click is fast, starts the optional animation and runs the action one second later
     * on the given handler.
     */
    public static void postClick(AnimatedTextView animatedTextView, Handler handler, Runnable runnable) {
        if (!ButtonUtils.isFastClick()) {
            if (animatedTextView != null) {
                animatedTextView.startAnimation();
            }
            handler.postDelayed(runnable, 1000L);
        }
    }
}
