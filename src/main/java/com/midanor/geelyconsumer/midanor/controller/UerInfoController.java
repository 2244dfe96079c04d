/*
 * Fetches the member profile and the member's point level with GET requests and passes each parsed
 * UserInfoBean to the PersonalCenterFragment this controller was built with. Both requests handle
 * failure the same way: status 603 sends the request again, and any other failure closes the
 * fragment's dialog and shows the error. Each request carries its own tag so cancelRequest can
 * cancel both.
 */
package com.midanor.geelyconsumer.midanor.controller;

import com.google.gson.Gson;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.base.BaseFragment;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.fragment.PersonalCenterFragment;
import com.midanor.geelyconsumer.common.bean.UserInfoBean;

/**
 * The legacy personal centre's member data: the profile (refreshUI) and the level and points
 * (setRank), as UserInfoPresenter loads them for the common page.
 */
public class UerInfoController extends BaseController {

    /**
     * Request tags; cancelRequest uses them to find requests still in flight.
     */
    private static final String TAG_INFO = "getUerInfo";
    private static final String TAG_RANK = "getUserRankInfo";

    public UerInfoController(BaseFragment baseFragment) {
        super(baseFragment);
    }

    public void getUerInfo() {
        // The URL is read from ApiContext.BASE_UC_URL at call time, so a later selectBaseUrl
        // affects the next request.
        VolleyRequestUtil.getRequest(ApiContext.BASE_UC_URL + "/api/member/app/getAppMemberDetail", TAG_INFO, new IRequestCallback() {
            // On success the response body is parsed with Gson and passed to refreshUI; the
            // fragment given to the constructor must be a PersonalCenterFragment, or the cast
            // throws.
            @Override
            public void onFetchSuccess(String data) {
                ((PersonalCenterFragment) mBaseFragment).refreshUI(new Gson().fromJson(data, UserInfoBean.class));
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                // A 603 sends the same request again at once, with no delay, for as long as the
                // server keeps answering 603.
                if (errorMessage.getStatusCode() == 603) {
                    getUerInfo();
                } else {
                    // The dialog is closed here only on this failure path.
                    mBaseFragment.dissMissDialog();
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    public void getUserRankInfo() {
        VolleyRequestUtil.getRequest(ApiContext.BASE_UC_URL + "/api/member/app/getAppPointLevel", TAG_RANK, new IRequestCallback() {
            // Same flow as the profile request, but the result goes to setRank.
            @Override
            public void onFetchSuccess(String data) {
                ((PersonalCenterFragment) mBaseFragment).setRank(new Gson().fromJson(data, UserInfoBean.class));
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                if (errorMessage.getStatusCode() == 603) {
                    getUserRankInfo();
                } else {
                    mBaseFragment.dissMissDialog();
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    @Override
    public void cancelRequest() {
        // Cancelling by tag in the app's request queue covers both requests, so their replies do
        // not reach the fragment afterwards.
        MyApplication.cancelAllRequestWithTag(TAG_INFO);
        MyApplication.cancelAllRequestWithTag(TAG_RANK);
    }
}
