/*
 * A page fragment whose button, after its animation and a one-second delay, picks a destination.
 * When Tools.isLoginOut() returns true, it opens a test-drive activity through an implicit intent.
 * Otherwise it opens LoginActivity with from=1 and the static tag "driver". Unlike
 * ViewSevenFragment, the menu highlight and the MyApplication.positionList update happen only on
 * the first branch.
 */
package com.midanor.geelyconsumer.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.utils.AppHelper;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;

public class ViewThreeFragment extends BaseFragment {

    @BindView(R.id.btn_test_driver)
    AnimatedTextView btNext;

    @Override
    public int initLayout() {
        return R.layout.dt_item_main_view_three;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void updateView() {

    }


    @OnClick({R.id.btn_test_driver})
    void onClick(View view) {
        // Only btn_test_driver is wired to this method, so the default branch is never acted on.
        switch (view.getId()) {
            case R.id.btn_test_driver:
                btNext.startAnimation();

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The fragment may have been detached during the one-second delay, and
                        // both branches need the activity.
                        if (getActivity() == null) {
                            return;
                        }
                        String className = "com.midanor.geelyconsumer.midanor.modulemall.activity.DriverTestActivity";
                        // Used only on the login branch. The other branch builds its own intent
                        // from the action string.
                        Intent i = new Intent();
                        if (Tools.isLoginOut()) {
                            // Menu state changes only when the target screen actually opens, not
                            // when login is required first.
                            Tools.resetMenuList();
                            Tools.setMenuList(Tools.getPositon("试乘试驾"), true, R.drawable.dt_icon_menu_test_drive_white);
                            MyApplication.positionList = Tools.getPositon("试乘试驾");

                            Intent mIntent = new Intent(className);
                            // setPackage keeps the action from resolving to another app's
                            // activity.
                            mIntent.setPackage(AppHelper.getPackageName(getActivity()));
                            startActivity(mIntent);
                        } else {
                            // The static tag is set before startActivity, so it is already in
                            // place when LoginActivity starts.
                            LoginActivity.TAG = "driver";
                            i.setClass(getActivity(), LoginActivity.class);
                            i.putExtra("from", 1);
                            startActivity(i);
                        }
                    }

                }, 1000);
                break;
            default:
                break;
        }
    }
}
