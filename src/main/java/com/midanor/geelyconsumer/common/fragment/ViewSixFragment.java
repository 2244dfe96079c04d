/*
 * A page fragment whose btn_test_driver button starts its animation and, after a one-second delay,
 * highlights a menu entry. It then creates a VehicleNetInitManager with the host activity and the
 * stored account name. The click handler switches on the view id, so more ids could share the same
 * method.
 */
package com.midanor.geelyconsumer.common.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.geely.carnet.VehicleNetInitManager;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;

public class ViewSixFragment extends BaseFragment {


    /**
     * The same view is both animated here and passed in as the click argument.
     */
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
        // Only btn_test_driver is registered for this method, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.btn_test_driver:
                btNext.startAnimation();

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Stops here if the fragment was detached during the delay, because
                        // getActivity() is needed for the cast below.
                        if (getActivity() == null) {
                            return;
                        }
                        Tools.resetMenuList();
                        Tools.setMenuList(Tools.getPositon("车联网"), true, R.drawable.dt_icon_menu_car_net_white);
                        MyApplication.positionList = Tools.getPositon("车联网");
                        // An empty string is used when no account has been stored.
                        String username = SharedPreferencesUtil.getString("account", "");
                        // The cast requires the host activity to be a BaseActivity, or a
                        // ClassCastException follows. No reference to the manager is kept here.
                        new VehicleNetInitManager((BaseActivity) getActivity(),username);
                    }


                }, 1000);
                break;
            default:
                break;
        }
    }


}
