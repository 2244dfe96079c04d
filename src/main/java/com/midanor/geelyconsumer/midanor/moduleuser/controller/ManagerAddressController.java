/*
 * Loads the member's delivery addresses, marks one as default and deletes them, then pushes the
 * results to the owning screen. getAddressList fetches a JSON list of RspAddressBean and shows it
 * on a ManageAddressActivity or a SelectAddressActivity. setDefaultAddress and deleteAddress post
 * an empty JSON body to a URL that carries the address id, and on success they ask a
 * ManageAddressActivity to refresh. Every request retries itself on status 603. Each request uses
 * a fixed tag, and cancelRequest cancels by those same names.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import android.util.Log;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ManageAddressActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.SelectAddressActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspAddressBean;
import com.midanor.geelyconsumer.midanor.utils.MyToast;
import com.midanor.geelyconsumer.midanor.utils.Tools;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public class ManagerAddressController extends BaseController {

    /**
     * Holds the id from the latest set-default call. The success callback stores its own id here
     * before refreshing.
     */
    private long mDefaultId;
    private long mId;

    public ManagerAddressController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    /*
     * 获取地址列表
     */
    public void getAddressList() {
        showLoadDialog();
        String url = ApiContext.BASE_UC_URL + "/api/member/front/address/list";
        // The tag passed here must match the one in cancelRequest, or the request keeps running
        // after cancellation.
        VolleyRequestUtil.requestGet(url, "get_api_address_list", new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                dissMissDialog();
                dealDetail(data);

            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                // The toast appears on every failure, including a 603 that is about to be retried.
                // On the retry, showLoadDialog raises the dialog again.
                Tools.showToast("个人信息加载失败！");
                dissMissDialog();
                if(errorMessage.getStatusCode()==603){
                    getAddressList();
                }else{
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    /*
   * 设置默认
   */
    public void setDefaultAddress(final long id) {
        // Stored before sending. A second call made before the first returns overwrites it, so
        // each success callback stores its own id again before refreshing.
        mDefaultId = id;
        String url = ApiContext.BASE_UC_URL + "/api/member/front/" + id + "/default";
        // The id travels only in the path, so the body is an empty map.
        VolleyRequestUtil.requestPostJsonString(url, "setDefaultAddress", new HashMap(), new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                Log.d("setDefaultAddress==成功==", data);
                mDefaultId = id;
                // Only a ManageAddressActivity reacts, and it receives mDefaultId through
                // refreshAdapter. Other screens get no update.
                updateDefult();
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {

                Log.d("setDefaultAddress==失败==", errorMessage.getMessage());
                // Status 603 reissues the call with the same id, which stores mDefaultId again
                // before sending.
                if(errorMessage.getStatusCode()==603){
                    setDefaultAddress(id);
                }else{
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    /*
   * 删除地址
   */
    public void deleteAddress(final long id) {
        mId =id;
        String url = ApiContext.BASE_UC_URL + "/api/member/front/" + id + "/delete";
        VolleyRequestUtil.requestPostJsonString(url, "deleteAddress", new HashMap(), new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {

                Log.d("deleteAddress==成功==", data);
                // The list is not parsed here. A ManageAddressActivity is told to refresh its list
                // view instead.
                updateAddressInfo();
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {

                Log.d("setDefaultAddress==失败==", errorMessage.getMessage());
                if(errorMessage.getStatusCode()==603){
                    deleteAddress(id);
                }else{
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    @Override
    public void cancelRequest() {
        // These three strings are the exact tags used by getAddressList, deleteAddress and
        // setDefaultAddress. Because retries reuse the same tags, every request this class starts
        // is cancelled together.
        MyApplication.cancelAllRequestWithTag("get_api_address_list");
        MyApplication.cancelAllRequestWithTag("deleteAddress");
        MyApplication.cancelAllRequestWithTag("setDefaultAddress");
    }

    private void dealDetail(String data) {
        try {
            List<RspAddressBean> bean = new Gson().fromJson(data, new TypeToken<List<RspAddressBean>>() {
            }.getType());
            // The parsed list goes to whichever of the two address screens owns this controller.
            // Any other activity ignores it.
            if (mBaseActivity instanceof ManageAddressActivity) {
                ((ManageAddressActivity) mBaseActivity).showData(bean);
            } else if (mBaseActivity instanceof SelectAddressActivity) {
                ((SelectAddressActivity)mBaseActivity).showData(bean);
            }

        } catch (Exception e) {
            // A JSON parse error lands here and shows a toast instead of crashing.
            MyToast.showToast(mBaseActivity,"加载失败");
        }
    }

    private void updateDefult() {
        if (mBaseActivity instanceof ManageAddressActivity){
              ((ManageAddressActivity) mBaseActivity).refreshAdapter(mDefaultId);
        }

    }

    private void updateAddressInfo(){
        if (mBaseActivity instanceof ManageAddressActivity){
            ((ManageAddressActivity) mBaseActivity).refreshRecycleView();
        }
    }
}
