/*
 * Main screen built on BaseActivity: initLayout supplies the layout id, and initView fills a
 * ViewPager with eight fragment pages and wires the menu button to the side menu.
 */
package com.midanor.geelyconsumer.common.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.adapter.FragmentAdapter;
import com.midanor.geelyconsumer.common.fragment.ViewEightFragment;
import com.midanor.geelyconsumer.common.fragment.ViewFiveFragment;
import com.midanor.geelyconsumer.common.fragment.ViewFourFragment;
import com.midanor.geelyconsumer.common.fragment.ViewOneFragment;
import com.midanor.geelyconsumer.common.fragment.ViewSevenFragment;
import com.midanor.geelyconsumer.common.fragment.ViewSixFragment;
import com.midanor.geelyconsumer.common.fragment.ViewThreeFragment;
import com.midanor.geelyconsumer.common.fragment.ViewTwoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the home pages one after the other (welcome, news, test drive, mall,
 * after-sales, car-net, car share, test drive again) with the side menu behind the menu button.
 */
public class MainActivity extends BaseActivity {

    private ViewPager viewPager;

    @Override
    protected int initLayout() {
        return R.layout.dt_activity_main;
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        // Pages show in the order added, so position 0 is ViewOneFragment and 7 is
        // ViewEightFragment. Inserting a fragment shifts every later index.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ViewOneFragment());
        fragments.add(new ViewTwoFragment());
        fragments.add(new ViewThreeFragment());
        fragments.add(new ViewFourFragment());
        fragments.add(new ViewFiveFragment());
        fragments.add(new ViewSixFragment());
        fragments.add(new ViewSevenFragment());
        fragments.add(new ViewEightFragment());
        viewPager = (ViewPager) findViewById(R.id.vp_main);
        // The fragments are created once here and handed to FragmentAdapter with the support
        // fragment manager, which holds the page instances.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // The right-hand icon opens the side menu through the inherited showRightMenu.
        findViewById(R.id.iv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRightMenu();
            }
        });
    }
}
