/*
 * Shows a paged list of orders requested with status criterion 1, keeps only entries whose time is
 * above zero, and sends taps on each row to the matching follow-up screen. A request is sent each
 * time the fragment becomes visible to the user, on load-more and on pull-to-refresh; all three
 * build it from pageNo and pageSize through getCondition. setData passes each page to setAdapter,
 * which replaces mList on page 1 or appends to it otherwise, then moves pageNo forward after a
 * full page. Cancelling goes through a confirmation dialog, and selectPosition records the row
 * that cancelSuccess later removes.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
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

public class OrderPayFragment extends BaseFragment {
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.lv_country)
    AutoLoadRecyclerView lvCountry;
    /**
     * Created lazily on the first non-empty page and null until then, so code that runs before
     * that, such as the scroll listener, checks for null.
     */
    OrderListAdapter adapter;
    //分页加载数量
    private int pageSize = 10;
    //分页加载页数
    private int pageNo = 1;
    /**
     * Holds the last non-null result given to setData.
     */
    private Root root;
    /**
     * The same list instance is handed to the adapter, so changing it and then calling
     * notifyDataSetChanged updates the rows.
     */
    private List<Data> mList;
    private OrderPresenter myOrdersController;
    private SelectDialog selectDialog;
    /**
     * Stays -1 until a row's tv_show_info view is tapped.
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

    //设置刷新样式
    private void initData() {
        mList=new ArrayList<>();
        lvCountry.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        lvCountry.setItemAnimator(new DefaultItemAnimator());
        // Pull-to-refresh stays off until setAdapter shows a first non-empty page and turns it on.
        lvCountry.setRefreshEnable(false);

    }

    //从服务器加载数据失败
    public void onFailData() {
        // The loading and refresh indicators are completed only while rows are shown; with an
        // empty list this method changes nothing.
        if (mList.size() > 0) {
            lvCountry.completeLoad(mList.size());
            lvCountry.completeRefresh();
        }
    }

    @Override
    public void updateView() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//显示用户是否可见
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the page becomes visible, the presenter is created once if needed and the
        // list is requested again from page 1.
        if (isVisibleToUser) {
            if (myOrdersController == null) {
                myOrdersController = new OrderPresenter(this);
            }
            // Reset before getCondition so the request asks for page 1 and setAdapter clears the
            // old rows instead of appending.
            pageNo = 1;
            myOrdersController.loadOrders(getCondition(), "OrderPayFragment");
        }
    }

    //移除指定位置的订单并刷新列表
    public void loadData(int position) {
        // position must be a valid index into mList; later rows shift down by one. When the list
        // becomes empty, only the visible views are swapped and the adapter is not notified.
        mList.remove(position);
        if (mList.size() > 0) {
            llNoData.setVisibility(View.GONE);
            lvCountry.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            llNoData.setVisibility(View.VISIBLE);
            lvCountry.setVisibility(View.GONE);
        }
    }

    /**
     * Updates one row's time in place, only when the list is non-empty and the new time is
     * positive. The adapter is not notified here; the rows redraw on the next
     * notifyDataSetChanged, such as the one sent when scrolling stops.
     */
    public void refreshData(int position, int time) {
        if (mList.size() > 0) {
            if (time > 0) {
                mList.get(position).setTime(time);
            }
        }
    }

    private void initListener() {
        lvCountry.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int Page) {
                // pageNo is not reset here, so this requests the page that setAdapter advanced to
                // after the last full page. The Page argument is not used.
                myOrdersController.loadOrders(getCondition(), "OrderPayFragment");
            }
        });

        lvCountry.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                pageNo = 1;
                myOrdersController.loadOrders(getCondition(), "OrderPayFragment");
            }
        });

        /**
         * 滑动停止后刷新数据
         */
        lvCountry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Redraws every row once scrolling stops, which also shows values changed through
                // refreshData.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    //参数字段
    private OrderBean getCondition() {
        // With pageNo 2, for example, this asks for the second page of 10 orders with status 1.
        OrderBean info = new OrderBean();
        info.setPageNo(pageNo);
        info.setPageSize(pageSize);
        OrderCondition condition = new OrderCondition();
        condition.setStatus(1);
        info.setCriteria(condition);
        return info;
    }

    public void setData(Root root) {
        // A null result is ignored, leaving the list and the indicators as they were.
        if (root != null) {
            this.root = root;
            setAdapter(root.getData());
        }
    }

    /**
     * Returns a new list with only the entries whose time is above zero, and leaves the input
     * unchanged. The parameter hides the field of the same name. For example, times 0, 120 and -1
     * yield a list with just the 120 entry.
     */
    public List<Data> getList(List<Data> mList) {
        List<Data> mlist = new ArrayList<>();
        if (mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getTime() > 0) {
                    mlist.add(mList.get(i));
                }
            }
        }
        return mlist;
    }

    private void setAdapter(List<Data> lists) {
        // Page 1 replaces what is shown; later pages append to it.
        if (pageNo == 1) {
            mList.clear();
        }
        mList.addAll(getList(lists));
        if (mList.size() > 0) {
            llNoData.setVisibility(View.GONE);
            lvCountry.setVisibility(View.VISIBLE);
            if (adapter == null) {
                // The listener reads mList when a row is tapped, so position refers to the current
                // contents, including rows removed since the adapter was built.
                adapter = new OrderListAdapter(this, getActivity(), mList, new OrderListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemListener(int position, View view) {
                        int status = mList.get(position).getOrder().getStatus();
                        Intent intent = new Intent();
                        switch (view.getId()) {
                            case R.id.tv_do_next:
                                ArrayList<String> list = new ArrayList<>();
                                list.add(mList.get(position).getOrder().getId());
                                // Statuses 0 and 80 open a confirm screen chosen by order type 0
                                // or 2. Status 1 opens payment with the id list and the fee as a
                                // string, 3 opens logistics, 4 opens evaluation with the whole
                                // Data entry serialized, and 5 opens evaluation details. Any other
                                // status does nothing.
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
                                        intent.putExtra("fee", "" + mList.get(position).getOrder().getFee());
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
                                Intent intent2=new Intent();
                                // Type 0 orders open vehicle details unless their status is 0 or
                                // 99. Type 2 orders open order details unless their status is 0,
                                // passing the aftermarket id of the first item, so getOrderItems
                                // must not be empty.
                                if (mList.get(position).getOrder().getOrderType() == 0 && status != 99 && status != 0) {
                                    intent2.putExtra("orderId", mList.get(position).getOrder().getId());
                                    intent2.setClass(getActivity(),VehicleOrderDetailActivity.class);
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
            // The test uses the count received before filtering, compared with 10, so dropping
            // entries does not stop paging. For example, receiving 10 and keeping 4 still advances
            // pageNo, while receiving 7 marks the end.
            if (lists.size() < 10) {
                lvCountry.setNoMore(true);

            } else {
                pageNo++;
                lvCountry.setNoMore(false);
            }
            // Receives the total number of rows shown, not just the new page.
            lvCountry.completeLoad(mList.size());
            lvCountry.completeRefresh();
            lvCountry.setRefreshEnable(true);
        } else {
            // If filtering leaves nothing to show, the no-data view appears and the indicators are
            // not completed in this branch.
            llNoData.setVisibility(View.VISIBLE);
            lvCountry.setVisibility(View.GONE);
        }

    }

    //取消订单成功
    public void cancelSuccess() {
        // The row recorded in selectPosition by the tv_show_info tap is the one removed.
        dissMissDialog();
        mList.remove(selectPosition);
        if (mList.size() > 0) {
            llNoData.setVisibility(View.GONE);
            lvCountry.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            llNoData.setVisibility(View.VISIBLE);
            lvCountry.setVisibility(View.GONE);
        }

    }

    //取消订单失败
    public void cancelFail() {
        dissMissDialog();
    }

    public void showSelectDialog(final int position) {
        // Confirming sends a cancel for this row's order id and shows the load dialog, which
        // cancelSuccess or cancelFail later closes through dissMissDialog.
        selectDialog = new SelectDialog(getActivity(), R.style.DialogStyle, R.string.dialog_give_up_order, new SelectDialog.OnSelectListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_sure:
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
