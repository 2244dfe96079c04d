package com.midanor.geelyconsumer.midanor.controller;

import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.presenter.DistrictTreePresenter;

/**
 * The older name of DistrictTreePresenter: the same region tree.
 */
public class DistrictTreeController extends DistrictTreePresenter {

    public DistrictTreeController(BaseActivity activity) {
        super(activity);
    }
}
