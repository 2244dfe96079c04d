/*
 * Receives a request's outcome: the response text on success, or an ApiError on failure.
 */
package com.midanor.geelyconsumer.common.data.inter;

import com.midanor.geelyconsumer.common.data.error.ApiError;

public interface IRequestCallback {

    void onFetchSuccess(String result);

    void onFetchFail(ApiError error);
}
