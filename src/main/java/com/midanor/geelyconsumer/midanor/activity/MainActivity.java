/*
 * Shows the legacy home: eight page fragments in a ViewPager, in a fixed order, and a right-hand
 * button that opens the side menu through showRightMenu. initLayout names the layout, and initView
 * builds the pages and wires the button.
 */
package com.midanor.geelyconsumer.midanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.adapter.FragmentAdapter;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.fragment.ViewEightFragment;
import com.midanor.geelyconsumer.midanor.fragment.ViewFiveFragment;
import com.midanor.geelyconsumer.midanor.fragment.ViewFourFragment;
import com.midanor.geelyconsumer.midanor.fragment.ViewOneFragment;
import com.midanor.geelyconsumer.midanor.fragment.ViewSevenFragment;
import com.midanor.geelyconsumer.midanor.fragment.ViewSixFragment;
import com.midanor.geelyconsumer.midanor.fragment.ViewThreeFragment;
import com.midanor.geelyconsumer.midanor.fragment.ViewTwoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The legacy (midanor) home: the pages ViewOne to ViewEight (welcome, news, test drive, mall,
 * owner service, car-net, car share...) with the side menu behind the menu button.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.dt_activity_main;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The order of this list is the order of the pages; page position equals list index.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ViewOneFragment());
        fragments.add(new ViewTwoFragment());
        fragments.add(new ViewThreeFragment());
        fragments.add(new ViewFourFragment());
        fragments.add(new ViewFiveFragment());
        fragments.add(new ViewSixFragment());
        fragments.add(new ViewSevenFragment());
        fragments.add(new ViewEightFragment());
        ViewPager pager = (ViewPager) findViewById(R.id.vp_main);
        // A limit equal to the page count keeps every created page alive on both sides of the
        // current one, so swiping does not destroy and rebuild the fragments, at the cost of
        // holding all eight.
        pager.setOffscreenPageLimit(fragments.size());
        pager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // iv_right has to be in dt_activity_main; otherwise findViewById returns null and this
        // call throws.
        findViewById(R.id.iv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRightMenu();
            }
        });
    }
}
