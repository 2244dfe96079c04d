/*
 * Shows a mall page with a picture pager stepped by left and right buttons and a two-column
 * staggered RecyclerView, and opens other screens from its buttons. initView gives the pager ten
 * empty image entries and a zoom-in transition, and gives the grid four empty entries. It also
 * creates the presenters. Touches on the pager are consumed, so the page changes only through
 * ll_left and ll_right. Those buttons move imagePostion and show or hide the arrows at either end.
 * Other buttons start the vehicle detail, vehicle part, login and test-drive screens.
 */
package com.midanor.geelyconsumer.midanor.modulemall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.midanor.modulemall.controller.CartPresenter;
import com.midanor.geelyconsumer.midanor.modulemall.controller.VehiclePresenter2;
import com.midanor.geelyconsumer.midanor.modulemall.activity.DriverTestActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehicleDetailActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehiclePartActivity;
import com.midanor.geelyconsumer.midanor.modulemall.adapter.GoodListAdapter;
import com.midanor.geelyconsumer.midanor.modulemall.adapter.JazzPagerAdapter;
import com.midanor.geelyconsumer.midanor.view.viewpager.JazzyViewPager;

import java.util.ArrayList;
import java.util.List;

public class MallListFragment extends BaseFragment {
    private CartPresenter commodityDetailsController;
    @BindView(R.id.jp_view)
    JazzyViewPager mJazzy;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;


    private List<String> mList;
    private List<String> imageList;
    private GoodListAdapter adapter;
    private JazzPagerAdapter jazzPagerAdapter;
    private VehiclePresenter2 controller;
    /**
     * The index of the page shown in the pager, from 0 to imageList.size() - 1. Only the arrow
     * clicks change it.
     */
    private int imagePostion = 0;

    @Override
    public int initLayout() {
        return R.layout.dt_m_fragment_mall_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initData();
        initListener();
    }

    @Override
    public void updateView() {

    }

    /**
     * 设置样式
     *
     * @param effect 样式名称
     */
    private void setupJazziness(JazzyViewPager.TransitionEffect effect) {
        mJazzy.setTransitionEffect(effect);
    }

    private void initData() {
        controller = new VehiclePresenter2(this);
        setupJazziness(JazzyViewPager.TransitionEffect.ZoomIn);
        imageList = new ArrayList<>();
        // Ten entries means the pager has ten pages, so imagePostion runs from 0 to 9.
        for (int i = 0; i < 10; i++) {
            imageList.add("");
        }
        if (jazzPagerAdapter == null) {
            jazzPagerAdapter = new JazzPagerAdapter(imageList, getActivity());
            mJazzy.setAdapter(jazzPagerAdapter);
        }
        commodityDetailsController = new CartPresenter(this);
        List<Integer> bannerList = new ArrayList<>();
        bannerList.add(R.drawable.dt_banner01);
        bannerList.add(R.drawable.dt_banner01);
        bannerList.add(R.drawable.dt_banner01);
        bannerList.add(R.drawable.dt_banner01);
        bannerList.add(R.drawable.dt_banner01);
        List<String> mImagePath = new ArrayList<>();
        // Two columns laid out vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager); //交错网格视图
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mList = new ArrayList<>();
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");
        setAdapter();
    }

    private void initListener() {
        // Returning true consumes every touch on the pager, so swiping never turns a page.
        // imagePostion stays in step with the pager because only the arrows move it.
        mJazzy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }


    private void setAdapter() {

    }

    @OnClick({R.id.tv_more, R.id.tv_add_carts, R.id.tv_test_driver, R.id.btn_more, R.id.ll_left, R.id.ll_right})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more:
                startActivity(new Intent(getActivity(), VehicleDetailActivity.class));
                break;
            case R.id.tv_add_carts://登录界面
                // The login screen opens, with extra from set to 1, only when Tools.isLoginOut()
                // returns false.
                if (Tools.isLoginOut()) {

                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    intent.putExtra("from", 1);
                    startActivity(intent);
                }
                break;
            case R.id.tv_test_driver:
                Intent intent = new Intent();
                intent.setClass(getActivity(), DriverTestActivity.class);
                // The test-drive screen gets the same from extra of 1 as the login screen.
                intent.putExtra("from", 1);
                startActivity(intent);
                break;
            case R.id.btn_more:
                startActivity(new Intent(getActivity(), VehiclePartActivity.class));
                break;
            case R.id.ll_left://左边按钮
                // Example: at page 1, a click moves to page 0 with animation and hides the left
                // arrow. The right arrow is shown, since there is now a page to the right. At page
                // 0 a toast appears instead.
                if (imagePostion > 0) {
                    imagePostion--;
                    llRight.setVisibility(View.VISIBLE);
                    mJazzy.setCurrentItem(imagePostion, true);
                    if (imagePostion == 0) {
                        llLeft.setVisibility(View.GONE);
                    } else {
                        llLeft.setVisibility(View.VISIBLE);
                    }
                } else {
                    Tools.showToast("没有了");
                }
                break;
            case R.id.ll_right://右边按钮
                // Example: with ten pages, a click at page 8 moves to page 9 and hides the right
                // arrow. At page 9 a toast appears instead.
                if (imagePostion < imageList.size() - 1) {
                    imagePostion++;
                    mJazzy.setCurrentItem(imagePostion, true);
                    llLeft.setVisibility(View.VISIBLE);
                    if (imagePostion == imageList.size() - 1) {
                        llRight.setVisibility(View.GONE);

                    } else {
                        llRight.setVisibility(View.VISIBLE);
                    }
                } else {
                    Tools.showToast("没有了");
                }
                break;
        }
    }
}
