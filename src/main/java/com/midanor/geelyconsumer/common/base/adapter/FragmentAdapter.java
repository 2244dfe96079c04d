/*
 * Feeds a view pager from a caller-supplied list of fragments. getItem returns the fragment at the
 * index the pager asks for, and getCount reports the list size.
 */
package com.midanor.geelyconsumer.common.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments (the home pages, the news carousel).
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is stored by reference, so changes the caller makes to it show in later getItem
        // and getCount calls.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
