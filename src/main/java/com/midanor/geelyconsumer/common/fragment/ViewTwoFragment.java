/*
 * Shows news as a swipeable ViewPager of PageFragment pages. initView creates the NewsPresenter,
 * the adapter and a page-change listener, and updateView asks the presenter for news. refreshView
 * takes a NewsInfo, builds one PageFragment per component of its first section and notifies the
 * adapter. Each page can ask to advance one page through onFragmentInteraction, and the ll_pre
 * control steps back one page. ll_pre is hidden while the first page is shown.
 */
package com.midanor.geelyconsumer.common.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.base.adapter.FragmentAdapter;
import com.midanor.geelyconsumer.common.bean.NewsInfo;
import com.midanor.geelyconsumer.common.controller.NewsPresenter;

import java.util.ArrayList;
import java.util.List;

public class ViewTwoFragment extends BaseFragment implements PageFragment.OnFragmentInteractionListener {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.ll_pre)
    LinearLayout llPre;

    private FragmentAdapter mAdapter;
    /**
     * The same list is handed to FragmentAdapter in initView and filled by refreshView before
     * notifyDataSetChanged is called.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private NewsPresenter mNewsController;

    @Override
    public int initLayout() {
        return R.layout.dt_item_main_view_two;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The presenter is created only here, so updateView must not run before initView.
        mNewsController = new NewsPresenter(this);

        mAdapter = new FragmentAdapter(getChildFragmentManager(), mFragments);


        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mAdapter);


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Hides the back control on page 0, where there is no earlier page, and shows it
                // on every other page.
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
        // Asks the presenter to load news. No pages are built until refreshView is called.
        mNewsController.getNews();
    }

    public void refreshView(NewsInfo newsInfo) {
        // Returns without changes if there is no first section or it has no components. Only
        // section 0 is ever read.
        if (newsInfo == null || newsInfo.getSections() == null || newsInfo.getSections().isEmpty() ||
                newsInfo.getSections().get(0).getComponents() == null || newsInfo.getSections().get(0).getComponents().isEmpty())
            return;

        // Sets the inherited mLoad flag and shows the pager only once usable data has arrived.
        mLoad = true;
        mViewPager.setVisibility(View.VISIBLE);

        int componentNum = newsInfo.getSections().get(0).getComponents().size();
        for (int i = 0; i < componentNum; i++) {
            NewsInfo.SectionsBean.ComponentsBean componentsBean = newsInfo.getSections().get(0).getComponents().get(i);
            // Each page gets its data, its index and the total count. For 3 components, the pages
            // are built with index and count (0,3), (1,3) and (2,3).
            mFragments.add(PageFragment.newInstance(componentsBean.getData(), i, componentNum));
        }

        // Registers this fragment with every page, so a page's interaction reaches
        // onFragmentInteraction.
        setListener();
        mAdapter.notifyDataSetChanged();
    }

    private void setListener() {
        // The cast relies on every entry being a PageFragment, which holds because refreshView
        // adds only those.
        for (Fragment fragment : mFragments) {
            ((PageFragment) fragment).setListener(this);
        }
    }

    @Override
    public void onFragmentInteraction(int i) {
        // Page i asks for the next page. For example, page 1 reporting moves the pager to page 2.
        mViewPager.setCurrentItem(i + 1);
    }

    @OnClick(R.id.ll_pre)
    public void onViewClicked() {
        // Steps back one page. The control is hidden on page 0, so it is normally clicked from
        // page 1 or later.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
    }
}
