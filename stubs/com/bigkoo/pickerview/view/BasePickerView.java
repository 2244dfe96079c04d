/*
 * Replacement for the open library Android-PickerView 3.x (com.bigkoo.pickerview), which no
 * registry serves at a fitting version: the panel shared by the options and time pickers. It lays
 * a bar (cancel, title, submit) and the wheel columns over the bottom of the activity's content;
 * submit hands the chosen values to the picker's listener, cancel or a tap outside closes it.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {

    protected final Context context;
    private final FrameLayout rootView;
    private final LinearLayout panel;
    private final LinearLayout columns;
    protected final TextView btnCancel;
    protected final TextView btnSubmit;
    protected final TextView tvTitle;
    protected boolean outSideCancelable = true;
    private float contentSizeSp;

    public BasePickerView(Context context) {
        this.context = context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outSideCancelable) {
                    dismiss();
                }
            }
        });
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        rootView.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        btnCancel = barText("取消", Gravity.START | Gravity.CENTER_VERTICAL);
        tvTitle = barText("", Gravity.CENTER);
        btnSubmit = barText("确定", Gravity.END | Gravity.CENTER_VERTICAL);
        bar.addView(btnCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        bar.addView(btnSubmit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(bar);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });

        columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        panel.addView(columns);
    }

    private TextView barText(String text, int gravity) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(gravity);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** Hands the chosen values to the listener; called by the submit button. */
    protected abstract void returnData();

    protected NumberPicker addColumn() {
        NumberPicker column = new NumberPicker(context);
        column.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (contentSizeSp > 0) {
            column.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentSizeSp,
                    context.getResources().getDisplayMetrics()));
        }
        columns.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return column;
    }

    /** Shows the given labels in a column and selects the given index (kept within the labels). */
    protected static void setColumn(NumberPicker column, String[] labels, int index) {
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(Math.max(0, labels.length - 1));
        column.setDisplayedValues(labels.length == 0 ? new String[]{""} : labels);
        column.setValue(Math.max(0, Math.min(index, labels.length - 1)));
    }

    /** Text sizes in sp; 0 keeps the default. Columns added later take the content size. */
    protected void setTextSizes(int titleSizeSp, int contentSizeSp) {
        if (titleSizeSp > 0) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSizeSp);
        }
        this.contentSizeSp = contentSizeSp;
    }

    /** Texts and colours of the bar; null or 0 keeps the default. */
    protected void setBar(String cancelText, String submitText, String title, int cancelColor, int submitColor, int titleColor) {
        if (cancelText != null) {
            btnCancel.setText(cancelText);
        }
        if (submitText != null) {
            btnSubmit.setText(submitText);
        }
        if (title != null) {
            tvTitle.setText(title);
        }
        if (cancelColor != 0) {
            btnCancel.setTextColor(cancelColor);
        }
        if (submitColor != 0) {
            btnSubmit.setTextColor(submitColor);
        }
        if (titleColor != 0) {
            tvTitle.setTextColor(titleColor);
        }
    }

    /** Lines of this colour above and below the wheel columns; 0 keeps none. */
    protected void setDividerColor(int color) {
        if (color != 0) {
            android.graphics.drawable.GradientDrawable line = new android.graphics.drawable.GradientDrawable();
            line.setColor(color);
            line.setSize(1, Math.max(1, Math.round(context.getResources().getDisplayMetrics().density)));
            panel.setDividerDrawable(line);
            panel.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_END);
        }
    }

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

    public void dismiss() {
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
