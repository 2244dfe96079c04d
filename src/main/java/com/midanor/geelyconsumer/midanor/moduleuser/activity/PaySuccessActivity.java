/*
 * Shows the payment success screen on a reused layout, hiding its tip and info texts and labelling
 * the button to lead to the order list. Tapping that button plays its animation and, after a
 * delay, opens OrderActivity and closes this screen. Leaving through back cancels that pending
 * step.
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
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class PaySuccessActivity extends BaseActivity {


    @BindView(R.id.btn_next)
    AnimatedTextView btNext;

    @BindView(R.id.tv_tip_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.tv_tip)
    SofiaProTextView tvTip;
    @BindView(R.id.tv_info)
    SofiaProTextView tvInfo;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_background)
    ImageView background;

    /**
     * Holds the single pending delayed navigation. It lives as long as the activity so
     * onBackPressed can cancel what onClick posted.
     */
    private final Handler nextHandler = new Handler();

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_reset_pwd_success;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.u_pay_success_title));
        tvTip.setText("");
        tvInfo.setText("");
        // The reused layout has two extra text views this screen has no content for, so both are
        // emptied and hidden.
        tvTip.setVisibility(View.GONE);
        tvInfo.setVisibility(View.GONE);
        btNext.setText("查看订单列表");
        Tools.blur(this,background);
    }


    @OnClick({R.id.btn_next,
            R.id.iv_right,
            R.id.iv_left})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                btNext.startAnimation();
                // Waits 1000 ms so the button animation started above can play, then opens the
                // order list and closes this screen. A second tap replaces the pending step.
                nextHandler.removeCallbacksAndMessages(null);
                nextHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.setClass(PaySuccessActivity.this, OrderActivity.class);
                        startActivity(intent);
                        finish();
                    }
                },1000);

                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                onBackPressed();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Cancelling first stops a tap made just before back from still opening the order list
        // after this screen has finished.
        nextHandler.removeCallbacksAndMessages(null);
        finish();
    }


}
