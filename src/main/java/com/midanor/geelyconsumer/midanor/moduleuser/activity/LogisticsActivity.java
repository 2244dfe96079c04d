/*
 * Shows an order's logistics entries in a list. The order id comes from the "orderId" intent
 * extra, and the list is requested from LogisticsPresenter at start. The presenter answers through
 * initNetData or errorData, and the reload row asks again.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.modulemall.adapter.LogisticsAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.LogisticsPresenter;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.ExpressInfos;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流信息界面
 */

public class LogisticsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.list_view)
    ListView lv;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    private String orderId;
    private LogisticsAdapter adapter;
    private List<ExpressInfos> mList;
    private LogisticsPresenter controller;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_logistics;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initData();
        loadData();
    }

    private void loadData(){
        // A missing or empty order id means no request is made, and the list stays as first shown.
        if(orderId != null && !orderId.equals("")){
            controller.loadExpressInfo(orderId);
        }
    }

    /**
     * Replaces the whole list with the new data.
     */
    public void initNetData(List<ExpressInfos> data){
        mList.clear();
        mList.addAll(data);
        // setAdapter skips empty lists, so this refresh clears old rows when an existing list
        // comes back empty.
        if (adapter != null && mList.isEmpty()) {
            adapter.notifyDataSetChanged();
        }
        setAdapter();
    }

    /**
     * Swaps the list for the no-data view on failure.
     */
    public void errorData(){
        llNoData.setVisibility(View.VISIBLE);
        lv.setVisibility(View.GONE);

    }

    private void initData() {
        tvTitle.setText("物流信息");
        orderId = getIntent().getStringExtra("orderId");
        controller = new LogisticsPresenter(this);

        mList = new ArrayList<>();
        setAdapter();
    }

    private void setAdapter() {

        // The list view and its adapter are shown only once there is data. The adapter is created
        // once over mList, so later changes need only a refresh.
        if(mList.size() > 0){
            lv.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            if (adapter == null) {
                adapter = new LogisticsAdapter(this, mList);
                lv.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.iv_right, R.id.iv_left,R.id.ll_reload})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.ll_reload:
                // Unlike loadData, the reload makes no empty-id check before requesting.
                controller.loadExpressInfo(orderId);
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

}
