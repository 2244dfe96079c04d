/*
 * Sends a cart change for one SKU and quantity as a POST. The parameters travel in the query
 * string, and the form map is empty. A loading dialog covers the request and is dismissed on both
 * success and failure.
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
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ShoppingCartsActivity;
import com.midanor.geelyconsumer.midanor.utils.Tools;

import java.util.HashMap;

public class CommodityDetailsController extends BaseController {
  public String TAG = "";

  public CommodityDetailsController(BaseActivity baseActivity) {
    super(baseActivity);
  }

  public CommodityDetailsController(BaseFragment baseFragment) {
    super(baseFragment);
  }

  /**
   * On success, a toast appears only when the body is exactly the text true and the owning
   * activity is not ShoppingCartsActivity, so quantity changes made on the cart screen stay
   * silent. A 603 status resends the same skuId and quantity; any other failure goes to
   * showErrorMsg.
   */
  public void addAndChangeCart(final long skuId, final long quantity) {
    TAG = "CART_CHANGE_AND_ADD";
    showLoadDialog();
    String url = ApiContext.CART_ORDER_URL + "/api/front/carts/changeCart?skuId=" + skuId + "&quantity=" + quantity;

    // This literal tag matches the TAG value set above, so cancelRequest reaches this request.
    VolleyRequestUtil.requestPostJsonString(url, "CART_CHANGE_AND_ADD", new HashMap<String, String>(), new IRequestCallback() {
      @Override
      public void onFetchSuccess(String data) {
        dissMissDialog();
        if (data.equals("true") && !(mBaseActivity instanceof ShoppingCartsActivity)) {
          Tools.showToast("加入成功！");
        }
      }

      @Override
      public void onFetchFail(CallbackMessage errorMessage) {
        dissMissDialog();
        if (errorMessage.getStatusCode() == 603) {
          addAndChangeCart(skuId,quantity);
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
}
