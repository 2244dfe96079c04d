/*
 * Confirmation screen that blurs its background, hides the left back icon, and closes only through
 * btn_next, while iv_right opens the shared menu.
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
 * 退货 退款 确认页面
 */
public class ReturnMoneyActivity extends BaseActivity {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_return_money;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        Tools.blur(this,ivBg);
        // The left icon is hidden and has no click binding here, so no back-arrow exit is offered.
        ivLeft.setVisibility(View.GONE);
    }


    @OnClick({R.id.btn_next, R.id.iv_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
        }
    }
    /**
     * Empty and without super, so the back key is ignored and btn_next is the only way out.
     */
    @Override
    public void onBackPressed() {

    }
}
