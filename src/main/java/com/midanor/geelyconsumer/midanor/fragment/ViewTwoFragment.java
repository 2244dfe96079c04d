/*
 * Hosts a nested ViewPager of news pages. initView builds the adapter over the mFragments list and
 * shows the back control only away from the first page. updateView asks NewsController for news.
 * refreshView is the method that receives the news: it adds one PageFragment per component of the
 * first section and notifies the adapter. Each PageFragment calls back through
 * onFragmentInteraction to move the pager forward, while a click on ll_pre moves it back.
 */
package com.midanor.geelyconsumer.midanor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.adapter.FragmentAdapter;
import com.midanor.geelyconsumer.midanor.base.BaseFragment;
import com.midanor.geelyconsumer.midanor.modulemall.bean.NewsInfo;
import com.midanor.geelyconsumer.midanor.modulemall.controller.NewsController;

import java.util.ArrayList;
import java.util.List;

/**
 * 第2页
 */
public class ViewTwoFragment extends BaseFragment implements PageFragment.OnFragmentInteractionListener {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.ll_pre)
    LinearLayout llPre;
    private FragmentAdapter mAdapter;
    /**
     * The list starts empty and is filled only by refreshView. Until then the pager shows no
     * pages.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private NewsController mNewsController;

    @Override
    public int initLayout() {
        return R.layout.dt_item_main_view_two;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The controller gets this fragment so it can pass fetched news back into refreshView.
        mNewsController = new NewsController(this);
        mAdapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
        // This keeps one page on each side of the current one alive in the ViewPager.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 has no page before it, so the back control is hidden there and shown on
                // every other page.
                if (position == 0) {
                    llPre.setVisibility(View.GONE);
                } else {
                    llPre.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void updateView() {
        mNewsController.getNews();
    }

    public void refreshView(NewsInfo newsInfo) {
        // If the info, its sections, the first section or its components list is null or empty,
        // nothing changes, and mLoad and the pager stay as they were.
        if (newsInfo != null && newsInfo.getSections() != null && !newsInfo.getSections().isEmpty() &&
                newsInfo.getSections().get(0).getComponents() != null && !newsInfo.getSections().get(0).getComponents().isEmpty()) {
            mLoad = true;
            mViewPager.setVisibility(View.VISIBLE);
            int length = newsInfo.getSections().get(0).getComponents().size();
            for (int i = 0; i < length; i++) {
                NewsInfo.SectionsBean.ComponentsBean news = newsInfo.getSections().get(0).getComponents().get(i);
                // Each page gets its index and the total count. With 3 components, the pages get
                // (0,3), (1,3) and (2,3).
                mFragments.add(PageFragment.newInstance(news.getData(), i, length));
            }
            // Listeners are set after all pages are added, so every new PageFragment reports to
            // this fragment.
            setListener();
            // This is needed because mFragments, which was handed to the adapter in initView, was
            // changed in place.
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setListener() {
        for (Fragment fragment : mFragments) {
            ((PageFragment) fragment).setListener(this);
        }
    }

    @Override
    public void onFragmentInteraction(int position) {
        // A page at position 2 asks for page 3. ViewPager clamps any request past the last page to
        // the last page.
        mViewPager.setCurrentItem(position + 1);
    }

    @OnClick(R.id.ll_pre)
    public void onViewClicked() {
        // On page 0 this asks for -1, which ViewPager clamps to 0. The control is hidden there
        // anyway.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
    }
}
