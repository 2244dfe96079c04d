/*
 * Builds the notifications screen with four message categories, each a tab over a ViewPager page
 * that shows a PushMsgFragment filtered by that category's group id. initTabData must run before
 * initTab, because the adapter reads the tabs list for its count, its titles and each page's group
 * id. Each tab is a quarter of the screen wide, and the adapter keeps pages instead of destroying
 * them, so every visited page stays alive.
 */
package com.midanor.geelyconsumer.geely.activity.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.ViewGroup;

import butterknife.BindView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.entity.MessageTab;
import com.midanor.geelyconsumer.common.geely.data.response.RemoteControlResponse;
import com.midanor.geelyconsumer.geely.utils.DisplayUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class PushMsgActivity extends BaseActivity {

    @BindView(R.id.stb_tab)
    SlidingTabLayout stbTab;
    @BindView(R.id.vp_msg)
    ViewPager vpMsg;
    /**
     * Tab order here is page order; the list is filled once by initTabData and then read by the
     * adapter.
     */
    private ArrayList<MessageTab> tabs=new ArrayList<>();
    /**
     * Index-to-group-id and index-to-title maps used only while building the tabs; 5 is only an
     * initial capacity.
     */
    private SparseArray<Integer> types=new SparseArray<>(5);
    private SparseArray<String> titles=new SparseArray<>(5);
    private SlidePageAdapter pageAdapter=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarToolbarTitle(getString(R.string.notifications));
        // Order matters: initTab attaches the adapter, whose getCount reads tabs, so the list must
        // be filled first.
        initTabData();
        initTab();
    }

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_push_msg;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Each call creates a new fragment, and the group id in its arguments is what PushMsgFragment
     * reads to filter its query.
     */
    private Fragment getFragment(int index){
        PushMsgFragment fragment=new PushMsgFragment();
        Bundle bundle=new Bundle();
        bundle.putInt(PushMsgFragment.KEY_GROUP_ID,tabs.get(index).getGroupId());
        fragment.setArguments(bundle);
        return fragment;

    }

    private void initTab(){
        int screenWidth = DisplayUtils.getScreenWidth(this);
        // Four tabs share the screen width
        stbTab.setTabWidth(DisplayUtils.pxToDp(this,screenWidth/4.0F));

        pageAdapter = new SlidePageAdapter(getSupportFragmentManager());
        vpMsg.setAdapter(pageAdapter);
        // Keeps pages up to two positions on either side of the current one created.
        vpMsg.setOffscreenPageLimit(2);
        stbTab.setTextsize(16);
        stbTab.setTextSelectColor(getResources().getColor(R.color.dark_red));
        stbTab.setTextUnselectColor(getResources().getColor(R.color.white));
        // The adapter is attached before this call because the tab strip takes its tab titles from
        // it.
        stbTab.setViewPager(vpMsg);

        stbTab.setIndicatorHeight(2);
        stbTab.setIndicatorColor(getResources().getColor(R.color.dark_red));
        stbTab.setDividerColor(getResources().getColor(R.color.transparent));
    }

    private void initTabData(){
        types.put(0, RemoteControlResponse.TAG_REMOTE_CONTROL);
        titles.put(0,getString(R.string.tab_control));

        types.put(1,RemoteControlResponse.TAG_WARNING);
        titles.put(1,getString(R.string.tab_warning));

        types.put(2,RemoteControlResponse.TAG_ADVERTISE);
        titles.put(2,getString(R.string.tab_ad));

        types.put(3, RemoteControlResponse.TAG_OTHER);
        titles.put(3,getString(R.string.tab_other));
        // The bound 4 must match the four entries put above, because SparseArray.get gives null
        // for a key that was never put.
        for(int i=0;i<4;i++){
            MessageTab messageTab=new MessageTab();
            messageTab.setTitle(titles.get(i));
            messageTab.setGroupId(types.get(i));
            tabs.add(messageTab);
        }

    }

    /**
     * Serves one page per tab; each time the pager asks for a page, getItem builds a new fragment
     * from that tab's group id.
     */
    public class SlidePageAdapter extends FragmentPagerAdapter {
        public SlidePageAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }
        /**
         * Without the call to super, FragmentPagerAdapter never detaches the page's fragment, so
         * its view and its list stay built after the user swipes away.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are kept instead of being destroyed
        }
        @Override
        public int getCount() {
            return tabs.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getTitle();

        }
    }

}
