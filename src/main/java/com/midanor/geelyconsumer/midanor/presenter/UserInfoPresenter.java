/*
 * Fetches two member records with the token request, the profile and the level with points, and
 * delivers each as a UserInfoBean to the screen that created the presenter. The constructor used
 * decides the owner. The callbacks test the fragment first, then the activity. Owners of any other
 * type get only the shared error handling. Each request has its own tag, and cancelRequest drops
 * both.
 */
package com.midanor.geelyconsumer.midanor.presenter;

import com.google.gson.Gson;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.bean.UserInfoBean;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.fragment.PersonalCenterFragment;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.PersonaInfoActivity;

/**
 * Loads what the personal centre shows of the member: the profile (refreshUI) and the level
 * and points (setRank), for PersonalCenterFragment or PersonaInfoActivity.
 */
public class UserInfoPresenter extends BaseHost {

    /**
     * Separate tags let the two requests run together while cancelRequest still reaches both.
     */
    private static final String TAG_INFO = "getUserInfo";
    private static final String TAG_RANK = "getUserRank";

    /**
     * Used from PersonalCenterFragment; BaseHost keeps the fragment that the callbacks later test.
     */
    public UserInfoPresenter(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * Used from PersonaInfoActivity, the other owner the callbacks recognise.
     */
    public UserInfoPresenter(BaseActivity activity) {
        super(activity);
    }

    public void fetchUserInfo() {
        VolleyRequests.getWithTokenLegacy(AppConfig.apiBase + "/api/member/app/getAppMemberDetail", TAG_INFO,
                new IRequestCallback() {
                    @Override
                    public void onFetchSuccess(String result) {
                        // Both endpoints are parsed into the same bean type; this one is passed to
                        // refreshUI.
                        UserInfoBean bean = new Gson().fromJson(result, UserInfoBean.class);
                        if (fragment instanceof PersonalCenterFragment) {
                            ((PersonalCenterFragment) fragment).refreshUI(bean);
                        } else if (activity instanceof PersonaInfoActivity) {
                            ((PersonaInfoActivity) activity).refreshUI(bean);
                        }
                    }

                    @Override
                    public void onFetchFail(ApiError error) {
                        // On 603 the request is sent again, and the screen sees nothing until a
                        // later attempt succeeds or fails with another code.
                        if (error.getCode() == 603) {
                            fetchUserInfo();
                        } else {
                            showError(error);
                        }
                    }
                });
    }

    public void fetchUserRank() {
        VolleyRequests.getWithTokenLegacy(AppConfig.apiBase + "/api/member/app/getAppPointLevel", TAG_RANK,
                new IRequestCallback() {
                    @Override
                    public void onFetchSuccess(String result) {
                        // This response goes to setRank, not refreshUI, so the rank can be fetched
                        // on its own.
                        UserInfoBean bean = new Gson().fromJson(result, UserInfoBean.class);
                        if (fragment instanceof PersonalCenterFragment) {
                            ((PersonalCenterFragment) fragment).setRank(bean);
                        } else if (activity instanceof PersonaInfoActivity) {
                            ((PersonaInfoActivity) activity).setRank(bean);
                        }
                    }

                    @Override
                    public void onFetchFail(ApiError error) {
                        // Same retry rule as the profile fetch: 603 repeats the call and shows
                        // nothing.
                        if (error.getCode() == 603) {
                            fetchUserRank();
                        } else {
                            showError(error);
                        }
                    }
                });
    }

    /**
     * Shows the server message on the owning screen first, then passes the error to BaseHost as
     * well; for any other owner only the second step runs.
     */
    private void showError(ApiError error) {
        if (fragment instanceof PersonalCenterFragment) {
            ((PersonalCenterFragment) fragment).showErrorMsg(error.getMessage());
        } else if (activity instanceof PersonaInfoActivity) {
            ((PersonaInfoActivity) activity).showErrorMsg(error.getMessage());
        }
        handleRequestError(error);
    }

    @Override
    public void cancelRequest() {
        // Both tags are cancelled, whichever fetch was started.
        MyApplication.cancelAllRequestWithTag(TAG_INFO);
        MyApplication.cancelAllRequestWithTag(TAG_RANK);
    }
}
