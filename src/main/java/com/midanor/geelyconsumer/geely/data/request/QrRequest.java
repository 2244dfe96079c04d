/*
 * Request carrying one QR string, which starts as "" rather than null.
 */
package com.midanor.geelyconsumer.geely.data.request;

public class QrRequest extends BaseRequest {

    private String qrString = "";

    public String getQrString() {
        return qrString;
    }
    public void setQrString(String qrString) {
        this.qrString = qrString;
    }
}
