/*
 * Posts a feedback payload that the caller has already built as JSON text. A loading dialog stays
 * up until the request ends. Any non-empty reply counts as success and makes FeedBackActivity show
 * its success state. A 603 failure resends the same payload, and any other failure goes to
 * showErrorMsg.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.FeedBackActivity;

public class FeedBackController extends BaseController {

    /**
     * Stays empty until feedBack sets it, so cancelRequest before any feedBack call passes an
     * empty tag.
     */
    private String TAG="";

    public FeedBackController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void feedBack(final String data){
        TAG="feedBack";
        showLoadDialog();
        String url= ApiContext.BASE_SUGGEST_URL+"/api/investigation/addPaper";
        // data is sent unchanged as the request body; nothing here checks its form.
        VolleyRequestUtil.requestPostJsonString(url, TAG,data, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                dissMissDialog();
                // The reply content is not inspected, so a body such as "false" still counts as
                // success. A null or empty reply only dismisses the dialog.
                if (data != null && !data.equals("")) {
                    if (mBaseActivity instanceof FeedBackActivity){
                        ((FeedBackActivity)mBaseActivity).turnToSuccess();
                    }
                }
            }
            @Override
            public void onFetchFail(final CallbackMessage errorMessage) {
                dissMissDialog();
                // Resends the same payload with no limit; each retry shows the loading dialog
                // again.
                if (errorMessage.getStatusCode() == 603) {
                    //状态码603时再次请求
                    feedBack(data);
                }else {
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag(TAG);
    }
}
