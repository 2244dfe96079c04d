/*
 * Lets the owner of a bound vehicle pick a new dealer and service advisor. It locates the device
 * with the AMap client, pages a dealer list for the located or chosen city from the server, and
 * shows it in a two-page ViewPager (list fragment, map fragment) under a two-tab strip with a
 * sliding indicator. Each response is merged into listBeanList, given distances from the device,
 * sorted nearest-first into asDealerListBeanList_near with the vehicle's current dealer pinned on
 * top, and copied into asDealerListBeanList, which both fragments and the selection lookup read.
 * Pressing next reads the list adapter's class-level selection into the *_new fields and compares
 * them with the current binding from the intent. On a real change it asks for a reason and posts
 * the update, and a successful update returns the new dealer and advisor to the caller with
 * RESULT_OK.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.modulehome.http.HttpCallback;
import com.midanor.geelyconsumer.common.modulehome.http.HttpRequests;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.modulehome.adapter.AsChoiceStoreFragmentPagerAdapter;
import com.midanor.geelyconsumer.modulehome.adapter.AsListStoreMainAdapter;
import com.midanor.geelyconsumer.modulehome.bean.AsDealerListBean;
import com.midanor.geelyconsumer.modulehome.bean.AsbindVehicleBean;
import com.midanor.geelyconsumer.modulehome.fagment.ItemListStoreFragment;
import com.midanor.geelyconsumer.modulehome.fagment.ItemMapStoreFragment;
import com.midanor.geelyconsumer.modulehome.interfaces.OnFragmentBackListener;
import com.midanor.geelyconsumer.modulehome.interfaces.OnPullToRefreshListener;
import com.midanor.geelyconsumer.modulehome.utils.GeoDistanceUtil;
import com.midanor.geelyconsumer.modulehome.utils.JsonListUtils;
import com.midanor.geelyconsumer.modulehome.utils.NetworkUtil;
import com.midanor.geelyconsumer.modulehome.utils.ToastUtils;
import com.midanor.geelyconsumer.modulehome.view.ChunkedLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * onFragmentBack switches to the map page for a reported item. The refresh callbacks either reload
 * page one or fetch the next page for the city in the label.
 */
public class AsSelectStoreActivity extends BaseActivity implements OnFragmentBackListener, OnPullToRefreshListener {

    //展示的fragment
    private ArrayList<Fragment> fragmentList;
    /**
     * Page 0 holds the list fragment and page 1 the map fragment; the page index is also the tab
     * tag and the indicator slot.
     */
    private ViewPager mViewpager;
    /**
     * Submits the change; a press plays the button's own animation before the chosen dealer and
     * advisor are checked.
     */
    @BindView(R.id.btn_change_next)
    AnimatedTextView btn_change_next;
    //头部
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    /**
     * Shows the located or picked city; its text is the city sent with every refresh and next-page
     * request.
     */
    @BindView(R.id.tv_choice_city)
    TextView tvChoiceCity;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_leftOfRight)
    TextView tvLeftOfRight;
    @BindView(R.id.fl_leftOfRight)
    FrameLayout flLeftOfRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.iv_leftOfRight)
    ImageView ivLeftOfRight;
    @BindView(R.id.tv_headerRight)
    TextView tvHeaderRight;

    //头部街区
    @BindView(R.id.lly_refresh)
    LinearLayout lly_refresh;
    @BindView(R.id.btn_next_lly)
    LinearLayout btn_next_lly;

    // 定义ViewPager翻页的索引
    private int currentFragmentIndex;

    /**
     * Tab strip container; it is measured once to place the indicator and scrolled when the page
     * changes.
     */
    private HorizontalScrollView horizontalScrollView;

    /**
     * The indicator is moved only by zero-length TranslateAnimations with fill-after. Its layout
     * position stays fixed while the animation holds the visible offset.
     */
    private ImageView imageView;//每个页面的分割线
    /**
     * Pixel offset where the indicator sits now and the start of the next translation. It is reset
     * to index × item_width when a page is selected or settling begins.
     */
    private int beginPosition;//用于记录滑动像素
    /**
     * Target offset computed from the scroll fraction while dragging; after each frame it becomes
     * the next start.
     */
    private int endPosition;//用于记录滑动像素

    /**
     * Half the screen width, the width of each tab, so tab i starts at i × item_width.
     */
    private int item_width;//每个item的宽度
    /**
     * Row inside the scroll view that initNav fills with the two tabs.
     */
    private LinearLayout mLinearLayout;

    /**
     * Display width in pixels; set in onCreate from the resources and again in initViewId from the
     * default display.
     */
    private int mScreenWidth;
    /**
     * True while the pager settles after a drag, so onPageScrolled ignores those frames and only
     * the settling step places the indicator.
     */
    private boolean isEnd;

    //需要更换的经销商和服务顾问code
    private String vinCode;
    /**
     * The vehicle's current dealer code from the intent; the baseline that the selection is
     * compared with.
     */
    public String dealerCode;
    /**
     * Current advisor id from the intent; compared with ownerId_new as a string.
     */
    public long ownerId;
    /**
     * Current dealer id as a string; the dealer with this id is moved first in each sorted list.
     */
    private String dealerId;
    /**
     * Dealer id of the current selection, sent as dealerId in the update; starts equal to
     * dealerId.
     */
    private String dealerId_new;
    /**
     * Advisor id of the selection, sent as serviceId. It is empty when the chosen dealer has no
     * advisor ticked.
     */
    public String ownerId_new;
    /**
     * Stored user id turned into a string; it is "0" when none is saved.
     */
    private String userId;
    /**
     * Code of the chosen dealer. It is empty when nothing is ticked or the last list came back
     * empty.
     */
    private String dealerCode_new;
    /**
     * Sort picker, rebuilt on each tap of the sort control.
     */
    private OptionsPickerView pvOptions;
    /**
     * Kept so that a call made while the dialog is showing dismisses it instead of opening a
     * second one.
     */
    private AlertDialog alertDialog;

    //数据
    private AsbindVehicleBean listBean;//传递过来的数据源
    /**
     * Indices in the adapter's selection state refer to this list. Its order must not change
     * between choosing and getCheckOnStore.
     */
    public List<AsDealerListBean> asDealerListBeanList = new ArrayList<>();//传给子Fragment 的数据源
    /**
     * Every dealer loaded for the current city across pages. It is cleared by first-page loads and
     * drop refresh, and appended to by pulls.
     */
    private List<AsDealerListBean> listBeanList = new ArrayList<>();//请求网络的原始数据
    private List<AsDealerListBean> asDealerListBeanList_far = new ArrayList<>();//距离最远的数据（有自定义的数据）
    /**
     * The default order and the list the map page receives each time it is shown.
     */
    private List<AsDealerListBean> asDealerListBeanList_near = new ArrayList<>();//距离最近的数据（有自定义的数据）
    /**
     * Score-descending copy, built when the user picks the evaluation order in the sort picker.
     */
    private List<AsDealerListBean> asDealerListBeanList_highToL = new ArrayList<>();//综合评价由高到低的数据（有自定义的数据）
    private List<AsDealerListBean> asDealerListBeanList_lowToH = new ArrayList<>();//综合评价由低到高的数据（有自定义的数据）

    /**
     * Page 0; its qb_listView is told here when a refresh or load-more finishes.
     */
    private ItemListStoreFragment listStoreFragment;
    /**
     * Page 1; it receives the nearest-first list whenever it is shown.
     */
    private ItemMapStoreFragment mapStoreFragment;

    /**
     * Created in initLoation and set back to null by stopLocation, so stopping it more than once
     * does nothing.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Last location result, stored even when it is null or failed.
     */
    public AMapLocation amapLocation;
    public AMapLocationClientOption mLocationOption = null;
    private TextView textview, textview0, textview1;
    /**
     * Zero until a location succeeds. A list fetched after a failed location, for example via the
     * city picker, has its distances measured from (0, 0).
     */
    private double longitude;//经度
    private double latitude; //纬度
    private String provinceName;//省份
    /**
     * City from the last successful location; the city picker is opened with it. A city picked
     * there is not stored here.
     */
    private String cityName;//城市
    private String districtName;//地区
    private ArrayList<String> dealer_list = new ArrayList<>();
    /**
     * Public item index, set only by onFragmentBack.
     */
    public int position_cur = 0;//当前点击的位置

    @Override
    protected int initLayout() {
        return R.layout.activity_as_select_store;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Views are set up before data. initViewId must come before initNav and initViewPager, which
     * use the strip row and pager it looks up. initNav must come before any page callback, because
     * those recolor the tab texts it creates. initData must run before the location result
     * arrives, since the dealer request reads the intent bean.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);//设置背景透明需要先设置窗口为透明
        // Binds the @BindView fields and the @OnClick handler; nothing below may touch those views
        // before this.
        ButterKnife.bind(this);
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        //view的处理
        initViewId();
        initNav();
        initViewPager();
        //数据的处理
        initData();//接收上页面传值
        // Location, and so the first dealer request, starts only with a network. The loading
        // dialog shown here is dismissed by the location failure path or by the dealer response.
        if (NetworkUtil.isNetworkAvailable(AsSelectStoreActivity.this)) {
            showLoadDialog();
            initLoation();
        } else {
            ToastUtils.showToast(AsSelectStoreActivity.this, "请连接可用网络");
        }

    }

    /**
     * Looks up the tab strip and pager views, and schedules a one-time placement of the indicator
     * once the strip has been measured.
     */
    public void initViewId() {
        //获取屏幕的宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(
                dm);
        mScreenWidth = dm.widthPixels;

        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.hsv_view);
        mLinearLayout = (LinearLayout) findViewById(R.id.hsv_title);
        imageView = (ImageView) findViewById(R.id.hsv_image);
        // Two tabs share the screen width, so each is half of it: for 1080 px, item_width is 540.
        item_width = (int) (mScreenWidth / 2.0);

        // The indicator is a fifth of the screen wide and 6 px high.
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                (int) (mScreenWidth / 5.0), 6);//宽，高
        // Measured sizes are known only once layout has run, so placement waits for the first
        // pre-draw pass.
        horizontalScrollView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                int scrollViewHeight = horizontalScrollView.getMeasuredHeight();
                int scrollViewWidth = horizontalScrollView.getMeasuredWidth();

                // A left margin of 3/20 of the strip centres the one-fifth-wide bar under the
                // first tab: for 1080 px, 162 + 216/2 = 270, the middle of the first 540 px tab.
                // The top margin puts it on the bottom 6 px of the strip.
                params.setMargins(3 * scrollViewWidth / 20, scrollViewHeight - 6,
                        0, 0);//左、上、右、下
                imageView.setLayoutParams(params);

                // The width is set again from the strip's measured width, so it matches the margin
                // math even if the strip and the screen differ in width.
                ViewGroup.LayoutParams p = imageView.getLayoutParams();
                p.width = scrollViewWidth / 5;

                // Placed once: setting the parameters again before every draw would lay the screen
                // out again without end.
                horizontalScrollView.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });

        mViewpager = ((ViewPager) findViewById(R.id.pager));
    }

    /**
     * Builds the two pages and a listener that keeps tab colours, list-only controls and the
     * indicator in step with the pager.
     */
    private void initViewPager() {
        //添加fragment到ViewPager
        fragmentList = new ArrayList<>();
        listStoreFragment = new ItemListStoreFragment();
        mapStoreFragment = new ItemMapStoreFragment();
        fragmentList.add(listStoreFragment);
        fragmentList.add(mapStoreFragment);

        //设置viewPager适配器
        AsChoiceStoreFragmentPagerAdapter fragmentAdapter = new AsChoiceStoreFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        fragmentAdapter.setFragmentsLst(fragmentList);
        mViewpager.setAdapter(fragmentAdapter);
        // Three callbacks cooperate: onPageScrollStateChanged flips isEnd, onPageScrolled moves
        // the indicator while dragging, and onPageSelected moves it to the chosen tab.
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                // The map page gets the nearest-first list every time it is selected, so it
                // follows the latest load, not the order picked for the list page.
                if (arg0 == 1) {
                    mapStoreFragment.setAsDealerListBeanList(asDealerListBeanList_near);
                }
                initTextColor();
                initEndTextColor(arg0);
                inieViewShow(arg0);
                // Zero-duration translation from the last drag offset to the tab's slot; for page
                // 1 with 540 px tabs it ends at 540.
                Animation anim = new TranslateAnimation(endPosition,
                        item_width * arg0, 0f, 0f);
                // Later drags translate from this slot.
                beginPosition = item_width * arg0;
                currentFragmentIndex = arg0;

                if (anim != null) {
                    anim.setFillAfter(true);
                    anim.setDuration(0);// 平移到指定位置的时间
                    imageView.startAnimation(anim);
                    // Scrolls the strip to one tab before the selected one: index 1 targets 0, and
                    // index 0 targets −item_width.
                    horizontalScrollView.smoothScrollTo((currentFragmentIndex - 1)
                            * item_width, 0);
                }

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

                // Only user drags move the indicator frame by frame.
                if (!isEnd) {
                    // Dragging forward from the current page: the scrolled position equals the
                    // current index, and the fraction adds to its slot. For example, index 0 with
                    // fraction 0.25 and 540 px tabs gives 135.
                    if (currentFragmentIndex == arg0) {
                        endPosition = item_width * currentFragmentIndex + (int) (item_width * arg1);
                    }
                    // Dragging back: the position is one below the current index, and the slot
                    // shrinks by the remaining fraction. For example, index 1 with fraction 0.75
                    // gives 540 − 135 = 405.
                    if (currentFragmentIndex == arg0 + 1) {
                        endPosition = (item_width * currentFragmentIndex) - (int) (item_width * (1 - arg1));
                    }
                    // 平移动画
                    Animation anim = new TranslateAnimation(beginPosition, endPosition,
                            0f, 0f);

                    anim.setFillAfter(true);
                    anim.setDuration(0); // 平移时间
                    imageView.startAnimation(anim);
                    // 移动相对位置
                    horizontalScrollView.invalidate();
                    // The next frame translates from where this one ended, so the bar moves
                    // without jumps.
                    beginPosition = endPosition;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // ViewPager scroll state 1 is dragging and 2 is settling.
                if (state == 1) {
                    isEnd = false;
                } else if (state == 2) {
                    isEnd = true;
                    beginPosition = currentFragmentIndex * item_width;
                    // When a drag settles back on the same page, no page is selected, so the bar
                    // is snapped back to the current tab here.
                    if (mViewpager.getCurrentItem() == currentFragmentIndex) {
                        imageView.clearAnimation();
                        Animation animation = new TranslateAnimation(
                                endPosition,
                                item_width * currentFragmentIndex, 0, 0);
                        animation.setFillAfter(true);
                        animation.setDuration(1);

                        imageView.startAnimation(animation);
                        horizontalScrollView.invalidate();
                        endPosition = item_width * currentFragmentIndex;
                    }
                }
            }

        });

        // The list-page controls are made visible directly below instead of being left to
        // onPageSelected.
        mViewpager.setCurrentItem(0);

        inieViewShow(0);
    }

    // 代码添加nav
    private void initNav() {
        // Reused as the handle of the tab being built; after the loop it refers to tab 1's text.
        textview = new TextView(this);
        textview.setGravity(Gravity.CENTER);

        for (int i = 0; i < 2; i++) {
            final RelativeLayout itemLayout = new RelativeLayout(this);
            switch (i) {
                case 0:
                    textview0 = new TextView(this);
                    textview0.setText("列表找店");
                    textview0.setGravity(Gravity.CENTER);
                    textview0.setTextColor(Color.parseColor("#FFFFFF"));
                    textview = textview0;
                    break;
                case 1:
                    textview1 = new TextView(this);
                    textview1.setText("地图找店");
                    textview1.setGravity(Gravity.CENTER);
                    textview1.setTextColor(Color.parseColor("#F54359"));
                    textview = textview1;
                    break;
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            itemLayout.addView(textview, params);
            // Each tab is half the screen wide and 65 px tall, matching item_width.
            mLinearLayout.addView(itemLayout, mScreenWidth / 2, 65);//宽， 高度
            // 设置单击事件
            itemLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 设置切换时动画的移动
                    mViewpager.setCurrentItem((Integer) v.getTag());
                    initTextColor();
                    initEndTextColor((Integer) v.getTag());
                    inieViewShow((Integer) v.getTag());
                    // As in onPageSelected, the map page is given the nearest-first list.
                    if ((Integer) v.getTag() == 1) {
                        mapStoreFragment.setAsDealerListBeanList(asDealerListBeanList_near);
                    }
                }
            });

            // 为每个Item设置tag标识
            itemLayout.setTag(i);

        }
    }

    /**
     * The sort control and the next button belong to the list page only, so a change can be
     * submitted only from there.
     */
    private void inieViewShow(int index) {
        if (index == 0) {
            lly_refresh.setVisibility(View.VISIBLE);
            btn_next_lly.setVisibility(View.VISIBLE);
        } else {
            lly_refresh.setVisibility(View.GONE);
            btn_next_lly.setVisibility(View.GONE);
        }
    }

    /**
     * Resets both tabs to the unselected colour. initEndTextColor then whitens the chosen one, so
     * the two are called in that order.
     */
    private void initTextColor() {
        textview0.setTextColor(Color.parseColor("#F54359"));
        textview1.setTextColor(Color.parseColor("#F54359"));

    }

    private void initEndTextColor(int index) {
        //首次初始化显示
        switch (index) {
            case 0:
                textview0.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 1:
                textview1.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }
    }

    /**
     * Reads the vehicle's current binding from the caller and seeds the *_new fields with it.
     * Submitting before choosing anything therefore compares equal and reports no change.
     */
    private void initData() {
        listBean = (AsbindVehicleBean) getIntent().getSerializableExtra("listbean_key");
        vinCode = listBean.getVIN();
        // A missing stored id yields "0".
        userId = SharedPreferencesUtil.getLong("user_id", 0) + "";
        dealerCode = listBean.getDealerCode();

        ownerId = listBean.getOwnerId();

        dealerId = String.valueOf(listBean.getDealerId());

        Log.i("TAG", "AsSelectStoreActivity---------------dealerId---------------: " + dealerId);

        Log.i("TAG", "AsSelectStoreActivity---------------ownerId---------------: " + ownerId);

        dealerCode_new = dealerCode;
        dealerId_new = dealerId;
        ownerId_new = ownerId + "";
    }

    /**
     * 初始化定位
     */
    private void initLoation() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // Results arrive through mLocationListener.
        mLocationClient.startLocation(); // 启动定位
    }

    /**
     * 关闭定位
     */
    private void stopLocation() {
        // Guards repeat calls, since both the listener and onDestroy stop the client.
        if (mLocationClient == null) {
            return;
        }
        //停止定位
        mLocationClient.stopLocation();
        //销毁定位客户端
        mLocationClient.onDestroy();
        mLocationClient = null;
    }

    /**
     * Releases the location client if no result has arrived before the screen closes.
     */
    @Override
    protected void onDestroy() {
        stopLocation();
        super.onDestroy();
    }

    //AMapLocationListener定位结果回调
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Stored before the null check, so a null result also replaces the previous one.
            AsSelectStoreActivity.this.amapLocation = amapLocation;
            if (amapLocation != null) {
                // AMap reports success as error code 0.
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    longitude = amapLocation.getLongitude();//获取经度
                    latitude = amapLocation.getLatitude();//获取纬度
                    cityName = amapLocation.getCity();//城市名称
                    provinceName = amapLocation.getProvince();//获取省份
                    districtName = amapLocation.getDistrict();//获取地区


                    tvChoiceCity.setText(cityName);

                    // Mode "location" makes the response replace the list; the loading dialog
                    // stays until that response.
                    initHttpDealerList(1, cityName, provinceName, "location");
                    //停止定位
                    stopLocation();

                } else {
                    //定位失败

                    dissMissDialog();
                    stopLocation();
                    ToastUtils.showToast(AsSelectStoreActivity.this, "定位失败，请选择城市");

                }
            } else {
                dissMissDialog();
                ToastUtils.showToast(AsSelectStoreActivity.this, "定位失败，请选择城市");
                stopLocation();
                Log.e("TAG", "location Error, amapLocation is null");
            }
        }
    };

    /**
     * Fetches one page of dealers for a city and folds it into the lists. mode decides how: "drop"
     * clears the list, toasts and ends the list's refresh, and "pull" appends and ends it. Any
     * other mode, such as "location" or "result", clears the list and relies on the final
     * dissMissDialog.
     */
    private void initHttpDealerList(int pageNo, String cityName, String provinceName, final String mode) {//默认 第一页

        LinkedHashMap<String, Object> parentParams = new LinkedHashMap<>();
        parentParams.put("page", pageNo);
        parentParams.put("pageSize", 20);
        // The query is filtered by city and VIN, 20 rows per page. The orderBy string is sent to
        // the server as it is; one seed keeps the random order the same from page to page.
        parentParams.put("orderBy", "rand(" + randSeed + ")");

        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("cityName.eq", cityName);
        params.put("vin.eq", listBean.getVIN());
        parentParams.put("query", params);


        HttpRequests.getJsonMap("svcMng/consumerQueryService/dealerList", "TAG", parentParams, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                ChunkedLog.debug("TAG", "initHttpDealerList--->onSuccess:  " + result);
                if (mode.equals("drop") || mode.equals("pull")) {
                    if (mode.equals("drop")) {
                        listBeanList.clear();
                        ToastUtils.showToast(AsSelectStoreActivity.this, "刷新完成");
                    }
                    if (listStoreFragment.qb_listView != null) {
                        listStoreFragment.qb_listView.onRefreshComplete();
                    }
                } else {
                    listBeanList.clear();
                }

                // A null body shows the "no dealers" toast. An empty parsed list clears the
                // nearest list and shows the same toast.
                if (result != null) {
                    List<AsDealerListBean> newListDate = JsonListUtils.parsePageList(result, AsDealerListBean.class);
                    // In pull mode earlier pages are kept, so listBeanList grows by up to 20 rows
                    // per successful page.
                    listBeanList.addAll(newListDate);
                    if (listBeanList != null && listBeanList.size() > 0) {
                        // The page count comes from this response and bounds onPullRefreshBack.
                        all_pages = JsonListUtils.getPageCount(result);
                        for (int i = 0; i < listBeanList.size(); i++) {
                            // Distance is recomputed for every loaded row from the device's
                            // longitude and latitude to the dealer's X and Y, and divided by 1000
                            // before it is stored.
                            double dis = GeoDistanceUtil.calculateDistance(longitude, latitude, listBeanList.get(i).getX(), listBeanList.get(i).getY()) / 1000.0;
                            listBeanList.get(i).setDistance(dis);
                        }
                        // The whole accumulated list is sorted again, so rows of a new page can
                        // interleave with earlier rows instead of following them.
                        intSortDistanceByNear(listBeanList);
                    } else {
                        asDealerListBeanList_near.clear();
                    }


                    // Whenever a body arrives, the shown list is rebuilt in nearest-first order,
                    // which replaces any evaluation order picked earlier.
                    asDealerListBeanList.clear();
                    asDealerListBeanList.addAll(asDealerListBeanList_near);

                    if (asDealerListBeanList.size() > 0) {
                        // Both fragments receive the same list object, which later loads clear and
                        // refill in place.
                        listStoreFragment.setAsDealerListBeanList(asDealerListBeanList);
                        mapStoreFragment.setAsDealerListBeanList(asDealerListBeanList);
                    } else {
                        // The emptied list is shown, and no dealer of the previous list stays chosen.
                        AsListStoreMainAdapter.getIsSelected().clear();
                        dealerCode_new = "";
                        listStoreFragment.setAsDealerListBeanList(asDealerListBeanList);
                        ToastUtils.showToast(AsSelectStoreActivity.this, "该城市没有查询到相应经销商");
                    }
                } else {
                    ToastUtils.showToast(AsSelectStoreActivity.this, "该城市没有查询到相应经销商");
                }

                // Dismissed on every success path, including refreshes where no dialog was shown.
                dissMissDialog();
            }

            @Override
            protected void onError(VolleyError error) {
                Log.e("TAG", "initHttpDealerList--->onFail:  " + error);

                // Refresh failures leave the loaded list as it was.
                if (mode.equals("drop") || mode.equals("pull")) {
                    if (mode.equals("drop")) {
                        ToastUtils.showToast(AsSelectStoreActivity.this, "刷新完成");
                    }
                    if (mode.equals("pull")) {
                        // Undoes the increment from onPullRefreshBack so the next pull retries the
                        // same page: a failure on page 3 leaves page at 2, and the next pull asks
                        // for 3 again.
                        page--;
                    }
                    if (listStoreFragment.qb_listView != null) {
                        listStoreFragment.qb_listView.onRefreshComplete();
                    }
                } else {
                    //如果是第一次就显示不刷新了，直接将加载动画关闭
                    dissMissDialog();
                }
            }
        });

    }

    /**
     * Records the item the list fragment reported, then switches to the map page with the
     * nearest-first list. The page change may also run onPageSelected, which passes the same list.
     */
    @Override
    public void onFragmentBack(int fromItem) {
        position_cur = fromItem;

        mViewpager.setCurrentItem(1);//跳转到地图界面
        mapStoreFragment.setAsDealerListBeanList(asDealerListBeanList_near);
    }

    /**
     * One handler for the bound back, next, menu, city and sort views; each id maps to one action.
     */
    @OnClick({R.id.btn_change_next, R.id.img_back, R.id.iv_right, R.id.tv_choice_city, R.id.lly_refresh})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.btn_change_next:
                btn_change_next.startAnimation();

                //需要更换的经销商和服务顾问code
                initGetCheckOnStore();

                // Same dealer, so only the advisor can differ. With current dealer A and advisor
                // 7: A with 7 gives the no-change toast, A with no advisor asks for one, and A
                // with 9 opens the advisor reason dialog.
                if (dealerCode.equals(dealerCode_new)) {//如果是同一经销商更换服务顾问
                    if ((String.valueOf(ownerId)).equals(ownerId_new)) {//服务顾问也相同
                        ToastUtils.showToast(AsSelectStoreActivity.this, "未做任何经销商服务顾问变更");
                    } else if (ownerId_new.equals("")) {
                        ToastUtils.showToast(AsSelectStoreActivity.this, "请选择变更经销商下对应的服务顾问");
                    } else {
                        changeStoreDiaLog("更改专属服务顾问", "你已有专属的服务顾问，是否要更改专属服务顾问？若是请选择原因", "服务态度不好", "业务不够专业", "无理由", "service");
                    }

                } else {
                    // Another dealer must be chosen and must have an advisor other than the
                    // current one. B with 7 asks for an advisor, and B with 9 opens the dealer
                    // reason dialog.
                    if (dealerCode_new.equals("")) {
                        ToastUtils.showToast(AsSelectStoreActivity.this, "请选择需要变更的经销商");
                    } else {
                        if ((String.valueOf(ownerId)).equals(ownerId_new)) {//如果经销商不同，服务顾问相同
                            ToastUtils.showToast(AsSelectStoreActivity.this, "请选择变更经销商下对应的服务顾问");
                        } else {
                            if (ownerId_new.equals("")) {
                                ToastUtils.showToast(AsSelectStoreActivity.this, "请选择变更经销商下对应的服务顾问");
                            } else {
                                changeStoreDiaLog("更改专属经销商", "你已有专属的经销商，是否要更改专属经销商？若是请选择原因", "价格过高", "地理位置不佳", "无理由", "dealer");
                            }
                        }
                    }
                }
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.tv_choice_city:
                // Opens the city picker at the located city; its reply arrives in onActivityResult
                // with request code 0.
                intent = new Intent(this, AsLocationActivity.class);
                intent.putExtra("cityName", cityName);
                this.startActivityForResult(intent, 0);
                break;
            case R.id.lly_refresh:
                // Index 0 is nearest distance and index 1 is highest overall score; the picker
                // reports the chosen index as options1.
                final ArrayList<String> options = new ArrayList<>();
                options.add("最近距离");
                options.add("最高综合评价");
                pvOptions = new OptionsPickerView.Builder(
                        this,
                        new OptionsPickerView.OnOptionsSelectListener() {

                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                String zc = options.get(options1);
                                Toast.makeText(AsSelectStoreActivity.this, zc, Toast.LENGTH_SHORT).show();
                                // Restores the nearest-first order already built by the last load.
                                if (options1 == 0) {
                                    asDealerListBeanList.clear();
                                    asDealerListBeanList.addAll(asDealerListBeanList_near);
                                    listStoreFragment.setAsDealerListBeanList(asDealerListBeanList);
                                } else if (options1 == 1) {
                                    // The score order is rebuilt from all loaded pages each time
                                    // it is picked.
                                    intSortEvaluateHighToLow(listBeanList);
                                    asDealerListBeanList.clear();
                                    asDealerListBeanList.addAll(asDealerListBeanList_highToL);
                                    listStoreFragment.setAsDealerListBeanList(asDealerListBeanList);
                                }
                            }
                        })
                        .build();
                pvOptions.setPicker(options);
                pvOptions.show();
                break;
        }
    }

    /**
     * Shows the reason dialog for a dealer or advisor change, or dismisses it if it is already
     * showing. tv1_diss to tv3_diss are both the button labels and the reason text sent. A str_tag
     * of "dealer" sends the reason as the dealer reason; any other tag sends it as the advisor
     * reason.
     */
    private void changeStoreDiaLog(String title, String content, String tv1_diss, String tv2_diss, String tv3_diss, String str_tag) {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        } else {
            alertDialog = new AlertDialog.Builder(this, R.style.alert_dialog).create();
            alertDialog.show();
            alertDialog.setCanceledOnTouchOutside(true);
            Window window = alertDialog.getWindow();
            window.setContentView(R.layout.dialog_change_store);
            //清除FLAG_ALT_FOCUSABLE_IM，使弹窗可与输入法交互
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            TextView tv_diss, tv_title, tv_content;
            tv_diss = ((TextView) window.findViewById(R.id.tv_diss));
            tv_title = ((TextView) window.findViewById(R.id.tv_title));
            tv_content = ((TextView) window.findViewById(R.id.tv_content));
            tv_title.setText(title);
            tv_content.setText(content);
            //变更原因选项
            TextView tv1, tv2, tv3;
            tv1 = ((TextView) window.findViewById(R.id.tv1));
            tv2 = ((TextView) window.findViewById(R.id.tv2));
            tv3 = ((TextView) window.findViewById(R.id.tv3));
            tv1.setText(tv1_diss);
            tv2.setText(tv2_diss);
            tv3.setText(tv3_diss);

            // Cancel only closes the dialog; no request is made.
            tv_diss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    showLoadDialog();
                    // Exactly one reason is filled, and the other is sent as an empty string.
                    if (str_tag.equals("dealer")) {
                        changeDealerStoreHttp(tv1_diss, "");
                    } else {
                        changeDealerStoreHttp("", tv1_diss);
                    }
                }
            });
            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadDialog();
                    if (str_tag.equals("dealer")) {
                        changeDealerStoreHttp(tv2_diss, "");
                    } else {
                        changeDealerStoreHttp("", tv2_diss);
                    }
                    alertDialog.dismiss();
                }
            });
            tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadDialog();
                    if (str_tag.equals("dealer")) {
                        changeDealerStoreHttp(tv3_diss, "");
                    } else {
                        changeDealerStoreHttp("", tv3_diss);
                    }
                    alertDialog.dismiss();
                }
            });
        }
    }

    /**
     * 遍历HashMap获取选中项的下标
     */
    private void initGetCheckOnStore() {

        // Walks the adapter's selection by index into asDealerListBeanList. The first ticked
        // dealer sets the dealer ids and position_parent, and the last ticked advisor within it
        // sets ownerId_new and position_child. If entries exist but none is ticked, all three ids
        // become empty. If the selection is empty, the ids keep their old values, which at first
        // are the current binding.
        if (AsListStoreMainAdapter.getIsSelected().size() > 0) {
            // Indices run from 0 to size − 1 and each is read with get(i), so the selection needs
            // an entry at every index below its size.
            for (int i = 0; i < AsListStoreMainAdapter.getIsSelected().size(); i++) {
                if (AsListStoreMainAdapter.getIsSelected().get(i)) {
                    dealerCode_new = "";
                    dealerId_new = "";
                    dealerCode_new = asDealerListBeanList.get(i).getDealerCode();
                    dealerId_new = asDealerListBeanList.get(i).getDealerId();
                    position_parent = i;
                    ownerId_new = "";
                    if (AsListStoreMainAdapter.getPositionHashMap().get(i) != null && AsListStoreMainAdapter.getPositionHashMap().get(i).size() > 0) {
                        // There is no break here: with advisors 0 and 2 both ticked, advisor 2
                        // wins.
                        for (int j = 0; j < AsListStoreMainAdapter.getPositionHashMap().get(i).size(); j++) {
                            if (AsListStoreMainAdapter.getPositionHashMap().get(i).get(j)) {
                                ownerId_new = "";
                                ownerId_new = asDealerListBeanList.get(i).getService().get(j).getOwnerId();
                                position_child = j;
                            }
                        }
                    } else {
                        ownerId_new = "";
                    }
                    // Only the first ticked dealer counts.
                    break;
                } else {
                    if (i == (AsListStoreMainAdapter.getIsSelected().size() - 1)) {//如果遍历到了最后也没有找到选中项就代表都没选中
                        dealerCode_new = "";
                        dealerId_new = "";
                        ownerId_new = "";
                    }
                }//else
            }//for
        }
    }

    /**
     * Index in asDealerListBeanList of the chosen dealer; set by initGetCheckOnStore and read by
     * getCheckOnStore.
     */
    private int position_parent;
    /**
     * Index of the chosen advisor within that dealer's service list. It keeps its old value when
     * the chosen dealer has no ticked advisor.
     */
    private int position_child;

    /**
     * Posts the vehicle, the user, the new dealer id, the new advisor id and the chosen reason to
     * the update service.
     */
    private void changeDealerStoreHttp(String changeDealerReson, String changeServiceReson) {
        LinkedHashMap<String, Object> parentParams = new LinkedHashMap<>();
        parentParams.put("page", 1);
        parentParams.put("pageSize", 999);
        parentParams.put("orderBy", "rand()");

        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("VIN", vinCode);
        params.put("userId", userId);
        params.put("dealerId", dealerId_new);
        params.put("serviceId", ownerId_new);
        params.put("changeDealerReson", changeDealerReson);
        params.put("changeServiceReson", changeServiceReson);

        HttpRequests.getJsonMap("svcMng/consumerService/updateDealerInfo", "TAG", params, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Log.d("TAG", "changeDealerStoreHttp--->onSuccess:  " + result);
                // Success means the body contains "ok". The chosen dealer is then returned to the
                // caller with RESULT_OK and this screen closes. Any other body dismisses the
                // loading dialog and shows a failure toast.
                if (result != null && result.contains("ok")) {
                    ToastUtils.showToast(AsSelectStoreActivity.this, "更改成功");

                    // Built from position_parent and position_child as set by the last
                    // initGetCheckOnStore, so the shown list must still be in the order in which
                    // the choice was made.
                    AsDealerListBean asDealerListBean = getCheckOnStore();

                    Intent intent = new Intent();
                    intent.putExtra("dealerListBean", asDealerListBean);
                    AsSelectStoreActivity.this.setResult(RESULT_OK, intent);//相当于callBack

                    finish();
                } else {
                    ToastUtils.showToast(AsSelectStoreActivity.this, "更改失败");
                }

                // The loading dialog is dismissed on both outcomes; on success this happens after
                // finish().
                dissMissDialog();
            }

            @Override
            protected void onError(VolleyError error) {
                dissMissDialog();
                Log.e("TAG", "changeDealerStoreHttp--->onFail:  " + error);

                ToastUtils.showToast(AsSelectStoreActivity.this, "更改失败");

            }
        });
    }

    //近到远
    private void intSortDistanceByNear(List<AsDealerListBean> listBeanList) {
        // Replaces asDealerListBeanList_near with a copy of the given list sorted by ascending
        // distance, then moves the current dealer to the front while the rest keep their order.
        // For example, distances 1.2, 3.5 (current), 0.8 become 3.5, 0.8, 1.2. Empty input leaves
        // it empty.
        asDealerListBeanList_near.clear();
        asDealerListBeanList_near.addAll(listBeanList);
        Collections.sort(asDealerListBeanList_near, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                int i = compareDistance((AsDealerListBean) o1, (AsDealerListBean) o2);
                return i;
            }

            public int compareDistance(AsDealerListBean t1, AsDealerListBean t2) {
                Double t1_sort = t1.getDistance();
                Double t2_sort = t2.getDistance();
                return t1_sort.compareTo(t2_sort);
            }
        });

        // Moving needs a match on dealerId; if the current dealer is not in this city's list, the
        // order stays purely by distance.
        if (asDealerListBeanList_near.size() > 0) {
            for (int i = 0; i < asDealerListBeanList_near.size(); i++) {
                if ((asDealerListBeanList_near.get(i).getDealerId()).equals(dealerId)) {
                    Log.w("TAG", "dealerId默认 " + dealerId);
                    Log.w("TAG", "近到远asDealerListBeanList_near.get(i).getDealerId()=====: " + asDealerListBeanList_near.get(i).getDealerId() + "--- " + asDealerListBeanList_near.get(i).getFullName());
                    AsDealerListBean asDealerListBean = asDealerListBeanList_near.get(i);
                    asDealerListBeanList_near.remove(i);
                    asDealerListBeanList_near.add(0, asDealerListBean);
                    break;
                }
            }
        }
        Log.e("TAG", "asDealerListBeanList_near====================:   " + asDealerListBeanList_near.size());
    }

    //远到近
    private void intSortDistanceByFar(List<AsDealerListBean> listBeanList) {

        // Null or empty input leaves asDealerListBeanList_far untouched. Otherwise it becomes a
        // descending-distance copy with the current dealer first.
        if (listBeanList == null || listBeanList.size() <= 0) {

        } else {
            asDealerListBeanList_far.clear();
            asDealerListBeanList_far.addAll(listBeanList);

            Collections.sort(asDealerListBeanList_far, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    int i = compareDistance((AsDealerListBean) o1, (AsDealerListBean) o2);
                    return i;
                }

                public int compareDistance(AsDealerListBean t1, AsDealerListBean t2) {
                    Double t1_sort = t1.getDistance();
                    Double t2_sort = t2.getDistance();
                    // The arguments are swapped relative to the nearest-first comparator, so the
                    // largest distance comes first.
                    return t2_sort.compareTo(t1_sort);
                }
            });

            for (int i = 0; i < asDealerListBeanList_far.size(); i++) {
                if ((asDealerListBeanList_far.get(i).getDealerId()).equals(dealerId)) {
                    Log.w("TAG", "dealerId默认 " + dealerId);
                    Log.w("TAG", "远到近asDealerListBeanList_far.get(i).getDealerId()===: " + asDealerListBeanList_far.get(i).getDealerId() + "---" + asDealerListBeanList_far.get(i).getFullName());
                    AsDealerListBean asDealerListBean = asDealerListBeanList_far.get(i);
                    asDealerListBeanList_far.remove(i);
                    asDealerListBeanList_far.add(0, asDealerListBean);
                    break;
                }
            }

        }
    }

    //综合评价由低到高
    private void intSortEvaluateLowToHigh(List<AsDealerListBean> listBeanList) {

        // Null or empty input leaves asDealerListBeanList_lowToH as it was, and the log then
        // reports its old size.
        if (listBeanList == null || listBeanList.size() <= 0) {

        } else {
            asDealerListBeanList_lowToH.clear();
            asDealerListBeanList_lowToH.addAll(listBeanList);

            //升序 距离
            Collections.sort(asDealerListBeanList_lowToH, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    int i = compareDistance((AsDealerListBean) o1, (AsDealerListBean) o2);
                    return i;
                }

                public int compareDistance(AsDealerListBean t1, AsDealerListBean t2) {
                    Double t1_sort = t1.getDistance();
                    Double t2_sort = t2.getDistance();
                    return t1_sort.compareTo(t2_sort);
                }
            });

            //升序 评价
            Collections.sort(asDealerListBeanList_lowToH, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    int i = compareDistance((AsDealerListBean) o1, (AsDealerListBean) o2);
                    return i;
                }

                public int compareDistance(AsDealerListBean t1, AsDealerListBean t2) {
                    Double t1_sort = t1.getComprehensiveScore();
                    Double t2_sort = t2.getComprehensiveScore();
                    return t1_sort.compareTo(t2_sort);
                }
            });

            if (asDealerListBeanList_lowToH.size() > 0) {
                for (int i = 0; i < asDealerListBeanList_lowToH.size(); i++) {
                    if ((asDealerListBeanList_lowToH.get(i).getDealerId()).equals(dealerId)) {
                        AsDealerListBean asDealerListBean = asDealerListBeanList_lowToH.get(i);
                        asDealerListBeanList_lowToH.remove(i);
                        asDealerListBeanList_lowToH.add(0, asDealerListBean);
                        break;
                    }
                }
            }
        }
        Log.e("TAG", "asDealerListBeanList_lowToH====================:   " + asDealerListBeanList_lowToH.size());
    }

    //综合评价由高到低
    private void intSortEvaluateHighToLow(List<AsDealerListBean> listBeanList) {

        // Builds the list the sort picker shows for the evaluation order. Null or empty input
        // leaves the previous highToL contents in place.
        if (listBeanList == null || listBeanList.size() <= 0) {

        } else {
            asDealerListBeanList_highToL.clear();
            asDealerListBeanList_highToL.addAll(listBeanList);

            //升序 距离
            Collections.sort(asDealerListBeanList_highToL, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    int i = compareDistance((AsDealerListBean) o1, (AsDealerListBean) o2);
                    return i;
                }

                public int compareDistance(AsDealerListBean t1, AsDealerListBean t2) {
                    Double t1_sort = t1.getDistance();
                    Double t2_sort = t2.getDistance();
                    return t1_sort.compareTo(t2_sort);
                }
            });

            //降序 评价
            Collections.sort(asDealerListBeanList_highToL, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    int i = compareDistance((AsDealerListBean) o1, (AsDealerListBean) o2);
                    return i;
                }

                public int compareDistance(AsDealerListBean t1, AsDealerListBean t2) {
                    Double t1_sort = t2.getComprehensiveScore();
                    Double t2_sort = t1.getComprehensiveScore();
                    return t1_sort.compareTo(t2_sort);
                }
            });

            // The current dealer is then moved ahead of higher scores.
            if (asDealerListBeanList_highToL.size() > 0) {
                for (int i = 0; i < asDealerListBeanList_highToL.size(); i++) {
                    if ((asDealerListBeanList_highToL.get(i).getDealerId()).equals(dealerId)) {
                        Log.w("TAG", "dealerId默认 " + dealerId);
                        Log.w("TAG", "评价排序 高到低asDealerListBeanList_highToL===: " + asDealerListBeanList_highToL.get(i).getDealerId() + "---" + asDealerListBeanList_highToL.get(i).getFullName());

                        AsDealerListBean asDealerListBean = asDealerListBeanList_highToL.get(i);
                        asDealerListBeanList_highToL.remove(i);
                        asDealerListBeanList_highToL.add(0, asDealerListBean);
                        break;
                    }
                }
            }
        }
        Log.e("TAG", "asDealerListBeanList_highToL====================:   " + asDealerListBeanList_highToL.size());
    }

    /**
     * 得到更改的选中项信息，位置信息，经销商和服务顾问信息
     */
    private AsDealerListBean getCheckOnStore() {
        // Copies the chosen dealer's fields into a new bean and attaches a service list holding
        // only the chosen advisor, so the caller receives just the new binding. position_child
        // must be a valid index into that dealer's service list.
        Log.e("TAG", "更改的经销商getDealerId: " + asDealerListBeanList.get(position_parent).getDealerId());
        Log.e("TAG", "更改的服务顾问getOwnerId: " + asDealerListBeanList.get(position_parent).getService().get(position_child).getOwnerId());

        AsDealerListBean asDealerListBean = new AsDealerListBean();

        asDealerListBean.setAddress(asDealerListBeanList.get(position_parent).getAddress());
        asDealerListBean.setCityName(asDealerListBeanList.get(position_parent).getCityName());
        asDealerListBean.setComprehensiveScore(asDealerListBeanList.get(position_parent).getComprehensiveScore());
        asDealerListBean.setDealerCode(asDealerListBeanList.get(position_parent).getDealerCode());
        asDealerListBean.setDealerId(asDealerListBeanList.get(position_parent).getDealerId());
        asDealerListBean.setDealerType(asDealerListBeanList.get(position_parent).getDealerType());
        asDealerListBean.setDistance(asDealerListBeanList.get(position_parent).getDistance());
        asDealerListBean.setFullName(asDealerListBeanList.get(position_parent).getFullName());
        asDealerListBean.setPostCode(asDealerListBeanList.get(position_parent).getPostCode());
        asDealerListBean.setProvinceName(asDealerListBeanList.get(position_parent).getProvinceName());
        asDealerListBean.setShortName(asDealerListBeanList.get(position_parent).getShortName());
        asDealerListBean.setTel(asDealerListBeanList.get(position_parent).getTel());
        asDealerListBean.setX(asDealerListBeanList.get(position_parent).getX());
        asDealerListBean.setY(asDealerListBeanList.get(position_parent).getY());

        List<AsDealerListBean.ServiceBean> arrayList_service = new ArrayList<AsDealerListBean.ServiceBean>();
        AsDealerListBean.ServiceBean service = new AsDealerListBean.ServiceBean();

        service.setAvatarUrl(asDealerListBeanList.get(position_parent).getService().get(position_child).getAvatarUrl());
        service.setDealerCode(asDealerListBeanList.get(position_parent).getService().get(position_child).getDealerCode());
        service.setDisplayName(asDealerListBeanList.get(position_parent).getService().get(position_child).getDisplayName());
        service.setMobile(asDealerListBeanList.get(position_parent).getService().get(position_child).getMobile());
        service.setOwnerId(asDealerListBeanList.get(position_parent).getService().get(position_child).getOwnerId());
        service.setUserid(asDealerListBeanList.get(position_parent).getService().get(position_child).getUserid());
        service.setScore(asDealerListBeanList.get(position_parent).getService().get(position_child).getScore());

        arrayList_service.add(service);
        asDealerListBean.setService(arrayList_service);

        return asDealerListBean;
    }

    //选择城市后回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any returned intent is treated as a city choice, whatever the request and result codes;
        // a return without data changes nothing.
        if (data != null) {

            Bundle extras = data.getExtras();
            // The picked city goes to the label and the request but not into cityName, so the next
            // picker launch still starts from the located city.
            String cityName = extras.getString("city_name");
            tvChoiceCity.setText(cityName);
            showLoadDialog();
            // Resetting page makes later pulls count from this new first page, and mode "result"
            // replaces the list.
            page = 1; //回调默认是第一页
            initHttpDealerList(1, cityName, "", "result");//根据选择城市查询列表数据
        }

    }

    /**
     * Last page requested; it is raised before each pull and lowered again if that pull fails.
     */
    private int page = 1;//分页数
    /**
     * Page count from the last successful non-empty response. It is zero until then, so a pull
     * before any data ends at once with the all-loaded toast.
     */
    private int all_pages = 0;//所有页数
    /**
     * Fixed for the life of this screen at a value from 0 to 9999, for example "rand(4821)", so
     * every page of one browse is cut from the same shuffled order.
     */
    private final int randSeed = (int) (Math.random() * 10000);//分页共用的随机排序种子

    /**
     * Pull-down on the list reloads page one for the city in the label, which is either the
     * located city or the last picked one.
     */
    @Override
    public void onDropRefreshBack() {

        page = 1;
        initHttpDealerList(page, tvChoiceCity.getText().toString(), "", "drop");
    }

    /**
     * Load-more on the list. With all_pages 3 and page 2, the pull asks for page 3; the next pull
     * raises page to 4, skips the request, ends the spinner and shows the all-loaded toast. page
     * is not lowered there, so later pulls end the same way until a drop refresh or a new city
     * resets it.
     */
    @Override
    public void onPullRefreshBack() {
        page++;
        if (page <= all_pages) {
            initHttpDealerList(page, tvChoiceCity.getText().toString(), "", "pull");
        } else {
            if (listStoreFragment.qb_listView != null) {
                listStoreFragment.qb_listView.onRefreshComplete();
            }
            ToastUtils.showToast(AsSelectStoreActivity.this, "数据加载完毕");
        }


    }

    @Override
    public void onDropRefreshBackComeFrom(String comeFrom) {

    }

    @Override
    public void onPullRefreshBackComeFrom(String comeFrom) {

    }
}
