/*
 * Builds a three-page coupon screen: a white-titled toolbar installed as the activity's action
 * bar, a ViewPager holding unused, used and expired coupon lists, and tabs driven by that pager.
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

public class BaseCardsFragment extends BaseFragment {

    private static BaseCardsFragment instance = null;
    @BindView(R.id.toolBar)
    Toolbar mToolbar;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Returns a new fragment on every call, so no caller shares a fragment or its bound views.
     */
    public static BaseCardsFragment newInstance() {
        return new BaseCardsFragment();
    }

    @Override
    public int initLayout() {
        return R.layout.dt_u_fragment_base_cards;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mToolbar.setTitleTextColor(Color.WHITE);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        // The child fragment manager makes the three pages children of this fragment, so their
        // lifecycle is tied to this one rather than to the activity.
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new CardsFragment(), "未使用");
        adapter.addFragment(new UseCardFragment(), "已使用");
        adapter.addFragment(new OutCardFragment(), "已过期");
        mViewPager.setAdapter(adapter);
        mTabLayout.addTab(mTabLayout.newTab().setText("未使用"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已使用"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已过期"));
        // setupWithViewPager rebuilds the tab strip from the pager adapter, so the tabs on screen
        // and their order follow the three pages added above.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void updateView() {

    }
}
