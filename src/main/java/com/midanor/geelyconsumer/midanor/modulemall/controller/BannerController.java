/*
 * Fetches the carousel list with a GET, parses the JSON into RspBanner with Gson, and hands the
 * result to the MallFragment that owns this controller. Neither a network failure nor a parse
 * failure updates the screen. cancelRequest cancels by the tag that was set when the fetch
 * started.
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
import com.midanor.geelyconsumer.midanor.fragment.MallFragment;
import com.midanor.geelyconsumer.midanor.modulemall.bean.RspBanner;
import com.google.gson.Gson;

public class BannerController extends BaseController {
  /**
   * Stays empty until getBannerList runs, so calling cancelRequest before then passes an empty
   * tag.
   */
  private String TAG = "";
  
  public BannerController(BaseActivity baseActivity) {
    super(baseActivity);
  }
  
  public BannerController(BaseFragment baseFragment) {
    super(baseFragment);
  }
  
  /**
   * TAG is set before the request is sent so that cancelRequest targets this request. The URL has
   * no parameters.
   */
  public void getBannerList() {
    TAG = "getBannerList";
    String url = ApiContext.BASE_NEW_URL + "/consumer/carousel.json";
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
  
  
  /**
   * If Gson throws, banner stays null and nothing is shown. The instanceof check means that a
   * controller built with an activity, or with a fragment other than MallFragment, discards the
   * parsed result.
   */
  private void dealData(final String b) {
    RspBanner banner = null;
    try {
      Gson gson = new Gson();
      banner = gson.fromJson(b, RspBanner.class);
    } catch (Exception e) {
    
    }
    if (banner != null && mBaseFragment instanceof MallFragment) {
      ((MallFragment) mBaseFragment).initBanner(banner);
    }
  }
  
  @Override
  public void cancelRequest() {
    MyApplication.cancelAllRequestWithTag(TAG);
  }
}
