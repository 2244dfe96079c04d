/*
 * Hosts three point-record pages (PointListFragment, PointReceiveFragment, PointPayFragment) in a
 * ViewPager tied to a TabLayout, and installs this fragment's toolbar as the activity's action bar
 * with white title text.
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

public class PointFragment extends BaseFragment {

    @BindView(R.id.toolBar)
    Toolbar mToolbar;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @Override
    public int initLayout() {
        return R.layout.dt_u_fragment_point;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mToolbar.setTitleTextColor(Color.WHITE);

        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);

        // Using the child fragment manager keeps the three pages owned by this fragment; the order
        // of addFragment calls fixes page order, each with its title.
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new PointListFragment(), "全部");
        adapter.addFragment(new PointReceiveFragment(), "收入");
        adapter.addFragment(new PointPayFragment(), "支出");

        mViewPager.setCurrentItem(0);
        mViewPager.setAdapter(adapter);

        mTabLayout.addTab(mTabLayout.newTab().setText("全部"));
        mTabLayout.addTab(mTabLayout.newTab().setText("待支付"));
        mTabLayout.addTab(mTabLayout.newTab().setText("待收货"));
        // Links tab selection and page swipes, so tapping a tab changes the page and swiping
        // changes the selected tab.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void updateView() {

    }
}
