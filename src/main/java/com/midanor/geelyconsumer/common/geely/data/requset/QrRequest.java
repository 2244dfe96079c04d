/*
 * Holds a single QR string, which starts as empty rather than null.
 */
package com.midanor.geelyconsumer.common.geely.data.requset;

public class QrRequest extends BaseRequest {
    private String qrString = "";


    public String getQrString() {
        return qrString;
    }

    public void setQrString(String qrString) {
        this.qrString = qrString;
    }
}
