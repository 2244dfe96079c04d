/*
 * Loads the dealer list with a POST that carries the caller's map. It parses the body as a JSON
 * array of DealerAddressBean and passes the list to a DealerListFragment owner. A 603 status
 * repeats the call. Any other failure shows the error and calls the fragment's errorRspone.
 */
package com.midanor.geelyconsumer.midanor.modulemall.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.base.BaseFragment;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.modulemall.bean.DealerAddressBean;
import com.midanor.geelyconsumer.midanor.modulemall.fragment.DealerListFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public class DealerController extends BaseController {
  private String TAG = "";
  
  public DealerController(BaseActivity baseActivity) {
    super(baseActivity);
  }
  
  public DealerController(BaseFragment baseFragment) {
    super(baseFragment);
  }
  
  /**
   * param is final so the 603 retry can resend the same map. The dialog is dismissed before either
   * outcome is handled, so a retry opens a new one.
   */
  public void getDealerList(final HashMap<String, String> param) {
    TAG = "getDealerList";
    showLoadDialog();
    String url = ApiContext.CART_ORDER_URL + "/api/vehicle/supplier/getAllSupplier";
    VolleyRequestUtil.requestPostJsonString(url, TAG, param, new IRequestCallback() {
      @Override
      public void onFetchSuccess(String data) {
        dissMissDialog();
        dealData(data);
      }

      @Override
      public void onFetchFail(CallbackMessage errorMessage) {
        dissMissDialog();
        if (errorMessage.getStatusCode() == 603) {
          getDealerList(param);
        } else {
          showErrorMsg(errorMessage);
          dealError();
        }
      }
    });
  }

  /**
   * The anonymous TypeToken subclass keeps the generic List<DealerAddressBean> type, which a plain
   * class literal would lose. A body of null gives a null list, and that null is passed to the
   * fragment as it is.
   */
  private void dealData(String data) {
    Gson gson = new Gson();
    List<DealerAddressBean> beanList =
        gson.fromJson(data, new TypeToken<List<DealerAddressBean>>(){}.getType());
    if(mBaseFragment instanceof DealerListFragment){
      ((DealerListFragment) mBaseFragment).updateUIData(beanList);
    }
  }
  /**
   * Only a DealerListFragment owner is told about the error. A controller built with an activity
   * shows only the message from showErrorMsg.
   */
  private void dealError(){
    if(mBaseFragment instanceof DealerListFragment){
      ((DealerListFragment) mBaseFragment).errorRspone();
    }
  }
  @Override
  public void cancelRequest() {
    MyApplication.cancelAllRequestWithTag(TAG);
  }
}
