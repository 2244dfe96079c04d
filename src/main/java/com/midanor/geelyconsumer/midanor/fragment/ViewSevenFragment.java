/*
 * Shows a page whose buy button animates and, after one second, opens BridgeActivity with
 * ApiContext.CAR_SHARE in its "url" extra. turnToNext picks the destination. When
 * VolleyRequestUtil.isLoginOut() is true, it starts the given class with the bundle. Otherwise it
 * stores the tag in the static LoginActivity.TAG and opens the login screen with "from" set to 1.
 */
package com.midanor.geelyconsumer.midanor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseFragment;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.midanor.utils.Tools;
import com.midanor.geelyconsumer.midanor.view.AnimatedTextView;

public class ViewSevenFragment extends BaseFragment {
    @BindView(R.id.btn_buy)
    AnimatedTextView btNext;

    @Override
    public int initLayout() {
        return R.layout.dt_item_main_view_seven;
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
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                // The menu list is not reset here, unlike the other pages. Entry 4 is marked on
                // top of whatever state Tools already holds.
                Tools.setMenuList(4, true, R.drawable.dt_icon_menu_car_share_white);
                String mUrl = ApiContext.CAR_SHARE;
                Bundle bundle = new Bundle();
                bundle.putString("url", mUrl);
                turnToNext(BridgeActivity.class, bundle, "CAR_SHARE");
            }
        }, 1000);
    }

    private void turnToNext(Class<?> dest, Bundle bundle, String tag) {
        Intent intent = new Intent();
        if (VolleyRequestUtil.isLoginOut()) {
            intent.setClass(getActivity(), dest);
            intent.putExtras(bundle);
        } else {
            // LoginActivity.TAG is a static field. The "CAR_SHARE" value stays set after the login
            // screen starts, until other code assigns it again.
            LoginActivity.TAG = tag;
            intent.setClass(getActivity(), LoginActivity.class);
            intent.putExtra("from", 1);
        }
        // Both branches end here, so exactly one activity starts per call.
        startActivity(intent);
    }
}
