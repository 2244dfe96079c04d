// Stand-in for the closed LianLian payment SDK (SecurePayer, SecurePayHelper): a payment service
// is not rebuilt, so every payment answers unpaid. Only a test may make it answer paid, by setting
// the field paid from the test code; nothing in the app sets it.
package com.secure.pay;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

public final class StandInPayment {
    private static volatile boolean paid;

    private StandInPayment() {
    }

    /** The SDK's answer: a JSONObject with ret_code ("0000" is paid) and ret_msg, sent as message what. */
    static void answer(Handler handler, int what) {
        JSONObject result = new JSONObject();
        try {
            if (paid) {
                result.put("ret_code", "0000").put("ret_msg", "交易成功");
            } else {
                result.put("ret_code", "9999").put("ret_msg", "支付服务不可用");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.sendMessage(Message.obtain(handler, what, result));
    }
}
