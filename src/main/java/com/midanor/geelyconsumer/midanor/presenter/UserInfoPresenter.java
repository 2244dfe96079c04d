package com.midanor.geelyconsumer.midanor.presenter;

import com.google.gson.Gson;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.app.GlobalConstant;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.fragment.PersonalCenterFragment;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.PersonaInfoActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.UserInfoBean;

/**
 * The user's profile (personal centre) and member rank for the personal centre page and the
 * profile screen: the answers go to their refreshUI and setRank, a failure to showErrorMsg.
 */
public class UserInfoPresenter extends BaseHost {

    private static final String TAG = "UserInfoPresenter";

    public UserInfoPresenter(BaseActivity activity) {
        super(activity);
    }

    public UserInfoPresenter(BaseFragment fragment) {
        super(fragment);
    }

    /** Loads the profile (name, mobile, birth, avatar). */
    public void logoutAndRedirect() {
        VolleyRequests.getWithToken(AppConfig.memberBaseUrl + GlobalConstant.U_API_PERSONAL_CENTER, TAG, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                UserInfoBean bean = new Gson().fromJson(data, UserInfoBean.class);
                if (fragment instanceof PersonalCenterFragment) {
                    ((PersonalCenterFragment) fragment).refreshUI(bean);
                } else if (activity instanceof PersonaInfoActivity) {
                    ((PersonaInfoActivity) activity).refreshUI(bean);
                }
            }

            @Override
            public void onFetchFail(ApiError error) {
                showError(error);
            }
        });
    }

    /** Loads the member level, points and nickname. */
    public void fetchUserRank() {
        VolleyRequests.getWithToken(AppConfig.memberBaseUrl + "/api/member/app/getAppPointLevel", TAG + "Rank", new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                UserInfoBean bean = new Gson().fromJson(data, UserInfoBean.class);
                if (fragment instanceof PersonalCenterFragment) {
                    ((PersonalCenterFragment) fragment).setRank(bean);
                } else if (activity instanceof PersonaInfoActivity) {
                    ((PersonaInfoActivity) activity).setRank(bean);
                }
            }

            @Override
            public void onFetchFail(ApiError error) {
                showError(error);
            }
        });
    }

    private void showError(ApiError error) {
        if (fragment instanceof PersonalCenterFragment) {
            ((PersonalCenterFragment) fragment).showErrorMsg(error.getMessage());
        } else if (activity instanceof PersonaInfoActivity) {
            ((PersonaInfoActivity) activity).showErrorMsg(error.getMessage());
        }
        handleRequestError(error);
    }

    @Override
    public void initData() {
        MyApplication.cancelAllRequestWithTag(TAG);
        MyApplication.cancelAllRequestWithTag(TAG + "Rank");
    }
}
