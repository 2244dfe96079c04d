/*
 * Receives the string result sent back for one bridge request.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
