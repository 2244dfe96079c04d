/*
 * Looks up stock for vehicle SKU codes with a GET. When the reply maps at least one key to a
 * VehicleNumBean, the map goes to VehicleDetailActivity.setButtonStatus. Network failures and
 * parse errors are both ignored, which leaves the buttons unchanged. TAG is fixed when the object
 * is created, so cancelRequest works even before getNum runs.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.modulemall.activity.VehicleDetailActivity;
import com.midanor.geelyconsumer.midanor.modulemall.bean.VehicleNumBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class GetVehicleNum extends BaseController{
  private String TAG = "GetVehicleNum";
  
  public GetVehicleNum(BaseActivity baseActivity) {
    super(baseActivity);
  }
  /**
   * id is appended as given as the skuCodes query value.
   */
  public void getNum(String id){
    String url = ApiContext.CART_ORDER_URL +"/api/front/stocks/vehicle?skuCodes="+id;
    VolleyRequestUtil.getRequest(url, TAG, new IRequestCallback() {
      @Override
      public void onFetchSuccess(String data) {
        dealData(data);
      }
      
      @Override
      public void onFetchFail(CallbackMessage errorMessage) {
      
      }
    });
  }
  
  private void dealData(String data){
    Gson gson = new Gson();
    try{
      // A body of null makes beanHashMap null, so size() throws and the catch drops the error. An
      // empty object {} gives a size of 0, which also skips the update.
      HashMap<String,VehicleNumBean> beanHashMap = gson.fromJson(data, new TypeToken<HashMap<String,VehicleNumBean>>() {}.getType());
      if(mBaseActivity instanceof  VehicleDetailActivity && beanHashMap.size()>0){
        ((VehicleDetailActivity) mBaseActivity).setButtonStatus(beanHashMap);
      }
    }catch (Exception e){
    
    }
  }
  
  @Override
  public void cancelRequest() {
    MyApplication.cancelAllRequestWithTag(TAG);
  }
}
