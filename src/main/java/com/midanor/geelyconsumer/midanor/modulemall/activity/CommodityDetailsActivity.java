/*
 * Shows a product detail screen. initView sets the title and creates a CartPresenter bound to this
 * activity. The click handler either closes the screen or asks that presenter to add an item to
 * the cart.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.modulemall.controller.CartPresenter;

public class CommodityDetailsActivity extends BaseActivity {
    /**
     * Assigned in initView, so it exists only after the base class has run initView; clicks reach
     * addToCart through this reference.
     */
    private CartPresenter commodityDetailsController;

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;

    @Override
    protected int initLayout() {
        return R.layout.dt_m_activity_commodity;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("商品详情");
        commodityDetailsController = new CartPresenter(this);
    }

    @OnClick({
            R.id.iv_left,
            R.id.btn_add_cart,
            R.id.iv_buy_now
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_add_cart:
                // Both arguments are fixed literals, so the cart request never depends on anything
                // shown or entered on this screen.
                commodityDetailsController.addToCart(1385L, 1L);
                break;
            default:
                break;
        }
    }
}
