/*
 * Reset-password screen whose button opens ResetPasswordConfirmActivity after a 2000 ms delay. The
 * pending Runnable is kept in openConfirm and posted on a Handler. onPause removes all pending
 * callbacks, and onResume posts openConfirm again, with a fresh 2000 ms delay, if it has not yet
 * run, so the confirm screen is not opened while this screen is paused. Example: a tap at 0 ms
 * followed by a pause at 1500 ms opens the confirm screen 2000 ms after the screen resumes.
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

public class ResetPasswordCodeActivity extends BaseActivity {
    /**
     * Holds the latest instance, overwritten on every initView and cleared in onDestroy.
     */
    public static ResetPasswordCodeActivity resetPasswordCodeActivity;

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.btn_reset_pwd)
    AnimatedTextView btReset;

    /**
     * A Handler built with no arguments uses the looper of the thread that creates it, here the
     * thread that constructs the activity.
     */
    private final Handler handler = new Handler();
    private Runnable openConfirm;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_reset_password_code;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        resetPasswordCodeActivity = this;
        tvTitle.setText(getString(R.string.u_reset_password_title));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (openConfirm != null) {
            handler.postDelayed(openConfirm, 2000);
        }
    }

    @Override
    protected void onPause() {
        // A null token removes every pending callback and message on this handler, including
        // openConfirm, which stays non-null so onResume can post it again.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (resetPasswordCodeActivity == this) {
            resetPasswordCodeActivity = null;
        }
    }

    @OnClick({R.id.iv_right, R.id.iv_left, R.id.btn_reset_pwd})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_reset_pwd:
                btReset.startAnimation();
                // Removing the earlier post first means a repeated tap restarts the delay instead
                // of opening the confirm screen twice.
                handler.removeCallbacksAndMessages(null);
                openConfirm = new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before starting the next screen so the following onResume does
                        // not post it again.
                        openConfirm = null;
                        startActivity(new Intent(ResetPasswordCodeActivity.this, ResetPasswordConfirmActivity.class));
                    }
                };
                handler.postDelayed(openConfirm, 2000);
                break;
            default:
                break;
        }
    }
}
