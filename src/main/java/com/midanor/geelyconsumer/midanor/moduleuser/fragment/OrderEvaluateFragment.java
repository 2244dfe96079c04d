/*
 * Shows a paged list of orders requested with criteria status 4 through OrderPresenter, and sends
 * taps on each order card to the screen that fits its status and order type. onResume resets to
 * page 1 and asks the presenter for orders, and results come back through setData or onFailData.
 * setAdapter merges each page into mList, which the adapter shares, and advances pageNo only when
 * a full page arrives. Pull-up loading reuses the current pageNo while pull-down refresh resets
 * it. The give-up button opens a confirm dialog that asks the presenter to cancel that order.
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

public class OrderEvaluateFragment extends BaseFragment{
    public static final String TAG = "OrderList";
    @BindView(R.id.lv_country)
    com.mrw.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView lvCountry;

    /**
     * The one list handed to the adapter, so it is cleared and refilled in place and never
     * replaced; otherwise notifyDataSetChanged would not show new pages.
     */
    private List<Data> mList;
    private int pageSize = 10;
    /**
     * Next page to request, counting from 1: reset to 1 on resume and on refresh, and incremented
     * in setAdapter only after a full page.
     */
    private int pageNo = 1;
    private OrderPresenter myOrdersController;
    OrderListAdapter adapter;
    private Root root;
    /**
     * Holds the position whose give-up dialog was last opened; the dialog itself works from the
     * position passed to showSelectDialog.
     */
    private int selectPosition = -1;
    private SelectDialog selectDialog;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @Override
    public int initLayout() {
        return R.layout.dt_u_fragment_order_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initData();
        initListener();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mList = new ArrayList<>();
        lvCountry.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        lvCountry.setItemAnimator(new DefaultItemAnimator());
        // Pull-to-refresh stays off until setAdapter shows the first non-empty page and turns it
        // on.
        lvCountry.setRefreshEnable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        //创建订单控制器
        if (myOrdersController == null) {
            myOrdersController = new OrderPresenter(this);
        }
        // Reloads from the top on each return, for example after leaving an evaluation screen;
        // with pageNo at 1, setAdapter clears mList before adding the new page.
        pageNo = 1;
        myOrdersController.loadOrders(getCondition(), "OrderEvaluateFragment");
    }

    @Override
    public void updateView() {

    }

    /**
     * Ends the load and refresh indicators after a failed request, but only when items are already
     * shown; an empty list keeps its current view state.
     */
    public void onFailData() {
        if (mList.size() > 0) {
            lvCountry.completeLoad(mList.size());
            lvCountry.completeRefresh();
        }
    }

    /**
     * 设置监听事件
     */
    private void initListener() {
        //上拉加载
        lvCountry.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int page) {
                // Requests the page held in pageNo, which setAdapter already advanced after the
                // last full page; the widget's page argument is ignored.
                myOrdersController.loadOrders(getCondition(), "OrderEvaluateFragment");
            }
        });
        //下拉刷新
        lvCountry.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                pageNo = 1;
                myOrdersController.loadOrders(getCondition(), "OrderEvaluateFragment");
            }
        });
    }

    /**
     * Builds the request from the current pageNo, a page size of 10 and a criteria status of 4,
     * the same status the tap handler treats as awaiting evaluation.
     */
    private OrderBean getCondition() {
        OrderBean orderBean = new OrderBean();
        orderBean.setPageNo(pageNo);
        orderBean.setPageSize(pageSize);
        OrderCondition orderCondition = new OrderCondition();
        orderCondition.setStatus(4);
        orderBean.setCriteria(orderCondition);
        return orderBean;
    }


    /**
     * 设置数据
     *
     * @param root
     */
    public void setData(Root root) {
        // A null Root is ignored, so the list already on screen stays as it is.
        if (root != null) {
            this.root = root;
            setAdapter(root.getData());
        }
    }

    private void setAdapter(List<Data> list) {
        // Page 1 replaces the list and later pages append: a first page of 10 gives 10 items and
        // pageNo 2, then a second page of 3 gives 13 items and no more loading.
        if (pageNo == 1) {
            mList.clear();
        }
        mList.addAll(list);
        if (mList.size() > 0) {
            llNoData.setVisibility(View.GONE);
            lvCountry.setVisibility(View.VISIBLE);
            // The adapter is built once over mList; later pages only notify it of the change.
            if (adapter == null) {
                adapter = new OrderListAdapter(getActivity(), mList, new OrderListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemListener(final int position, View view) {
                        // The status is read from the tapped item at click time and picks both the
                        // next action and whether a details screen opens.
                        int status = mList.get(position).getOrder().getStatus();
                        Intent intent = new Intent();
                        switch (view.getId()) {
                            case R.id.tv_do_next:
                                ArrayList<String> orderIds = new ArrayList<>();
                                orderIds.add(mList.get(position).getOrder().getId());
                                switch (status) {
                                    case 0://待确认--车辆
                                    case 80:
                                        // Only order type 0 and type 2 lead anywhere; any other
                                        // type makes this button do nothing for status 0 or 80.
                                        if (mList.get(position).getOrder().getOrderType() == 0) {
                                            intent.putStringArrayListExtra("list", orderIds);
                                            intent.setClass(getActivity(), VehicleConfirmActivity.class);
                                            startActivity(intent);
                                        }else if (mList.get(position).getOrder().getOrderType() == 2) {//配件
                                            intent.putStringArrayListExtra("list", orderIds);
                                            intent.setClass(getActivity(), VehiclePartConfirmActivity.class);
                                            startActivity(intent);
                                        }
                                        break;
                                    case 1://待支付
                                        intent.putStringArrayListExtra("list", orderIds);
                                        intent.setClass(getActivity(), PayModeActivity.class);
                                        startActivity(intent);
                                        break;
                                    case 3://待收货
                                        intent.putExtra("orderId", mList.get(position).getOrder().getId());
                                        intent.setClass(getActivity(), LogisticsActivity.class);
                                        startActivity(intent);
                                        break;
                                    case 4://待评价
                                        Intent intent1 = new Intent(getActivity(), EvaluateOrderActivity.class);
                                        // The evaluation screen receives the whole Data item
                                        // rather than just an id.
                                        intent1.putExtra("OrderList", (Serializable) mList.get(position));
                                        startActivity(intent1);
                                        break;
                                    case 5://查看评价
                                        // This screen takes the order id as a long, while the
                                        // other screens get it as a string; Long.parseLong throws
                                        // NumberFormatException if the id is not numeric.
                                        intent.putExtra("orderId", Long.parseLong(mList.get(position).getOrder().getId()));
                                        intent.setClass(getActivity(), EvaluateOrderDetailsActivity.class);
                                        startActivity(intent);
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            case R.id.tv_show_info://放弃订单
                                selectPosition = position;
                                showSelectDialog(position);
                                break;
                            case R.id.ll_order_info:
                                Intent intent1 = new Intent();
                                // Type 0 opens vehicle details unless status is 99 or 0; type 2
                                // opens order details unless status is 0. Every other combination
                                // opens nothing.
                                if ((mList.get(position).getOrder().getOrderType() == 0) && (status != 99) && (status != 0)) {
                                    intent1.putExtra("orderId", mList.get(position).getOrder().getId());
                                    intent1.setClass(getActivity(), VehicleOrderDetailActivity.class);
                                    startActivity(intent1);
                                } else if ((mList.get(position).getOrder().getOrderType() == 2) && (status != 0)) {
                                    intent1.putExtra("orderId", mList.get(position).getOrder().getId());
                                    // Reads the first order item, so a type-2 order must have at
                                    // least one item here.
                                    intent1.putExtra("afterId", mList.get(position).getOrderItems().get(0).getOrderAftermarketId());
                                    // The static flag is set before the launch so
                                    // OrderDetailsActivity sees it once it starts.
                                    OrderDetailsActivity.mIsNeedUpdate = true;
                                    intent1.setClass(getActivity(), OrderDetailsActivity.class);
                                    startActivity(intent1);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
                lvCountry.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // The fixed 10 matches pageSize, so a short page marks the end of the data. Only a
            // full page advances pageNo for the next pull-up load.
            if (list.size() < 10) {
                lvCountry.setNoMore(true);
            } else {
                pageNo++;
                lvCountry.setNoMore(false);
            }
            // The indicators are completed with the total item count, and refresh is enabled now
            // that there is content.
            lvCountry.completeLoad(mList.size());
            lvCountry.completeRefresh();
            lvCountry.setRefreshEnable(true);
        } else {
            // mList can be empty here only when page 1 came back empty, because later pages never
            // clear it.
            llNoData.setVisibility(View.VISIBLE);
            lvCountry.setVisibility(View.GONE);
        }
    }



    /**
     * Tapping confirm sends a cancel request for the order at the captured position, dismisses the
     * dialog and shows the loading dialog; tapping cancel only dismisses it.
     */
    public void showSelectDialog(final int position) {
        selectDialog = new SelectDialog(getActivity(), R.style.DialogStyle, R.string.dialog_give_up_order, new SelectDialog.OnSelectListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_sure:
                        myOrdersController.cancelOrder(mList.get(position).getOrder().getId());
                        selectDialog.dismiss();
                        showLoadDialog();
                        break;
                    case R.id.tv_cancel:
                        selectDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        selectDialog.show();
    }


}
