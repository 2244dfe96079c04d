/*
 * Hosts a five-tab "my reservations" screen in which a ViewPager pages through five
 * reservation-list fragments and a row of radio buttons plus a sliding underline mirror the
 * current page. A radio-button click moves the pager. The pager's page-selected callback then
 * checks the matching button and animates the underline, so both input paths end in one place. The
 * activity also relays spoken navigation text to a shared text-to-speech controller and shows or
 * hides a loading overlay on request from its listener interface. initData must run before any of
 * these callbacks, because it creates the adapter and the speech controller.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.modulehome.fagment.As_MyReservationFragment.As_MyReservationManage_all_Fragment;
import com.midanor.geelyconsumer.modulehome.fagment.As_MyReservationFragment.As_MyReservationManage_banpen_Fragment;
import com.midanor.geelyconsumer.modulehome.fagment.As_MyReservationFragment.As_MyReservationManage_baoyang_Fragment;
import com.midanor.geelyconsumer.modulehome.fagment.As_MyReservationFragment.As_MyReservationManage_qita_Fragment;
import com.midanor.geelyconsumer.modulehome.fagment.As_MyReservationFragment.As_MyReservationManage_weixiu_Fragment;
import com.midanor.geelyconsumer.modulehome.interfaces.OnProgressViewListener;
import com.midanor.geelyconsumer.modulehome.maputils.AmapTtsController;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the navigation-info callback, so that spoken navigation prompts reach
 * amapTTSController, and as the progress listener for the loading overlay.
 */
public class As_MyReservationManage extends BaseActivity implements INaviInfoCallback, OnProgressViewListener {

    public static String TAG = As_MyReservationManage.class.getSimpleName();

    /**
     * The position of each fragment in this list is its page index, and both switch statements
     * below depend on that order: 0 all, 1 baoyang, 2 weixiu, 3 banpen, 4 qita.
     */
    List<Fragment> listfragment = new ArrayList<>();

    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_baoyang)
    RadioButton rbbaoyang;
    @BindView(R.id.rb_weixiu)
    RadioButton rbweixiu;
    @BindView(R.id.rb_qita)
    RadioButton rbqita;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    /**
     * These five fragments are built once, when the activity object is constructed, and the
     * adapter hands these same instances back for their pages.
     */
    As_MyReservationManage_all_Fragment allFragment = new As_MyReservationManage_all_Fragment();
    As_MyReservationManage_baoyang_Fragment allFragment_by = new As_MyReservationManage_baoyang_Fragment();
    As_MyReservationManage_weixiu_Fragment allFragment_wx = new As_MyReservationManage_weixiu_Fragment();
    As_MyReservationManage_banpen_Fragment allFragment_bp = new As_MyReservationManage_banpen_Fragment();
    As_MyReservationManage_qita_Fragment allFragment_qt = new As_MyReservationManage_qita_Fragment();
    @BindView(R.id.rb_banpen)
    RadioButton rbbanpen;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.tv_headerRight)
    TextView tvHeaderRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.tv_leftOfRight)
    TextView tvLeftOfRight;
    @BindView(R.id.iv_leftOfRight)
    ImageView ivLeftOfRight;
    @BindView(R.id.fl_leftOfRight)
    FrameLayout flLeftOfRight;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.view_title_bottom_line)
    View viewTitleBottomLine;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.rll_loading)
    RelativeLayout rll_loading;
    /**
     * Width in pixels of one tab slot, which is one fifth of the screen width, and the step by
     * which the underline moves for each page.
     */
    private int item_width;

    /**
     * Calls initData only after super.onCreate, because initData uses viewpager and line and these
     * must already be bound by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       initData();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_as__my_maintenance_records;
    }

    private void initData() {
        listfragment.add(allFragment);
        listfragment.add(allFragment_by);
        listfragment.add(allFragment_wx);
        listfragment.add(allFragment_bp);
        listfragment.add(allFragment_qt);

        // Page count and page contents both come from listfragment, so a fragment added here needs
        // a matching radio button and case in both switches.
        adapter = new As_FragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The screen width is split into five equal slots, one per tab; for example, 1080 px / 5.0
        // = 216.0, which the int cast turns into 216.
        int mScreen1_3 = (int) ((dm.widthPixels)/5.0);
        item_width = mScreen1_3;


        // onGetNavigationText, onStopSpeaking and onDestroy all dereference this controller and
        // depend on it being created and initialised here.
        amapTTSController = AmapTtsController.getInstance(getApplicationContext());
        amapTTSController.init();


    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvHeaderTitle.setText("我的预约");
        ivBack.setVisibility(View.VISIBLE);
        tvChoice.setVisibility(View.INVISIBLE);
        // Only onPageSelected does any work. It fires whether a page changes through a swipe or
        // through setCurrentItem from onClick.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {

                // Slides the underline from its last x offset to the new slot. With item_width
                // 216, going from page 1 to page 3 animates from 216 to 648, and then endPosition
                // becomes 648, which is the start point for the next change.
                TranslateAnimation animation = new TranslateAnimation(endPosition, item_width * position, 0, 0);
                endPosition = item_width * position;
                if (animation != null) {
                    // Without fill-after the underline would snap back to its laid-out position
                    // once the 100 ms animation ends, and endPosition would no longer match what
                    // is on screen.
                    animation.setFillAfter(true);
                    // 动画持续时间，单位为毫秒
                    animation.setDuration(100);
                    line.startAnimation(animation);
                }
                // Checks the radio button for the page just shown, so that a swipe also updates
                // the tab row. Positions outside 0 to 4 check nothing.
                switch (position) {
                    case 0:
                        rbAll.setChecked(true);
                        break;
                    case 1:
                        rbbaoyang.setChecked(true);
                        break;
                    case 2:
                        rbweixiu.setChecked(true);
                        break;
                    case 3:
                        rbbanpen.setChecked(true);
                        break;
                    case 4:
                        rbqita.setChecked(true);
                        break;
                }
                line.startAnimation(animation);
            }
        });
    }

    /**
     * Pages are served from the prebuilt list rather than created on demand. FragmentPagerAdapter
     * calls getItem only for pages whose fragment is not already held by the FragmentManager.
     */
    class As_FragmentAdapter extends FragmentPagerAdapter {
        public As_FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return listfragment.get(position);
        }

        @Override
        public int getCount() {
            return listfragment.size();
        }
    }

    /**
     * x offset in pixels where the underline last stopped. It starts at 0, which matches page 0
     * being shown first.
     */
    private int endPosition;
    As_FragmentAdapter adapter;


    /**
     * Tab buttons only move the pager. The radio check and the underline animation follow from
     * onPageSelected.
     */
    @OnClick({R.id.rb_all, R.id.rb_baoyang, R.id.rb_weixiu, R.id.rb_qita, R.id.rb_banpen, R.id.iv_back,R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_all:
                // setCurrentItem fires onPageSelected only when the page actually changes, so
                // tapping the tab of the current page does nothing.
                viewpager.setCurrentItem(0);
                break;
            case R.id.rb_baoyang:
                viewpager.setCurrentItem(1);
                break;
            case R.id.rb_weixiu:
                viewpager.setCurrentItem(2);
                break;
            case R.id.rb_banpen:
                viewpager.setCurrentItem(3);
                break;
            case R.id.rb_qita:
                viewpager.setCurrentItem(4);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
        }
    }

    private AmapTtsController amapTTSController;

    /**
     * None of the navigation callbacks from here through onCalculateRouteFailure do anything. Only
     * the two speech callbacks further down act.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    /**
     * Hands each navigation prompt string straight to the speech controller to be read aloud.
     */
    @Override
    public void onGetNavigationText(String s) {
        amapTTSController.playText(s);
    }

    @Override
    public void onStopSpeaking() {
        amapTTSController.stopSpeaking();

    }

    /**
     * VISIBLE shows the loading overlay. onProgressViewHideBack uses GONE, which both hides it and
     * frees the space it takes in the layout.
     */
    @Override
    public void onProgressViewDisplayBack() {
        rll_loading.setVisibility(View.VISIBLE);

    }

    @Override
    public void onProgressViewHideBack() {
        rll_loading.setVisibility(View.GONE);

    }

    /**
     * Releases the speech controller after the base teardown. This assumes initData has run, since
     * otherwise amapTTSController would be null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        amapTTSController.destroy();

    }
}
