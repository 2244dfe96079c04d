/*
 * Hosts the ranking screen, with two tabs, mileage and fuel consumption, each backed by a
 * RankingFragment in a ViewPager under a SlidingTabLayout. onCreate builds the tab data, then one
 * fragment per tab, then the pager and tab strip. Tapping the scope label opens MyRankingPopup
 * with this activity as its listener. Picking an option writes the shared RankingContract.isNearby
 * flag, raises isChangeChoose and asks each fragment to reload through Listener.onListener.
 * onResume also reloads both fragments once after GeelyApp reports a newly bound car.
 */
package com.midanor.geelyconsumer.geely.activity.ranking;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.GeelyApp;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.config.LanguageHelper;
import com.midanor.geelyconsumer.common.geely.data.entity.MessageTab;
import com.midanor.geelyconsumer.geely.utils.DisplayUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class RankingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_ranking_nearby)
    TextView tvRankingNearby;
    @BindView(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;
    @BindView(R.id.stb_ranking_tab)
    SlidingTabLayout stbRankingTab;
    @BindView(R.id.viewpager_ranking)
    ViewPager viewpagerRanking;

    /**
     * typesRanking maps a tab index to the group id sent with the load (0 mileage, 1 fuel
     * consumption, per the contract's comment), and titlesRanking maps the same index to the tab
     * title.
     */
    private SparseArray<Integer> typesRanking = new SparseArray<>(3);
    private SparseArray<String> titlesRanking = new SparseArray<>(3);
    /**
     * Drives getCount and getPageTitle, so its order must match fragmentList.
     */
    private ArrayList<MessageTab> tabsRanking = new ArrayList<>();

    private RankingSlidePageAdapter rankingSlidePageAdapter;

    /**
     * Filled once by initFrgmentList in tab order. The adapter overwrites entries with restored
     * fragments, and setChoose and onResume cast every entry to Listener.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Static, so it outlives this activity instance. setChoose sets it, and
     * RankingFragment.onResume reloads and clears it.
     */
    public static boolean isChangeChoose = false ;//用来更改“附近”“全国”
    @BindView(R.id.activity_ranking)
    LinearLayout activityRanking;
    private MyRankingPopup popup;

    @Override
    protected int initLayout() {
        return R.layout.activity_ranking;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setActionBarToolbarTitle(getResources().getString(R.string.my_ranking));
        tvRankingNearby = (TextView) findViewById(R.id.tv_ranking_nearby);
        // initTabData must run before initTab, because the adapter created there reads tabsRanking
        // and fragmentList for getCount and getItem.
        this.initTabData();
        this.initTab();
    }

    /**
     * Each fragment gets its group id and the current scope under the keys that
     * RankingFragment.onCreate reads back.
     */
    private void initFrgmentList(){
        for (MessageTab tab : tabsRanking) {
            RankingFragment fragment = new RankingFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("key_group_id", tab.getGroupId());
            bundle.putBoolean("key_isnearby", RankingContract.isNearby);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
    }

    private void initTab() {
        // Each tab takes half of the width left after a 32 dp margin on both sides. For example,
        // 1080 px at 3x density gives (1080 - 96 * 2) / 2 = 444 px, which is converted to 148 dp
        // for setTabWidth.
        int devicesWidth = (DisplayUtils.getScreenWidth(this) - DisplayUtils.dpToPx(this, 32.0F) * 2) / 2;
        stbRankingTab.setTabWidth(DisplayUtils.pxToDp(this, devicesWidth));
        rankingSlidePageAdapter = new RankingSlidePageAdapter(getSupportFragmentManager());
        viewpagerRanking.setAdapter(rankingSlidePageAdapter);
        // With only two tabs, both pages stay instantiated while the pager is shown.
        viewpagerRanking.setOffscreenPageLimit(2);
        if(LanguageHelper.isEnglish()){
            stbRankingTab.setTextsize(13); //英文
        }else{
            stbRankingTab.setTextsize(16);
        }
        stbRankingTab.setTextSelectColor(getResources().getColor(R.color.white));
        stbRankingTab.setTextUnselectColor(getResources().getColor(R.color.white));
        stbRankingTab.setViewPager(viewpagerRanking);
        stbRankingTab.setIndicatorHeight(2);
        stbRankingTab.setIndicatorColor(getResources().getColor(R.color.dark_red));
        stbRankingTab.setDividerColor(getResources().getColor(R.color.transparent));
    }

    private void initTabData() {
        typesRanking.put(0, 0);
        titlesRanking.put(0, getResources().getString(R.string.mileage));
        typesRanking.put(1, 1);
        titlesRanking.put(1, getResources().getString(R.string.fuel_consumption)); //油耗
        for (int i = 0; i < 2; i++) {
            MessageTab messageTab = new MessageTab();
            messageTab.setTitle(titlesRanking.get(i));
            messageTab.setGroupId(typesRanking.get(i));
            tabsRanking.add(messageTab);
        }
        initFrgmentList();
        tvRankingNearby.setOnClickListener(this);
    }


    public class RankingSlidePageAdapter extends FragmentPagerAdapter {
        public RankingSlidePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands out the pre-built fragment rather than creating one, so the arguments set in
            // initFrgmentList reach the pager.
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the pager reuses the restored fragment, so keep the list in step.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return tabsRanking.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabsRanking.get(position).getTitle();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ranking_nearby:
                // The scope popup opens only while the toolbar is visible, that is, while its
                // alpha is above zero.
                if(toolbarActionbar.getAlpha() > 0){
                    // A new popup is built on every tap and kept in the field so that setChoose
                    // can dismiss it. Its option entries call back into this same onClick.
                    popup = new MyRankingPopup(getApplicationContext(),this);
                    // Drops the popup below the label, shifted 100 px to the left.
                    popup.showAsDropDown(v,-100,0);
                }
                break;
            case R.id.tv_nearby_30km:
                setChoose(true);
                break;
            case R.id.tv_whole_nation:
                setChoose(false);
                break;
            default:
                break;
        }
    }

    /**
     * Reached only from the popup's entries, so popup has already been assigned when dismiss runs.
     * It updates the label and the shared flag, then makes every fragment clear its list and
     * reload.
     */
    private void setChoose(boolean isNearby) {
        tvRankingNearby.setText(isNearby ? R.string.nearby : R.string.whole_nation);
        RankingContract.isNearby = isNearby;
        // Stays true until a fragment's onResume consumes it, so a later resume reloads that
        // fragment once more.
        isChangeChoose = true;
        for (int i = 0; i < fragmentList.size(); i++) {
            ((Listener)fragmentList.get(i)).onListener(i);
        }
        popup.dismiss();
    }

    /**
     * Implemented by RankingFragment. The position is the tab index.
     */
    interface Listener {
        void onListener(int position);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Fresco pipeline resumes here and pauses in onPause, so images load only while the
        // screen is in the foreground.
        Fresco.getImagePipeline().resume();
        // After a car is bound elsewhere, both tabs reload, and the flag is cleared so this
        // happens once per binding.
        if(GeelyApp.isIsToBoundCar()){
            for (int i = 0; i < 2; i++) {
                ((Listener)fragmentList.get(i)).onListener(i);
            }
            GeelyApp.setIsBoundCar(false);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        Fresco.getImagePipeline().pause();
    }
}
