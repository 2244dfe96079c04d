/*
 * A FragmentPagerAdapter over a list of fragments that can be replaced. Item ids and positions
 * follow fragment identity, so swapping the list through setFragmentsLst rebuilds the pages.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of fragments (the store list and the store map). */
public class AsChoiceStoreFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentsList;

    public AsChoiceStoreFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentsList = fragments;
    }

    public void setFragmentsLst(List<Fragment> fragments) {
        this.fragmentsList = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentsList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentsList == null ? 0 : fragmentsList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id names each fragment's tag, so a different fragment object gets a new tag instead
        // of reusing a cached fragment.
        return System.identityHashCode(fragmentsList.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragmentsList == null ? -1 : fragmentsList.indexOf(object);
        // Fragments no longer in the list report POSITION_NONE, so notifyDataSetChanged removes
        // their pages.
        return index >= 0 ? index : POSITION_NONE;
    }
}
