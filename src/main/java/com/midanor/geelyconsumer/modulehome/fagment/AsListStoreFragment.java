/*
 * Shows a two-tab store list: a row of two clickable labels above a ViewPager with two child
 * fragments, and a thin indicator bar that follows the selected page. onCreateView runs
 * initViewId, initNav and initViewPager in that order. The dealer list is taken from the host
 * AsSelectStoreActivity and handed to both child fragments. The page-change listener keeps the
 * indicator's x offset (beginPosition, endPosition) in multiples of item_width and recolors the
 * labels. The selected label is red and the other is white.
 */
package com.midanor.geelyconsumer.modulehome.fagment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.AsSelectStoreActivity;
import com.midanor.geelyconsumer.modulehome.adapter.AsChoiceStoreFragmentPagerAdapter;
import com.midanor.geelyconsumer.modulehome.bean.AsDealerListBean;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 列表
 */

public class AsListStoreFragment extends Fragment {
    /**
     * Index of the last page reported by onPageSelected; onPageScrolled compares it with its
     * position argument to tell the drag direction.
     */
    private int currentFragmentIndex; //当前页卡编号
    private LinearLayout mLinearLayout;
    private int mScreenWidth;
    private HorizontalScrollView horizontalScrollView;
    private ImageView imageView;    //动画图片
    /**
     * Each label cell and each indicator slot is this wide, so page n's indicator offset is n *
     * item_width.
     */
    private int item_width;      // 一个Item宽度
    private TextView textview = null, textview0, textview1;
    private ViewPager mViewpager;//页卡内容
    private ArrayList<Fragment> fragmentList;           // Tab页面列表
    private ItemDistanceFragment distanceFragment;
    private ItemEvaluateFragment evaluateFragment;
    /**
     * False while the user drags (state 1) and true once the pager settles (state 2); the
     * indicator follows the finger only while this is false.
     */
    private boolean isEnd;
    /**
     * Latest target x offset of the indicator, in pixels, used as the start of the next
     * translation.
     */
    private int endPosition;
    /**
     * Start x offset of the next indicator translation; after each step it is set to the offset
     * just reached.
     */
    private int beginPosition;
    private List<AsDealerListBean> asDealerListBeanList = new ArrayList<AsDealerListBean>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_as_list_store, container, false);
        mScreenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
        // initViewId must come first because initNav fills mLinearLayout and initViewPager uses
        // mViewpager; initNav must precede initViewPager because the page listener recolors
        // textview0 and textview1.
        initViewId(view);
        initNav();
        initViewPager();

        return view;
    }

    public void initViewId(View view) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        horizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.hsv_view);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.hsv_title);
        imageView = (ImageView) view.findViewById(R.id.hsv_image);
        // For example, 1080 px wide gives 540 px per tab.
        item_width = (int) (mScreenWidth / 2.0);// 一个Item宽度为半个屏宽
        // Indicator is 6 px tall and starts one fifth of the screen wide, e.g. 216 px on a 1080 px
        // screen.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                (int) (mScreenWidth / 5.0), 6);

        ViewTreeObserver vto = horizontalScrollView.getViewTreeObserver();
        // Measured sizes exist only after layout, so the bar is placed just before drawing;
        // returning true lets the draw go ahead.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                int height = horizontalScrollView.getMeasuredHeight();
                int width_measure = horizontalScrollView.getMeasuredWidth();

                // A bar one fifth wide, centred in a tab half the width, needs a left margin of
                // (10/20 - 4/20) / 2 = 3/20. With width 1080 that gives margin 162 and bar 216, so
                // the bar spans 162 to 378 around the tab centre 270. A top margin of height - 6
                // pins the bar to the bottom.
                layoutParams.setMargins(width_measure * 3 / 20, height - 6, 0,
                        0);
                imageView.setLayoutParams(layoutParams);
                imageView.getLayoutParams().width = width_measure / 5;
                return true;
            }
        });
        mViewpager = (ViewPager) view.findViewById(R.id.pager);

    }

    private void initViewPager() {
        fragmentList = new ArrayList<>();
        distanceFragment = new ItemDistanceFragment();
        evaluateFragment = new ItemEvaluateFragment();
        Log.w("TAG", "AsListStoreFragment-initViewPager--:  " + asDealerListBeanList.size());

        // Both branches take the activity's list; the cast requires the host to be an
        // AsSelectStoreActivity, otherwise a ClassCastException is thrown.
        if (asDealerListBeanList.size() > 0) {
            asDealerListBeanList = ((AsSelectStoreActivity) getActivity()).asDealerListBeanList;
            distanceFragment.setAsDealerListBeanList(asDealerListBeanList);
            evaluateFragment.setAsDealerListBeanList(asDealerListBeanList);
        } else {
            asDealerListBeanList = ((AsSelectStoreActivity) getActivity()).asDealerListBeanList;
            distanceFragment.setAsDealerListBeanList(asDealerListBeanList);
            evaluateFragment.setAsDealerListBeanList(asDealerListBeanList);
        }

        // Page 0 and page 1 here match label tags 0 and 1 set in initNav.
        fragmentList.add(distanceFragment);
        fragmentList.add(evaluateFragment);
        AsChoiceStoreFragmentPagerAdapter myFragmentPagerAdapter = new AsChoiceStoreFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        myFragmentPagerAdapter.setFragmentsLst(fragmentList);
        mViewpager.setAdapter(myFragmentPagerAdapter);

        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                initTextColor();
                initEndTextColor(position);
                // Jumps the bar from its last offset to the selected slot with zero duration;
                // fillAfter keeps it there. For example, position 1 with item_width 540 ends at x
                // 540.
                Animation animation = new TranslateAnimation(endPosition, item_width * position, 0, 0);
                beginPosition = item_width * position;
                currentFragmentIndex = position;
                // The scroll target for page 0 is -item_width, which HorizontalScrollView clamps
                // to 0.
                if (animation != null) {
                    animation.setFillAfter(true);
                    animation.setDuration(0);
                    imageView.startAnimation(animation);
                    // 让选项卡标签栏跟着移动
                    horizontalScrollView.smoothScrollTo((currentFragmentIndex - 1) * item_width, 0);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

                if (!isEnd) {
                    // Dragging toward the next page: with index 0, offset 0.25 and item_width 540,
                    // endPosition = 0 + 135 = 135.
                    if (currentFragmentIndex == position) {
                        endPosition = item_width * currentFragmentIndex
                                + (int) (item_width * positionOffset);

                    }
                    // Dragging back toward the previous page: with index 1, position 0 and offset
                    // 0.75, endPosition = 540 - 135 = 405.
                    if (currentFragmentIndex == position + 1) {

                        endPosition = item_width * currentFragmentIndex
                                - (int) (item_width * (1 - positionOffset));

                    }
                    // Each scroll frame moves the bar instantly from the previous offset to the
                    // new one; beginPosition then carries the end over to the next frame.
                    Animation mAnimation = new TranslateAnimation(beginPosition,
                            endPosition, 0, 0);
                    mAnimation.setFillAfter(true);
                    mAnimation.setDuration(0);
                    imageView.startAnimation(mAnimation);
                    horizontalScrollView.invalidate();
                    beginPosition = endPosition;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 1 and 2 are ViewPager's dragging and settling states.
                if (state == 1) {
                    isEnd = false;
                } else if (state == 2) {
                    isEnd = true;
                    beginPosition = currentFragmentIndex * item_width;

                    // When the pager settles back on the same page, onPageSelected does not fire,
                    // so the bar is snapped back to that page's slot here.
                    if(mViewpager.getCurrentItem() == currentFragmentIndex){
                        imageView.clearAnimation();
                        Animation animation = new TranslateAnimation(endPosition, currentFragmentIndex * item_width, 0, 0);
                        animation.setFillAfter(true);
                        animation.setDuration(1);
                        imageView.startAnimation(animation);
                        horizontalScrollView.invalidate();
                        endPosition = currentFragmentIndex * item_width;
                    }


                }
            }
        });

        // Label 0 is already red from initNav, matching page 0.
        mViewpager.setCurrentItem(0);

    }

    /**
     * Builds two cells, each half the screen wide and 50 px high, with a centred label. Each
     * cell's tag is its page index, read by its click listener.
     */
    private void initNav() {
        textview = new TextView(getActivity());
        textview.setGravity(Gravity.CENTER);

        for (int i = 0; i < 2; i++) {
            RelativeLayout relativelayout = new RelativeLayout(getActivity());
            switch (i) {
                case 0:
                    textview0 = new TextView(getActivity());
                    textview0.setText("距离");
                    textview0.setGravity(Gravity.CENTER);
                    textview0.setTextColor(Color.parseColor("#F54359"));
                    textview = textview0;
                    break;

                case 1:
                    textview1 = new TextView(getActivity());
                    textview1.setText("综合评价");
                    textview1.setGravity(Gravity.CENTER);
                    textview1.setTextColor(Color.parseColor("#FFFFFF"));
                    textview = textview1;
                    break;

                default:
                    break;
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            relativelayout.addView(textview, params);
            mLinearLayout.addView(relativelayout, mScreenWidth / 2, 50);
            relativelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is set just after the listener is attached, so it is in place before
                    // any click can happen.
                    mViewpager.setCurrentItem((Integer) v.getTag());
                    initTextColor();
                    initEndTextColor((Integer) v.getTag());
                }
            });
            relativelayout.setTag(i);
        }
    }

    /**
     * Paints both labels white; initEndTextColor then paints the selected one red, and indices
     * other than 0 and 1 leave both white.
     */
    private void initTextColor() {

        textview0.setTextColor(Color.parseColor("#FFFFFF"));
        textview1.setTextColor(Color.parseColor("#FFFFFF"));

    }

    private void initEndTextColor(int i) {

        switch (i) {
            case 0:
                textview0.setTextColor(Color.parseColor("#F54359"));

                break;
            case 1:
                textview1.setTextColor(Color.parseColor("#F54359"));

                break;

            default:
                break;
        }


    }

    /**
     * Forwards the list to both child fragments without storing it here. Call it only after
     * onCreateView, since initViewPager creates those fragments.
     */
    public void setAsDealerListBeanList(List<AsDealerListBean> listBeanList) {
        if ((AsSelectStoreActivity) getActivity() != null) {
            distanceFragment.setAsDealerListBeanList(listBeanList);
            evaluateFragment.setAsDealerListBeanList(listBeanList);

        }

    }
}
