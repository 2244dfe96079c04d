/*
 * Shows the first page. Three views are bound, and when initView runs, Glide loads the
 * dt_move_down drawable into the image view. updateView does nothing, and onDestroy only defers to
 * the superclass.
 */
package com.midanor.geelyconsumer.midanor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.base.BaseFragment;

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
        initData();
    }

    private void initData() {
        // Glide.with(getActivity()) ties this load to the host activity's lifecycle. The request
        // is then paused and cleared along with that activity.
        Glide.with(getActivity()).load(R.drawable.dt_move_down).into(ivGif);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void updateView() {
    }
}
