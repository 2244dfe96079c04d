/*
 * Hosts the points record list. It reuses the order screen's layout, sets the points-record title
 * and places a new PointFragment in the fl_fragment container. The header's back icon and the back
 * key both finish the screen, and the right icon opens the shared menu.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.PointFragment;

public class PointRecordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;


    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_order;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(R.string.u_my_points_record);
        FragmentManager fm = getSupportFragmentManager();
        // 开启事务
        FragmentTransaction transaction = fm.beginTransaction();
        // 向容器内加入Fragment
        PointFragment fragment = new PointFragment();
        // replace swaps out any fragment already in the container, such as one restored after the
        // activity was recreated, instead of stacking a second one on top.
        transaction.replace(R.id.fl_fragment, fragment);
        // 提交事务
        transaction.commit();
    }

    @OnClick({R.id.iv_right,
            R.id.iv_left})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Does the same as the header's back icon.
        finish();
    }
}
