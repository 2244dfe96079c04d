/*
 * Shows a QR code screen whose title comes from a string resource rather than a literal. The base
 * activity gets the layout id, initView sets the title once views are bound, and the header icons
 * go to showRightMenu or finish.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class QRCodeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_qr_code;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.u_qr_code_title));
    }

    @OnClick({R.id.iv_right, R.id.iv_left})
    void onClick(View view) {
        // Only the two header icons are wired to this method; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }
}
