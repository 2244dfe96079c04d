/*
 * Success screen that, on creation, blurs the background image, hides the left icon and sends one
 * add-point request with event code orderAssessCode through AddPointPresenter. Any of the three
 * share icons schedules a switch to EvaluateSharedActivity after 2 seconds and then closes this
 * screen. The finish button closes it at once. shareHandler holds the delayed switch, and both the
 * finish button and onDestroy clear it so the switch does not fire after leaving.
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
import com.midanor.geelyconsumer.common.controller.AddPointPresenter;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class EvaluateSuccessActivity extends BaseActivity {
    @BindView(R.id.iv_background)
    ImageView background;
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    private AddPointPresenter addPointController;
    /**
     * Holds at most one pending delayed switch, since every share tap clears it first.
     */
    private final Handler shareHandler = new Handler();

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_evaluate_success;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        Tools.blur(this, background);
        ivLeft.setVisibility(View.GONE);
        addPointController = new AddPointPresenter(this);

        addPoint();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending switch so it cannot start an activity after this one is destroyed.
        shareHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void addPoint() {
        Map<String, String> map = new HashMap<>();
        // Gson turns this map into {"eventCode":"orderAssessCode"} before it is sent.
        map.put("eventCode", "orderAssessCode");
        addPointController.addPoint(new Gson().toJson(map));
    }

    @OnClick({R.id.iv_qq, R.id.iv_wecat, R.id.iv_sina, R.id.btn_finsih, R.id.iv_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_qq:
            case R.id.iv_wecat:
            case R.id.iv_sina:
                // Clearing first means repeated taps restart the 2-second wait instead of queuing
                // several switches.
                shareHandler.removeCallbacksAndMessages(null);
                shareHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(EvaluateSuccessActivity.this, EvaluateSharedActivity.class));
                        finish();
                    }
                }, 2000);
                break;
            case R.id.btn_finsih:
                // Cancels a pending share switch before closing.
                shareHandler.removeCallbacksAndMessages(null);
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
        }
    }
}
