/*
 * Two-button confirmation dialog titled by a string resource. Both the cancel and confirm buttons
 * forward their click to the same OnSelectListener, which must tell them apart by the clicked view
 * and handle dismissal itself. The resolved title text also selects styling: a smaller font for
 * one notice and black button text for the clear-cache prompt.
 */
package com.midanor.geelyconsumer.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

/**
 * 自定义两个按钮弹框
 */

public class SelectDialog extends Dialog {

    private OnSelectListener listener;
    public SofiaProTextView tvTitle;
    public TextView tvCancel, tvSure;
    private int ResId;
    private int style;
    private Context mContext;

    public SelectDialog(Context context, int style, int ResId, OnSelectListener listener) {
        super(context);
        this.mContext = context;
        this.listener = listener;
        this.style = style;
        this.ResId = ResId;
        // Window features must be requested before any content view is set, so this runs in the
        // constructor ahead of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dt_u_dialog_select);
        tvTitle = (SofiaProTextView) findViewById(R.id.tv_title);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvTitle.setText(mContext.getString(ResId));
        // The match is on resolved text, not on resource id, so any resource with identical text
        // gets the same styling.
        if (mContext.getString(ResId).equals(mContext.getString(R.string.dialog_give_up_notice))){
            tvTitle.setTextSize(14f);
        }
        if (mContext.getString(ResId).equals(mContext.getString(R.string.dialog_clear_cache))){
            tvSure.setTextColor(mContext.getResources().getColor(R.color.black));
            tvCancel.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }
        });
    }

    public interface OnSelectListener {
        public void onClick(View view);
    }

}
