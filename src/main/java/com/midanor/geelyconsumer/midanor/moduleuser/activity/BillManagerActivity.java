/*
 * Lists the user's invoice entries in a paged list. From a row the user can make an entry the
 * default, edit it in UpdateBillActivity, or delete it after confirmation, and the add button
 * opens BillAddActivity. Every load goes through BillController.getBillList with pageNo and
 * pageSize, and updateUI receives the results, stores the total and hands the rows to
 * setDataAdapter. pageNo is reset to 1 on resume, refresh and updateData, which makes
 * setDataAdapter replace mList instead of appending to it. selectPosition links a row action to
 * the controller call that follows it.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.dialog.SelectDialog;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.BillController;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.BillManagerAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.BillBean;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspBillBean;
import com.mrw.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;
import com.mrw.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.mrw.wzmrecyclerview.PullToRefresh.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BillManagerActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.lv_country)
    AutoLoadRecyclerView lvBill;
    @BindView(R.id.btn_bill_add)
    AnimatedTextView btAddBill;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private SelectDialog dialog;
    private BillController controller;
    private int pageSize = 20;
    private int pageNo = 1;
    private List<BillBean> mList;
    private BillManagerAdapter adapter;
    /**
     * Row index of the last default or delete action, -1 until a row is tapped; the delete dialog
     * reads it when confirmed.
     */
    private int selectPosition = -1;
    /**
     * Total count passed to updateUI; the add button compares it with 20.
     */
    private int totalNum = 0;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_bill_manager;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initData();
        initListener();
    }

    private void initData() {
        controller = new BillController(this);
        tvTitle.setText(R.string.u_bill_manager_title);
        mList = new ArrayList<>();
        lvBill.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        lvBill.setItemAnimator(new DefaultItemAnimator());
        // Pull-to-refresh stays off until the first non-empty result reaches setDataAdapter.
        lvBill.setRefreshEnable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (controller != null) {
            pageNo = 1;
            controller.getBillList(pageNo, pageSize);
        }
    }

    private void initListener() {
        lvBill.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int page) {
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

    public void showSelectDialog() {
        // The dialog is built once and reused, and its listener reads selectPosition at
        // confirmation time, so it deletes whichever row was tapped last.
        if (dialog == null) {
            dialog = new SelectDialog(this, R.style.DialogStyle, R.string.dialog_cart_delete, new SelectDialog.OnSelectListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_sure:
                            dialog.dismiss();
                            controller.deleteBill(mList.get(selectPosition).getId());
                            break;
                        case R.id.tv_cancel:
                            dialog.dismiss();
                            break;
                    }
                }
            });
        }
        dialog.show();
    }

    public void updateUI(RspBillBean bean) {
        totalNum = bean.getTotal();
        setDataAdapter(bean.getData());
    }

    public void setDataAdapter(List<BillBean> list) {
        // On page 1 the old rows are dropped first, e.g. 5 shown rows and a page-1 result of 3
        // leaves 3 rows; other pages append.
        if (pageNo == 1) {
            mList.clear();
        }
        mList.addAll(list);

        if (mList.size() > 0) {
            llNoData.setVisibility(View.GONE);
            lvBill.setVisibility(View.VISIBLE);
            // The adapter is created on the first non-empty result and is given mList, so later
            // updates change mList and only call notifyDataSetChanged.
            if (adapter == null) {
                adapter = new BillManagerAdapter(this, mList, new BillManagerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemListener(int position, View view) {
                        switch (view.getId()) {
                            case R.id.cb_check:
                                selectPosition = position;
                                controller.setDefaultBill(mList.get(position).getId());
                                break;
                            case R.id.tv_edit:
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("bill", mList.get(position));
                                intent.putExtras(bundle);
                                intent.setClass(BillManagerActivity.this, UpdateBillActivity.class);
                                startActivity(intent);
                                break;
                            case R.id.tv_delete:
                                selectPosition = position;
                                showSelectDialog();
                                break;
                        }
                    }
                });
                lvBill.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            lvBill.setNoMore(true);
            // Ends any load-more or refresh in progress and turns pull-to-refresh on from here on.
            lvBill.completeLoad(mList.size());
            lvBill.completeRefresh();
            lvBill.setRefreshEnable(true);
        } else {
            // If the list is still empty after the page-1 clear, the no-data view is shown instead
            // of the list.
            llNoData.setVisibility(View.VISIBLE);
            lvBill.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_right, R.id.iv_left, R.id.btn_bill_add})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_bill_add:
                // Adding is allowed only while the total is below 20; at 20 or more a toast states
                // the limit.
                if (totalNum < 20) {
                    startActivity(new Intent(this, BillAddActivity.class));
                } else {
                    showToast("发票最多添加20个");
                }
                break;
        }
    }

    public void updateData() {
        pageNo = 1;
        controller.getBillList(pageNo, pageSize);
    }

    /**
     * Reloads with the current pageNo, unlike updateData, which resets it to 1 first.
     */
    public void deleteItem() {
        controller.getBillList(pageNo, pageSize);
    }

    private void resetData() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setIsDefault(1);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        controller.cancelRequest();
    }
}
