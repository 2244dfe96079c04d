/*
 * Shows the logged-in user's settlement bills in two swipeable tabs, each an As_Bill_all_Fragment
 * in a ViewPager. Tab 0 lists unsettled bills (status 1,3) and tab 1 lists settled ones (status
 * 4,5). The shared field flag picks which tab's page counter, status filter, list and fragment a
 * request uses. initData builds the paged query and sends each reply into the list of the tab that
 * made the request. Switching tabs fetches page 1 only when that tab's list is empty, and
 * initMoreData moves through the pages until the server's page count is reached.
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

import com.android.volley.VolleyError;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.modulehome.http.HttpCallback;
import com.midanor.geelyconsumer.common.modulehome.http.HttpRequests;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.modulehome.bean.As_BillBean;
import com.midanor.geelyconsumer.modulehome.fagment.As_Bill_all_Fragment;
import com.midanor.geelyconsumer.modulehome.utils.JsonListUtils;
import com.midanor.geelyconsumer.modulehome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

//我的结算单
public class As_BillActivity extends BaseActivity {
    public static String TAG = As_BillActivity.class.getSimpleName();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.fl_leftOfRight)
    FrameLayout flLeftOfRight;
    @BindView(R.id.iv_leftOfRight)
    ImageView ivLeftOfRight;
    @BindView(R.id.tv_leftOfRight)
    TextView tvLeftOfRight;
    @BindView(R.id.tv_headerRight)
    TextView tvHeaderRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.view_title_bottom_line)
    View viewTitleBottomLine;
    @BindView(R.id.bill_list_vp)
    ViewPager viewpager;//这里我使用了ViewPager + Fragment 实现
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.bill_no_rb)
    RadioButton billno;
    @BindView(R.id.bill_ok_rb)
    RadioButton billok;


    private As_FragmentAdapter adapter;
    private List<Fragment> listfragment = new ArrayList<>();
    private As_Bill_all_Fragment allFragment_no = new As_Bill_all_Fragment(); //未结算
    private As_Bill_all_Fragment allFragment_ok = new As_Bill_all_Fragment();
    private List<As_BillBean> beanNoList = new ArrayList<>();
    private List<As_BillBean> beanOkList = new ArrayList<>();
    /**
     * Index of the active tab, 0 for unsettled and 1 for settled, matching the pager positions.
     * initData reads it when it builds the request, so it must be set before initData,
     * initData_new or initMoreData runs.
     */
    private int flag = 0;
    private int item_width;
    private int endPosition;
    /**
     * Comma-separated status values sent in the s#status.in filter: ok_str for tab 1, no_str for
     * tab 0.
     */
    private String ok_str = "4,5";
    private String no_str = "1,3";

    /**
     * Page counters start at 1. all_pages_* holds the page count from the tab's last successful
     * reply and stays 0 until then, so initMoreData shows the end toast instead of requesting.
     */
    private int page_ok = 1;
    private int all_pages_ok = 0;
    private int page_no = 1;
    private int all_pages_no = 0;
    private int pageSize = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With flag 0 and page_no 1 at start, this loads the first page of the unsettled tab.
        initData();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_as_bill;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvHeaderTitle.setText("我的结算");
        ivBack.setVisibility(View.VISIBLE);
        tvChoice.setVisibility(View.INVISIBLE);
        // The order of adds fixes the pager positions, so fragment index and flag value agree for
        // both tabs.
        allFragment_no.setFlag(0);
        listfragment.add(allFragment_no);
        allFragment_ok.setFlag(1);
        listfragment.add(allFragment_ok);

        adapter = new As_FragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Each tab is half the screen wide, for example 1080 px gives 540, and this is the
        // distance the indicator moves per tab.
        item_width = (int) (dm.widthPixels / 2.0);
        //滑动监听
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Animates from the previous resting spot to the new tab's offset, for example 0
                // to 540 when tab 1 is selected. endPosition is then updated so the next swipe
                // starts from there, and setFillAfter keeps the line in place.
                Animation animation = new TranslateAnimation(endPosition, item_width * position, 0, 0);
                endPosition = item_width * position;
                if (animation != null) {
                    animation.setFillAfter(true);// True:视图停在动画结束位置
                    animation.setDuration(100);
                    line.startAnimation(animation);
                }
                // flag is updated before the empty check so that initData_new resets and queries
                // the tab that is now shown.
                flag = position;
                switch (position) {
                    case 0:
                        billno.setChecked(true);
                        if (beanNoList.size() == 0) {
                            initData_new();
                        }
                        break;
                    case 1:
                        billok.setChecked(true);
                        if (beanOkList.size() == 0) {
                            initData_new();
                        }
                        break;
                }
                line.startAnimation(animation);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Resets the active tab's page to 1 before fetching. Page 1 makes onSuccess clear the list
     * first, so a refresh replaces the entries instead of appending to them.
     */
    public void initData_new() {
        if (flag == 0) {
            page_no = 1;
        } else {
            page_ok = 1;
        }
        initData();
    }

    private void initData() {

        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", flag == 0 ? page_no : page_ok);
        params.put("pageSize", pageSize);
        params.put("orderBy", "s.receiveAt desc");
        LinkedHashMap<String, Object> query = new LinkedHashMap<>();
        query.put("o#AccountId.eq", SharedPreferencesUtil.getLong("user_id", 0L));
        query.put("s#status.in", flag == 0 ? no_str : ok_str);
        params.put("query", query);
        // The tab and page are captured at send time because flag and the counters can change
        // before the reply arrives. The callbacks route the result by reqFlag, not by the current
        // flag.
        final int reqFlag = flag;
        final int reqPage = flag == 0 ? page_no : page_ok;

        HttpRequests.getJsonMap("svcMng/consumerQueryService/customerSettlementList", TAG, params, new HttpCallback() {
            @Override
            protected void onError(VolleyError error) {
                // Undoes the increment made by initMoreData only when the counter still equals the
                // failed page and that page is above 1. For example, if page_no 3 fails it drops
                // back to 2, so the next load-more asks for 3 again.
                if (reqFlag == 0 && page_no == reqPage && reqPage > 1) {
                    page_no--;
                } else if (reqFlag == 1 && page_ok == reqPage && reqPage > 1) {
                    page_ok--;
                }
                showToast("" + error);
            }

            @Override
            public void onSuccess(String response) {

                // A null or empty response leaves both lists and fragments unchanged.
                if (null != response && !response.equals("")) {
                    List<As_BillBean> list = getResModel(response, As_BillBean.class);
                    if (reqFlag == 0) {
                        all_pages_no = JsonListUtils.getPageCount(response);
                        // A counter of 1 means a fresh load, so old entries are dropped. Higher
                        // pages are appended to the entries already held.
                        if (page_no == 1) {
                            beanNoList.clear();
                        }
                        beanNoList.addAll(list);
                        // The fragment receives the whole accumulated list, not just the new page.
                        allFragment_no.initData(beanNoList);
                        allFragment_no.pullCreate();
                    } else {
                        all_pages_ok = JsonListUtils.getPageCount(response);
                        if (page_ok == 1) {
                            beanOkList.clear();
                        }
                        beanOkList.addAll(list);
                        allFragment_ok.initData(beanOkList);
                        allFragment_ok.pullCreate();
                    }
                }

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.bill_no_rb, R.id.bill_ok_rb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.bill_no_rb:
                // flag is set after switching pages, and the tab is fetched only when it holds no
                // bills yet.
                viewpager.setCurrentItem(0);
                flag = 0;
                if (beanNoList.size() == 0) {
                    initData_new();
                }
                break;
            case R.id.bill_ok_rb:
                viewpager.setCurrentItem(1);
                flag = 1;
                if (beanOkList.size() == 0) {
                    initData_new();
                }
                break;

        }
    }

    /**
     * Advances the active tab's counter, then requests that page only if it is within the server's
     * page count. For example, with all_pages_no 3 and page_no 3, the counter becomes 4 and only
     * the end toast shows. The counter stays at 4 in that case.
     */
    public void initMoreData() {
        if (flag == 0) {
            page_no++;
            if (page_no <= all_pages_no) {
                initData();
            } else {
                ToastUtils.showToast(As_BillActivity.this, "数据加载完毕");
            }
        } else {
            page_ok++;
            if (page_ok <= all_pages_ok) {
                initData();
            } else {
                ToastUtils.showToast(As_BillActivity.this, "数据加载完毕");
            }
        }
    }

    /**
     * Serves the two fragments from listfragment by position, so the page count follows that
     * list's size.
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
}
