/*
 * Shows a page whose button animates. After one second, it marks menu entry 3 with the car-net
 * icon and passes the stored account number to a new VehicleNetInitManager. This fragment starts
 * no intent itself. The manager is built with the activity held in the common
 * BaseActivity.activity static field, and the new object is not kept.
 */
package com.midanor.geelyconsumer.midanor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseFragment;
import com.midanor.geelyconsumer.midanor.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.midanor.utils.Tools;
import com.midanor.geelyconsumer.midanor.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.geely.carnet.VehicleNetInitManager;

public class ViewSixFragment extends BaseFragment {
    @BindView(R.id.btn_test_driver)
    AnimatedTextView btNext;

    @Override
    public int initLayout() {
        return R.layout.dt_item_main_view_six;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void updateView() {

    }

    @OnClick({R.id.btn_test_driver})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_test_driver:
                btNext.startAnimation();
                // This Runnable has no check that the fragment is still attached, because it never
                // uses getActivity().
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Tools.setMenuList(3, true, R.drawable.dt_icon_menu_car_net_white);
                        // When no "account" preference exists, the empty string is passed on as
                        // the mobile value.
                        String mobile = SharedPreferencesUtil.getString("account", "");
                        // The name is fully qualified because the imported BaseActivity is a
                        // different class from the midanor base package with the same simple name.
                        new VehicleNetInitManager(com.midanor.geelyconsumer.common.base.BaseActivity.activity, mobile);
                    }
                }, 1000);
                break;
        }
    }
}
