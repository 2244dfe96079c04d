/*
 * Shows a vehicle's current dealer and service contact, lets the user pick another dealer, and
 * lists that contact's evaluations page by page. initView reads the vehicle bean from the intent
 * and calls setViewData, which fills the header and, when online, requests the dealer detail. A
 * successful reply picks the service entry whose owner id matches the bean, shows its name, avatar
 * and score, and starts the paged evaluation request. Swipe refresh, scroll-to-bottom loading and
 * the request callbacks all share page, all_pages and owenId. A page 1 reply replaces the list and
 * later pages append to it. Choosing a dealer in AsSelectStoreActivity rewrites the bean and runs
 * setViewData again.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.modulehome.http.HttpCallback;
import com.midanor.geelyconsumer.common.modulehome.http.HttpRequests;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.modulehome.Constans;
import com.midanor.geelyconsumer.modulehome.adapter.AsDetailsAdapter;
import com.midanor.geelyconsumer.modulehome.bean.AsDealerDetailBean;
import com.midanor.geelyconsumer.modulehome.bean.AsDealerListBean;
import com.midanor.geelyconsumer.modulehome.bean.AsEvaluateDetailedBean;
import com.midanor.geelyconsumer.modulehome.bean.AsbindVehicleBean;
import com.midanor.geelyconsumer.modulehome.utils.JsonListUtils;
import com.midanor.geelyconsumer.modulehome.utils.MapCleaner;
import com.midanor.geelyconsumer.modulehome.utils.NetworkUtil;
import com.midanor.geelyconsumer.modulehome.utils.ToastUtils;
import com.midanor.geelyconsumer.modulehome.utils.DeviceUtils;
import com.midanor.geelyconsumer.modulehome.view.CircleImageView;
import com.midanor.geelyconsumer.modulehome.view.LoadListView;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;
import com.midanor.geelyconsumer.modulehome.view.SmartScrollView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 更改车主经销商
 */
public class AsCarStoreChangeActivity extends BaseActivity implements LoadListView.ILoadMoreDateListener{
    @BindView(R.id.listview_storechange)
    public LoadListView listview_storechange;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_change_carmodel)
    public TextView tv_change_carmodel;
    @BindView(R.id.im_store_change_head)
    public CircleImageView im_store_change_head;
    @BindView(R.id.tv_score)
    public TextView tv_score;
    @BindView(R.id.car_swipeRefreshLayout)
    public SwipeRefreshLayout car_swipeRefreshLayout;
    @BindView(R.id.tv_change_carnumber)
    public TextView tv_change_carnumber;
    @BindView(R.id.tv_change_carvin)
    public TextView tv_change_carvin;
    @BindView(R.id.tv_change_carstore)
    public TextView tv_change_carstore;
    @BindView(R.id.tv_store_change_name)
    public TextView tv_store_change_name;
    @BindView(R.id.tv_store_change_tel)
    public TextView tv_store_change_tel;
    private AsDetailsAdapter detailsAdapter;
    @BindView(R.id.loadingview)
    LoadingView loadingView;
    @BindView(R.id.rb_normal_all)
    RatingBar rbNormalAll;
    @BindView(R.id.submit)
    AnimatedTextView submit;

    /**
     * Read from the intent in initView and changed in place by onActivityResult. Every view fill
     * and every request reads it.
     */
    private AsbindVehicleBean listBean;  //当前车型的信息实体bean
    private AsDealerDetailBean asDealerDetailBean;
    private List<AsEvaluateDetailedBean> asEvaluateDetailedBeanList = new ArrayList<>();
    private String TAG1 = "AsCarStoreChangeActivity1";
    private String TAG2 = "AsCarStoreChangeActivity2";
    /**
     * The 1-based page of evaluations last asked for. Refresh and a new dealer-detail match reset
     * it to 1, and onLoad raises it.
     */
    private int page = 1;
    /**
     * The page count from the latest evaluation reply. It is 0 until one arrives, so a load-more
     * before then only shows the "all loaded" toast.
     */
    private int all_pages = 0;
    private int pageSize = 10;
    /**
     * A value from 0 to 9999, fixed for the life of this activity instance.
     */
    private final int randSeed = (int) (Math.random() * 10000);
    /**
     * This stays empty until the dealer detail finds the matching service entry. A refresh or
     * load-more before then sends it as it stands.
     */
    private String owenId = "";
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.scrollview)
    SmartScrollView scrollview;

    @Override
    public int initLayout() {
        return R.layout.activity_as_car_store_change;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        tvHeaderTitle.setText("更改经销商");

        // Callers must put the vehicle bean under "listbean_key". setViewData dereferences it with
        // no null check.
        listBean = (AsbindVehicleBean) getIntent().getSerializableExtra("listbean_key");

        //初始化界面数据
        setViewData();

        //初始化下拉刷新
        initSwipeRefresh();
    }

    /**
     * 初始化界面数据
     */
    private void setViewData(){
        // Shows the launcher icon while the avatar loads and if loading fails.
        Glide.with(AsCarStoreChangeActivity.this).load(listBean.getServiceAvatarUrl()).apply(RequestOptions.centerCropTransform().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).priority(Priority.HIGH).dontAnimate()).into(im_store_change_head);

        tv_change_carmodel.setText(listBean.getVehicleTypeName() != null ? listBean.getVehicleTypeName() : "");
        tv_change_carnumber.setText(listBean.getLicenseNo() != null ? listBean.getLicenseNo() : "");
        tv_change_carvin.setText(listBean.getVIN() != null ? listBean.getVIN() : "");
        tv_change_carstore.setText(listBean.getDealerName() != null ? listBean.getDealerName() : "");

        tv_store_change_name.setText(listBean.getOwnerName() != null ? listBean.getOwnerName() : "");
        tv_store_change_tel.setText(listBean.getOwnerMobilePhone() != null ? listBean.getOwnerMobilePhone() : "");


        // The guard keeps the same adapter and listener when onActivityResult runs this method
        // again.
        if(detailsAdapter == null){
            detailsAdapter = new AsDetailsAdapter(this,asEvaluateDetailedBeanList);
            listview_storechange.setAdapter(detailsAdapter);

            //设置数据加载监听
            listview_storechange.setOnILoadMoreDateListener(this);
        }

        //检测网络状态
        if (NetworkUtil.isNetworkAvailable(this)){
            //初始化请求数据
            showLoadDialog();
            // The dialog opened just before is dismissed in both callbacks of the dealer-detail
            // request. When offline, no request is sent and the evaluation list is left as it is.
            initData();
        }

        // This is set every time. The evaluation reply hides the text once the list holds at least
        // one item.
        tvNodata.setVisibility(View.VISIBLE);
        // Setting the listener again on a rerun replaces the earlier one.
        scrollview.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToTop() {

            }

            @Override
            public void onScrolledToBottom() {
                // Loading at the bottom only happens once a first page has filled the list.
                if(asEvaluateDetailedBeanList.size() > 0){
                    listview_storechange.loadGet();
                    onLoad();
                }
            }
        });
    }

    /**
     * 初始化请求数据
     */
    private void initData(){
        //请求经销商信息
        initHttpDealerDetail();
    }


    /**
     * 接口：请求经销商信息
     */
    private void initHttpDealerDetail(){
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("dealerCode", listBean.getDealerCode());
        // Requests are tagged TAG1 so onStop can cancel them.
        HttpRequests.getJsonMap("svcMng/consumerQueryService/dealerDetail", TAG1, params, new HttpCallback() {
            @Override
            protected void onError(VolleyError error) {
                dissMissDialog();
                Log.e("TAG", "error:  "+error );
            }

            @Override
            public void onSuccess(String response) {
                dissMissDialog();
                Log.e("TAG", "response:"+response);

                try {
                    Gson gson  = new Gson();
                    asDealerDetailBean = gson.fromJson(response, AsDealerDetailBean.class);

                    // Stops at the first service entry whose owner id matches the bean. If none
                    // matches, nothing more is requested and the list stays empty.
                    for (int i = 0; i < (asDealerDetailBean.getService()).size(); i++) {
                        // Appending "" turns the bean's owner id into a string so it can be
                        // compared with the entry's string id.
                        if ((listBean.getOwnerId()+"").equals(((asDealerDetailBean).getService().get(i)).getOwnerId())){
                            setViewData(((asDealerDetailBean).getService().get(i)));
                            // Page is reset before the request, so the reply clears any earlier
                            // list instead of appending to it.
                            page = 1;
                            owenId = (asDealerDetailBean).getService().get(i).getOwnerId();
                            initHttpEvaluateDetailed(owenId);
                            return;
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }
    /**
     * Overwrites the name, avatar and phone that the first setViewData took from the bean with the
     * dealer's own service entry.
     */
    private void setViewData(AsDealerDetailBean.ServiceBean dealerDetailBean){
        tv_store_change_name.setText(dealerDetailBean.getDisplayName());

        Glide.with(AsCarStoreChangeActivity.this).load(dealerDetailBean.getAvatarUrl()).apply(RequestOptions.centerCropTransform().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).priority(Priority.HIGH).dontAnimate()).into(im_store_change_head);
        try {
            //根据小数部分取整或显示半星
            String scoreString_tmp = DeviceUtils.formatTwoDecimals(dealerDetailBean.getScore()+"");
            // The digits after the point are compared with 50 as an integer. So "4.37" shows 4,
            // "4.62" shows 5 and "4.50" shows 4.5. With no point, substring(0, -1) throws and the
            // score views keep their old values.
            String scoreString = scoreString_tmp.substring(scoreString_tmp.indexOf('.')+1,scoreString_tmp.length());
            int score = Integer.parseInt(scoreString_tmp.substring(0,scoreString_tmp.indexOf('.')));

            if (Integer.parseInt(scoreString) < 50){
                tv_score.setText(score+"");
                rbNormalAll.setRating(score);
            }else if (Integer.parseInt(scoreString) > 50){
                tv_score.setText((score + 1)+"");
                rbNormalAll.setRating(score + 1);
            }else {
                tv_score.setText(score + ".5");
                rbNormalAll.setRating((float) ((float) score + 0.5));
            }
        }catch (Exception e){
        }

        // A null mobile shows as empty text.
        tv_store_change_tel.setText(dealerDetailBean.getMobile() != null ? dealerDetailBean.getMobile() : "");

    }

    /**
     * 初始化下拉刷新
     */
    private void initSwipeRefresh(){
        car_swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED);
        car_swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        car_swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh runs after 1 s through message REFRESH_COMPLETE on the handler below.
                handler.sendEmptyMessageDelayed(Constans.REFRESH_COMPLETE, 1000);
            }
        });
        // Both values are in pixels: the pull distance that triggers a refresh, and where the
        // spinner stops.
        car_swipeRefreshLayout.setDistanceToTriggerSync(100);
        car_swipeRefreshLayout.setProgressViewEndTarget(false, 200);
    }

    /**
     * Created at field initialisation on the main thread, so its messages run on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //下拉刷新
                case Constans.REFRESH_COMPLETE:
                    page = 1;
                    initHttpEvaluateDetailed(owenId);
                    // This runs before the new reply arrives. The reply calls notifyDataSetChanged
                    // again once the list is replaced.
                    detailsAdapter.notifyDataSetChanged();
                    car_swipeRefreshLayout.setRefreshing(false);
                    break;
            }
        }
    };




    /**
     * 接口：请求经销商评价详细
     */
    private void initHttpEvaluateDetailed(String ownerId){

        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        // The sort value is sent as a literal string; one seed keeps the random order the same
        // from page to page.
        params.put("orderBy", "rand(" + randSeed + ")");

        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("dealerId.eq", listBean.getDealerCode());
        map.put("relatedUserId.eq", ownerId);

        // The filter goes in as a nested map under "query".
        params.put("query", MapCleaner.removeEmptyEntries(map));

        // Captures the page this request is for, because page may change before the reply comes
        // back.
        final int page1 = page;
        HttpRequests.getJsonMap("svcMng/consumerQueryService/evaluateDetailed", TAG2, params, new HttpCallback() {
            @Override
            protected void onError(VolleyError error) {
                Log.e("TAG", "error:  "+error );
                // Example: load-more raises page to 3 and the request fails, so page goes back to
                // 2 and the next scroll asks for 3 again. This is skipped if a refresh has already
                // reset page.
                if (page1 > 1 && page == page1) {
                    page = page1 - 1;
                }
            }

            @Override
            public void onSuccess(String response) {
                Log.e("TAG", "response:"+response);
                try {
                    // The page count and item list are both read from the same reply body. Any
                    // exception while parsing leaves the list and views untouched.
                    all_pages = JsonListUtils.getPageCount(response);
                    List<AsEvaluateDetailedBean> asEvaluateDetailedBeans_tmp = JsonListUtils.parsePageList(response,AsEvaluateDetailedBean.class);
                    // Uses the current page, so a reply that lands after a refresh reset also
                    // counts as page 1.
                    if (page == 1){
                        asEvaluateDetailedBeanList.clear();
                    }
                    if (asEvaluateDetailedBeans_tmp != null && asEvaluateDetailedBeans_tmp.size()>0){
                        asEvaluateDetailedBeanList.addAll(asEvaluateDetailedBeans_tmp);
                    }
                    if (asEvaluateDetailedBeanList.size() > 0){
                        tvNodata.setVisibility(View.GONE);
                    }else {
                        tvNodata.setVisibility(View.VISIBLE);
                    }
                    detailsAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }


            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler once the base class's onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.submit, R.id.iv_back, R.id.iv_right,R.id.tv_change_carstore})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.submit:
                // Closes the screen without returning any result to the caller.
                submit.startAnimation();
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.tv_change_carstore:
                Intent intent = new Intent(this, AsSelectStoreActivity.class);
                intent.putExtra("listbean_key", listBean);
                // Request code 4352 is matched in onActivityResult, which acts only on RESULT_OK.
                startActivityForResult(intent,4352);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick falls to default and leaves the bean unchanged.
        switch (resultCode){
            case RESULT_OK:
                switch (requestCode){
                    //选择经销商返回
                    case 4352:
                        try {
                            // The first service entry becomes the new owner contact. If it is
                            // missing or an id does not parse, nothing is changed and a toast
                            // asks for another choice.
                            AsDealerListBean asDealerListBean = (AsDealerListBean) data.getExtras().getSerializable("dealerListBean");
                            long dealerId = Long.parseLong(asDealerListBean.getDealerId());
                            long ownerId = Long.parseLong(asDealerListBean.getService().get(0).getOwnerId());
                            listBean.setDealerName(asDealerListBean.getFullName());
                            listBean.setDealerCode(asDealerListBean.getDealerCode());
                            listBean.setDealerAddress(asDealerListBean.getAddress());

                            listBean.setOwnerName(asDealerListBean.getService().get(0).getDisplayName());
                            listBean.setOwnerMobilePhone(asDealerListBean.getService().get(0).getMobile());
                            listBean.setDealerId(dealerId);
                            listBean.setOwnerId(ownerId);
                            listBean.setServiceAvatarUrl(asDealerListBean.getService().get(0).getAvatarUrl());
                            // Refills the header from the updated bean and, when online, requests
                            // the dealer detail for the new dealer code.
                            setViewData();

                        } catch (Exception e) {
                            showToast("门店信息有误，请重新选择！");
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the pending dealer and evaluation requests tagged by this screen when it stops.
        MyApplication.cancelAllRequestWithTag(TAG1);
        MyApplication.cancelAllRequestWithTag(TAG2);
    }

    /**
     * 数据加载
     */
    @Override
    public void onLoad() {
        // The one-second delay runs on the main looper of the thread that calls onLoad.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Page is raised even past all_pages, so every further attempt after the last page
                // only shows the toast.
                page = page + 1;

                if(page <= all_pages){
                    initHttpEvaluateDetailed(owenId);
                    // The footer is finished as soon as the request is sent, not when its reply
                    // arrives.
                    listview_storechange.loadComplete();

                }else {
                    listview_storechange.loadComplete();
                    ToastUtils.showToast(AsCarStoreChangeActivity.this, "数据加载完毕");
                }
            }
        }, 1000);
    }
}
