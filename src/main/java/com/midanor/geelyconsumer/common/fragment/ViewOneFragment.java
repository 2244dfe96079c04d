/*
 * A page fragment whose setup loads the dt_move_down drawable into ivGif with Glide when the views
 * are first initialised. updateView does nothing, and onDestroy only calls the base
 * implementation.
 */
package com.midanor.geelyconsumer.common.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseFragment;

public class ViewOneFragment extends BaseFragment {

    @BindView(R.id.iv_background)
    ImageView background;
    @BindView(R.id.rl_parent)
    RelativeLayout parent;
    @BindView(R.id.iv_gif)
    ImageView ivGif;

    @Override
    public int initLayout() {
        return R.layout.dt_item_main_view_one;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // initView runs after the views are bound, so ivGif is available when initData uses it.
        initData();
    }

    @Override
    public void updateView() {

    }

    private void initData() {
        // Glide.with(getActivity()) ties the load to the host activity, so the fragment must be
        // attached when this runs.
        Glide.with(getActivity()).load(R.drawable.dt_move_down).into(ivGif);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
