/*
 * Shows a paged list of orders requested with status criterion 3 and sends taps on each row to the
 * matching follow-up screen. Every onResume creates the presenter if needed and reloads from page
 * 1. Pull-to-refresh also starts again at page 1, while load-more reuses the pageNo that
 * setAdapter moved forward. setData passes each non-null page to setAdapter, which clears mList on
 * page 1, appends every received entry without filtering, and advances pageNo only after a full
 * page of 10. Cancelling a row goes through a confirmation dialog that sends the request and shows
 * a loading dialog.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.dialog.SelectDialog;
import com.midanor.geelyconsumer.midanor.modulemall.controller.OrderPresenter;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehicleConfirmActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehiclePartConfirmActivity;
import com.midanor.geelyconsumer.midanor.modulemall.bean.Data;
import com.midanor.geelyconsumer.midanor.modulemall.bean.OrderBean;
import com.midanor.geelyconsumer.midanor.modulemall.bean.OrderCondition;
import com.midanor.geelyconsumer.midanor.modulemall.bean.Root;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.EvaluateOrderActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.EvaluateOrderDetailsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.LogisticsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderDetailsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.PayModeActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.VehicleOrderDetailActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.OrderListAdapter;
import com.mrw.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;
import com.mrw.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.mrw.wzmrecyclerview.PullToRefresh.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderReceiveFragment extends BaseFragment {

    //分页加载数量
    private int pageSize = 10;
    //分页加载页数
    private int pageNo = 1;
    private Root root;
    /**
     * The same list instance is handed to the adapter, so changing it and then calling
     * notifyDataSetChanged updates the rows.
     */
    private List<Data> mList;
    private OrderPresenter myOrdersController;
    /**
     * Built lazily on the first non-empty page.
     */
    OrderListAdapter adapter;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.lv_country)
    AutoLoadRecyclerView lvCountry;
    private SelectDialog selectDialog;
    /**
     * Set to the tapped row when its tv_show_info view is clicked; -1 until then.
     */
    private int selectPosition = -1;
    public static final String TAG = "OrderList";

    @Override
    public int initLayout() {
        return R.layout.dt_u_fragment_order_list;
    }

    //控件初始化
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initData();
        initListener();
    }

    //控件初始化以及设置刷新样式
    private void initData() {
        mList = new ArrayList<>();
        lvCountry.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        lvCountry.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the foreground, for example after coming back from a payment or
        // logistics screen, so the list is rebuilt from page 1 each time.
        if (myOrdersController == null) {
            myOrdersController = new OrderPresenter(this);
        }
        pageNo = 1;
        myOrdersController.loadOrders(getCondition(), "OrderReceiveFragment");

    }

    //从服务器加载数据失败
    public void onFailData() {
        // The refresh indicator is always completed, while the load indicator is completed only
        // when rows are shown.
        if (mList.size() > 0) {
            lvCountry.completeLoad(mList.size());
        }
        lvCountry.completeRefresh();
    }

    @Override
    public void updateView() {

    }


    private void initListener() {
        lvCountry.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int Page) {
                // pageNo is not reset, so this asks for the page after the last full one. The Page
                // argument is not used.
                myOrdersController.loadOrders(getCondition(), "OrderReceiveFragment");
            }
        });

        lvCountry.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                // Resetting to 1 makes setAdapter clear the list before adding the new first page.
                pageNo = 1;
                myOrdersController.loadOrders(getCondition(), "OrderReceiveFragment");
            }
        });

    }

    //设置请求参数
    private OrderBean getCondition() {
        // With pageNo 3, for example, this asks for the third page of 10 orders with status 3.
        OrderBean info = new OrderBean();
        info.setPageNo(pageNo);
        info.setPageSize(pageSize);
        OrderCondition condition = new OrderCondition();
        condition.setStatus(3);
        info.setCriteria(condition);
        return info;
    }

    public void setData(Root root) {
        // A null result is ignored and leaves the indicators running.
        if (root != null) {
            this.root = root;
            setAdapter(root.getData());
        }
    }

    //为RecyclerView设置adapter
    private void setAdapter(List<Data> lists) {
        if (pageNo == 1) {
            mList.clear();
        }
        // Entries are added as received, with no filtering on time.
        mList.addAll(lists);
        // An empty result on page 1 shows the no-data view. The load indicator is only completed
        // in the non-empty branch.
        if (mList.size() > 0) {
            lvCountry.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            if (adapter == null) {
                // The position passed to the listener indexes mList at tap time.
                adapter = new OrderListAdapter(getActivity(), mList, new OrderListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemListener(int position, View view) {
                        int status = mList.get(position).getOrder().getStatus();
                        Intent intent = new Intent();
                        switch (view.getId()) {
                            case R.id.tv_do_next:
                                ArrayList<String> list = new ArrayList<>();
                                list.add(mList.get(position).getOrder().getId());
                                // Statuses 0 and 80 open a confirm screen chosen by order type 0
                                // or 2. Status 1 opens payment with only the id list and no fee, 3
                                // opens logistics, 4 opens evaluation with the serialized Data
                                // entry, and 5 opens evaluation details. Any other status does
                                // nothing.
                                switch (status) {
                                    case 0:
                                    case 80:
                                        if (mList.get(position).getOrder().getOrderType() == 0) {
                                            intent.putStringArrayListExtra("list", list);
                                            intent.setClass(getActivity(), VehicleConfirmActivity.class);
                                            startActivity(intent);
                                        } else if (mList.get(position).getOrder().getOrderType() == 2) {
                                            intent.putStringArrayListExtra("list", list);
                                            intent.setClass(getActivity(), VehiclePartConfirmActivity.class);
                                            startActivity(intent);
                                        }
                                        break;
                                    case 1:
                                        intent.putStringArrayListExtra("list", list);
                                        intent.setClass(getActivity(), PayModeActivity.class);
                                        startActivity(intent);
                                        break;
                                    case 3:
                                        intent.putExtra("orderId", mList.get(position).getOrder().getId());
                                        intent.setClass(getActivity(), LogisticsActivity.class);
                                        startActivity(intent);
                                        break;
                                    case 4:
                                        Intent intent1 = new Intent(getActivity(), EvaluateOrderActivity.class);
                                        intent1.putExtra("OrderList", (Serializable) mList.get(position));
                                        startActivity(intent1);
                                        break;
                                    case 5:
                                        // Long.parseLong throws NumberFormatException if the order
                                        // id is not a decimal number.
                                        intent.putExtra("orderId", Long.parseLong(mList.get(position).getOrder().getId()));
                                        intent.setClass(getActivity(), EvaluateOrderDetailsActivity.class);
                                        startActivity(intent);
                                        break;
                                }
                                break;
                            case R.id.tv_show_info:
                                selectPosition = position;
                                showSelectDialog(position);
                                break;
                            case R.id.ll_order_info:
                                Intent intent2 = new Intent();
                                // Type 0 orders open vehicle details unless their status is 0 or
                                // 99. Type 2 orders open order details unless their status is 0,
                                // and read the first order item, so the item list must not be
                                // empty.
                                if (mList.get(position).getOrder().getOrderType() == 0 && status != 99 && status != 0) {
                                    intent2.putExtra("orderId", mList.get(position).getOrder().getId());
                                    intent2.setClass(getActivity(), VehicleOrderDetailActivity.class);
                                    startActivity(intent2);
                                } else if (mList.get(position).getOrder().getOrderType() == 2 && status != 0) {
                                    intent2.putExtra("orderId", mList.get(position).getOrder().getId());
                                    intent2.putExtra("afterId", mList.get(position).getOrderItems().get(0).getOrderAftermarketId());
                                    OrderDetailsActivity.mIsNeedUpdate = true;
                                    intent2.setClass(getActivity(), OrderDetailsActivity.class);
                                    startActivity(intent2);
                                }
                                break;
                        }
                    }
                });
                lvCountry.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            // For example, a page of 10 moves pageNo to the next page and keeps load-more open,
            // while 7 entries mark the end of the list.
            if (lists.size() < 10) {
                lvCountry.setNoMore(true);
            } else {
                pageNo++;
                lvCountry.setNoMore(false);
            }
            // Receives the total number of rows shown, not just the new page.
            lvCountry.completeLoad(mList.size());
            lvCountry.completeRefresh();
        } else {
            llNoData.setVisibility(View.VISIBLE);
            lvCountry.setVisibility(View.GONE);
            lvCountry.completeRefresh();
        }


    }

    public void showSelectDialog(final int position) {
        selectDialog = new SelectDialog(getActivity(), R.style.DialogStyle, R.string.dialog_give_up_order, new SelectDialog.OnSelectListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_sure:
                        // position is fixed when the dialog is built, so the order cancelled is
                        // the one at that index when the user confirms.
                        myOrdersController.cancelOrder(mList.get(position).getOrder().getId());
                        selectDialog.dismiss();
                        showLoadDialog();
                        break;
                    case R.id.tv_cancel:
                        selectDialog.dismiss();
                        break;
                }
            }
        });
        selectDialog.show();
    }


}
