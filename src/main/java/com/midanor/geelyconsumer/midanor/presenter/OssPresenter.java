/*
 * Requests upload credentials for a given number of files with the stored token. When the owner is
 * FeedBackActivity, the parsed OssInfo goes to its dealOssData; any other owner gets no callback.
 * The request carries a tag so cancelRequest can drop it.
 */
package com.midanor.geelyconsumer.midanor.presenter;

import com.google.gson.Gson;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.midanor.app.GlobalConstant;
import com.midanor.geelyconsumer.midanor.bean.OssInfo;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.FeedBackActivity;

/**
 * Asks the attachment server for OSS upload credentials for a number of files and hands them to
 * the feedback screen, which uploads its pictures with them.
 */
public class OssPresenter extends BaseHost {

    /**
     * Request tag shared by every call of this presenter; cancelling it drops all of them that are
     * still pending.
     */
    private static final String TAG = "fetchOssCredentials";

    public OssPresenter(BaseActivity activity) {
        super(activity);
    }

    public void fetchOssCredentials(final int fileNum) {
        // The count is appended straight to the path, for example fileNum 3 ends the URL in 3.
        VolleyRequests.getWithToken(AppConfig.apiBaseUrl + GlobalConstant.M_API_GET_OSS_INFO + fileNum, TAG, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                OssInfo info = new Gson().fromJson(result, OssInfo.class);
                if (activity instanceof FeedBackActivity) {
                    ((FeedBackActivity) activity).dealOssData(info);
                }
            }

            @Override
            public void onFetchFail(ApiError error) {
                // Code 603 sends the identical request again with the same fileNum instead of
                // reporting an error.
                if (error.getCode() == 603) {
                    fetchOssCredentials(fileNum);
                } else {
                    // All other failures go to BaseHost's shared error handling.
                    handleRequestError(error);
                }
            }
        });
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(TAG);
    }
}
