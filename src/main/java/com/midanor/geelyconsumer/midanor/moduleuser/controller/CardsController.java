/*
 * Fetches the current coupon list for a tab and type, then gives the parsed result to whichever
 * hosting fragment type matches. getCardList builds a GET url and saves the caller's tag in the
 * shared TAG field. On success, dealData turns the JSON into an RspCardBean and picks the target
 * by the fragment's runtime type. A 603 failure re-runs getCardList with the same arguments, and
 * any other failure goes to showErrorMsg. cancelRequest uses whatever tag was stored last, so it
 * only reaches requests from a getCardList call.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.base.BaseFragment;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.fragment.PersonalCenterFragment;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspCardBean;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.CardsFragment;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.OutCardFragment;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.UseCardFragment;
import com.google.gson.Gson;

public class CardsController extends BaseController {

    /**
     * Empty until the first getCardList call, then overwritten on each call; after calls tagged
     * "a" and then "b", cancelRequest cancels only "b".
     */
    private String TAG="";

    public CardsController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public CardsController(BaseFragment baseFragment) {
        super(baseFragment);
    }

    public void getCardList(final String tab,final String type,final String tag){
        TAG = tag;
        // tab and type go into the query string as given, so tab "1" and type "2" give
        // "...getCurrentCoupons?tab=1&type=2".
        String url = ApiContext.BASE_UC_URL+"/api/common/couponSettlement/getCurrentCoupons?tab="+tab+"&type="+type;
        VolleyRequestUtil.getRequest(url,TAG,new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                dealData(data);
            }
            @Override
            public void onFetchFail(final CallbackMessage errorMessage) {
                // No attempt count is kept, so each 603 answer sends one more identical request.
                if (errorMessage.getStatusCode() == 603) {
                    //状态码603时再次请求
                    getCardList(tab, type,tag);
                }else {
                    showErrorMsg(errorMessage);
                }
            }
        });
    }

    private void dealData(String data){
        Gson gson = new Gson();
        // This parse is not in a try, so a parse exception propagates out of onFetchSuccess.
        RspCardBean bean = gson.fromJson(data,RspCardBean.class);
        // The coupon fragments are of the other BaseFragment family; seen as plain objects here.
        Object fragment = mBaseFragment;
        // The first matching type wins, and a fragment of none of the four types never receives
        // the bean. The last test checks mBaseFragment directly rather than the local copy.
        if (fragment instanceof CardsFragment){
            ((CardsFragment)fragment).initNetData(bean);
        }else if (fragment instanceof UseCardFragment){
            ((UseCardFragment)fragment).initNetData(bean);
        }else if (fragment instanceof OutCardFragment){
            ((OutCardFragment)fragment).initNetData(bean);
        }else if (mBaseFragment instanceof PersonalCenterFragment){
            ((PersonalCenterFragment)mBaseFragment).initNetData(bean);
        }
    }

    @Override
    public void cancelRequest() {
        // Cancels by the last stored tag, which is still empty if getCardList was never called.
        MyApplication.cancelAllRequestWithTag(TAG);
    }
}
