/*
 * Shows the points rules screen from its layout with a fixed title, and handles the header's
 * right-menu and back icons.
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

public class PointRuleActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTtile;
    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_points_rule;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTtile.setText("积分规则");
    }
    @OnClick({R.id.iv_right,
            R.id.iv_left})
    void onClick(View view) {
        // The back icon finishes at once with no confirmation; the right icon opens the menu
        // inherited through BaseActivity.
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
