/*
 * Shared contract for callback results: fixed string codes and default messages, plus toJson,
 * which each implementation uses to serialize itself.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.result;

interface CallbackResult {

    String SUCCESS_CODE = "0";
    String FAIL_CODE    = "1";
    String CANCEL_CODE  = "-1";

    String DEFAULT_SUCCESS_MESSAGE = "success";
    String DEFAULT_FAIL_MESSAGE    = "failed";
    String DEFAULT_CANCEL_MESSAGE  = "canceled";

    String toJson();

}
