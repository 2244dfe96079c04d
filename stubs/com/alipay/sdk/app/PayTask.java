// Stand-in for the closed Alipay SDK: a payment needs the Alipay app or its servers, which are
// not rebuilt, so payV2 answers unpaid: resultStatus "4000" (the payment failed).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付服务不可用");
        return result;
    }
}
