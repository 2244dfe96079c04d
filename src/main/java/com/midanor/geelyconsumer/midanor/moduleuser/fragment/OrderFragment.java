/*
 * Builds the order hub screen: four order-list fragments (all, awaiting payment, awaiting receipt,
 * completed) are paged in a ViewPager and linked to a TabLayout. The toolbar is installed as the
 * host activity's action bar. The completed tab is the OrderEvaluateFragment.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.MyViewPagerAdapter;

public class OrderFragment extends BaseFragment{
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.toolBar)
    Toolbar mToolbar;

    /**
     * A single static cache shared by every call to newInstance.
     */
    private static BaseCardsFragment instance = null;

    private OrderListFragment orderListFragment;
    private OrderEvaluateFragment orderEvaluateFragment;
    private OrderReceiveFragment orderReceiveFragment;
    private OrderPayFragment orderPayFragment;
    public OrderFragment() {

    }

    /**
     * Creates a BaseCardsFragment on the first call and returns that same object on every later
     * call; it never returns an OrderFragment.
     */
    public static BaseCardsFragment newInstance() {
        if (instance == null) {
            instance = new BaseCardsFragment();
        }
        return instance;
    }

    @Override
    public int initLayout() {
        return R.layout.dt_u_fragment_order;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        orderListFragment = new OrderListFragment();
        orderPayFragment = new OrderPayFragment();
        orderReceiveFragment = new OrderReceiveFragment();
        orderEvaluateFragment = new OrderEvaluateFragment();
        mToolbar.setTitleTextColor(Color.WHITE);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);

        // The child fragment manager makes the four pages belong to this fragment instead of to
        // the activity.
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(orderListFragment, "全部");
        adapter.addFragment(orderPayFragment, "待支付");
        adapter.addFragment(orderReceiveFragment, "待收货");
        adapter.addFragment(orderEvaluateFragment, "已完成");

        mViewPager.setCurrentItem(0);
        mViewPager.setAdapter(adapter);
        mTabLayout.addTab(mTabLayout.newTab().setText("全部"));
        mTabLayout.addTab(mTabLayout.newTab().setText("待支付"));
        mTabLayout.addTab(mTabLayout.newTab().setText("待收货"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已完成"));

        // setupWithViewPager clears the tabs added above and rebuilds them from the adapter's
        // pages, then keeps tab selection and page swipes in step.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void updateView() {

    }
    
}
