/*
 * Binds to a BaseActivity through BaseHost but sends no request, so it has no tag and nothing to
 * cancel.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;

/**
 * Activity-bound presenter whose handleResult and cancelRequest do nothing.
 */
public class ReservedPresenter extends BaseHost {
    public ReservedPresenter(BaseActivity activity) {
        super(activity);
    }

    public void handleResult(String s) {

    }

    @Override
    public void cancelRequest() {

    }
}
