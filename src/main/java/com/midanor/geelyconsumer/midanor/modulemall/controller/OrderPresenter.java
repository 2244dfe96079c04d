/*
 * Loads the user's paged order list and cancels single orders through token-authenticated POST
 * requests, then routes each outcome to the host this presenter was built with. Outcomes are
 * dispatched by instanceof checks against a fixed set of order fragments and activities, so a host
 * outside that set gets no callback. On error code 603 each request method calls itself again with
 * the same arguments; other failures notify the host first and then go to the inherited
 * handleRequestError. Both request methods write the shared requestTag field, which cancelRequest
 * reads, so the method called last decides which pending requests can be cancelled.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import android.util.Log;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.midanor.modulemall.activity.MyOrderActivity;
import com.midanor.geelyconsumer.midanor.modulemall.bean.OrderBean;
import com.midanor.geelyconsumer.midanor.modulemall.bean.Root;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderDetailsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.OrderEvaluateFragment;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.OrderListFragment;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.OrderPayFragment;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.OrderReceiveFragment;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单列表的加载刷新
 * 订单的取消
 */
public class OrderPresenter extends BaseHost {

    /**
     * Holds the tag of the latest request. Each method overwrites it, and cancelRequest cancels
     * only requests sent under the current value.
     */
    private String requestTag = "";

    // 构造函数
    public OrderPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * The load-failure dispatcher checks only the fragment field, so order-list screens get
     * failure callbacks only when built with this constructor.
     */
    public OrderPresenter(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * 加载该用户的订单列表
     */
    public void loadOrders(final OrderBean orderBean, final String tag) {
        // The dialog is shown before sending and hidden at the start of both callbacks, so a 603
        // retry closes it and then opens it again.
        showLoadingDialog();
        requestTag = tag;
        // The whole OrderBean is serialized by Gson as the JSON body, so its field names become
        // the body keys sent to the server.
        VolleyRequests .postBodyWithToken(AppConfig.baseUrl + "/api/common/orders/pagingAllOrder",
                        requestTag, new Gson().toJson(orderBean), new IRequestCallback() {
                    @Override
                    public void onFetchSuccess(String result) {
                        hideLoadingDialog();
                        handleOrdersResponse(result);
                    }

                    @Override
                    public void onFetchFail(ApiError error) {
                        hideLoadingDialog();
                        // 603: 重新请求
                        if (error.getCode() == 603) {
                            // Sends the same request again with the original bean and tag, which
                            // also resets requestTag to that tag.
                            loadOrders(orderBean, tag);
                        } else {
                            // The host learns of the failure before the shared error handler runs.
                            dispatchLoadFail();

                            handleRequestError(error);
                        }
                    }
                });
    }

    /**
     * Notifies only the four order-list fragment types; an activity host such as MyOrderActivity
     * gets no failure callback here.
     */
    private void dispatchLoadFail() {
        if (fragment instanceof OrderListFragment) {
            ((OrderListFragment) fragment).onFailData();
        } else if (fragment instanceof OrderPayFragment) {
            ((OrderPayFragment) fragment).onFailData();
        } else if (fragment instanceof OrderReceiveFragment) {
            ((OrderReceiveFragment) fragment).onFailData();
        } else if (fragment instanceof OrderEvaluateFragment) {
            ((OrderEvaluateFragment) fragment).onFailData();
        }
    }

    /**
     * 处理加载订单列表的请求
     */
    public void handleOrdersResponse(String result) {
        Log.e("msg", result);
        Gson gson = new Gson();
        try {
            // Only the first matching host receives the data, and MyOrderActivity is checked
            // before any fragment. If parsing or delivery throws, the exception is caught and the
            // order-list fragments are told of a failure.
            Root mRoot = gson.fromJson(result, Root.class);
            if (activity instanceof MyOrderActivity) {
                ((MyOrderActivity) activity).setData(mRoot);
            } else if (fragment instanceof OrderListFragment) {
                ((OrderListFragment) fragment).setData(mRoot);
            } else if (fragment instanceof OrderPayFragment) {
                ((OrderPayFragment) fragment).setData(mRoot);
            } else if (fragment instanceof OrderReceiveFragment) {
                ((OrderReceiveFragment) fragment).setData(mRoot);
            } else if (fragment instanceof OrderEvaluateFragment) {
                ((OrderEvaluateFragment) fragment).setData(mRoot);
            }
        } catch (Exception e) {
            Log.e("msg", "handleOrdersResponse failed", e);
            dispatchLoadFail();
        }
    }

    /**
     * 取消订单
     */
    public void cancelOrder(final String orderId) {
        // This fixed tag replaces any tag set by loadOrders, so a later cancelRequest no longer
        // reaches a pending list load.
        requestTag = "my_orders_list";
        // The body is a one-key JSON object, e.g. orderId A1 serializes to {"orderId":"A1"}.
        Map<String, Object> body = new HashMap<>();
        body.put("orderId", orderId);
        VolleyRequests .postBodyWithToken(AppConfig.baseUrl + "/api/front/orders/cancelOrder",
                        requestTag, new Gson().toJson(body), new IRequestCallback() {
                    @Override
                    public void onFetchSuccess(String result) {
                        // Success depends only on the request succeeding; the response text is
                        // never read.
                        dispatchCancelSuccess();
                    }

                    @Override
                    public void onFetchFail(ApiError error) {
                        if (error.getCode() == 603) {
                            // Re-sends the cancel with the same order id, which also sets
                            // requestTag again.
                            cancelOrder(orderId);
                        } else {
                            dispatchCancelFail();

                            handleRequestError(error);
                        }
                    }
                });
    }

    /**
     * The checks run in order and only the first matching host is told; a host outside these three
     * types gets nothing.
     */
    private void dispatchCancelSuccess() {
        if (fragment instanceof OrderListFragment) {
            ((OrderListFragment) fragment).cancelSuccess();
        } else if (fragment instanceof OrderPayFragment) {
            ((OrderPayFragment) fragment).cancelSuccess();
        } else if (activity instanceof OrderDetailsActivity) {
            ((OrderDetailsActivity) activity).cancelSuccess();
        }
    }

    /**
     * Uses the same host order as dispatchCancelSuccess, so the host told of a success is the one
     * that would be told of a failure.
     */
    private void dispatchCancelFail() {
        if (fragment instanceof OrderListFragment) {
            ((OrderListFragment) fragment).cancelFail();
        } else if (fragment instanceof OrderPayFragment) {
            ((OrderPayFragment) fragment).cancelFail();
        } else if (activity instanceof OrderDetailsActivity) {
            ((OrderDetailsActivity) activity).cancelFail();
        }
    }

    @Override
    public void cancelRequest() {
        // Only the tag held at this moment is cancelled: the loadOrders tag or my_orders_list,
        // whichever was set last.
        MyApplication.cancelAllRequestWithTag(requestTag);
    }
}
