/*
 * Replacement for the open library AlertView (com.bigkoo.alertview), which no registry serves at a
 * fitting version: an alert or action sheet laid over the activity's content. It shows a title, a
 * message, the destructive buttons, the other buttons and a cancel button, and reports the one
 * clicked to its OnItemClickListener: destructive buttons count from 0, the others follow them,
 * cancel is CANCELPOSITION. Only the members the app calls are here.
 */
package com.bigkoo.alertview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {

    public enum Style {
        ActionSheet,
        Alert
    }

    public static final int CANCELPOSITION = -1;

    private static final int COLOR_DESTRUCTIVE = Color.parseColor("#FF3B30");
    private static final int COLOR_BUTTON = Color.parseColor("#007AFF");
    private static final int COLOR_TEXT = Color.parseColor("#333333");

    private final String title;
    private final String msg;
    private final String cancel;
    private final List<String> destructive = new ArrayList<>();
    private final List<String> others = new ArrayList<>();
    private final Context context;
    private final Style style;
    private final OnItemClickListener onItemClickListener;
    private Object tag;

    private FrameLayout rootView;
    private LinearLayout extContainer;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        if (destructive != null) {
            this.destructive.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            this.others.addAll(Arrays.asList(others));
        }
        this.context = context;
        this.style = style == null ? Style.Alert : style;
        this.onItemClickListener = onItemClickListener;
        build();
    }

    public AlertView(Builder builder) {
        this(builder.title, null, builder.cancel, builder.destructive, null,
                builder.context, builder.style, builder.onItemClickListener);
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    private void build() {
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setClickable(true);
        FrameLayout.LayoutParams sheetParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                style == Style.ActionSheet ? Gravity.BOTTOM : Gravity.CENTER);
        sheetParams.setMargins(dp(10), dp(10), dp(10), dp(10));
        rootView.addView(sheet, sheetParams);

        LinearLayout main = new LinearLayout(context);
        main.setOrientation(LinearLayout.VERTICAL);
        main.setBackgroundColor(Color.WHITE);
        sheet.addView(main, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (title != null) {
            TextView tvTitle = text(title, COLOR_TEXT);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            main.addView(tvTitle);
        }
        if (msg != null) {
            main.addView(text(msg, COLOR_TEXT));
        }
        extContainer = new LinearLayout(context);
        extContainer.setOrientation(LinearLayout.VERTICAL);
        main.addView(extContainer);

        List<String> buttons = new ArrayList<>(destructive);
        buttons.addAll(others);
        if (style == Style.Alert && buttons.size() + (cancel == null ? 0 : 1) <= 2) {
            // Up to two buttons sit side by side, cancel first.
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            if (cancel != null) {
                row.addView(button(cancel, CANCELPOSITION), new LinearLayout.LayoutParams(0, dp(48), 1));
            }
            for (int i = 0; i < buttons.size(); i++) {
                row.addView(button(buttons.get(i), i), new LinearLayout.LayoutParams(0, dp(48), 1));
            }
            main.addView(row);
            return;
        }
        for (int i = 0; i < buttons.size(); i++) {
            main.addView(button(buttons.get(i), i), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        }
        if (cancel != null) {
            TextView tvCancel = button(cancel, CANCELPOSITION);
            tvCancel.setBackgroundColor(Color.WHITE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
            if (style == Style.ActionSheet) {
                // The action sheet's cancel button stands apart, below the others.
                params.topMargin = dp(8);
                sheet.addView(tvCancel, params);
            } else {
                main.addView(tvCancel, params);
            }
        }
    }

    private TextView text(String value, int color) {
        TextView tv = new TextView(context);
        tv.setText(value);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(12), dp(10), dp(12), dp(10));
        return tv;
    }

    private TextView button(String value, final int position) {
        TextView tv = text(value, position >= 0 && position < destructive.size() ? COLOR_DESTRUCTIVE : COLOR_BUTTON);
        if (position == CANCELPOSITION) {
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AlertView.this, position);
                }
                dismiss();
            }
        });
        return tv;
    }

    /** Adds a view (e.g. an input field) below the message. */
    public AlertView addExtView(View extView) {
        extContainer.addView(extView);
        return this;
    }

    /**
     * The overlay appears at once here, without the entry animation the library plays.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        ViewGroup content = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        content.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /**
     * The overlay is removed at once here, so isShowing turns false right away; the library plays
     * an exit animation first and removes the view only when it ends.
     */
    public void dismiss() {
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public AlertView setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public static class Builder {
        private Context context;
        private Style style;
        private String title;
        private String cancel;
        private String[] destructive;
        private OnItemClickListener onItemClickListener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelText(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setDestructive(String... destructive) {
            this.destructive = destructive;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        public AlertView build() {
            return new AlertView(this);
        }
    }
}
