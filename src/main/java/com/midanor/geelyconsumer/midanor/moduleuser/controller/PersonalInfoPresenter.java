/*
 * Fetches the signed-in member's details with a token GET and passes the parsed UserInfoBean to
 * PersonaInfoActivity.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.bean.UserInfoBean;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.PersonaInfoActivity;
import com.google.gson.Gson;

/**
 * Loads member details for PersonaInfoActivity. It shows no loading dialog, and cancelRequest cancels
 * nothing.
 */
public class PersonalInfoPresenter extends BaseHost {

    public PersonalInfoPresenter(BaseActivity activity) {
        super(activity);
    }

    public void loadPersonalInfo() {
        // Sent under the fixed tag getPersonalInfo, which this class keeps nowhere.
        VolleyRequests.getWithTokenLegacy(AppConfig.commonBaseUrl + "/api/member/app/getAppMemberDetail",
                "getPersonalInfo", new IRequestCallback() {
                    @Override
                    public void onFetchSuccess(String response) {
                        parseUserInfo(response);
                    }

                    @Override
                    public void onFetchFail(ApiError code) {
                        // The failure toast comes before the code check, so it also shows for a
                        // 603 that is then retried. Each repeated 603 adds another toast.
                        Tools.showToast("个人信息加载失败！");
                        if (code.getCode() == 603) {
                            loadPersonalInfo();
                        } else {
                            handleRequestError(code);
                        }
                    }
                });
    }

    /**
     * An exception from parsing, or from refreshUI itself, lands in the catch. The catch shows a
     * parse-error toast and calls refreshUI again with a freshly built UserInfoBean in place of
     * the parsed one.
     */
    private void parseUserInfo(String response) {
        try {
            UserInfoBean userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
            if(activity instanceof PersonaInfoActivity){
                ((PersonaInfoActivity) activity).refreshUI(userInfoBean);
            }
        } catch (Exception e) {
            Tools.showToast("解析异常！");
            if (activity instanceof PersonaInfoActivity) {
                ((PersonaInfoActivity) activity).refreshUI(new UserInfoBean());
            }
        }
    }

    @Override
    public void cancelRequest() {

    }
}
