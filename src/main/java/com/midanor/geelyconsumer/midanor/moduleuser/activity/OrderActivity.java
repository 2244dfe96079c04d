/*
 * Hosts OrderFragment as the order management screen. The "from" extra decides navigation. A value
 * of 1 means the screen was opened from another page, so the left icon shows a back arrow and back
 * simply finishes. Any other value shows a home icon, and back returns to MainActivity with the
 * home tab selected. The left icon routes through onBackPressed, so it and the system back key
 * behave the same.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.MainActivity;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.OrderFragment;

/**
 * desc 消费-订单管理
 */

public class OrderActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    //是否从二级页面跳转过来的 0不是 1是
    private int isFrom = 0;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_order;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(R.string.u_order_manager_title);
        isFrom = getIntent().getIntExtra("from", 0);
        if (isFrom == 1) {
            ivLeft.setImageResource(R.drawable.dt_ic_back);
        } else {
            ivLeft.setImageResource(R.drawable.dt_icon_home);
        }

        // replace puts a new OrderFragment into fl_fragment and drops any fragment already there.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_fragment, new OrderFragment());
        transaction.commit();
    }

    @OnClick({R.id.iv_right, R.id.iv_left})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        if (isFrom == 1) {
            finish();
        } else {
                /*
                * 选中为首页的tab
                * */
            Tools.resetMenuList();
            // The menu list is reset first, then index 0 is marked selected with the white home
            // icon, and MyApplication.positionList is set to match.
            Tools.setMenuList(0, true, R.drawable.dt_icon_menu_home_white);
            MyApplication.positionList = 0;
            // The MAIN action and LAUNCHER category, with NEW_TASK and RESET_TASK_IF_NEEDED, start
            // MainActivity the way a launcher would; this screen then finishes.
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setAction(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent);
            finish();
        }
    }
}
