/*
 * Shows the phone number passed in as "phone". When Next is tapped, it plays the button animation,
 * and two seconds later it opens AlterMobilePwdActivity with that number under "mobile" and closes
 * itself.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class AlterMobileActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.tv_alter_phone)
    MicrosoftYaHeiUIBoldTextView tvPhone;
    @BindView(R.id.btn_next)
    AnimatedTextView btNext;

    private String mobile;
    /**
     * Holds the delayed step to the next screen so that onDestroy can drop it.
     */
    private final Handler nextHandler = new Handler();


    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_alter_mobile;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.u_alter_mobile_change));
        mobile = getIntent().getStringExtra("phone");
        tvPhone.setText(mobile);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending delayed start, so leaving within the two seconds does not open the
        // next screen from a destroyed activity.
        nextHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.iv_right, R.id.iv_left, R.id.btn_next})
    void onCLick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;

            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_next:
                btNext.startAnimation();
                // The next screen opens only after a 2000 ms delay, while the button animation
                // runs.
                nextHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("mobile", mobile);
                        intent.setClass(AlterMobileActivity.this, AlterMobilePwdActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, 2000);


                break;
        }
    }


}
