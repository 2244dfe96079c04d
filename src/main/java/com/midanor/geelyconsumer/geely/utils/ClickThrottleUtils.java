/*
 * Debounces clicks against one static timestamp shared by every caller, and runs a text animation
 * plus a delayed task only for clicks that are not rapid.
 */
package com.midanor.geelyconsumer.geely.utils;

import android.os.Handler;

import com.midanor.geelyconsumer.common.view.AnimatedTextView;

public class ClickThrottleUtils {

    private static long lastClickTime = 0;

    /**
     * 快速点击判定，采用时间消除抖动的办法
     */
    public static boolean isRapidClick() {
        long now = System.currentTimeMillis();
        long timeD = now - lastClickTime;
        // Updated even on rapid clicks, so taps 500 ms apart keep returning true; the first call
        // ever sees a gap from 0 and returns false.
        lastClickTime = now;
        return 800 >= timeD;
    }

    /**
     * TextView 动画播放，防抖动处理
     */
    public static void startAnimationDelayed(AnimatedTextView animatedTextView, Handler handler, Runnable runnable) {
        if (!isRapidClick()) {
            if (animatedTextView != null) {
                animatedTextView.startAnimation();
            }
            // The runnable fires 1000 ms later; handler must not be null.
            handler.postDelayed(runnable, 1000);
        }
    }
}
