package com.flyco.tablayout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlidingTabLayoutTest {

    private static final String[] TITLES = {"全部", "车辆", "服务"};

    @Test
    public void aTabClickSwitchesThePageAndThePageMarksItsTab() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        SlidingTabLayout tabs = new SlidingTabLayout(activity, null);
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        root.addView(tabs);
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        activity.setContentView(root);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        tabs.setTextSelectColor(Color.RED);
        tabs.setTextUnselectColor(Color.WHITE);
        tabs.setViewPager(pager);
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        assertEquals(3, strip.getChildCount());
        TextView vehicles = (TextView) strip.getChildAt(1);
        assertEquals("车辆", vehicles.getText().toString());
        assertEquals(Color.RED, ((TextView) strip.getChildAt(0)).getCurrentTextColor());

        strip.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Color.RED, ((TextView) strip.getChildAt(2)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) strip.getChildAt(0)).getCurrentTextColor());

        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, vehicles.getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) strip.getChildAt(2)).getCurrentTextColor());
    }
}
