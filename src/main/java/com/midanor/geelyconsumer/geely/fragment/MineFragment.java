/*
 * Fragment that supplies gl_fragment_mine through initLayout; initView and updateView are empty,
 * so it adds no setup of its own beyond that layout.
 */
package com.midanor.geelyconsumer.geely.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseFragment;

public class MineFragment extends BaseFragment {

    @Override
    public int initLayout() {
        return R.layout.gl_fragment_mine;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void updateView() {

    }
}
