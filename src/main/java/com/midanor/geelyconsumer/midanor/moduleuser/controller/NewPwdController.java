/*
 * Ties a password-reset call, resetPwd, to the owning activity through BaseController. Neither
 * method sends or cancels a request here.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;

public class NewPwdController extends BaseController {

    public NewPwdController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void resetPwd(String pwd) {



    }

    @Override
    public void cancelRequest() {


    }

}
