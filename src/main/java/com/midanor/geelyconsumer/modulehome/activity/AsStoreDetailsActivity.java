/*
 * Shows one after-sales dealer store handed over in the launching intent: its header image, name,
 * address, hours and three star scores, plus its customer reviews split across three swipeable
 * tabs. intView reads the intent, initViewPager builds the tab fragments, and initData then sends
 * two independent HTTP requests. One request fills the detail fields. The other adds pages of
 * reviews to detailedBeans_list and sorts them into all, good and bad lists. The fragments report
 * drop and pull gestures through OnPullToRefreshListener, tagged "all", "good" or "bad". A drop
 * reloads page 1; a pull fetches the next page, and page and all_pages track where loading stands.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.modulehome.http.HttpCallback;
import com.midanor.geelyconsumer.common.modulehome.http.HttpRequests;
import com.midanor.geelyconsumer.modulehome.adapter.AsEventFragmentPagerAdapter;
import com.midanor.geelyconsumer.modulehome.bean.AsDealerDetailBean;
import com.midanor.geelyconsumer.modulehome.bean.AsDealerListBean;
import com.midanor.geelyconsumer.modulehome.bean.AsreviewsDetailedBean;
import com.midanor.geelyconsumer.modulehome.fagment.AsAllEventFragment;
import com.midanor.geelyconsumer.modulehome.fagment.AsBadEventFragment;
import com.midanor.geelyconsumer.modulehome.fagment.AsGoodEventFragment;
import com.midanor.geelyconsumer.modulehome.interfaces.OnPullToRefreshListener;
import com.midanor.geelyconsumer.modulehome.utils.DistanceFormatter;
import com.midanor.geelyconsumer.modulehome.utils.JsonListUtils;
import com.midanor.geelyconsumer.modulehome.utils.MapCleaner;
import com.midanor.geelyconsumer.modulehome.utils.NetworkUtil;
import com.midanor.geelyconsumer.modulehome.utils.ToastUtils;
import com.midanor.geelyconsumer.modulehome.utils.DeviceUtils;
import com.midanor.geelyconsumer.modulehome.view.CustomDialog;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;
import com.midanor.geelyconsumer.modulehome.view.StarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 类描述：售后服务商门店详情页面
 */

public class AsStoreDetailsActivity extends BaseActivity implements OnPullToRefreshListener {

    /**
     * Used as the Volley request tag for the reviews query; the log calls use the literal "TAG"
     * instead.
     */
    private String TAG = AsStoreDetailsActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    TextView tvChoice;
    @BindView(R.id.tv_compamy_name_details)
    TextView tvCompamyNameDetails;
    @BindView(R.id.tv_adres_details)
    TextView tvAdresDetails;
    @BindView(R.id.tv_tel_details)
    TextView tvTelDetails;
    @BindView(R.id.tv_mark_details)
    TextView tvMarkDetails;
    @BindView(R.id.tv_map_details)
    TextView tvMapDetails;
    @BindView(R.id.star1)
    StarView star1;
    @BindView(R.id.star2)
    StarView star2;
    @BindView(R.id.star3)
    StarView star3;
    @BindView(R.id.tv_servicescore)
    TextView tvServicescore;
    @BindView(R.id.tv_technicalscore)
    TextView tvTechnicalscore;
    @BindView(R.id.tv_environmentscore)
    TextView tvEnvironmentscore;
    @BindView(R.id.tv_camp_time)
    TextView tvCampTime;
    @BindView(R.id.image)
    ImageView image;
    /**
     * Underline under the three radio buttons, slid sideways by a TranslateAnimation whenever the
     * selected page changes.
     */
    @BindView(R.id.image_line)
    public LinearLayout image_line;
    @BindView(R.id.rb_all)
    RadioButton rb_all;
    @BindView(R.id.rb_good)
    RadioButton rb_good;
    @BindView(R.id.rb_bad)
    RadioButton rb_bad;
    @BindView(R.id.viewPager_event)
    public ViewPager mViewpager;
    @BindView(R.id.loadingview_details)
    LoadingView loadingview_details;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView3)
    TextView textView3;
    private AsDealerListBean asDealerListBean;
    private AsDealerDetailBean detailBean;
    private List<AsreviewsDetailedBean> list;
    /**
     * Holds every review page loaded since the last init or drop; the three public lists below are
     * rebuilt from it on each successful response.
     */
    private List<AsreviewsDetailedBean> detailedBeans_list = new ArrayList<>();
    public List<AsreviewsDetailedBean> asreviewsDetailedBeanList_All = new ArrayList<>();
    public List<AsreviewsDetailedBean> asreviewsDetailedBeanList_Good = new ArrayList<>();
    public List<AsreviewsDetailedBean> asreviewsDetailedBeanList_Bad = new ArrayList<>();
    private AsGoodEventFragment asAllEventFragment_Good;
    private AsBadEventFragment asAllEventFragment_Bad;
    private AsAllEventFragment asAllEventFragment_All;
    private ArrayList<Fragment> fragmentList;
    private String dealerCode;
    /**
     * Width of one tab, a third of the screen, e.g. 1080 px gives 360; endPosition is the x offset
     * where the underline last stopped.
     */
    private int item_width;
    private int endPosition;
    private int mScreenWidth;
    private String addressUrl;
    /**
     * Page number of the latest reviews request; all_pages stays 0 until a response reports the
     * page count, so a pull before that stops at once.
     */
    private int page = 1;
    private int all_pages = 0;
    /**
     * Picked once per activity instance, in the range 0 to 9999, so a recreated activity gets a
     * different review order.
     */
    private final int randSeed = (int) (Math.random() * 10000);

    /**
     * Positive button builds a tel: URI from the dealer's phone for ACTION_CALL; both buttons
     * close the dialog.
     */
    private DialogInterface.OnClickListener dialogButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    Intent intentCall = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + asDealerListBean.getTel()));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        startActivity(intentCall);
                    }
                    dialog.dismiss();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
                default:
                    break;

            }
        }
    };


    @Override
    public int initLayout() {
        return R.layout.activity_as_store_details;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Order matters: intView sets dealerCode, which initData sends. initViewPager creates the
        // fragments that the reviews callback writes into.
        intView();
        initViewPager();
        // With no network nothing is requested, so the page keeps its zeroed stars and layout
        // defaults until the user refreshes a list.
        if (NetworkUtil.isNetworkAvailable(this)) {
            showLoadDialog();
            initData();
        } else {
            ToastUtils.showToast(AsStoreDetailsActivity.this, "请连接可用网络");
        }
    }

    private void initData() {
        // The detail request is sent without waiting; only the reviews request, using the "init"
        // action, closes the loading dialog.
        initHttpDealerDetail(dealerCode);
        page = 1;
        // "init" with an empty comeFrom sends the success callback to the branch that clears the
        // list and closes the dialog, not to a list refresh completion.
        initHttpReviewsDetailed(page, dealerCode, "init", "");
    }

    private void intView() {
        tvHeaderTitle.setText("门店详情");
        ivBack.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // The caller must supply this serializable extra; getDealerCode is called on it two lines
        // down, so a missing extra fails here.
        asDealerListBean = (AsDealerListBean) intent.getSerializableExtra("AsDealerListBean");
        addressUrl = intent.getStringExtra("addressUrl");
        dealerCode = asDealerListBean.getDealerCode();
        star1.setClickEable(false);
        star2.setClickEable(false);
        star3.setClickEable(false);
        // Stars start at zero and cannot be tapped; setViewData sets the real values once the
        // detail response arrives.
        star1.setChoose(0);
        star2.setChoose(0);
        star3.setChoose(0);
        // Center-cropped load of the store image, showing the same mipmap while loading and on
        // failure.
        Glide.with(this).load(addressUrl).apply(RequestOptions.centerCropTransform().placeholder(R.mipmap.geely).error(R.mipmap.geely).priority(Priority.HIGH)).into(image);
    }

    private void initViewPager() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        item_width = (int) (mScreenWidth / 3.0);
        fragmentList = new ArrayList<>();
        asAllEventFragment_All = new AsAllEventFragment();
        asAllEventFragment_Good = new AsGoodEventFragment();
        asAllEventFragment_Bad = new AsBadEventFragment();
        // Index order 0 all, 1 good, 2 bad must match setFragmentData, the radio buttons and the
        // underline offsets.
        fragmentList.add(asAllEventFragment_All);
        fragmentList.add(asAllEventFragment_Good);
        fragmentList.add(asAllEventFragment_Bad);
        AsEventFragmentPagerAdapter adapter = new AsEventFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewpager.setAdapter(adapter);
        adapter.setFragmentsLst(fragmentList);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.w("TAG", "onPageSelected: " + position);
                setFragmentData(position);
                // Moves the underline from its last stop to this tab's offset, e.g. from page 0 to
                // page 2 with 360 px tabs it runs 0 to 720. fillAfter keeps it drawn there,
                // because a view animation does not move the view's layout.
                Animation animation = new TranslateAnimation(endPosition, item_width * position, 0, 0);
                endPosition = item_width * position;
                if (animation != null) {
                    animation.setFillAfter(true);
                    animation.setDuration(100);
                    image_line.startAnimation(animation);
                }
                // Keeps the radio buttons in step when the user swipes instead of tapping.
                if (position == 0) {
                    rb_all.setChecked(true);
                } else if (position == 1) {
                    rb_good.setChecked(true);
                } else {
                    rb_bad.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mViewpager.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this layout after super.onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_tel_details, R.id.rb_all, R.id.rb_good, R.id.rb_bad})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.tv_tel_details:
                // A call dialog opens only for a non-null, non-empty phone number; a null or empty
                // number shows a toast instead. The full name falls back to an empty title.
                if (asDealerListBean.getTel() != null) {
                    if (asDealerListBean.getTel() == null || !asDealerListBean.getTel().equals("")) {
                        DeviceUtils.showCallDialog(this,asDealerListBean.getTel(), asDealerListBean.getFullName() != null ? asDealerListBean.getFullName() : "");
                    } else {
                        ToastUtils.showToast(AsStoreDetailsActivity.this, "该经销商无电话号码");
                    }
                } else {
                    ToastUtils.showToast(AsStoreDetailsActivity.this, "该经销商无电话号码");
                }
                break;
            case R.id.rb_all:
                // setCurrentItem triggers onPageSelected only when the page actually changes, so
                // the explicit call also fills a tab that is already showing.
                mViewpager.setCurrentItem(0);
                setFragmentData(0);
                break;
            case R.id.rb_good:
                mViewpager.setCurrentItem(1);
                setFragmentData(1);
                break;
            case R.id.rb_bad:
                mViewpager.setCurrentItem(2);
                setFragmentData(2);
                break;
        }
    }

    /**
     * Passes the cached list for the given tab to its fragment only when that list is non-empty;
     * positions other than 0 to 2 do nothing.
     */
    private void setFragmentData(int position) {
        if (position == 0) {
            Log.w("TAG", "asreviewsDetailedBeanList_All: " + asreviewsDetailedBeanList_All.size());
            if (asreviewsDetailedBeanList_All.size() > 0) {
                asAllEventFragment_All.setAsEvaluateDetailedBeanList(asreviewsDetailedBeanList_All);
            }
        } else if (position == 1) {
            Log.w("TAG", "asreviewsDetailedBeanList_Good: " + asreviewsDetailedBeanList_Good.size());
            if (asreviewsDetailedBeanList_Good.size() > 0) {
                asAllEventFragment_Good.setAsEvaluateDetailedBeanList(asreviewsDetailedBeanList_Good);
            }

        } else if (position == 2) {
            Log.w("TAG", "asreviewsDetailedBeanList_Bad: " + asreviewsDetailedBeanList_Bad.size());
            if (asreviewsDetailedBeanList_Bad.size() > 0) {
                asAllEventFragment_Bad.setAsEvaluateDetailedBeanList(asreviewsDetailedBeanList_Bad);
            }
        }

    }

    /**
     * Scores go through DistanceFormatter.toInt for both the stars and the text, and the text adds
     * ".0" to the integer, so a score that converts to 4 shows "4.0".
     */
    private void setViewData() {
        Log.w("TAG", "setViewData:  " + detailBean.getEnvironmentScore());
        star1.setClickEable(false);
        star2.setClickEable(false);
        star3.setClickEable(false);
        star1.setChoose(DistanceFormatter.toInt(detailBean.getServiceScore()));
        star2.setChoose(DistanceFormatter.toInt(detailBean.getTechnicalScore()));
        star3.setChoose(DistanceFormatter.toInt(detailBean.getEnvironmentScore()));
        tvCompamyNameDetails.setText(detailBean.getDealerName() != null ? detailBean.getDealerName() : "");
        tvAdresDetails.setText(detailBean.getShopAddress() != null ? detailBean.getShopAddress() : "");
        tvMarkDetails.setText(DistanceFormatter.toInt(detailBean.getComprehensiveScore()) + ".0");
        tvServicescore.setText(DistanceFormatter.toInt(detailBean.getServiceScore()) + ".0");
        tvTechnicalscore.setText(DistanceFormatter.toInt(detailBean.getTechnicalScore()) + ".0");
        tvEnvironmentscore.setText(DistanceFormatter.toInt(detailBean.getEnvironmentScore()) + ".0");
        // Opening hours are written only when both start and finish are present; otherwise the
        // layout's default text stays.
        if (detailBean.getStartAt() != null && detailBean.getFinishAt() != null) {
            tvCampTime.setText("营业时间：" + detailBean.getStartAt() + "-" + detailBean.getFinishAt());
        }
    }

    /**
     * Fetches the store's detail by dealerCode. Success parses the whole response into
     * AsDealerDetailBean and fills the view. An error is only logged, so the fields keep their
     * initial values.
     */
    private void initHttpDealerDetail(String dealerCode) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("dealerCode", dealerCode);
        HttpRequests.getJsonMap("svcMng/consumerQueryService/dealerDetail", "TAG1", params,
                new HttpCallback() {
                    @Override
                    public void onSuccess(String dealerList) {
                        Log.e("TAG", "initHttpDealerDetail----dealerList:  " + dealerList);
                        if (dealerList != null) {
                            detailBean = new Gson().fromJson(dealerList, AsDealerDetailBean.class);
                            if (detailBean != null) {
                                setViewData();
                            }
                        }
                    }

                    @Override
                    protected void onError(VolleyError error) {
                        Log.e("TAG", "error:  " + error);
                    }
                });
    }

    /**
     * page1 is the page being requested and action is "init", "drop" or "pull". comeFrom names the
     * fragment list ("all", "good", "bad") whose refresh spinner has to be stopped; both are
     * captured by the callback.
     */
    private void initHttpReviewsDetailed(int page1, String dealerId, String action, String comeFrom) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page1);
        params.put("pageSize", 20);
        // One seed keeps the random order the same from page to page.
        params.put("orderBy", "rand(" + randSeed + ")");
        LinkedHashMap<String, Object> fliter = new LinkedHashMap<>();
        fliter.put("d#dealerId.eq", dealerId);
        params.put("query", MapCleaner.removeEmptyEntries(fliter));
        HttpRequests.getJsonMap("svcMng/consumerQueryService/reviewsDetailed", TAG, params,
                new HttpCallback() {
                    @Override
                    public void onSuccess(String dealerList) {
                        Log.e("TAG", "initHttpReviewsDetailed---dealerList:  " + dealerList);
                        // A drop starts over from page 1, so it clears the accumulated list, while
                        // a pull keeps it and appends. Either way the spinner stop is scheduled
                        // before parsing.
                        if (action.equals("drop") || action.equals("pull")) {
                            if (action.equals("drop")) {
                                detailedBeans_list.clear();
                            }
                            onRefreshCompleteTppe(comeFrom, action);
                        } else {
                            detailedBeans_list.clear();
                            dissMissDialog();
                        }
                        if (dealerList != null) {
                            // Refreshed on every response; onPullRefreshBackComeFrom compares page
                            // against it to decide whether another page exists.
                            all_pages = JsonListUtils.getPageCount(dealerList);
                            List<AsreviewsDetailedBean> evaluateDetailedBeanList = JsonListUtils.parsePageList(dealerList, AsreviewsDetailedBean.class);
                            detailedBeans_list.addAll(evaluateDetailedBeanList);
                            // All three lists are rebuilt from everything loaded so far, so counts
                            // cover every page. E.g. a first page of 20 with 15 scores of 3 or
                            // more shows 20/15/5; after a second page they are recomputed over 40.
                            asreviewsDetailedBeanList_All.clear();
                            asreviewsDetailedBeanList_Good.clear();
                            asreviewsDetailedBeanList_Bad.clear();
                            if (detailedBeans_list != null && detailedBeans_list.size() > 0) {
                                for (int i = 0; i < detailedBeans_list.size(); i++) {
                                    // A score below 3 counts as bad; 3 and above count as good.
                                    if (detailedBeans_list.get(i).getScore() < 3) {
                                        asreviewsDetailedBeanList_Bad.add(detailedBeans_list.get(i));
                                    } else {
                                        asreviewsDetailedBeanList_Good.add(detailedBeans_list.get(i));
                                    }
                                }
                                asreviewsDetailedBeanList_All.addAll(detailedBeans_list);
                            }
                            rb_all.setText("全部(" + asreviewsDetailedBeanList_All.size() + ")");
                            rb_good.setText("好评(" + asreviewsDetailedBeanList_Good.size() + ")");
                            rb_bad.setText("差评(" + asreviewsDetailedBeanList_Bad.size() + ")");
                            // Only the All tab is pushed directly; the good and bad tabs get their
                            // lists through setFragmentData when selected.
                            asAllEventFragment_All.setAsEvaluateDetailedBeanList(asreviewsDetailedBeanList_All);
                        }
                    }

                    @Override
                    protected void onError(VolleyError error) {
                        Log.e("TAG", "error:  " + error);
                        // A pull moves page forward before sending, so a failed pull moves it back
                        // and the next pull asks for the same page again. E.g. page 3 fails and
                        // page returns to 2. The page == page1 check leaves page alone if a later
                        // request has already changed it.
                        if (action.equals("pull") && page == page1) {
                            page = page1 - 1;
                        }
                        if (action.equals("drop") || action.equals("pull")) {
                            onRefreshCompleteTppe(comeFrom, action);
                        } else {
                            dissMissDialog();
                        }
                    }
                });
    }

    private void callphone() {
        final CustomDialog.Builder builder = new CustomDialog.Builder(this, R.layout.ios_customdialog_infor);
        builder.setTitle(asDealerListBean.getFullName() != null ? asDealerListBean.getFullName() : "");
        builder.setMessage("联系电话:" + asDealerListBean.getTel());
        builder.setPositiveButton("拨打", dialogButtonClickListener);
        builder.setNegativeButton("取消", dialogButtonClickListener);
        builder.create().show();
    }

    /**
     * Not used here; refreshes arrive through the ComeFrom variants below, which say which tab
     * started them.
     */
    @Override
    public void onDropRefreshBack() {

    }

    @Override
    public void onPullRefreshBack() {

    }

    /**
     * Resets to page 1; the "drop" response clears the accumulated reviews before adding the new
     * page.
     */
    @Override
    public void onDropRefreshBackComeFrom(String comeFrom) {
        page = 1;
        initHttpReviewsDetailed(page, dealerCode, "drop", comeFrom);
    }

    @Override
    public void onPullRefreshBackComeFrom(String comeFrom) {
        // Advances first and then checks against all_pages. E.g. with all_pages 2 and page 2, the
        // next pull makes page 3, sends nothing and only stops the spinner with a "loaded" toast;
        // page stays at 3 until a drop resets it.
        page = page + 1;
        if (page <= all_pages) {
            initHttpReviewsDetailed(page, dealerCode, "pull", comeFrom);
        } else {
            onRefreshComplete(comeFrom);
        }
    }

    /**
     * type picks which fragment's list view to stop; an unknown type, or a list view not yet
     * created, does nothing. The stop and toast run after 1000 ms on that view.
     */
    private void onRefreshComplete(String type) {
        if (type.equals("all")) {
            if (asAllEventFragment_All.listview_details != null) {
                asAllEventFragment_All.listview_details.postDelayed(new Runnable() {
                    public void run() {
                        asAllEventFragment_All.listview_details.onRefreshComplete();
                        ToastUtils.showToast(AsStoreDetailsActivity.this, "数据加载完毕");
                    }
                }, 1000);
            }
        } else if (type.equals("good")) {
            if (asAllEventFragment_Good.listview_good != null) {
                asAllEventFragment_Good.listview_good.postDelayed(new Runnable() {
                    public void run() {
                        asAllEventFragment_Good.listview_good.onRefreshComplete();
                        ToastUtils.showToast(AsStoreDetailsActivity.this, "数据加载完毕");
                    }
                }, 1000);
            }
        } else if (type.equals("bad")) {
            if (asAllEventFragment_Bad.listview_bad != null) {
                asAllEventFragment_Bad.listview_bad.postDelayed(new Runnable() {
                    public void run() {
                        asAllEventFragment_Bad.listview_bad.onRefreshComplete();
                        ToastUtils.showToast(AsStoreDetailsActivity.this, "数据加载完毕");
                    }
                }, 1000);
            }
        }
    }

    /**
     * Same tab choice and 1000 ms delay as onRefreshComplete, but the toast shows only after a
     * drop; a pull stops the spinner silently.
     */
    private void onRefreshCompleteTppe(String type, String action) {
        if (type.equals("all")) {
            if (asAllEventFragment_All.listview_details != null) {
                asAllEventFragment_All.listview_details.postDelayed(new Runnable() {
                    public void run() {
                        asAllEventFragment_All.listview_details.onRefreshComplete();
                        if (action.equals("drop")) {
                            ToastUtils.showToast(AsStoreDetailsActivity.this, "刷新完成");
                        }
                    }
                }, 1000);
            }
        } else if (type.equals("good")) {
            if (asAllEventFragment_Good.listview_good != null) {
                asAllEventFragment_Good.listview_good.postDelayed(new Runnable() {
                    public void run() {
                        asAllEventFragment_Good.listview_good.onRefreshComplete();
                        if (action.equals("drop")) {
                            ToastUtils.showToast(AsStoreDetailsActivity.this, "刷新完成");
                        }
                    }
                }, 1000);
            }
        } else if (type.equals("bad")) {
            if (asAllEventFragment_Bad.listview_bad != null) {
                asAllEventFragment_Bad.listview_bad.postDelayed(new Runnable() {
                    public void run() {
                        asAllEventFragment_Bad.listview_bad.onRefreshComplete();
                        if (action.equals("drop")) {
                            ToastUtils.showToast(AsStoreDetailsActivity.this, "刷新完成");
                        }

                    }
                }, 1000);
            }
        }
    }


}
