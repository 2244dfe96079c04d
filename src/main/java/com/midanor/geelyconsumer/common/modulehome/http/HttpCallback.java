/*
 * Receives a request's response text on success or its Volley error on failure.
 */
package com.midanor.geelyconsumer.common.modulehome.http;

import com.android.volley.VolleyError;

public abstract class HttpCallback {
	public abstract void onSuccess(String data);

	abstract protected void onError(VolleyError err);
}
