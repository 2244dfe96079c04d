/*
 * Displays a progress dialog whose progress bar and progress text view are bound in onCreate and
 * exposed as public fields for callers to update. Both stay null until the dialog is created, so
 * callers must show it before touching them.
 */
package com.midanor.geelyconsumer.midanor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;

public class MyProgressDialog extends Dialog {
    public ProgressBar pr;
    public TextView tvJinDu;
    private Context mContext;
    private int style;
    private int resId;

    public MyProgressDialog(Context context, int theme, int resId) {
        super(context);
        this.mContext = context;
        this.style = theme;
        this.resId = resId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dt_u_dialog_pro);

        pr = (ProgressBar) findViewById(R.id.progress_bar);
        tvJinDu = (TextView) findViewById(R.id.tv_jindu);
    }
}
