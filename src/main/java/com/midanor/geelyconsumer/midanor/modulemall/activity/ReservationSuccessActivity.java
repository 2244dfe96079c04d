/*
 * Confirmation screen shown after a reservation succeeds. It blurs the background image, labels
 * the button with the back-to-home text, and reads the "from" extra. The button and the left icon
 * both go through back(), which uses "from" to choose between returning to the home screen and
 * just closing. The system back key is ignored, so only these controls leave the screen.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.MainActivity;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;

/**
 * 预约成功界面
 */

public class ReservationSuccessActivity extends BaseActivity {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.btn_next)
    AnimatedTextView btNext;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    /**
     * Defaults to 0 when the "from" extra is absent, which makes back() only finish.
     */
    private int isFrom = 0;

    @Override
    protected int initLayout() {
        return R.layout.dt_m_activity_reservation_success;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        Tools.blur(this, ivBg);
        btNext.setText(getString(R.string.u_reservation_back_home));
        isFrom = getIntent().getIntExtra("from", 0);
    }

    @OnClick({R.id.iv_right, R.id.btn_next, R.id.iv_left})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                back();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                back();
                break;
        }
    }

    public void back() {
        // For from == 1, the shared menu is reset so entry 0 shows the white home icon, and
        // MyApplication.positionList is set to 0. FLAG_ACTIVITY_REORDER_TO_FRONT brings an
        // existing MainActivity to the top instead of stacking a new one.
        if (isFrom == 1) {
            Tools.resetMenuList();
            Tools.setMenuList(0, true, R.drawable.dt_icon_menu_home_white);
            MyApplication.positionList = 0;
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Left empty so the hardware back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
