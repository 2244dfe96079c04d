/*
 * Shows a paged two-column grid of goods that a presenter fetches page by page, with results
 * coming back through initNetData or initError. pageNo is shared by the load-more listener, the
 * refresh listener and the result handlers, and only setAdapter moves it forward, after a full
 * page. A short page stops further loading, and a failed or empty first page swaps the list for an
 * empty-state panel. Pull-to-refresh stays disabled until the first non-empty result arrives.
 * Tapping an item opens its detail screen with its id, and the cart icon opens either the cart or
 * the login screen, depending on Tools.isLoginOut.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.modulemall.adapter.GoodListAdapter;
import com.midanor.geelyconsumer.midanor.modulemall.bean.ElementBean;
import com.midanor.geelyconsumer.midanor.modulemall.bean.RspResult;
import com.midanor.geelyconsumer.midanor.modulemall.controller.VehiclePresenter;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ShoppingCartsActivity;
import com.mrw.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;
import com.mrw.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.mrw.wzmrecyclerview.PullToRefresh.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VehiclePartActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    AutoLoadRecyclerView mRecyclerView;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.ll_empty_status)
    LinearLayout llEmptyStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_no_info)
    TextView tvNoInfo;
    @BindView(R.id.iv_shop_cart)
    ImageView ivShopCart;

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;

    private GoodListAdapter adapter;
    private List<ElementBean> mList;
    private VehiclePresenter mallController;

    /**
     * Page the next request asks for; it starts at 1, is reset to 1 by refresh and is incremented
     * only in setAdapter.
     */
    private int pageNo = 1;
    /**
     * Page size sent with every request.
     */
    private int pageSize = 10;

    @Override
    protected int initLayout() {
        return R.layout.dt_m_activity_vehicle_part;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initData();
        initListener();
    }

    private void initData() {
        tvTitle.setText("精品");
        mallController = new VehiclePresenter(this);
        mallController.loadBillList(pageNo,pageSize);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Refresh stays off here and is turned on by setAdapter once a non-empty list has been
        // shown.
        mRecyclerView.setRefreshEnable(false);

        mList = new ArrayList<>();
    }

    /**
     * Data that is not null goes to setAdapter, even if empty. Null data only shows the empty
     * state on the first page; on later pages it only completes the load.
     */
    public void initNetData(RspResult result) {
        if (result.getData() != null) {
            setAdapter(result.getData());
        } else {
            // On the first page, null data shows the empty-state panel. On later pages the items
            // already shown are kept and only the loading footer is ended.
            if (pageNo == 1) {
                llEmptyStatus.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                llReload.setVisibility(View.GONE);
                tvNoInfo.setText("暂无商品");
                tvNoInfo.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.completeLoad(mList.size());
            }
        }
    }

    public void initError() {
        // A failed first page gets the same empty-state treatment as null data and also ends any
        // refresh in progress. A failed later page keeps the current items.
        if (pageNo == 1) {
            llEmptyStatus.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            llReload.setVisibility(View.GONE);
            tvNoInfo.setText("暂无商品");
            tvNoInfo.setVisibility(View.VISIBLE);
            mRecyclerView.completeRefresh();
        } else {
            mRecyclerView.completeLoad(mList.size());
        }
    }

    private void initListener() {
        mRecyclerView.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int scrollState) {
                // Reuses pageNo, which setAdapter has already moved past the last full page, so
                // this fetches the next page.
                mallController.loadBillList(pageNo,pageSize);
            }
        });
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                // Resetting to 1 makes setAdapter clear mList before adding the fresh first page.
                pageNo = 1;
                mallController.loadBillList(pageNo,pageSize);
            }
        });
    }

    @OnClick({R.id.iv_right, R.id.iv_left, R.id.iv_shop_cart})
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_shop_cart:
                Intent cart = new Intent();
                if (Tools.isLoginOut()) {
                    cart.setClass(this, ShoppingCartsActivity.class);
                    startActivity(cart);
                } else {
                    cart.setClass(this, LoginActivity.class);
                    // Extra passed to the login screen along with the intent.
                    cart.putExtra("from",1);
                    startActivity(cart);
                }
                break;
        }
    }

    private void setAdapter(List<ElementBean> list) {
        // Pages accumulate in mList. For example, page 1 returns 10 items, so mList has 10 and
        // pageNo becomes 2. Page 2 then returns 4 items, so mList has 14, no-more is set and
        // pageNo stays 2.
        if (pageNo == 1) {
            mList.clear();
        }
        mList.addAll(list);

        // This tests the accumulated list, not the new page. An empty later page still takes this
        // branch and only sets no-more, so the empty state appears only when mList ends up empty.
        if (mList.size() > 0) {
            if (adapter == null) {
                // The adapter is built once around the same mList instance, which is changed in
                // place. Later pages therefore only need notifyDataSetChanged.
                adapter = new GoodListAdapter(this, mList, new GoodListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemListener(int position, View view) {
                        Intent intent;
                        switch (view.getId()) {
                            case R.id.ll_info:
                                intent = new Intent();
                                // position indexes mList, the same list the adapter was given.
                                intent.putExtra("goodId",mList.get(position).getId());
                                intent.setClass(VehiclePartActivity.this, VehiclePartDetailActivity.class);
                                startActivity(intent);
                        }
                    }
                });
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // A page shorter than 10 items means there is nothing more to load
            if (list.size() < 10) {
                mRecyclerView.setNoMore(true);
            } else {
                // pageNo advances only after a full page, so a later load-more asks for the
                // following page.
                pageNo++;
                mRecyclerView.setNoMore(false);
            }
            // The footer is completed with the total item count, and the refresh indicator is
            // stopped in case this result came from a refresh.
            mRecyclerView.completeLoad(mList.size());
            mRecyclerView.completeRefresh();
            mRecyclerView.setRefreshEnable(true);
        } else {
            llEmptyStatus.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            llReload.setVisibility(View.GONE);
            tvNoInfo.setText("暂无商品");
            tvNoInfo.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            mRecyclerView.completeRefresh();
        }
    }
}
