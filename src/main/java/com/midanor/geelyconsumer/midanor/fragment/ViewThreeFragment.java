/*
 * Shows a page whose test-drive button animates and, after one second, routes the user either to
 * DriverTestActivity or to the login screen. VolleyRequestUtil.isLoginOut() decides which. Before
 * DriverTestActivity opens, the shared menu state in Tools is reset and entry 1 is marked with the
 * test-drive icon. MyApplication.positionList is set to 1 to match. initView and updateView are
 * empty.
 */
package com.midanor.geelyconsumer.midanor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.base.BaseFragment;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.modulemall.activity.DriverTestActivity;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.midanor.utils.Tools;
import com.midanor.geelyconsumer.midanor.view.AnimatedTextView;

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
        switch (view.getId()) {
            case R.id.btn_test_driver:
                btNext.startAnimation();
                // The 1000 ms delay lets the animation play out before another activity starts.
                // The Runnable runs on the thread that created the Handler, the click thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // If the fragment was detached during the delay, there is no Context to
                        // build the Intent with, so nothing starts.
                        if (getActivity() == null) {
                            return;
                        }
                        Intent intent = new Intent();
                        // When isLoginOut() returns true, the test-drive screen opens with menu
                        // entry 1. Otherwise the login screen opens with "from" set to 1.
                        if (VolleyRequestUtil.isLoginOut()) {
                            // The reset comes before the set, so index 1 is marked on a fresh
                            // list. positionList holds the same index.
                            Tools.resetMenuList();
                            Tools.setMenuList(1, true, R.drawable.dt_icon_menu_test_drive_white);
                            MyApplication.positionList = 1;
                            intent.setClass(getActivity(), DriverTestActivity.class);
                            startActivity(intent);
                        } else {
                            intent.setClass(getActivity(), LoginActivity.class);
                            intent.putExtra("from", 1);
                            startActivity(intent);
                        }
                    }
                }, 1000);
                break;
        }
    }
}
