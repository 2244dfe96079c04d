/*
 * Shown after a successful password reset: it blurs the background, hides the back arrow and
 * ignores the system back press, so the next button is the way forward from this screen. The next
 * button runs Tools.clearSp, opens LoginActivity and finishes this screen.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;

public class ResetPwdSuccessActivity extends BaseActivity {
    @BindView(R.id.iv_background)
    ImageView background;
    @BindView(R.id.btn_next)
    AnimatedTextView btNext;
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_reset_pwd_success;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        Tools.blur(this, background);
        ivLeft.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_next})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Tools.clearSp runs before LoginActivity is started, and finish removes this
                // screen from the back stack.
                btNext.startAnimation();
                //下一步
                Tools.clearSp();
                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Leaving this override empty without calling super stops the back press from finishing the
     * activity.
     */
    @Override
    public void onBackPressed() {

    }

}
