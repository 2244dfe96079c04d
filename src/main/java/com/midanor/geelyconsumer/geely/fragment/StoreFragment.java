/*
 * Shows the store layout and opens MapActivity when the tv_store view is clicked; initView and
 * updateView do nothing.
 */
package com.midanor.geelyconsumer.geely.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.geely.activity.map.MapActivity;

/**
 * 商品界面
 */
public class StoreFragment extends BaseFragment {


    /**
     * Reached through the debounced listener that StoreFragment_ViewBinding sets on tv_store. Each
     * click starts a new MapActivity.
     */
    @OnClick(R.id.tv_store)
    void onClickView(View view) {
        startActivity(new Intent(getActivity(), MapActivity.class));
    }

    @Override
    public int initLayout() {
        return R.layout.gl_fragment_store;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void updateView() {

    }
}
