/*
 * Shows a dialog with a title taken from a string resource and two text buttons, cancel and
 * confirm. The constructor only stores the context, listener and resource id. The layout and the
 * views are built in onCreate, and both buttons pass their clicked view to the one
 * OnSelectListener, which decides what each button does.
 */
package com.midanor.geelyconsumer.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class UploadDialog extends Dialog{
    private Context mContext;
    public SofiaProTextView tvTitle;
    public TextView tvCancel, tvSure;
    private int ResId;
    private int style;

    private OnSelectListener listener;

    /**
     * Only saves its arguments, so tvTitle, tvCancel and tvSure stay null until onCreate runs;
     * callers must not touch them before then.
     */
    public UploadDialog(Context context, int style, int ResId, OnSelectListener listener) {
        super(context);
        this.mContext = context;
        this.listener = listener;
        this.style = style;
        this.ResId = ResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dt_u_dialog_update);

        tvTitle = (SofiaProTextView) findViewById(R.id.tv_title);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvSure = (TextView) findViewById(R.id.tv_sure);

        // ResId must name a string resource, because it is resolved with getString.
        tvTitle.setText(mContext.getString(ResId));
        tvSure.setTextColor(mContext.getResources().getColor(R.color.informativeBlue));
        tvCancel.setTextColor(mContext.getResources().getColor(R.color.gray));

        // Cancel and confirm share one callback, and the listener tells them apart by the view it
        // receives, for example by its id. The listener must be non-null, because both clicks call
        // it directly.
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


    public interface OnSelectListener {
        void onClick(View view);
    }

}
