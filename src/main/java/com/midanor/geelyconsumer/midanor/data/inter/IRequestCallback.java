/*
 * Reports a fetch outcome: the data string on success, a CallbackMessage on failure.
 */
package com.midanor.geelyconsumer.midanor.data.inter;

import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;

public interface IRequestCallback {

    void onFetchSuccess(String data);

    void onFetchFail(CallbackMessage errorMessage);
}
