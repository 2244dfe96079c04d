/*
 * Lets the user pick an invoice from a paged list and return it to the caller. onResume resets to
 * page 1 and asks BillController for a page, and updateUI receives the result, records the
 * server's total for the 20-invoice add limit, and passes the page to initAdapter. initAdapter
 * appends the page to mList and decides whether more pages may be loaded. pageNo names the next
 * page to request and advances only after a full page. Tapping an item sets result 10087 with the
 * chosen BillBean and finishes.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.BillSelectAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.BillBean;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspBillBean;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.BillController;
import com.mrw.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;
import com.mrw.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.mrw.wzmrecyclerview.PullToRefresh.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择发票
 */
public class SelectBillActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.lv_country)
    AutoLoadRecyclerView lvBill;
    private BillController controller;
    /**
     * Page size for every request; initAdapter also compares the last page's size against it to
     * detect the end.
     */
    private int pageSize = 10;
    /**
     * One-based number of the next page to request; reset to 1 on resume and on refresh.
     */
    private int pageNo = 1;
    private List<BillBean> mList;
    private BillSelectAdapter adapter;
    /**
     * Total count taken from the server response, used only for the add limit.
     */
    private int totalNum=0;
    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_select_bill;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initData();
        initListener();
    }

    private void initData() {
        tvTitle.setText("选择发票");
        controller = new BillController(this);
        lvBill.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL));
        lvBill.setItemAnimator(new DefaultItemAnimator());
        // Pull-to-refresh stays off until a first non-empty page has been shown.
        lvBill.setRefreshEnable(false);
        mList = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (controller != null) {
            // Each return to the screen starts again from page 1, so the list is rebuilt after
            // invoices are managed or added elsewhere.
            pageNo = 1;
            controller.getBillList(pageNo, pageSize);
        }
    }

    public void updateUI(RspBillBean bill) {
        totalNum=bill.getTotal();
        initAdapter(bill.getData());
    }

    private void initListener() {
        lvBill.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int itemCount) {
                // Load-more requests pageNo, which initAdapter already advanced after the previous
                // full page.
                controller.getBillList(pageNo, pageSize);
            }
        });
        lvBill.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                pageNo = 1;
                controller.getBillList(pageNo, pageSize);
            }
        });
    }

    private void initAdapter(List<BillBean> list) {
        // Page 1 replaces the list and later pages are appended.
        if (pageNo == 1) {
            mList.clear();
        }
        mList.addAll(list);
        if (mList.size() > 0) {
            llNoData.setVisibility(View.GONE);
            lvBill.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new BillSelectAdapter(this, mList, new BillSelectAdapter.OnItemClickListener() {
                    @Override
                    public void onItemListener(int position, View view) {
                        switch (view.getId()){
                            case R.id.ll_info:
                                BillBean bean=mList.get(position);
                                Intent intent=new Intent();
                                Bundle bundle=new Bundle();
                                bundle.putSerializable("bill",bean);
                                // putExtras copies the bundle's keys into the Intent, so the
                                // caller reads the BillBean with getSerializableExtra("bill").
                                intent.putExtras(bundle);
                                setResult(10087,intent);
                                finish();
                                break;
                        }
                    }
                });
                lvBill.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // The first check uses the size of the last page, the second the accumulated size. For
            // example, 10 then 10 gives 20 and stops. 10 then 5 stops because the last page is
            // short.
            if (list.size() < pageSize) {
                lvBill.setNoMore(true);
            } else if (mList.size() == 20) {
                lvBill.setNoMore(true);
            } else {
                lvBill.setNoMore(false);
                pageNo++;
            }
            // The loader is given the current item count and both load and refresh are marked
            // finished; refresh is switched on from here.
            lvBill.completeLoad(mList.size());
            lvBill.completeRefresh();
            lvBill.setRefreshEnable(true);
        } else {
            // With no items at all, the no-data view replaces the list.
            llNoData.setVisibility(View.VISIBLE);
            lvBill.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_right, R.id.iv_left, R.id.tv_manager,R.id.btn_add_bill})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_manager://管理发票
                startActivity(new Intent(SelectBillActivity.this,BillManagerActivity.class));
                break;
            case R.id.btn_add_bill://添加发票
                // Adding is allowed only while the server total is under 20; otherwise a toast is
                // shown.
                if (totalNum<20){
                    startActivity(new Intent(SelectBillActivity.this,BillAddActivity.class));
                }else {
                    showToast("发票最多添加20个");
                }
                break;
        }
    }
}
