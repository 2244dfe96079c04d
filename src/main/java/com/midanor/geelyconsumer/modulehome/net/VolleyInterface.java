/*
 * Callbacks for one network request: body text on success, Volley error on failure.
 */
package com.midanor.geelyconsumer.modulehome.net;

import com.android.volley.VolleyError;

public abstract class VolleyInterface {

    public abstract void onSuccess(String result);

    protected abstract void onFail(VolleyError error);
}
