/*
 * Shows a fixed privileges screen: it gives the base activity its layout resource, sets a
 * hard-coded title once the views are bound, and sends taps on the right header icon to the
 * inherited showRightMenu and taps on the left one to finish.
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

public class PointsPowerActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_points_power;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Runs after tvTitle has been bound, since the field is used without a null check.
        tvTitle.setText("我的特权");
    }

    @OnClick({R.id.iv_right, R.id.iv_left})
    void onClick(View view) {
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
