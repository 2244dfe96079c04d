/*
 * Loads paged order lists and cancels orders for the order screens, routing each result to the
 * host activity or fragment that built the controller. getMyOrdersList posts the OrderBean as JSON
 * under a caller-supplied tag and shows a loading dialog until the response arrives. It passes the
 * body to updateUIData, which parses it into Root and calls setData on the matching host.
 * cancelOrder posts the order id under "my_orders_list" and reports through success or fail. Both
 * requests overwrite the shared TAG field, so cancelRequest reaches only the tag of the most
 * recent call.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import android.util.Log;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.base.BaseFragment;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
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

public class MyOrdersController extends BaseController {

    /**
     * Tag of the latest request: getMyOrdersList sets it to the caller's tag, and cancelOrder sets
     * it to "my_orders_list".
     */
    private String TAG = "";

    public MyOrdersController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public MyOrdersController(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * The tag both labels the request and replaces TAG, so giving each fragment its own tag lets
     * cancelRequest target that fragment's list request.
     */
    public void getMyOrdersList(final OrderBean orderBean, final String tag) {
        // Both callbacks close the dialog before the host sees data or an error; a 603 retry calls
        // this method again, which reopens it.
        showLoadDialog();
        TAG = tag;
        String url = ApiContext.BASE_UC_URL + "/api/common/orders/pagingAllOrder";
        VolleyRequestUtil.requestPostJsonString(url, TAG, new Gson().toJson(orderBean), new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                dissMissDialog();
                updateUIData(data);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                dissMissDialog();
                // On 603 the same bean and tag are posted again. Other errors first let the
                // fragment reset through onFailData, then show the message.
                if (errorMessage.getStatusCode() == 603) {
                    getMyOrdersList(orderBean, tag);
                } else {
                    onFailData();
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    private void onFailData() {
        // Only the four order-list fragments get onFailData; an activity host, MyOrderActivity
        // included, sees only the error message.
        if (mBaseFragment instanceof OrderListFragment) {
            ((OrderListFragment) mBaseFragment).onFailData();
        } else if (mBaseFragment instanceof OrderPayFragment) {
            ((OrderPayFragment) mBaseFragment).onFailData();
        } else if (mBaseFragment instanceof OrderReceiveFragment) {
            ((OrderReceiveFragment) mBaseFragment).onFailData();
        } else if (mBaseFragment instanceof OrderEvaluateFragment) {
            ((OrderEvaluateFragment) mBaseFragment).onFailData();
        }
    }

    /**
     * MyOrderActivity is checked before the fragment types. The whole response is logged. A parse
     * error is passed to the order-list fragments through onFailData.
     */
    public void updateUIData(String msg) {
        Log.e("msg", msg);
        Gson gson = new Gson();
        // Exceptions thrown inside a host's setData are caught here too, so they also reach
        // onFailData.
        try {
            Root orderInfo = gson.fromJson(msg, Root.class);
            if (mBaseActivity instanceof MyOrderActivity) {
                ((MyOrderActivity) mBaseActivity).setData(orderInfo);
            } else if (mBaseFragment instanceof OrderListFragment) {
                ((OrderListFragment) mBaseFragment).setData(orderInfo);
            } else if (mBaseFragment instanceof OrderPayFragment) {
                ((OrderPayFragment) mBaseFragment).setData(orderInfo);
            } else if (mBaseFragment instanceof OrderReceiveFragment) {
                ((OrderReceiveFragment) mBaseFragment).setData(orderInfo);
            } else if (mBaseFragment instanceof OrderEvaluateFragment) {
                ((OrderEvaluateFragment) mBaseFragment).setData(orderInfo);
            }
        } catch (Exception e) {
            //数据异常
            Log.e("msg", "order list data error", e);
            onFailData();
        }
    }

    public void cancelOrder(final String orderId) {
        // Overwriting TAG means a later cancelRequest cancels this request, not a list request
        // still pending under the caller's tag.
        TAG = "my_orders_list";
        HashMap<String, String> param = new HashMap<>();
        param.put("orderId", orderId);
        // Unlike getMyOrdersList, no loading dialog is shown for a cancel.
        String url = ApiContext.BASE_UC_URL + "/api/front/orders/cancelOrder";
        VolleyRequestUtil.requestPostJsonString(url, TAG, new Gson().toJson(param), new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                success();
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                // 603 resends the same orderId; other errors call fail before showing the message.
                if (errorMessage.getStatusCode() == 603) {
                    cancelOrder(orderId);
                } else {
                    fail();
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    private void success() {
        // Fragment types are checked before OrderDetailsActivity. Only OrderListFragment,
        // OrderPayFragment and OrderDetailsActivity hear the result; the receive and evaluate
        // fragments get no cancel outcome from success or fail.
        if (mBaseFragment instanceof OrderListFragment) {
            ((OrderListFragment) mBaseFragment).cancelSuccess();
        } else if (mBaseFragment instanceof OrderPayFragment) {
            ((OrderPayFragment) mBaseFragment).cancelSuccess();
        } else if (mBaseActivity instanceof OrderDetailsActivity) {
            ((OrderDetailsActivity) mBaseActivity).cancelSuccess();
        }
    }

    private void fail() {
        if (mBaseFragment instanceof OrderListFragment) {
            ((OrderListFragment) mBaseFragment).cancelFail();
        } else if (mBaseFragment instanceof OrderPayFragment) {
            ((OrderPayFragment) mBaseFragment).cancelFail();
        } else if (mBaseActivity instanceof OrderDetailsActivity) {
            ((OrderDetailsActivity) mBaseActivity).cancelFail();
        }
    }

    @Override
    public void cancelRequest() {
        // Only the last value written to TAG is cancelled.
        MyApplication.cancelAllRequestWithTag(TAG);
    }
}
