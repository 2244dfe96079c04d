/*
 * A status view built entirely from the dt_sv_error layout, with a message line that callers can
 * change. Each constructor passes that layout id to StatusView three times and then runs initView
 * to find tv_msg, so setMsg can only be used once construction has finished.
 */
package com.midanor.geelyconsumer.midanor.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;

public class CustomStatusView extends StatusView {
    private TextView tvMsg;
    public CustomStatusView(Context context) {
        this(context, null);
    }

    public CustomStatusView(Context context, AttributeSet attrs) {
        // The one-argument constructor delegates here, so initView still runs exactly once for it.
        super(context, attrs, R.layout.dt_sv_error, R.layout.dt_sv_error, R.layout.dt_sv_error);
        initView();
    }

    public CustomStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, R.layout.dt_sv_error, R.layout.dt_sv_error, R.layout.dt_sv_error);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes, R.layout.dt_sv_error, R.layout.dt_sv_error, R.layout.dt_sv_error);
        initView();
    }

    /**
     * Runs after the super constructor so that findViewById searches whatever StatusView has
     * already attached. If tv_msg is not found, tvMsg stays null.
     */
    private void initView() {
        tvMsg  = (TextView) findViewById(R.id.tv_msg);
    }

    /**
     * Needs tvMsg, which the constructors look up through initView.
     */
    public void setMsg(String msg){
        tvMsg.setText(msg);
    }
}
