/*
 * Fetches the coupon list for one tab and type with the user token, parses the JSON reply into an
 * RspCardBean and passes it to the hosting fragment when it is one of four known fragment types.
 * loadCoupons stores the caller's tag, and cancelRequest cancels everything under that tag through
 * MyApplication. A failure with code 603 calls loadCoupons again with the same arguments; any
 * other failure goes to the inherited handleRequestError.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspCardBean;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.fragment.PersonalCenterFragment;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.CardsFragment;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.OutCardFragment;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.UseCardFragment;
import com.google.gson.Gson;

public class CardListPresenter extends BaseHost{

    /**
     * Holds the tag of the most recent loadCoupons call and starts empty.
     */
    private String requestTag = "";

    public CardListPresenter(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * bindCards looks only at the fragment field, so results reach a screen only when the
     * presenter is hosted by one of the four fragment types it checks.
     */
    public CardListPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * The tag is stored so cancelRequest can cancel this request. Each call replaces the previous tag.
     */
    public void loadCoupons(final String tab, final String type, final String tag) {
        this.requestTag = tag;
        // tab and type go into the query string exactly as passed; for example tab "1" and type
        // "2" request getCurrentCoupons?tab=1&type=2.
        VolleyRequests.getWithToken(AppConfig.apiBaseUrl + "/api/common/couponSettlement/getCurrentCoupons?tab=" + tab + "&type=" + type, requestTag, new IRequestCallback() {

            @Override
            public void onFetchSuccess(String result) {
                bindCards(result);
            }

            @Override
            public void onFetchFail(ApiError error) {
                // code 603: retry the same request
                if (error.getCode() == 603) {
                    // Passes the same tab, type and tag, so cancelRequest cancels the retry too.
                    loadCoupons(tab, type, tag);
                } else {
                    handleRequestError(error);
                }
            }
        });
    }

    private void bindCards(String result){
        Gson gson = new Gson();
        RspCardBean rspCardBean = gson.fromJson(result,RspCardBean.class);
        // The checks run in order: CardsFragment, UseCardFragment, OutCardFragment, then
        // PersonalCenterFragment. The first match receives the bean, and any other host receives
        // nothing.
        if (fragment instanceof CardsFragment){
            ((CardsFragment)fragment).initNetData(rspCardBean);
        }else if (fragment instanceof UseCardFragment){
            ((UseCardFragment)fragment).initNetData(rspCardBean);
        }else if (fragment instanceof OutCardFragment){
            ((OutCardFragment)fragment).initNetData(rspCardBean);
        } else if (fragment instanceof PersonalCenterFragment) {
            ((PersonalCenterFragment) fragment).initNetData(rspCardBean);
        }
    }

    @Override
    public void cancelRequest() {
        // Only the tag of the latest loadCoupons is cancelled, so requests started earlier under a
        // different tag are left running.
        MyApplication.cancelAllRequestWithTag(requestTag);//取消请求
    }
}
