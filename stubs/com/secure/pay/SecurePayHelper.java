// Stand-in for the closed LianLian payment SDK: starts a payment. It answers unpaid (see
// StandInPayment) through the handler, as message what.
package com.secure.pay;

import android.app.Activity;
import android.os.Handler;

public class SecurePayHelper {
    public static void pay(Activity activity, Handler handler, String orderInfo, int what, int payType) {
        StandInPayment.answer(handler, what);
    }
}
