/*
 * Shows the user page layout with two click targets. The test button opens TestActivity, while the
 * account row's handler is empty, so tapping that row does nothing.
 */
package com.midanor.geelyconsumer.midanor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.midanor.activity.TestActivity;

public class UserFragment extends BaseFragment {

    @Override
    public int initLayout() {
        return R.layout.dt_fragment_user;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void updateView() {

    }

    @OnClick(R.id.rl_account)
    void turnToMemeberActivity() {
    }

    @OnClick(R.id.btn_test)
    void test() {
        // An explicit intent opens TestActivity with no extras.
        Intent intent = new Intent();
        intent.setClass(getActivity(), TestActivity.class);
        startActivity(intent);
    }
}
