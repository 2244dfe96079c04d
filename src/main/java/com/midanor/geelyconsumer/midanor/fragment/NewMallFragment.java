/*
 * Builds the vehicle mall screen: a banner of five drawables auto-cycles, and a ten-page
 * JazzyViewPager that cannot be swiped is moved by four tabs and by left and right arrow views.
 * Other buttons open detail, parts, test-drive or login screens, or send one fixed cart item
 * through controller. initView runs initData to fill the views and then initListener to attach
 * pager and tab listeners. The arrow handlers share imagePostion and keep the arrow visibility and
 * the selected tab in step with it. The tab listener maps tabs 0 to 3 onto pages 0, 3, 6 and 8.
 */
package com.midanor.geelyconsumer.midanor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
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
import com.midanor.geelyconsumer.midanor.moduleuser.bean.VehicleCartsBean;
import com.midanor.geelyconsumer.midanor.view.ImageCycleView;
import com.midanor.geelyconsumer.midanor.view.viewpager.JazzyViewPager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewMallFragment extends BaseFragment {
    @BindView(R.id.banner)
    ImageCycleView banner;
    @BindView(R.id.jp_view)
    JazzyViewPager mJazzy;
    @BindView(R.id.tl_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private VehiclePresenter2 controller;
    private JazzPagerAdapter jazzPagerAdapter;
    private List<String> imageList;
    private List<String> mList;
    private GoodListAdapter adapter;
    /**
     * Index of the page the arrows last moved to. It starts at 0 to match the pager's first page,
     * and the guards in onClick keep it between 0 and imageList.size() - 1, that is 0 to 9.
     * Selecting a tab does not change it.
     */
    private int imagePostion = 0;
    private CartPresenter commodityDetailsController;

    @Override
    public int initLayout() {
        return R.layout.dt_fragment_new_mall;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initData();
        initListener();
    }

    private void setupJazziness(JazzyViewPager.TransitionEffect effect) {
        mJazzy.setTransitionEffect(effect);
    }

    private void initData() {
        controller = new VehiclePresenter2(this);

        setupJazziness(JazzyViewPager.TransitionEffect.ZoomIn);
        // Ten entries fix the pager's page count, and with it the last index 9 where ll_right
        // stops and the page numbers 0, 3, 6 and 8 that the tabs point to.
        imageList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            imageList.add("");
        }
        if (jazzPagerAdapter == null) {
            jazzPagerAdapter = new JazzPagerAdapter(imageList, getActivity());
            mJazzy.setAdapter(jazzPagerAdapter);
        }

        commodityDetailsController = new CartPresenter(this);

        // Five entries of one drawable form the banner pages. startImageCycle begins the
        // auto-advance, which onDestroyView stops.
        ArrayList<Integer> banners = new ArrayList<>();
        banners.add(R.drawable.dt_banner01);
        banners.add(R.drawable.dt_banner01);
        banners.add(R.drawable.dt_banner01);
        banners.add(R.drawable.dt_banner01);
        banners.add(R.drawable.dt_banner01);
        ArrayList<String> texts = new ArrayList<>();
        banner.setImageResources(banners, texts, false, "");
        banner.startImageCycle();


        // Tab order matters: the tab listener and the arrow handlers address these tabs by index 0
        // to 3.
        mTabLayout.addTab(mTabLayout.newTab().setText("City"));
        mTabLayout.addTab(mTabLayout.newTab().setText("Sport"));
        mTabLayout.addTab(mTabLayout.newTab().setText("Clean"));
        mTabLayout.addTab(mTabLayout.newTab().setText("Louder"));

        // Two-column vertical staggered grid for the goods list.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mList = new ArrayList<>();
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");
        setAdapter();
    }

    private void initListener() {
        // Returning true consumes every touch on the pager, so it never turns pages by swipe. Only
        // setCurrentItem calls from the tab listener and the arrow clicks move it.
        mJazzy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;  //禁止滑翻
            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab jumps to the first page of its group: tab 1 goes to page 3, tab 2 to
                // page 6 and tab 3 to page 8. Any other position does nothing. The arrow handlers
                // select these same tabs when they land on these pages.
                switch (tab.getPosition()) {
                    case 0:
                        mJazzy.setCurrentItem(0, true);
                        break;
                    case 1:
                        mJazzy.setCurrentItem(3, true);
                        break;
                    case 2:
                        mJazzy.setCurrentItem(6, true);
                        break;
                    case 3:
                        mJazzy.setCurrentItem(8, true);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    private void setAdapter() {
    }


    @OnClick({R.id.tv_add_carts, R.id.tv_more, R.id.ll_left, R.id.ll_right, R.id.tv_test_driver, R.id.btn_more})
    void onClick(View view) {
        Intent intent;
        // One handler serves all six bound views. The local intent is reused by the cases that
        // need an extra.
        switch (view.getId()) {
            case R.id.tv_more:
                startActivity(new Intent(getActivity(), VehicleDetailActivity.class));
                break;
            case R.id.btn_more:
                startActivity(new Intent(getActivity(), VehiclePartActivity.class));
                break;
            case R.id.tv_add_carts:

                // Branches on Tools.isLoginOut(). When it returns true, the fixed entry from
                // getCartInfo is turned into JSON with Gson and passed to controller. Otherwise
                // LoginActivity opens with the extra from = 1, as the test-drive case also passes.
                if (Tools.isLoginOut()) {
                    controller.putVehicleToCarts(new Gson().toJson(getCartInfo()));
                } else {
                    intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    intent.putExtra("from", 1);
                    startActivity(intent);
                }
                break;
            case R.id.tv_test_driver:
                intent = new Intent();
                intent.setClass(getActivity(), DriverTestActivity.class);
                intent.putExtra("from", 1);
                startActivity(intent);
                break;
            case R.id.ll_left:

                // Moves one page back only when not already on page 0. The right arrow is shown
                // again because a step back always leaves at least one later page.
                if (imagePostion > 0) {
                    imagePostion--;
                    llRight.setVisibility(View.VISIBLE);
                    mJazzy.setCurrentItem(imagePostion, true);
                    // When the page starts a tab group, the matching tab is selected. Pages 0, 3
                    // and 6 map to tabs 0, 1 and 2 by division by 3. Page 8 is mapped to tab 3 by
                    // hand, because 8 / 3 would give 2. For example, going left from page 4 to
                    // page 3 selects tab 1.
                    if (imagePostion == 0 || imagePostion == 3 || imagePostion == 6 || imagePostion == 8) {
                        mTabLayout.getTabAt(imagePostion == 8 ? 3 : imagePostion / 3).select();
                    }
                    // Hiding the left arrow on page 0 keeps it from being pressed past the start.
                    if (imagePostion == 0) {
                        llLeft.setVisibility(View.GONE);
                    } else {
                        llLeft.setVisibility(View.VISIBLE);
                    }
                } else {
                    // At the first page only a toast is shown and the pager does not move.
                    Tools.showToast("没有了");
                }

                break;
            case R.id.ll_right:
                // Moves one page forward while below the last index, imageList.size() - 1 = 9.
                if (imagePostion < imageList.size() - 1) {
                    imagePostion++;
                    mJazzy.setCurrentItem(imagePostion, true);
                    llLeft.setVisibility(View.VISIBLE);
                    if (imagePostion == 0 || imagePostion == 3 || imagePostion == 6 || imagePostion == 8) {
                        mTabLayout.getTabAt(imagePostion == 8 ? 3 : imagePostion / 3).select();
                    }
                    // Reaching page 9 hides the right arrow. For example, going right from 7 to 8
                    // selects tab 3 and keeps the arrow visible, and one more click lands on 9 and
                    // hides it.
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

    /**
     * Builds the single cart entry sent by the add-to-cart button from fixed values: the SKU,
     * quantity 1, dealer code, order-way flag and payment type. None of them are read from the
     * screen.
     */
    private VehicleCartsBean getCartInfo() {
        VehicleCartsBean vehicleCartsBean = new VehicleCartsBean();
        vehicleCartsBean.setSkuId(1599L);
        vehicleCartsBean.setQuantity(1);
        vehicleCartsBean.setDealerCode("hzjldh");
        vehicleCartsBean.setOrderWay(false);
        vehicleCartsBean.setPaymentType(1);
        // Every insurance option in the map is set to 0. The keys and values become part of the
        // JSON that onClick builds with Gson.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("第三者责任险", 0);
        map.put("车损险", 0);
        map.put("强盗险", 0);
        map.put("玻璃险", 0);
        map.put("自燃险", 0);
        map.put("不计免赔险", 0);
        map.put("无责险", 0);
        map.put("车上人员险", 0);
        map.put("划痕险", 0);
        vehicleCartsBean.setInsurance(map);
        return vehicleCartsBean;
    }


    @Override
    public void updateView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the banner auto-cycle begun in initData once the fragment's view is destroyed.
        banner.stopImageCycle();
    }

}
