/*
 * Shows a screen from activity_as_customer that makes the back icon visible and sets the header
 * title to 客户关怀.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;

public class AsCustomerActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @Override
    public int initLayout() {
        return R.layout.activity_as_customer;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The icon's visibility is set here rather than left to the layout.
        ivBack.setVisibility(View.VISIBLE);
        tvHeaderTitle.setText("客户关怀");
    }
}
