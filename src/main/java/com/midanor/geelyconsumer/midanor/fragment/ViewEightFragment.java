/*
 * Shows one page whose test-drive button plays its animation and, one second later, sends the user
 * on to another screen. The delayed Runnable first checks that the fragment still has a host
 * activity. It then asks VolleyRequestUtil.isLoginOut() which screen to open. On the true branch
 * it first rewrites the shared menu state held in Tools and MyApplication.positionList, so that
 * entry 3 is the marked one. initView and updateView are empty, so the page loads no data of its
 * own.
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

public class ViewEightFragment extends BaseFragment {
    @BindView(R.id.btn_test_driver)
    AnimatedTextView btNext;

    @Override
    public int initLayout() {
        return R.layout.dt_item_main_view_eight;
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
                // The 1000 ms delay lets the button animation play before a new screen covers it.
                // The Handler is created on the thread that delivers the click, so run() executes
                // on that same thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The fragment can be detached during the delay. Without this check,
                        // setClass would be handed a null Context.
                        if (getActivity() == null) {
                            return;
                        }
                        Intent intent = new Intent();
                        // When isLoginOut() returns true the test-drive screen opens. Otherwise
                        // the login screen opens with the extra "from" set to 1.
                        if (VolleyRequestUtil.isLoginOut()) {
                            // The list is reset before entry 3 is set, and positionList gets the
                            // same index 3.
                            Tools.resetMenuList();
                            Tools.setMenuList(3, true, R.drawable.dt_icon_menu_test_drive_white);
                            MyApplication.positionList = 3;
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
