/*
 * Shows a two-button confirmation dialog whose title comes from a string resource id given at
 * construction. The layout is inflated and the views bound in onCreate, so the public text views
 * stay null until the dialog is first created. The cancel and confirm buttons both forward their
 * clicks to the same OnSelectListener, which tells them apart by the clicked view.
 */
package com.midanor.geelyconsumer.midanor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class InstallAppDialog extends Dialog {
    public TextView tvCancel;
    public TextView tvSure;
    public SofiaProTextView tvTitle;
    private OnSelectListener listener;
    private Context mContext;
    private int style;
    private int resId;

    public InstallAppDialog(Context context, int theme, int resId, OnSelectListener li) {
        super(context);
        this.mContext = context;
        this.listener = li;
        style = theme;
        this.resId = resId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dt_u_dialog_select);
        tvTitle = (SofiaProTextView) findViewById(R.id.tv_title);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        // resId must name a valid string resource, since getString throws if it does not.
        tvTitle.setText(mContext.getString(resId));
        tvSure.setTextColor(mContext.getResources().getColor(R.color.informativeBlue));
        tvCancel.setTextColor(mContext.getResources().getColor(R.color.gray));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor's listener must be non-null, because it is called here without a
                // check.
                listener.onClick(v);
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }



    /**
     * Receives the clicked view, so the implementation compares it with tvCancel or tvSure, or
     * checks its id, to know which button was tapped.
     */
    public interface OnSelectListener {
        public void onClick(View v);
    }
}
