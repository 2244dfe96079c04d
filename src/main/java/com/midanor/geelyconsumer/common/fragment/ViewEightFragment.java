/*
 * Handles this page's test-drive button. On a tap the button animates, and a Runnable posted with
 * a 1000 ms delay then branches on Tools.isLoginOut(). When that returns true, the shared menu
 * state in Tools and MyApplication.positionList are set to entry 3, and then the test-drive screen
 * opens by implicit intent. When it returns false, LoginActivity's static TAG is set and
 * LoginActivity opens with from set to 1.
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

/**
 * Page with a test-drive button. A tap plays the button animation, then navigates after one
 * second, unless the page has been left by then.
 */
public class ViewEightFragment extends BaseFragment {

    @BindView((R.id.btn_test_driver))
    AnimatedTextView btNext;

    @Override
    public int initLayout() {
        return R.layout.dt_item_main_view_eight;
    }

    @Override
    public void initView(@Nullable Bundle savedInstance) {

    }

    @Override
    public void updateView() {

    }

    @OnClick({R.id.btn_test_driver})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_test_driver:
                btNext.startAnimation();
                // A no-argument Handler uses the looper of the calling thread, which is the main
                // thread handling the click, so the Runnable also runs on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Without this check, a fragment detached during the delay would pass a
                        // null Activity to AppHelper and to setClass below.
                        if (getActivity() == null) {
                            return;
                        }
                        Intent mIntent = new Intent();
                        if (Tools.isLoginOut()) {
                            // The menu state is reset and entry 3 is set before startActivity, so
                            // both static values are in place when the next screen is created.
                            Tools.resetMenuList();
                            Tools.setMenuList(3, true, R.drawable.dt_icon_menu_test_drive_white);
                            MyApplication.positionList = 3;//页面定位位置

                            Intent intent = new Intent("com.midanor.geelyconsumer.midanor.modulemall.activity.DriverTestActivity");
                            intent.setPackage(AppHelper.getPackageName(getActivity()));
                            ViewEightFragment.this.startActivity(intent);
                        } else {
                            // Otherwise the login screen opens and returns here (TAG "driver") after login.
                            LoginActivity.TAG = "driver";
                            mIntent.setClass(getActivity(), LoginActivity.class);
                            mIntent.putExtra("from", 1);
                            startActivity(mIntent);
                        }
                    }
                }, 1000);
                break;
            default:
                break;

        }
    }
}
