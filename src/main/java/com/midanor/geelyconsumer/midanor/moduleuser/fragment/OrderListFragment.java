/*
 * Shows the user's orders as a paged, single-column list and routes taps on each order to the
 * screen that matches its status and order type. Loads go through an OrderPresenter with an
 * OrderBean holding pageNo and pageSize. Results arrive through the public methods setData,
 * onFailData, cancelSuccess and cancelFail. pageNo is the shared state that ties this together:
 * every full reload resets it to 1 before asking the presenter, and setAdapter advances it only
 * after a full page arrives. Cancelling an order runs from a confirm dialog, through the
 * presenter, back to a page-1 reload.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.dialog.SelectDialog;
import com.midanor.geelyconsumer.midanor.modulemall.controller.OrderPresenter;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehicleConfirmActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehiclePartConfirmActivity;
import com.midanor.geelyconsumer.midanor.modulemall.bean.Data;
import com.midanor.geelyconsumer.midanor.modulemall.bean.OrderBean;
import com.midanor.geelyconsumer.midanor.modulemall.bean.OrderItems;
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

public class OrderListFragment extends BaseFragment {
    public static final String TAG = "OrderList";
    @BindView(R.id.lv_country) AutoLoadRecyclerView lvCountry;

    @BindView(R.id.tv_status) TextView tvStatus;
    @BindView(R.id.ll_empty_status)
    LinearLayout llEmptyStatus;
    @BindView(R.id.tv_no_info) TextView tvInfo;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.ll_no_data) LinearLayout llNoData;

    OrderListAdapter adapter;

    private OrderPresenter myOrdersController;
    private SelectDialog selectDialog;
    private Root root;
    /**
     * Page size sent in each request; setAdapter compares page length against the literal 10,
     * which equals this value.
     */
    private int pageSize = 10;
    /**
     * Next page to request; 1 means the next result replaces the list instead of extending it.
     */
    private int pageNo = 1;
    private int selectPosition = -1;//当前选择的弹框的position
    /**
     * Backing list handed once to the adapter; it is only cleared and refilled in place, so the
     * adapter keeps seeing the same instance.
     */
    private List<Data> mList;
    private OrderListFragment fragment;

    @Override
    public int initLayout() {
        return R.layout.dt_u_fragment_order_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        fragment = this;
        initData();
        initListener();

    }

    private void initData() {
        mList = new ArrayList<>();
        lvCountry.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));
        lvCountry.setItemAnimator(new DefaultItemAnimator());
        // Pull-to-refresh stays off until the first non-empty page is shown in setAdapter.
        lvCountry.setRefreshEnable(false);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The presenter is created lazily here and in setUserVisibleHint, because either callback
        // may run first.
        if(myOrdersController==null){
            myOrdersController=new OrderPresenter(this);
        }
        pageNo = 1;
        // Each return to the screen reloads from page 1, discarding earlier pages.
        myOrdersController.loadOrders(getCondition(),"OrderListFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible triggers the same page-1 reload as onResume, so both can request it.
        if (isVisibleToUser){
            if(myOrdersController==null){
                myOrdersController=new OrderPresenter(this);
            }
            pageNo = 1;
            myOrdersController.loadOrders(getCondition(),"OrderListFragment");
        }
    }

    private void initListener() {
        lvCountry.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int currPageIndex) {
                // Load-more does not reset pageNo; it requests whatever page setAdapter last
                // advanced to.
                myOrdersController.loadOrders(getCondition(),"OrderListFragment");
            }
        });
        lvCountry.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                pageNo = 1;
                myOrdersController.loadOrders(getCondition(),"OrderListFragment");
            }
        });
        lvCountry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // refreshData changes item times without notifying the adapter, so the list is
                // redrawn once scrolling stops to show them.
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    if (adapter!=null) {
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


    /**
     * Writes only the item's time field; the view updates on the next notify, such as the
     * scroll-idle one above.
     */
    public void refreshData(int position,int time){
        mList.get(position).setTime(time);
    }


    /**
     * Marks the item at position as expired by zeroing its time and setting status -1, then
     * redraws immediately.
     */
    public void loadData(int position) {
        mList.get(position).setTime(0);
        mList.get(position).getOrder().setStatus(-1);
        adapter.notifyDataSetChanged();
    }



    public void onFailData() {
        // pageNo above 1 means earlier pages are on screen, so a failed load only stops the
        // spinners and keeps the list; a failed first page replaces the list with the reload
        // panel.
        if (pageNo != 1) {
            lvCountry.completeLoad(mList.size());
            lvCountry.completeRefresh();
        } else {
            llNoData.setVisibility(View.GONE);
            lvCountry.setVisibility(View.GONE);
            llEmptyStatus.setVisibility(View.VISIBLE);
            llReload.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("页面加载失败\n点击刷新");
        }
    }

    /**
     * Builds a fresh request from the current pageNo and pageSize, so callers must set pageNo
     * before calling.
     */
    private OrderBean getCondition() {
        OrderBean bean=new OrderBean();
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        return bean;
    }


    /**
     * After a successful cancel the list is reloaded from page 1 so the cancelled order's new
     * state is fetched.
     */
    public void cancelSuccess(){
        dissMissDialog();
        pageNo = 1;
        myOrdersController.loadOrders(getCondition(),"OrderListFragment");
    }
    public void cancelFail(){
        dissMissDialog();
    }


    public void setData(Root root){
        // A null result is ignored, leaving the list and spinners as they were.
        if(root != null){
            this.root = root;
            setAdapter(root.getData());
        }
    }

    @Override
    public void updateView() {
    }

    @OnClick(R.id.ll_reload)
    void onClick() {
        llEmptyStatus.setVisibility(View.GONE);
        // Hides the error panel and retries from page 1.
        pageNo = 1;
        myOrdersController.loadOrders(getCondition(),"OrderListFragment");
    }

    private void setAdapter(List<Data> list) {
        // Example: a first page of 10 items clears mList, fills it to 10 and moves pageNo to 2; a
        // following page of 4 appends to 14, sets no-more, and pageNo stays 2.
        if (pageNo == 1) {
            mList.clear();
        }
        mList.addAll(list);
        // mList can only be empty here when a page-1 result was empty; an empty later page leaves
        // earlier items and falls through to the no-more branch.
        if (mList.size() > 0) {
            llNoData.setVisibility(View.GONE);
            lvCountry.setVisibility(View.VISIBLE);
            llEmptyStatus.setVisibility(View.GONE);
            // The adapter and its click listener are built once; later results only notify it.
            if (adapter == null) {
                adapter = new OrderListAdapter(fragment,getActivity(), mList, new OrderListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemListener(final int position, View view) {
                        // The status is read before switching on the tapped view because both the
                        // action button and the info row branch on it.
                        int status = mList.get(position).getOrder().getStatus();
                        Intent intent = new Intent();
                        switch (view.getId()) {
                            case R.id.tv_do_next:
                                ArrayList<String> list = new ArrayList<>();
                                list.add(mList.get(position).getOrder().getId());
                                switch (status) {
                                    // Statuses 0 and 80 open a confirm screen chosen by order
                                    // type: 0 opens the vehicle one, 2 the part one, and any other
                                    // type does nothing.
                                    case 0://待确认
                                    case 80:
                                        if (mList.get(position).getOrder().getOrderType()==0){
                                            intent.putStringArrayListExtra("list", list);
                                            intent.setClass(getActivity(), VehicleConfirmActivity.class);
                                            startActivity(intent);
                                        }else if (mList.get(position).getOrder().getOrderType()==2) {
                                                intent.putStringArrayListExtra("list", list);
                                                intent.setClass(getActivity(), VehiclePartConfirmActivity.class);
                                                startActivity(intent);
                                        }
                                        break;
                                    case 1://待付款
                                        intent.putStringArrayListExtra("list", list);
                                        // Vehicle orders (type 0) pay the deposit fee from the
                                        // vehicle record; all other types pay the order fee; both
                                        // are sent as strings.
                                        if(mList.get(position).getOrder().getOrderType()==0){
                                            intent.putExtra("fee",""+mList.get(position).getOrderVehicle().getDepositFee());
                                        }else{
                                            intent.putExtra("fee",""+mList.get(position).getOrder().getFee());
                                        }
                                        intent.setClass(getActivity(), PayModeActivity.class);
                                        startActivity(intent);
                                        break;
                                    case 3:
                                        intent.putExtra("orderId", mList.get(position).getOrder().getId());
                                        intent.setClass(getActivity(), LogisticsActivity.class);
                                        startActivity(intent);
                                        break;
                                    case 4://去评价
                                        Intent intent1 = new Intent(getActivity(), EvaluateOrderActivity.class);
                                        // The whole Data item is passed by casting it to
                                        // Serializable, so Data must implement Serializable or
                                        // this cast throws.
                                        intent1.putExtra("OrderList", (Serializable) mList.get(position));
                                        startActivity(intent1);
                                        break;
                                    case 5:
                                        // The id string is parsed to a long here, so a non-numeric
                                        // id throws NumberFormatException.
                                        intent.putExtra("orderId",Long.parseLong(mList.get(position).getOrder().getId()));
                                        intent.setClass(getActivity(), EvaluateOrderDetailsActivity.class);
                                        startActivity(intent);
                                        break;
                                }
                                break;
                            case R.id.tv_show_info:
                                // Records the tapped row, though the dialog itself receives
                                // position directly.
                                selectPosition = position;
                                showSelectDialog(position);
                                break;
                            case R.id.ll_order_info:
                                Intent intent1 = new Intent();
                                // Vehicle orders open details only outside statuses 0 and 80, the
                                // states handled by the confirm screen.
                                if(mList.get(position).getOrder().getOrderType()==0&&status!=80&&status!=0){
                                    //选车订单
                                    intent1.putExtra("orderId", mList.get(position).getOrder().getId());
                                    intent1.setClass(getActivity(), VehicleOrderDetailActivity.class);
                                    startActivity(intent1);
                                }else if(mList.get(position).getOrder().getOrderType()==2&&status!=0){
                                    //配件订单
                                    intent1.putExtra("orderId", mList.get(position).getOrder().getId());
                                    // Reads the first order item, so a part order with no items
                                    // would fail here.
                                    intent1.putExtra("afterId",(mList.get(position).getOrderItems().get(0)).getOrderAftermarketId());
                                    // Sets the detail screen's static flag before starting it so
                                    // it knows to refresh.
                                    OrderDetailsActivity.mIsNeedUpdate=true;
                                    intent1.setClass(getActivity(), OrderDetailsActivity.class);
                                    startActivity(intent1);
                                }
                                break;
                        }
                    }
                });
                lvCountry.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // A page shorter than 10 ends paging; a full page advances pageNo for the next
            // load-more.
            if (list.size() < 10) {
                lvCountry.setNoMore(true);
            } else {
                pageNo++;
                lvCountry.setNoMore(false);
            }
            // Both spinners are stopped whichever way the load started, and refresh is enabled
            // once data exists.
            lvCountry.completeLoad(mList.size());
            lvCountry.completeRefresh();
            lvCountry.setRefreshEnable(true);
        } else {
            // The empty-state panel replaces the list and shows the no-orders message.
            llNoData.setVisibility(View.VISIBLE);
            lvCountry.setVisibility(View.GONE);
            llEmptyStatus.setVisibility(View.VISIBLE);
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setText("你还没有订单哦");
        }

    }

    /**
     * Builds a new dialog for each request; confirming cancels the order at position and shows a
     * loading dialog that cancelSuccess or cancelFail later closes.
     */
    public void showSelectDialog(final int position) {
        selectDialog = new SelectDialog(getActivity(), R.style.DialogStyle, R.string.dialog_give_up_order, new SelectDialog.OnSelectListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_sure:
                        // The cancel request is sent before the dialog is dismissed and the
                        // loading indicator is shown.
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
