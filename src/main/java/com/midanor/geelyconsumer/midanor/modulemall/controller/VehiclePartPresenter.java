/*
 * Drives the part detail screen: it loads the part's main data, its star point value and its
 * grouped attribute details, and submits a purchase to obtain an order id. Each request method
 * stores its own fixed tag in requestTag before sending, and the success callbacks parse the
 * response and call a method on the host activity chosen by instanceof. The detail load and the
 * order submission show a loading dialog and repeat themselves on error code 603, while the point
 * and detail-info loads ignore failures. cancelRequest names all four tags itself instead of
 * reading requestTag, so it stops every pending request whichever method ran last.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import android.util.Log;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.utils.MyToast;
import com.midanor.geelyconsumer.midanor.modulemall.activity.PartNatureActivity;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehiclePartDetailActivity;
import com.midanor.geelyconsumer.midanor.modulemall.bean.GoodDetailBean;
import com.midanor.geelyconsumer.midanor.modulemall.bean.ItemDetailInfo;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 部件详情界面的控制
 */
public class VehiclePartPresenter extends BaseHost {

    /**
     * Holds the tag of the latest request. Every method overwrites it.
     */
    private String requestTag = "";

    // 构造函数
    public VehiclePartPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * 加载部件详情
     *
     * @param id 部件ID
     */
    public void loadVehiclePartDetail(final String id) {
        requestTag = "getVehiclePartDetail";
        // Hidden in both callbacks before any retry, so each retry cycle shows and hides it once.
        showLoadingDialog();
        // Uses the legacy token GET, unlike the other loads here; the id is concatenated into the
        // query as given.
        VolleyRequests .getWithTokenLegacy(AppConfig.sbaseUrl + "/api/items/view" + "?itemId=" + id,
                requestTag, new IRequestCallback() {
                    @Override
                    public void onFetchSuccess(String result) {
                        hideLoadingDialog();
                        // The UI is refreshed even if a submitOrder has started in between.
                        refreshPartDetail(result);
                    }

                    @Override
                    public void onFetchFail(ApiError error) {
                        // Hiding comes first so the dialog closes on every failure path, including
                        // before a retry.
                        hideLoadingDialog();
                        if (error.getCode() == 603) {
                            loadVehiclePartDetail(id);
                        } else {
                            // The host's onError runs before the generic error handler.
                            dispatchError();
                            handleRequestError(error);
                        }
                    }
                });
    }

    /**
     * 获取订单号
     */
    public void submitOrder(final String body) {
        requestTag = "GetOrderId";
        showLoadingDialog();
        // The body is posted exactly as received, so callers build the JSON themselves.
        VolleyRequests .postBodyWithToken(AppConfig.sbaseUrl + "/api/front/mall/submit",
                requestTag, body, new IRequestCallback() {
                    @Override
                    public void onFetchSuccess(String result) {
                        Log.d("GetOrderId==成功==",result);
                        Log.d(requestTag + "==成功==", result);
                        hideLoadingDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // getString throws when orderId is absent, which lands in the catch
                            // and shows the parse-error toast; a present but empty id does
                            // nothing.
                            String orderId = jsonObject.getString("orderId");
                            if (orderId != null && !orderId.equals("")) {
                                // Only these two host types move on with the id; any other host
                                // ignores it.
                                if (activity instanceof VehiclePartDetailActivity) {
                                    ((VehiclePartDetailActivity) activity).turnToNextActivity(orderId);
                                }else if (activity instanceof PartNatureActivity){
                                    ((PartNatureActivity) activity).turnToNextActivity(orderId);
                                }

                            }
                        } catch (Exception e) {
                            // Any exception in the block, including one thrown by the host's
                            // turnToNextActivity, is shown as a parse error.
                            MyToast.showMsg(activity,"解析错误！");
                        }
                    }

                    @Override
                    public void onFetchFail(ApiError error) {
                        hideLoadingDialog();
                        Log.d("GetOrderId==失败==", error.getMessage());
                        if (error.getCode() == 603) {
                            // Re-sends the same body; the call shows the dialog again after it was
                            // hidden above.
                            submitOrder(body);
                        } else {
                            handleRequestError(error);
                        }
                    }
                });
    }

    /**
     * 请求点数
     */
    public void loadPoint(String id) {
        requestTag = "getPoint";
        // No loading dialog is shown for this request.
        VolleyRequests .getWithToken(AppConfig.sbaseUrl + "/api/items/point" + "?itemId=" + id,
                requestTag, new IRequestCallback() {
                    // The host must be a VehiclePartDetailActivity, since the result is cast to it
                    // without a type check; the star value is passed as raw text.
                    @Override
                    public void onFetchSuccess(String result) {
                        ((VehiclePartDetailActivity) activity).setStar(result);
                    }

                    // Failures leave the previous star value in place and are not reported.
                    @Override
                    public void onFetchFail(ApiError error) {

                    }
                });
    }

    /**
     * 请求详细信息
     */
    public void loadDetailInfo(String id) {
        requestTag = "getDetailInfo";
        VolleyRequests .getWithToken(AppConfig.sbaseUrl + "/api/items/detail" + "?itemId=" + id,
                requestTag, new IRequestCallback() {
                    @Override
                    public void onFetchSuccess(String result) {
                        parseDetailInfo(result);
                    }

                    // Failures produce no callback; the image and parameter views keep their
                    // earlier contents.
                    @Override
                    public void onFetchFail(ApiError error) {

                    }
                });
    }

    /**
     * 详细信息包括参数信息，图文信息
     */
    private void parseDetailInfo(String result) {
        // Collects one entry per attribute, each led by a newline, so items Color=Red and Size=L
        // give the text "\nColor:Red\nSize:L" with a leading line break.
        StringBuilder str = new StringBuilder();
        Gson gson = new Gson();
        ItemDetailInfo bean = gson.fromJson(result, ItemDetailInfo.class);
        // The image detail is forwarded only to a VehiclePartDetailActivity host and only when
        // every level down to a non-empty imageDetail string exists.
        if (activity instanceof VehiclePartDetailActivity && bean != null && bean.getItemDetail() != null
                && bean.getItemDetail().getImageDetail() != null && !bean.getItemDetail().getImageDetail().equals("")) {
            ((VehiclePartDetailActivity) activity).imgDetail(bean.getItemDetail().getImageDetail());
        }
        // With no attribute groups setParameter is not called and the host keeps its earlier text;
        // groups that are all empty still produce a call with an empty string.
        if (bean != null && bean.getGroupedOtherAttributes() != null && !bean.getGroupedOtherAttributes().isEmpty()) {
            for (int i = 0; i < bean.getGroupedOtherAttributes().size(); i++) {
                // The casts assume the list elements are AttributeGroup and AttributeItem
                // instances.
                ItemDetailInfo.AttributeGroup attributeGroup = (ItemDetailInfo.AttributeGroup) bean.getGroupedOtherAttributes().get(i);
                if (attributeGroup.getAttributes() != null && !attributeGroup.getAttributes().isEmpty()) {
                    for (int j = 0; j < attributeGroup.getAttributes().size(); j++) {
                        ItemDetailInfo.AttributeGroup.AttributeItem item = (ItemDetailInfo.AttributeGroup.AttributeItem) attributeGroup.getAttributes().get(j);
                        // A null name or value is written as the text null by string
                        // concatenation.
                        str.append("\n" + item.getName() + ":" + item.getValue());
                    }
                }
            }
            if (activity instanceof VehiclePartDetailActivity) {
                ((VehiclePartDetailActivity) activity).setParameter(str.toString());
            }
        }
    }

    /**
     * 刷新界面
     */
    private void refreshPartDetail(String result) {
        Gson gson = new Gson();
        // The parsed bean, null for empty input, reaches refreshUI without checks.
        GoodDetailBean detailBean = gson.fromJson(result, GoodDetailBean.class);

        if (activity instanceof VehiclePartDetailActivity) {
            ((VehiclePartDetailActivity) activity).refreshUI(detailBean);
        }

    }

    /**
     * Only a VehiclePartDetailActivity host learns of a failed detail load.
     */
    private void dispatchError() {
        if (activity instanceof VehiclePartDetailActivity) {
            ((VehiclePartDetailActivity) activity).onError();
        }
    }

    @Override
    public void cancelRequest() {
        // Cancels requests under every tag this presenter uses.
        MyApplication.cancelAllRequestWithTag("getVehiclePartDetail");
        MyApplication.cancelAllRequestWithTag("GetOrderId");
        MyApplication.cancelAllRequestWithTag("getPoint");
        MyApplication.cancelAllRequestWithTag("getDetailInfo");
    }

}
