/*
 * A page fragment with one button. After its animation and a one-second delay, the button
 * highlights a menu entry and then either opens the login screen or launches a bridge activity
 * with a "url" extra taken from AppConfig.carShareUrl. turnToNext makes that choice by calling
 * Tools.isLoginOut. On the login path it hands the tag to LoginActivity through that class's
 * static TAG field.
 */
package com.midanor.geelyconsumer.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.utils.AppHelper;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;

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

    @OnClick(R.id.btn_buy)
    void onClick() {

        btNext.startAnimation();

        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Skips all navigation if the fragment was detached during the delay.
                if (getActivity() == null) {
                    return;
                }
                    // The menu highlight and the positionList update run before the login check,
                    // so they apply even when the login screen is opened instead.
                    Tools.resetMenuList();
                    Tools.setMenuList(Tools.getPositon("车分享"), true, R.drawable.dt_icon_menu_car_share_white);
                    MyApplication.positionList = Tools.getPositon("车分享");

                    String url = AppConfig.carShareUrl;
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    // CAR_SHARE is the tag given to LoginActivity when the user must log in first.
                    // The class name is used as an intent action, not as a component.
                    turnToNext("com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity", bundle,"CAR_SHARE");
            }
        }, 1000);
    }


    /**
     * When Tools.isLoginOut() returns false, it opens LoginActivity with from=1 and sets the
     * static tag, and className and bundle are ignored. Otherwise it starts the implicit intent
     * carrying the bundle's extras.
     */
    private void turnToNext(String className, Bundle bundle, String tag) {
        Intent intent = new Intent();
        if (!Tools.isLoginOut()) {
            intent.setClass(getActivity(), LoginActivity.class);
            LoginActivity.TAG = tag;
            intent.putExtra("from", 1);
        } else {
            // Replaces the empty intent built above. setPackage limits resolution to this app.
            intent = new Intent(className);
            intent.setPackage(AppHelper.getPackageName(getActivity()));
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
