package com.midanor.geelyconsumer.modulehome.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/** Pages of fragments (all, good and bad reviews of a store). */
public class AsEventFragmentPagerAdapter extends AsChoiceStoreFragmentPagerAdapter {

    public AsEventFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
