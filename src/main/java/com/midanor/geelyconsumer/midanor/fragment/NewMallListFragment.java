/*
 * Shows the layout dt_fragment_new_mall_list as a fragment and nothing more. initView and
 * updateView are empty, so all the content comes from the XML.
 */
package com.midanor.geelyconsumer.midanor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseFragment;

public class NewMallListFragment extends BaseFragment {
    @Override
    public int initLayout() {
        return R.layout.dt_fragment_new_mall_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void updateView() {

    }
}
