/*
 * Confirmation screen after registration: it blurs its background image and hides the back arrow
 * in initView. The next button finishes it, and the right icon opens the inherited right menu.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.Tools;

public class RegisterSuccessActivity extends BaseActivity {
    @BindView(R.id.iv_background)
    ImageView background;
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_register_success;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        Tools.blur(this, background);
        ivLeft.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_next, R.id.iv_right})
    void onClick(View view) {
        switch (view.getId()) {
            // When this screen was reached through toNextActivity, the register screen was not
            // finished, so finishing here brings it back.
            case R.id.btn_next:
                //下一步
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            default:
                break;
        }
    }

}
