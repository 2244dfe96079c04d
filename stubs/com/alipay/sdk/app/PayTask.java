// Stand-in for the closed Alipay SDK: a payment needs the Alipay app or its servers, which are
// not rebuilt, so payV2 answers unpaid: resultStatus "4000" (the payment failed). Only a test may
// make it answer paid ("9000"), by calling setPaidForTests from the test code.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    public static void setPaidForTests(boolean answerPaid) {
        paid = answerPaid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "4000");
        result.put("result", "");
        result.put("memo", paid ? "" : "支付服务不可用");
        return result;
    }
}
