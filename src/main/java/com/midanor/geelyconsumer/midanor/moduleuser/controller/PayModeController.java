/*
 * Requests an online payment link for a set of orders and passes it to the pay screen. getPayUrl
 * builds a PayBean from the stored user id, a fixed terminal type of 2, the chosen method and the
 * order ids. It posts that bean as JSON and reads "redirectUrl" from the reply. Only a
 * PayModeActivity receives the link, and a 603 failure sends the same arguments again.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.PayModeActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.PayBean;
import com.midanor.geelyconsumer.midanor.utils.SharedPreferencesUtil;
import com.google.gson.Gson;

import android.widget.Toast;

import java.util.List;

import org.json.JSONObject;

/**
 * PayModeController
 */
public class PayModeController extends BaseController {
    /**
     * Tag of the pay-link request, set in getPayUrl and used by cancelRequest.
     */
    private String TAG = "";

    public PayModeController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * 获取支付链接
     */
    public void getPayUrl(final List<String> prama, final String payMethod) {
        showLoadDialog();
        PayBean payBean = new PayBean();
        // The stored user id is a long turned into text; when none is stored, the default 0
        // becomes "0".
        payBean.setOpenId(SharedPreferencesUtil.getLong("user_id", 0L) + "");//用户id
        payBean.setPayMachine(2);//支付终端类型
        payBean.setPayMethod(payMethod);//支付方式
        payBean.setOrderIds(prama);//订单支付列表
        TAG = "PaymentModeController_GetPayUrl";
        String url = ApiContext.BASE_UC_URL + "/api/front/mpay/onlinePays";
        VolleyRequestUtil.requestPostJsonString(url, TAG, new Gson().toJson(payBean).toString(), new IRequestCallback() {

            @Override
            public void onFetchSuccess(String data) {
                dissMissDialog();
                // A body that is not a JSON object, or one without "redirectUrl", throws
                // JSONException. The exception is caught and a short message is shown instead of
                // the payment page.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // This local url shadows the request URL above and holds the link the server
                    // returned.
                    String url = jsonObject.getString("redirectUrl");
                    if (mBaseActivity instanceof PayModeActivity) {
                        ((PayModeActivity) mBaseActivity).pay(url);
                    }
                } catch (Exception e) {
                    // The same toast appears for any caught exception, including one thrown inside
                    // pay.
                    Toast.makeText(mBaseActivity, "支付链接获取失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                dissMissDialog();
                // A 603 retry calls getPayUrl again, so the PayBean is rebuilt and the dialog
                // reopened.
                if (errorMessage.getStatusCode() == 603) {
                    getPayUrl(prama, payMethod);
                } else {
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    @Override
    public void cancelRequest() {
        // Cancels requests carrying the pay-link tag.
        MyApplication.cancelAllRequestWithTag(TAG);
    }
}
