/*
 * Requests the member-type privilege names with a GET under the tag getMember. It logs the raw
 * response with the same tag and passes it to setData. A failure is ignored, so the caller sees no
 * change when the request fails.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import android.util.Log;

import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.google.gson.Gson;

public class MyMemberController extends BaseController {

    /**
     * Used both as the Volley request tag and as the log tag.
     */
    private static final String TAG = "getMember";

    public MyMemberController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void getMemberTypePrivilegeNames(){
        String url = ApiContext.BASE_UC_URL+"/api/memberAdmin/getMemberTypePrivilegeNames";
        VolleyRequestUtil.getRequest(url, TAG, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                Log.d(TAG,data);
                setData(data);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {

            }
        });
    }

    private void setData(String data) {
        Gson mGson = new Gson();

    }

    @Override
    public void cancelRequest() {

    }



}
