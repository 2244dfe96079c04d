/*
 * A two-page questionnaire screen: page 0 holds unanswered papers and page 1 answered ones. The
 * two radio buttons and the pager follow each other: a page change checks the matching button, and
 * a button click moves the pager.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.modulehome.adapter.AsChoiceStoreFragmentPagerAdapter;
import com.midanor.geelyconsumer.modulehome.fagment.TabContentFragment;
import com.midanor.geelyconsumer.modulehome.fagment.TabNoContentFragment;

import java.util.ArrayList;
import java.util.List;

/** Questionnaires: two pages, those not answered yet (TabNoContentFragment) and those answered (TabContentFragment). */
public class AsPaperActivity extends BaseActivity {

    TextView tvHeaderTitle;
    ImageView ivBack;
    ViewPager viewpager;
    LinearLayout line;
    RadioButton rbNoContent;
    RadioButton rbContent;

    @Override
    protected int initLayout() {
        return R.layout.activity_as_paper;
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        tvHeaderTitle.setText("问卷调查");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new TabNoContentFragment());
        fragments.add(new TabContentFragment());
        // The order of fragments in this list fixes the page numbers used by the page listener and
        // by onClick.
        viewpager.setAdapter(new AsChoiceStoreFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                (position == 0 ? rbNoContent : rbContent).setChecked(true);
            }
        });
        // The pager opens on page 0 without calling onPageSelected, so the first button is checked
        // here instead.
        rbNoContent.setChecked(true);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.rb_noContent:
                // When the page actually changes, onPageSelected then checks this same button.
                // Because setChecked raises no click, the two handlers do not loop.
                viewpager.setCurrentItem(0);
                break;
            case R.id.rb_Content:
                viewpager.setCurrentItem(1);
                break;
        }
    }
}
