/*
 * Hosts a screen whose content is a BaseCardsFragment: it sets the title, places a new fragment
 * into the fl_fragment container, and its header buttons open the right menu or close the
 * activity.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.BaseCardsFragment;

public class CardsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_cards;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("卡券管理");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        BaseCardsFragment baseCardsFragment = new BaseCardsFragment();
        // replace removes any fragment already in fl_fragment, so after the commit the container
        // holds only the new BaseCardsFragment.
        transaction.replace(R.id.fl_fragment, baseCardsFragment);
        transaction.commit();
    }

    @OnClick({R.id.iv_right, R.id.iv_left})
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
}
