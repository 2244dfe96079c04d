/*
 * Replacement for the open library FlycoTabLayout (com.flyco.tablayout), which no registry serves
 * at a fitting version: a strip of tabs bound to a ViewPager. setViewPager makes one tab per page
 * from the adapter's page titles; a click on a tab switches the pager to its page, and the pager's
 * page marks its tab (text colour and the indicator line below it, which follows the swipe).
 * Only the members the app calls are here.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Imitates the library's tab strip with less: no XML attributes are read, tabs are plain TextViews
 * with a fixed 10dp padding, and only a flat underline indicator is drawn, with no triangle or
 * block style.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentTab;
    private float currentOffset;
    private float tabWidthDp;
    private float textSizeSp = 14;
    private int textSelectColor = Color.WHITE;
    private int textUnselectColor = Color.parseColor("#AAFFFFFF");
    private float indicatorHeightDp = 2;
    private int indicatorColor = Color.WHITE;
    private int dividerColor = Color.TRANSPARENT;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Each tab's width in dp; 0 lets the tabs share the strip's width. */
    public void setTabWidth(float tabWidthDp) {
        this.tabWidthDp = tabWidthDp;
        updateTabs();
    }

    public void setTextsize(float textSizeSp) {
        this.textSizeSp = textSizeSp;
        updateTabs();
    }

    public void setTextSelectColor(int color) {
        this.textSelectColor = color;
        updateTabs();
    }

    public void setTextUnselectColor(int color) {
        this.textUnselectColor = color;
        updateTabs();
    }

    public void setIndicatorHeight(float heightDp) {
        this.indicatorHeightDp = heightDp;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
        invalidate();
    }

    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("setViewPager needs a ViewPager whose adapter is set");
        }
        this.viewPager = vp;
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        currentTab = vp.getCurrentItem();
        currentOffset = 0;
        tabsContainer.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab);
        }
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // With a width of 0 this stub always gives each tab an equal weight. The library does
            // that only when tab_space_equal is set; otherwise its tabs wrap their text.
            tab.setLayoutParams(tabWidthDp > 0
                    ? new LinearLayout.LayoutParams((int) dp(tabWidthDp), ViewGroup.LayoutParams.MATCH_PARENT)
                    : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            int pad = (int) dp(10);
            tab.setPadding(pad, pad, pad, pad);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            tab.setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
            tab.setSelected(i == currentTab);
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        currentOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        currentOffset = 0;
        updateTabs();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        paint.setColor(dividerColor);
        for (int i = 0; i < count - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawRect(tab.getRight(), height / 4f, tab.getRight() + 1, height * 3 / 4f, paint);
        }
        View current = tabsContainer.getChildAt(Math.min(currentTab, count - 1));
        float left = current.getLeft();
        float right = current.getRight();
        if (currentOffset > 0 && currentTab < count - 1) {
            View next = tabsContainer.getChildAt(currentTab + 1);
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(left, height - dp(indicatorHeightDp), right, height, paint);
    }
}
