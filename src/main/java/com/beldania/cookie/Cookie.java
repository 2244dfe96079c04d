/*
 * Shows a one-row notification bar inside a FrameLayout parent. setParams copies a
 * CookieBar.Params into the inflated views, sets the bar's gravity, and schedules dismiss after
 * params.duration milliseconds. dismiss detaches the view from its parent. Tapping the action runs
 * the caller's listener and then dismisses the bar at once.
 */
package com.beldania.cookie;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;

/**
 * The bar itself: icon, title, message and action, laid out in a row from the Params; it
 * removes itself from its parent once the duration has passed.
 */
public class Cookie extends LinearLayout {

    /**
     * Starts as top until setParams replaces it; getLayoutGravity reports the value from the last
     * setParams.
     */
    private int layoutGravity = Gravity.TOP;
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView btnAction;
    private ImageView ivIcon;

    public Cookie(Context context) {
        super(context);
        // Inflates the row into this LinearLayout; the four lookups below need these ids in
        // layout_cookie.
        inflate(context, R.layout.layout_cookie, this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvMessage = (TextView) findViewById(R.id.tv_message);
        btnAction = (TextView) findViewById(R.id.btn_action);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
    }

    public int getLayoutGravity() {
        return layoutGravity;
    }

    public void setParams(final CookieBar.Params params) {
        layoutGravity = params.gravity;
        // Full width, own height, pinned to an edge of the FrameLayout parent by the gravity.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, layoutGravity));
        // Colours are resource ids resolved through ContextCompat; 0 keeps the layout's own
        // background.
        if (params.backgroundColor != 0) {
            setBackgroundColor(ContextCompat.getColor(getContext(), params.backgroundColor));
        }
        show(tvTitle, params.title, params.textColor);
        show(tvMessage, params.message, params.textColor);
        show(btnAction, params.actionText, params.actionColor);
        // With no listener the action gets no click handler, so tapping it does nothing even when
        // shown.
        if (params.actionListener != null) {
            btnAction.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    params.actionListener.onClick();
                    dismiss();
                }
            });
        }
        if (params.iconRes != 0) {
            ivIcon.setVisibility(VISIBLE);
            ivIcon.setImageResource(params.iconRes);
        } else {
            ivIcon.setVisibility(GONE);
        }
        // Auto-dismiss; if the action already dismissed the bar, this call finds no parent and
        // does nothing.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, params.duration);
    }

    private void show(TextView view, String text, int colorRes) {
        // A null or empty text hides the view so it takes no room in the row.
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        view.setText(text);
        if (colorRes != 0) {
            view.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
