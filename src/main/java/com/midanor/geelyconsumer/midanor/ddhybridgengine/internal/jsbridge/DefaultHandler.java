package com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge;

/**
 * Answers a page's call that names no registered handler.
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handle(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }
}
