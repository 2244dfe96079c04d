/*
 * Builds a pop-up bar from options gathered by CookieBar.Builder and attaches it to an Activity's
 * window at the top or bottom. Builder setters fill one Params object, build() creates a Cookie
 * view from the activity and hands it those Params, and show() then adds that view to the window.
 * Builder.show() runs build() and show() in one step and returns the bar.
 */
package com.beldania.cookie;

import android.app.Activity;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * 显示在Activity顶部或底部的弹出Bar。
 */
public class CookieBar {

    private static final String TAG = "cookie";
    /**
     * The view that show() attaches; it stays null only with the no-argument constructor, and then
     * show() does nothing.
     */
    private Cookie cookie;
    private Activity activity;

    private CookieBar() {
    }

    private CookieBar(Activity activity, Params p) {
        this.activity = activity;
        cookie = new Cookie(activity);
        cookie.setParams(p);
    }

    /**
     * 显示该弹出Bar
     */
    public void show() {
        if (cookie != null) {
            final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            final ViewGroup parentView = (ViewGroup) decorView.findViewById(android.R.id.content);
            // A bar that already has a parent is left in place, so calling show() again does not
            // add the same view twice.
            if (cookie.getParent() == null) {
                // Only an exact Gravity.BOTTOM goes into the android.R.id.content container; TOP,
                // the default, and every other value attach to the decor view, the root of the
                // whole window.
                if (cookie.getLayoutGravity() == Gravity.BOTTOM) {
                    parentView.addView(cookie);
                } else {
                    decorView.addView(cookie);
                }
            }
        }
    }

    /**
     * 构建Params，参数包括显示时间、位置、背景和文字颜色等
     */
    static final class Params {
        public int iconRes;

        public String title;
        public String message;

        public long duration = 2000;
        public int backgroundColor;

        public int textColor;
        public int iconColor;
        public int actionColor;

        public OnActionClickListener actionListener;
        public String actionText;

        public int gravity = Gravity.TOP;
    }

    public static class Builder {
        /**
         * One Params per Builder: every setter writes into it, and build() passes this same object
         * to each new bar.
         */
        private Params params;
        public Activity activity;

        public Builder(Activity activity) {
            params = new Params();
            this.activity = activity;
        }

        public Builder icon(@DrawableRes int res) {
            params.iconRes = res;
            return this;
        }

        public Builder title(String title) {
            params.title = title;
            return this;
        }

        /**
         * The id is resolved through the activity at call time, so activity must be non-null; the
         * string replaces any earlier title() value.
         */
        public Builder titleRes(@StringRes int titleRes) {
            params.title = activity.getString(titleRes);
            return this;
        }

        public Builder message(String message) {
            params.message = message;
            return this;
        }

        public Builder messageRes(@StringRes int messageRes) {
            params.message = activity.getString(messageRes);
            return this;
        }

        public Builder duration(long duration) {
            params.duration = duration;
            return this;
        }

        public Builder backgroundColor(@ColorRes int color) {
            params.backgroundColor = color;
            return this;
        }

        public Builder actionColor(@ColorRes int color) {
            params.actionColor = color;
            return this;
        }

        public Builder textColor(@ColorRes int color) {
            params.textColor = color;
            return this;
        }

        public Builder iconColor(@ColorRes int color) {
            params.iconColor = color;
            return this;
        }

        /**
         * Text and listener are set together, so a later action() or actionRes() replaces both.
         */
        public Builder action(String action, OnActionClickListener listener) {
            params.actionText = action;
            params.actionListener = listener;
            return this;
        }

        public Builder actionRes(@StringRes int actionTextRes, OnActionClickListener listener) {
            params.actionText = activity.getString(actionTextRes);
            params.actionListener = listener;
            return this;
        }

        public Builder gravity(int gravity) {
            params.gravity = gravity;
            return this;
        }

        public CookieBar build() {
            return new CookieBar(activity, params);
        }

        public CookieBar show() {
            CookieBar cookieBar = build();
            cookieBar.show();
            return cookieBar;
        }

    }
}
