/*
 * Confirms that the mobile number was changed and sends the user back to log in. initView fills
 * the texts and blurs the background image with Tools.blur. A tap on the next button starts the
 * animation, waits two seconds, then opens LoginActivity and finishes. System back does nothing,
 * so the button or the right-hand menu are the only ways to act on this screen.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class AlterMobileSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_tip_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.tv_tip)
    SofiaProTextView tvTip;
    @BindView(R.id.tv_info)
    SofiaProTextView tvInfo;
    @BindView(R.id.btn_next)
    AnimatedTextView btNext;

    @BindView(R.id.iv_background)
    ImageView background;
    /**
     * Set on the first next tap and never cleared, so later taps break out and only one delayed
     * navigation is ever scheduled.
     */
    private boolean loginPending;
    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_reset_pwd_success;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.u_alter_mobile_tips));
        tvTip.setText(getString( R.string.u_alter_mobile_tips_one));
        // Uses the same string resource as the title at the top.
        tvInfo.setText(getString( R.string.u_alter_mobile_tips));
        btNext.setText(getString(R.string.u_alter_mobile_tips_two));
        Tools.blur(this,background);

    }

    @OnClick({R.id.iv_right, R.id.btn_next})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.btn_next:
                if (loginPending) break;
                loginPending = true;
                btNext.startAnimation();
                // A Handler made with no arguments uses the looper of the calling thread, here the
                // main thread, so the runnable runs on the UI thread.
                Handler handler = new Handler();
                // The delay is 1000*2 = 2000 ms after the first tap; the runnable then starts
                // LoginActivity and finishes this activity.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(AlterMobileSuccessActivity.this, LoginActivity.class));
                        finish();
                    }
                }, 1000*2);
                break;
        }
    }

    /**
     * Empty override that swallows every back press instead of calling super, which would finish
     * the activity.
     */
    @Override
    public void onBackPressed() {
    }
}
