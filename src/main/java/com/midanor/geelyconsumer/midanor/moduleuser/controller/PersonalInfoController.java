/*
 * Loads the member detail for the personal info screen and turns it into a UserInfoBean.
 * getPersonalInfo issues a GET under the tag "getPersonalInfo", and dealDatail parses the reply
 * and hands it to PersonaInfoActivity. If parsing fails, the screen gets an empty bean after a
 * toast.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.PersonaInfoActivity;
import com.midanor.geelyconsumer.common.bean.UserInfoBean;
import com.midanor.geelyconsumer.midanor.utils.Tools;
import com.google.gson.Gson;

/**
 * 个人信息
 */
public class PersonalInfoController extends BaseController {
    public PersonalInfoController(BaseActivity baseActivity) {
        super(baseActivity);
    }



    /**
     * 获取个人信息
     */
    public void getPersonalInfo() {
        String url = ApiContext.BASE_UC_URL + "/api/member/app/getAppMemberDetail";
        VolleyRequestUtil.requestGet(url, "getPersonalInfo", new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                dealDatail(data);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {

                // This toast appears on every failure, including status 603 just before the
                // request is sent again.
                Tools.showToast("个人信息加载失败！");
                if (errorMessage.getStatusCode() == 603) {
                    // A 603 retry repeats the same GET with no count of attempts.
                    getPersonalInfo();
                } else {
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    private void dealDatail(String data) {
        try {
            Gson gson = new Gson();
            // An exception from parsing or from refreshUI lands in the catch, which gives the
            // screen a fresh empty bean so it still draws.
            UserInfoBean bean = gson.fromJson(data, UserInfoBean.class);
            if (mBaseActivity instanceof PersonaInfoActivity) {
                ((PersonaInfoActivity) mBaseActivity).refreshUI(bean);
            }
        } catch (Exception e) {
            Tools.showToast("解析异常！");
            if (mBaseActivity instanceof PersonaInfoActivity) {
                ((PersonaInfoActivity) mBaseActivity).refreshUI(new UserInfoBean());
            }
        }

    }


    /**
     * Does nothing, so the "getPersonalInfo" GET is not cancelled through this controller.
     */
    @Override
    public void cancelRequest() {

    }
}
