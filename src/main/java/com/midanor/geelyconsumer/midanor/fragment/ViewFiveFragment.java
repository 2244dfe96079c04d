/*
 * Shows a page whose test-drive button animates and, after one second, routes the user either to
 * MainActivity or to the login screen. The choice comes from VolleyRequestUtil.isLoginOut().
 * Before MainActivity opens, the shared menu state in Tools and MyApplication.positionList is
 * reset and pointed at entry 2, so that screen can read which entry is current. initView and
 * updateView are empty.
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
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.midanor.utils.Tools;
import com.midanor.geelyconsumer.midanor.view.AnimatedTextView;
import com.midanor.geelyconsumer.modulehome.activity.MainActivity;

public class ViewFiveFragment extends BaseFragment {
    @BindView(R.id.btn_test_driver)
    AnimatedTextView btNext;

    @Override
    public int initLayout() {
        return R.layout.item_main_view_five;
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
                // The one-second delay gives the button animation time to run before the next
                // activity starts. run() executes on the thread that created this Handler, the one
                // handling the click.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The fragment may have left its activity while the delay ran. Returning
                        // here keeps a null Context out of setClass.
                        if (getActivity() == null) {
                            return;
                        }
                        Intent intent = new Intent();
                        // When isLoginOut() returns true, MainActivity opens with menu entry 2
                        // selected. Otherwise the login screen opens with "from" set to 1.
                        if (VolleyRequestUtil.isLoginOut()) {
                            // The list is cleared before index 2 is marked with the test-drive
                            // icon. positionList is kept equal to that same index.
                            Tools.resetMenuList();
                            Tools.setMenuList(2, true, R.drawable.dt_icon_menu_test_drive_white);
                            MyApplication.positionList = 2;
                            intent.setClass(getActivity(), MainActivity.class);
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
