/*
 * Serves the accessory detail screens by loading an item's detail, its star rating and its
 * specification text, and by submitting a mall order. Every request is tagged with a name stored
 * in the shared TAG field, which cancelRequest uses to drop it. Parsed results are pushed into
 * VehiclePartDetailActivity through refreshUI, setStar, imgDetail and setParameter. Order
 * submission also serves PartNatureActivity, which receives the new order id. The detail and order
 * calls show a loading dialog and retry on status 603, while the star and spec calls ignore
 * failures.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import android.util.Log;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.modulemall.activity.PartNatureActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehiclePartDetailActivity;
import com.midanor.geelyconsumer.midanor.modulemall.bean.GoodDetailBean;
import com.midanor.geelyconsumer.midanor.modulemall.bean.ItemDetailInfo;
import com.midanor.geelyconsumer.midanor.utils.MyToast;
import com.google.gson.Gson;

import org.json.JSONObject;

public class VehiclePartDetailController extends BaseController {
    /**
     * Shared tag and log prefix, overwritten by each public method; the four values it takes are
     * the names cancelRequest lists.
     */
    private String TAG = "";

    public VehiclePartDetailController(BaseActivity activity) {
        super(activity);
    }

    /**
     * 车品详情
     */
    public void getVehiclePartDetail(final String itemId) {
        // Opens a loading dialog that both callbacks close before doing anything else.
        TAG = "getVehiclePartDetail";
        showLoadDialog();
        // itemId is appended to the query string as given, with no encoding.
        String url = ApiContext.CART_ORDER_URL + "/api/items/view?itemId=" + itemId;
        VolleyRequestUtil.requestGet(url, TAG, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                dissMissDialog();
                // Parsed even if a later call has changed TAG.
                dealData(result);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                dissMissDialog();
                // A 603 failure calls this method again with the same itemId, which reopens the
                // dialog; other failures run onFailDeal and then show the error message.
                if (errorMessage.getStatusCode() == 603) {
                    getVehiclePartDetail(itemId);
                } else {
                    onFailDeal();
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    /**
     * 支付订单提交
     */
    public void getOderId(final String data) {
        // The tag is spelled with a capital G, and it matches the string that cancelRequest
        // cancels.
        TAG = "GetOrderId";
        showLoadDialog();
        String url = ApiContext.CART_ORDER_URL + "/api/front/mall/submit";
        VolleyRequestUtil.requestPostJsonString(url, TAG, data, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                Log.d("GetOrderId==成功==", result);
                // This line and the one above print the same prefix only while no other method of
                // this controller has run since getOderId set TAG.
                Log.d(TAG + "==成功==", result);
                dissMissDialog();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws when orderId is missing, which sends the flow to the catch
                    // and its parse-error toast.
                    String orderId = jsonObject.getString("orderId");
                    if (orderId != null && !orderId.equals("")) {
                        // The order id goes to whichever of the two supported activities hosts
                        // this controller; any other host gets nothing.
                        if (mBaseActivity instanceof VehiclePartDetailActivity) {
                            ((VehiclePartDetailActivity) mBaseActivity)
                                    .turnToNextActivity(orderId);
                        } else if (mBaseActivity instanceof PartNatureActivity) {
                            ((PartNatureActivity) mBaseActivity)
                                    .turnToNextActivity(orderId);
                        }
                    }
                } catch (Exception e) {
                    MyToast.showMsg(mBaseActivity, "解析错误！");
                }
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                dissMissDialog();
                // Logs the failure message before deciding whether to resend on 603.
                Log.d("GetOrderId==失败==", errorMessage.getMessage());
                if (errorMessage.getStatusCode() == 603) {
                    getOderId(data);
                } else {
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    /**
     * 获取星星
     */
    public void getPoint(final String id) {
        TAG = "getPoint";
        String url = ApiContext.CART_ORDER_URL + "/api/items/point?itemId=" + id;
        // Passes the raw response body straight to setStar, leaving any parsing to the activity;
        // failures are dropped with no message.
        VolleyRequestUtil.getRequest(url, TAG, new IRequestCallback() {

            @Override
            public void onFetchSuccess(String result) {
                ((VehiclePartDetailActivity) mBaseActivity).setStar(result);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
            }
        });
    }

    public void getDetailInfo(final String id) {
        TAG = "getDetailInfo";
        String url = ApiContext.CART_ORDER_URL + "/api/items/detail?itemId=" + id;
        // The response is parsed by setData; failures are ignored, so nothing on the screen
        // changes.
        VolleyRequestUtil.getRequest(url, TAG, new IRequestCallback() {

            @Override
            public void onFetchSuccess(String result) {
                setData(result);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
            }
        });
    }

    /**
     * 设置获取的规格参数
     *
     * @param result 商品详情+规格参数
     */
    private void setData(String result) {
        // Collects every attribute as a line starting with a newline, so the finished text begins
        // with a line break.
        StringBuilder parameter = new StringBuilder();

        Gson gson = new Gson();
        ItemDetailInfo itemDetailInfo = gson.fromJson(result, ItemDetailInfo.class);
        // The image detail is sent only when the nested detail string is present and non-empty;
        // each null check guards one level of the parsed object.
        if (mBaseActivity instanceof VehiclePartDetailActivity
                && itemDetailInfo != null
                && itemDetailInfo.getItemDetail() != null
                && itemDetailInfo.getItemDetail().getDetail() != null
                && !itemDetailInfo.getItemDetail().getDetail().equals("")) {
            ((VehiclePartDetailActivity) mBaseActivity).imgDetail(itemDetailInfo.getItemDetail().getDetail());
        }

        if (itemDetailInfo != null
                && itemDetailInfo.getGroupedOtherAttributes() != null
                && !itemDetailInfo.getGroupedOtherAttributes().isEmpty()) {
            // Walks every group in list order and then every attribute inside it; groups with a
            // null or empty attribute list add nothing.
            for (int i = 0; i < itemDetailInfo.getGroupedOtherAttributes().size(); i++) {
                ItemDetailInfo.GroupedOtherAttributesBean groupedOtherAttributesBean = itemDetailInfo.getGroupedOtherAttributes().get(i);
                if (groupedOtherAttributesBean.getOtherAttributes() != null
                        && !groupedOtherAttributesBean.getOtherAttributes().isEmpty()) {
                    for (int j = 0; j < groupedOtherAttributesBean.getOtherAttributes().size(); j++) {
                        ItemDetailInfo.GroupedOtherAttributesBean.OtherAttributesBean otherAttributesBean
                                = groupedOtherAttributesBean.getOtherAttributes().get(j);
                        // For example, groups [[{color, red}], [{size, L}]] give
                        // "\ncolor:red\nsize:L"; a null key or value is appended as the text null.
                        parameter.append("\n")
                                .append(otherAttributesBean.getAttrKey())
                                .append(":")
                                .append(otherAttributesBean.getAttrVal());
                    }
                }
            }
            // setParameter runs whenever the grouped list is non-empty, even if every group was
            // empty and the text is therefore an empty string.
            if (mBaseActivity instanceof VehiclePartDetailActivity) {
                ((VehiclePartDetailActivity) mBaseActivity).setParameter(parameter.toString());
            }
        }
    }

    private void dealData(String result) {
        Gson gson = new Gson();
        // Gson maps the whole response to GoodDetailBean, which goes to refreshUI only when the
        // host is a VehiclePartDetailActivity.
        GoodDetailBean goodDetailBean = gson.fromJson(result, GoodDetailBean.class);
        if (mBaseActivity instanceof VehiclePartDetailActivity) {
            ((VehiclePartDetailActivity) mBaseActivity).refreshUI(goodDetailBean);
        }
    }

    /**
     * 请求单品数据失败处理
     */
    private void onFailDeal() {
        // Only a VehiclePartDetailActivity host is told about the failure.
        if (mBaseActivity instanceof VehiclePartDetailActivity) {
            ((VehiclePartDetailActivity) mBaseActivity).onError();
        }
    }

    @Override
    public void cancelRequest() {
        // Cancels requests under every tag this controller uses.
        MyApplication.cancelAllRequestWithTag("getVehiclePartDetail");
        MyApplication.cancelAllRequestWithTag("GetOrderId");
        MyApplication.cancelAllRequestWithTag("getPoint");
        MyApplication.cancelAllRequestWithTag("getDetailInfo");
    }
}
