package com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge;

/**
 * <p>bridge handler is used to handle the request from js and send response back to js.</p>
 */
public interface BridgeHandler {
    /**
     * Handles one JS request; function sends the reply back to JS.
     */
    void handle(String data, CallBackFunction function);
}
