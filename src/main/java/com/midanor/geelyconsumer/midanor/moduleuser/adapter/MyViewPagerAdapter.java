/*
 * Holds the pages of a tabbed pager as two parallel lists, one of fragments and one of titles.
 * addFragment appends to both, so a position picks a fragment and its title together, and the
 * count is the number of fragments added.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a tabbed screen, each fragment with its title, in the order they are added.
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept the same length by addFragment; index i in one list always matches index i in the
     * other.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public MyViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * If pages are added after the pager holds this adapter, call notifyDataSetChanged, because
     * the count changes.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
