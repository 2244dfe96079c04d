/*
 * Posts the user's feedback text as the raw request body, with the token, to the altBaseUrl
 * endpoint under the tag "feedBack". The loading dialog is shown before the post and hidden in
 * both callbacks. A non-empty response moves FeedBackActivity to its success state; code 603
 * resubmits the same text, and other errors go to handleRequestError.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.FeedBackActivity;

public class FeedBackPresenter extends BaseHost {

    private String requestTag = "";

    public FeedBackPresenter(BaseActivity activity) {
        super(activity);
    }

    public void submitFeedBack(final String feedback) {
        // Set before sending so cancelRequest can cancel it. Until the first submission the tag is
        // empty.
        requestTag = "feedBack";
        showLoadingDialog();
        // feedback is sent unchanged as the body, so the caller decides its format.
        VolleyRequests.postBodyWithToken(AppConfig.altBaseUrl + "/api/investigation/addPaper", requestTag, feedback, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                hideLoadingDialog();
                // Any non-null, non-empty body counts as success, and its content is not checked.
                // Hosts other than FeedBackActivity get no signal.
                if (result != null && !result.equals("")) {
                    if (activity instanceof FeedBackActivity) {
                        ((FeedBackActivity) activity).turnToSuccess();
                    }
                }
            }

            @Override
            public void onFetchFail(ApiError error) {
                hideLoadingDialog();
                // code 603: retry the same request
                if (error.getCode() == 603) {
                    submitFeedBack(feedback);
                } else {
                    handleRequestError(error);
                }
            }
        });
    }

    @Override
    public void cancelRequest() {
        // After any submit this is "feedBack", which is the only tag this class ever sends with.
        MyApplication.cancelAllRequestWithTag(requestTag);
    }

}
