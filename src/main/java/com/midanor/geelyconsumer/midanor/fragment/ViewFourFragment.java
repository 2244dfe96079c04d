/*
 * Shows the shop page. Its buy button animates and, after one second, always opens
 * NewMallActivity. No login check is made. Before the activity starts, the shared menu state is
 * reset and set to entry 0 with the shop icon, and MyApplication.positionList is set to 0 to
 * match.
 */
package com.midanor.geelyconsumer.midanor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.base.BaseFragment;
import com.midanor.geelyconsumer.midanor.modulemall.activity.NewMallActivity;
import com.midanor.geelyconsumer.midanor.utils.Tools;
import com.midanor.geelyconsumer.midanor.view.AnimatedTextView;

public class ViewFourFragment extends BaseFragment {
    @BindView(R.id.btn_buy)
    AnimatedTextView btNext;

    @Override
    public int initLayout() {
        return R.layout.dt_item_main_view_four;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void updateView() {

    }

    @OnClick({R.id.btn_buy})
    void onClick() {
        btNext.startAnimation();
        // The delay of 1000 ms lets the animation show before the mall screen opens.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The fragment can be detached during the second; this guard stops setClass from
                // getting a null Context.
                if (getActivity() == null) {
                    return;
                }
                Intent intent = new Intent();
                // The list is reset first so that only the setMenuList call below shapes it. Index
                // 0 is mirrored in positionList.
                Tools.resetMenuList();
                Tools.setMenuList(0, true, R.drawable.dt_icon_menu_shop_white);
                MyApplication.positionList = 0;
                intent.setClass(getActivity(), NewMallActivity.class);
                startActivity(intent);
            }
        }, 1000);
    }
}
