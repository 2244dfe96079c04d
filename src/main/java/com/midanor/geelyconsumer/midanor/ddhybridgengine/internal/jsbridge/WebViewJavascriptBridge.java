package com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge;

/**
 * <p>logic interface for communicate with js.</p>
 */
public interface WebViewJavascriptBridge {

    /**
     * Sends data to JS without expecting a reply.
     */
    void send(String data);

    /**
     * Sends data to JS; responseCallback receives the JS reply.
     */
    void send(String data, CallBackFunction responseCallback);

}
