/*
 * Shows a two-button prompt that reuses the dt_u_dialog_select layout, titled from a string
 * resource id. Its button colors are fixed for every title, unlike the title-dependent styling in
 * the other prompts. Both buttons forward the tapped view to one OnSelectListener. That listener
 * branches on the view's id and handles dismissal.
 */
package com.midanor.geelyconsumer.midanor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.view.SofiaProTextView;

public class UploadDialog extends Dialog {

    private Context mContext;
    private OnSelectListener listener;
    public TextView tvCancel;
    public TextView tvSure;
    private int style;
    private int ResId;
    public SofiaProTextView  tvTitle;


    /**
     * listener must be non-null since both handlers call it directly; resid must be a string
     * resource id.
     */
    public UploadDialog(Context context, int style, int resid, OnSelectListener listener) {
        super(context);
        mContext=context;
        this.listener=listener;
        this.style=style;
        this.ResId=resid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dt_u_dialog_select);
        tvTitle = (SofiaProTextView) findViewById(R.id.tv_title);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvSure=(TextView) findViewById(R.id.tv_sure);
        tvTitle.setText(mContext.getString(ResId));
        // These colors apply whatever the title is: confirm in informative blue, cancel in gray.
        tvSure.setTextColor(mContext.getResources().getColor(R.color.informativeBlue));
        tvCancel.setTextColor(mContext.getResources().getColor(R.color.gray));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * One callback for both buttons; v is tv_cancel or tv_sure.
     */
    public interface OnSelectListener {
        void onClick(View v);
    }

}
