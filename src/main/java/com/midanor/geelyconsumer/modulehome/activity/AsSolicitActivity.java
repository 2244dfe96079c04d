/*
 * Shows the current user's solicitation tasks as a paged list with pull-to-refresh and load-more
 * on scroll. Every onResume reloads page 1; a refresh goes through the handler after one second,
 * and reaching the list end asks getData for the next page while page stays within all_pages.
 * getData's type argument decides whether results replace the list ("" and "drop") or are appended
 * ("pull"). The adapter is created once, on the first non-empty result, around the shared
 * asSolictBeanList, and later loads only notify it.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.modulehome.http.HttpCallback;
import com.midanor.geelyconsumer.common.modulehome.http.HttpRequests;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.modulehome.Constans;
import com.midanor.geelyconsumer.modulehome.adapter.As_SolicitAdapter;
import com.midanor.geelyconsumer.modulehome.bean.AsErrorBean;
import com.midanor.geelyconsumer.modulehome.bean.As_SolictBean;
import com.midanor.geelyconsumer.modulehome.interfaces.MyItemClickListener;
import com.midanor.geelyconsumer.modulehome.utils.EndLessOnScrollListener;
import com.midanor.geelyconsumer.modulehome.utils.JsonListUtils;
import com.midanor.geelyconsumer.modulehome.utils.NetworkUtil;
import com.midanor.geelyconsumer.modulehome.utils.ToastUtils;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;
import com.midanor.geelyconsumer.modulehome.view.SpacesItemDecoration;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class AsSolicitActivity extends BaseActivity {
    public static String TAG = "AsSolicitActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.list)
    RecyclerView recyclerViewList;
    As_SolicitAdapter asSolicitAdapter;
    private List<As_SolictBean> asSolictBeanList = new ArrayList<>();
    /**
     * page is the last page requested; all_pages is taken from the last non-empty response and
     * stays 0 before that, so load-more beyond page 1 does nothing until data has arrived.
     */
    private int page = 1;
    private int all_pages = 0;
    /**
     * One decoration instance is kept so pullCreate can remove it before adding it again, keeping
     * the 50 spacing from stacking on repeated calls.
     */
    SpacesItemDecoration spaceItemDecoration = new SpacesItemDecoration(50);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_as_solicit;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        tvHeaderTitle.setText("客户招揽");
    }

    /**
     * Replaces the layout manager, decoration, refresh settings and end-of-list listener; it runs
     * after the first non-empty load and again after every refresh, so each call swaps in a fresh
     * scroll listener.
     */
    private void pullCreate() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewList.setLayoutManager(layoutManager);
        recyclerViewList.removeItemDecoration(spaceItemDecoration);
        recyclerViewList.addItemDecoration(spaceItemDecoration);
        // SwipeRefreshLayout
        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh work is deferred by one second through the handler with what REFRESH_COMPLETE.
                handler.sendEmptyMessageDelayed(Constans.REFRESH_COMPLETE, 1000L);
            }
        });
        swipeRefreshLayout.setDistanceToTriggerSync(100);

        swipeRefreshLayout.setProgressViewEndTarget(false, 200);

        recyclerViewList.setOnScrollListener(new EndLessOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // page is raised before the check and is not undone when the limit is hit: with
                // all_pages 2 and page 2, the next scroll makes page 3, shows the end toast and
                // requests nothing.
                page += 1;
                if (page <= all_pages) {
                    getData(page, "pull");
                } else {
                    ToastUtils.showToast(AsSolicitActivity.this, "数据加载完毕");
                }

            }

        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case Constans.REFRESH_COMPLETE:
                    // A refresh restarts at page 1 and clears the spinner as soon as the request
                    // is sent, not when the reply arrives.
                    page = 1;
                    getData(1, "drop");
                    swipeRefreshLayout.setRefreshing(false);
                    pullCreate();
                    break;

            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reloading in onResume means returning from the detail screen always replaces the list
        // with page 1.
        page = 1;
        getData(1, "");
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
        }
    }

    /**
     * Requests one page of ten tasks for the stored user id; without a network connection the
     * loading view shows status 3 and a tap on it retries with the same page and type.
     */
    public void getData(final int pageNumber, final String type) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadingView.setStatue(0);
            LinkedHashMap mparams = new LinkedHashMap();
            mparams.put("userId", SharedPreferencesUtil.getLong("user_id", 0) + "");
            mparams.put("msgTaskType", "1");
            mparams.put("page", pageNumber);
            mparams.put("pageSize", 10);
            HttpRequests.getJsonMap("svcMng/consumerQueryService/solicitationTask", TAG, mparams, new HttpCallback() {

                @Override
                protected void onError(VolleyError error) {
                    loadingView.setStatue(4);
                    // A failed load-more rolls page back when no newer request has moved it: if
                    // page 3 fails while page is still 3, page becomes 2 and the next scroll asks
                    // for 3 again.
                    if (type.equals("pull") && page == pageNumber) {
                        page = pageNumber - 1;
                    }
                    String msg = "客户招揽查询失败，请稍后重试！";
                    try {
                        String body = new String(error.networkResponse.data);
                        AsErrorBean asErrorBean = new Gson().fromJson(body, AsErrorBean.class);
                        msg = asErrorBean.getMessage();
                    } catch (Exception e) {

                    }
                    ToastUtils.showToast(AsSolicitActivity.this, msg);
                    Log.e("--客户招揽失败----", error + "");
                }

                @Override
                public void onSuccess(String response) {
                    loadingView.setStatue(4);
                    // "drop" clears the list and shows the refresh toast, "pull" keeps existing
                    // rows so the new page is appended, and any other type, as from onResume,
                    // clears silently.
                    if (type.equals("drop") || type.equals("pull")) {
                        if (type.equals("drop")) {
                            asSolictBeanList.clear();
                            ToastUtils.showToast(AsSolicitActivity.this, "刷新完成");
                        }
                    } else {
                        asSolictBeanList.clear();
                    }
                    if (response != null && !response.equals("")) {
                        // getResModel turns the response into As_SolictBean items, which are added
                        // to the same list instance the adapter holds.
                        List<As_SolictBean> couponsList = getResModel(response, As_SolictBean.class);
                        asSolictBeanList.addAll(couponsList);
                        // all_pages, the first pullCreate and the adapter update only happen when
                        // the list holds at least one item after this load.
                        if (asSolictBeanList != null && asSolictBeanList.size() > 0) {
                            all_pages = JsonListUtils.getPageCount(response);
                            if (type.equals("")) {
                                pullCreate();
                            }
                            initData();

                        }
                    }

                    // When the result leaves the list empty, initData is skipped, so the adapter
                    // is notified here to drop rows that were shown before.
                    if (asSolictBeanList.isEmpty() && asSolicitAdapter != null) {
                        asSolicitAdapter.notifyDataSetChanged();
                    }
                    Log.e("--客户招揽成功----", response + "");
                }
            });
        } else {
            loadingView.setStatue(3);
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData(pageNumber, type);
                }
            });

        }

    }

    /**
     * The first call builds the adapter around asSolictBeanList and sets it on the RecyclerView;
     * later calls only notify, relying on that shared list having been changed in place.
     */
    private void initData() {
        if (asSolicitAdapter != null) {
            asSolicitAdapter.notifyDataSetChanged();

        } else {
            asSolicitAdapter = new As_SolicitAdapter(this, asSolictBeanList);
            recyclerViewList.setAdapter(asSolicitAdapter);
            asSolicitAdapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The detail screen is opened with no extras, so it gets no data about which
                    // row was tapped.
                    Intent intent = new Intent(AsSolicitActivity.this, AsSolicitDetailActivity.class);
                    startActivity(intent);
                }
            });
        }
    }
}
