/*
 * A page fragment with a single buy button. A click starts the button's animation. One second
 * later it highlights one menu entry in the shared menu state and opens the mall screen through an
 * implicit intent limited to this app's package. initView and updateView do nothing here.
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
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.utils.AppHelper;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;

public class ViewFourFragment extends BaseFragment {


    /**
     * Set by ViewFourFragment_ViewBinding and set to null again on unbind, so it is only valid
     * while the views are bound.
     */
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



    @OnClick(R.id.btn_buy)
    void onClick() {
        btNext.startAnimation();

        // The delay lets the button animation play before the screen changes. The Handler posts to
        // the thread that handled the click.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The fragment can be detached during the one-second wait. Without this check, the
                // package lookup and startActivity would run with no activity.
                if (getActivity() == null) {
                    return;
                }
                // Clears every menu entry before highlighting the one Tools.getPositon returns for
                // this label. The same position is also stored in the static
                // MyApplication.positionList.
                Tools.resetMenuList();
                Tools.setMenuList(Tools.getPositon("领克商城"), true, R.drawable.dt_icon_menu_shop_white);
                MyApplication.positionList = Tools.getPositon("领克商城");

                Intent mIntent = new Intent("com.midanor.geelyconsumer.midanor.modulemall.activity.NewMallActivity");
                // setPackage keeps the action string from resolving to an activity in another app.
                mIntent.setPackage(AppHelper.getPackageName(getActivity()));
                startActivity(mIntent);
            }
        }, 1000);

    }
}
