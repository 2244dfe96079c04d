/*
 * Queries version data for this app's own package and passes the parsed RspFuction to
 * NewFunctionActivity. The request is sent without a token, and every failure, including status
 * 603, goes straight to showTocast without a retry. A reply that is not valid JSON is ignored, and
 * a host of any other type receives nothing.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.NewFunctionActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspFuction;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class FunctionController extends BaseController {

    /**
     * Never assigned, so the request is always sent with an empty tag.
     */
    private String TAG="";

    public FunctionController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void getUrl(){
        String pagename= mBaseActivity.getPackageName();
        // bundleId comes from the running app's package name, and terminalType is fixed at 1.
        String url = ApiContext.BASE_SUGGEST_URL+"/api/app/queryVersion?bundleId="+pagename+"&terminalType=1";
        VolleyRequestUtil.getRequestNoToken(url,TAG, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                dealData(data);
            }
            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                showTocast(errorMessage);
            }
        });
    }

    private void dealData(String data)  {
        try {
            RspFuction bean = new Gson().fromJson(data,RspFuction.class);
            // The parsed bean is used only when the host is NewFunctionActivity.
            if (mBaseActivity instanceof NewFunctionActivity){
                ((NewFunctionActivity)mBaseActivity).onSuccess(bean);
            }
        }catch (JsonSyntaxException e){
            //解析失败时忽略
        }
    }

    @Override
    public void cancelRequest() {

    }
}
