/*
 * Static confirmation screen that blurs its background image when it starts. The next button and
 * the left icon both close it, and the right icon opens the shared menu.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.Tools;

/**
 *
 * 退货 确认页面
 */
public class ReturnConfirmActivity extends BaseActivity {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_return_confirm;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The blur is applied once in initView, after the views are bound, so ivBg is available
        // here.
        Tools.blur(this,ivBg);
    }



    @OnClick({R.id.btn_next, R.id.iv_right, R.id.iv_left})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }
    /**
     * Left empty without calling super, so the system back key does nothing and the screen can be
     * left only through btn_next or iv_left.
     */
    @Override
    public void onBackPressed() {

    }
}
