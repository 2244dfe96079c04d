// Stand-in for the closed LianLian payment SDK: starts a payment. It answers unpaid (see
// StandInPayment) through the handler, as message what.
package com.secure.pay;

import android.app.Activity;
import android.os.Handler;

public class SecurePayer {
    public static void startPay(Activity activity, Handler handler, String request, int what, int payType) {
        StandInPayment.answer(handler, what);
    }
}
