/*
 * Loads a page of reviews by POSTing a JSON string built by the caller, parses the reply into
 * RsponeEvaluate, and hands it to EvaluateListActivity. A loading dialog spans the request. A 603
 * status resends the same JSON; other failures only show the error.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.modulemall.activity.EvaluateListActivity;
import com.midanor.geelyconsumer.midanor.modulemall.bean.RsponeEvaluate;
import com.midanor.geelyconsumer.midanor.utils.MyToast;
import com.google.gson.Gson;

public class EvaluateController extends BaseController{
  private String TAG = "";
  
  public EvaluateController(BaseActivity baseActivity) {
    super(baseActivity);
  }
  
  public void getEvaluateList(final String jsonData) {
    TAG = "getEvaluateList";
    showLoadDialog();
    String url = ApiContext.CART_ORDER_URL +"/api/front/assess/pageAssess";

    // jsonData is final so the retry in onFetchFail can resend exactly the same body.
    VolleyRequestUtil.requestPostJsonString(url, TAG, jsonData, new IRequestCallback() {
      @Override
      public void onFetchSuccess(String data) {
        dissMissDialog();
        dealData(data);
      }
      
      @Override
      public void onFetchFail(CallbackMessage errorMessage) {
        dissMissDialog();
        if (errorMessage.getStatusCode() == 603) {
          getEvaluateList(jsonData);
        } else {
          showErrorMsg(errorMessage);
        }
      }
    });
  }
  
  @Override
  public void cancelRequest() {
    MyApplication.cancelAllRequestWithTag(TAG);
  }
  
  /**
   * Any parse exception leaves bean null. In that case, and also when the owner is not an
   * EvaluateListActivity, a toast is shown instead of updating the list, so a malformed body and a
   * wrong owner look the same to the user.
   */
  private void dealData(final String data){
    RsponeEvaluate bean = null;
    try {
    
      Gson gson = new Gson();
      bean = gson.fromJson(data, RsponeEvaluate.class);
    } catch (Exception e) {
    
    }
    if(bean != null && mBaseActivity instanceof EvaluateListActivity){
      ((EvaluateListActivity) mBaseActivity).initNetData(bean);
    }else{
      MyToast.showMsg(mBaseActivity,"数据错误");
    }
  
  }
}
