/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more. The pageNo and
 * pageSize fields feed the OrderBean condition sent with each OrderPresenter.loadOrders call.
 * setData is the public entry that takes a Root, and setAdapter appends its page and decides
 * whether another page can be loaded. The five status labels only change which label is white.
 * Order rows and their buttons open other order screens, chosen by view ID and row position.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.modulemall.adapter.MyOderAdapter;
import com.midanor.geelyconsumer.midanor.modulemall.bean.Data;
import com.midanor.geelyconsumer.midanor.modulemall.bean.OrderBean;
import com.midanor.geelyconsumer.midanor.modulemall.bean.Root;
import com.midanor.geelyconsumer.midanor.modulemall.controller.OrderPresenter;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.EvaluateOrderActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.LogisticsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderConfirmActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderDetailsActivity;
import com.midanor.geelyconsumer.midanor.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单的Activity*/

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivBack;
    @BindView(R.id.lv_country)
    XListView lvCountry;
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    /**
     * Holds every page loaded so far; it is cleared only when a page arrives while pageNo is 1.
     */
    private List<Data> mList;
    private Root root;
    private OrderPresenter myOrdersController;
    MyOderAdapter adapter;
    @BindView(R.id.tv_order_status_type1)
    MicrosoftYaHeiUIBoldTextView tvOrderType1;
    @BindView(R.id.tv_order_status_type2)
    MicrosoftYaHeiUIBoldTextView tvOrderType2;
    @BindView(R.id.tv_order_status_type3)
    MicrosoftYaHeiUIBoldTextView tvOrderType3;
    @BindView(R.id.tv_order_status_type4)
    MicrosoftYaHeiUIBoldTextView tvOrderType4;
    @BindView(R.id.tv_order_status_type5)
    MicrosoftYaHeiUIBoldTextView tvOrderType5;

    /**
     * Each request asks for 10 rows; a reply with fewer than 10 is taken as the last page.
     */
    private int pageSize = 10;
    /**
     * The page number for the next request; it starts at 1 and goes up only after a full page
     * arrives.
     */
    private int pageNo = 1;

    @Override
    protected int initLayout() {
        return R.layout.dt_m_activity_my_order;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initData();
        initListener();
    }

    private void initData() {
        // All labels are set red, then the first is made white, so the first status label is
        // highlighted when the screen opens.
        resetColor();
        tvOrderType1.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText(R.string.u_order_manager_title);
        mList = new ArrayList<>();
        myOrdersController = new OrderPresenter(this);
        // The first request goes out with pageNo 1, so its reply replaces the list.
        myOrdersController.loadOrders(getCondition(), "MyOrderActivity");

        lvCountry.initHeaderFooter();
        lvCountry.setPullLoadEnable(true);
        lvCountry.setPullRefreshEnable(true);
    }

    private void initListener() {
        lvCountry.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1, so the reply clears the list before adding.
                pageNo = 1;
                myOrdersController.loadOrders(getCondition(), "MyOrderActivity");
            }

            @Override
            public void onLoadMore() {
                // Load more sends the current pageNo, which setAdapter has already moved past the
                // last full page.
                myOrdersController.loadOrders(getCondition(), "MyOrderActivity");
            }
        });
    }

    private OrderBean getCondition() {
        OrderBean condition = new OrderBean();
        condition.setPageNo(pageNo);
        condition.setPageSize(pageSize);
        return condition;
    }

    /**
     * The status labels only change colors here; no new request is made and the list is not
     * filtered.
     */
    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tv_order_status_type1, R.id.tv_order_status_type2,
            R.id.tv_order_status_type3, R.id.tv_order_status_type4, R.id.tv_order_status_type5})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_order_status_type1:
                resetColor();
                tvOrderType1.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_order_status_type2:
                resetColor();
                tvOrderType2.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_order_status_type3:
                resetColor();
                tvOrderType3.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_order_status_type4:
                resetColor();
                tvOrderType4.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_order_status_type5:
                resetColor();
                tvOrderType5.setTextColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }
    }

    /**
     * A null root is ignored: the list stays as it was and the refresh and load-more indicators
     * are not stopped.
     */
    public void setData(Root root) {
        if (root != null) {
            this.root = root;
            setAdapter(root.getData());
        }
    }

    /**
     * Example with pageSize 10: the first reply has 10 rows, so pageNo becomes 2; the next has 4,
     * so 14 rows are shown, load more is turned off and pageNo stays 2.
     */
    private void setAdapter(List<Data> list) {
        if (pageNo == 1)
            mList.clear();
        mList.addAll(list);

        if (adapter == null) {
            adapter = new MyOderAdapter(MyOrderActivity.this, mList, new MyOderAdapter.OnItemClickListener() {
                @Override
                public void onItemListener(int position, View v) {
                    switch (v.getId()) {
                        case R.id.ll_order_info:
                            // A tap on the order info opens OrderDetailsActivity only for rows at
                            // position 2 or later; no order data is put in the intent.
                            if (position > 1) {
                                startActivity(new Intent(MyOrderActivity.this, OrderDetailsActivity.class));
                            }
                            break;
                        case R.id.tv_show_info:
                            startActivity(new Intent(MyOrderActivity.this, LogisticsActivity.class));
                            break;
                        case R.id.tv_do_next:
                            // The next-step button opens a screen by row position: 0 opens
                            // confirm, 1 and 2 open logistics, 3 opens evaluate, and other
                            // positions do nothing.
                            if (position == 0) {
                                startActivity(new Intent(MyOrderActivity.this, OrderConfirmActivity.class));
                            } else if (position == 1) {
                                startActivity(new Intent(MyOrderActivity.this, LogisticsActivity.class));
                            } else if (position == 2) {
                                startActivity(new Intent(MyOrderActivity.this, LogisticsActivity.class));
                            } else if (position == 3) {
                                startActivity(new Intent(MyOrderActivity.this, EvaluateOrderActivity.class));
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
        // A short page turns load more off; a full page moves pageNo on so the next load-more asks
        // for the following page.
        if (list.size() < pageSize) {
            lvCountry.setPullLoadEnable(false);
        } else {
            pageNo++;
            lvCountry.setPullLoadEnable(true);
        }
        // Both indicators are stopped because the same method handles replies to both refresh and
        // load-more.
        lvCountry.stopLoadMore();
        lvCountry.stopRefresh();
    }

    /**
     * 重置订单状态标签的颜色*/
    private void resetColor() {
        // All five labels go back to interactiveRed so the one the caller then makes white is the
        // only one highlighted.
        tvOrderType1.setTextColor(getResources().getColor(R.color.interactiveRed));
        tvOrderType2.setTextColor(getResources().getColor(R.color.interactiveRed));
        tvOrderType3.setTextColor(getResources().getColor(R.color.interactiveRed));
        tvOrderType4.setTextColor(getResources().getColor(R.color.interactiveRed));
        tvOrderType5.setTextColor(getResources().getColor(R.color.interactiveRed));
    }
}
