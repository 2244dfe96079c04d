/*
 * Fetches the member's point-level configuration and paged point-flow records, then hands the
 * parsed results to the screen that owns the controller. Each public method stores its request tag
 * in TAG and issues the request through VolleyRequestUtil. The response body goes to a private
 * parser that dispatches by the host's concrete type: level data goes to MyPointsActivity, and
 * record pages go to one of three point fragments. A status 603 failure re-issues the same call,
 * and other failures surface the error.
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
import com.midanor.geelyconsumer.midanor.modulemall.bean.PointLevelBean;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.MyPointsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspPiontBean;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.PointListFragment;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.PointPayFragment;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.PointReceiveFragment;
import com.midanor.geelyconsumer.midanor.utils.MyToast;
import com.midanor.geelyconsumer.midanor.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 积分
 */

public class PointController extends BaseController {
    /**
     * Holds the tag of the most recent request; each public method overwrites it, so cancelRequest
     * only reaches requests carrying the latest tag.
     */
    private String TAG = "";


    public PointController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public PointController(BaseFragment baseFragment) {
        super(baseFragment);
    }

    //获取等级
    public void getPointLevel() {
        TAG = "getPointLevel";
        // The dialog is dismissed in both callbacks; on a 603 retry it is dismissed and then shown
        // again by the repeated call.
        showLoadDialog();
        String url = ApiContext.BASE_SUGGEST_URL + "/api/memberAdmin/findAllPointLevelConfig";
        VolleyRequestUtil.getRequest(url, TAG, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                dissMissDialog();
                dealLevel(data);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                dissMissDialog();

                // A 603 status re-issues the request unchanged; any other failure shows the
                // message and lets MyPointsActivity switch to its error state.
                if (errorMessage.getStatusCode() == 603)
                    getPointLevel();
                else {
                    dissMissDialog();
                    showErrorMsg(errorMessage);
                    dealError();
                }
            }
        });
    }

    private void dealLevel(String data) {
        try {
            Gson gson = new Gson();
            // The body is expected to be a JSON array; the TypeToken keeps the element type so
            // Gson builds PointLevelBean objects rather than maps.
            Type listBean = new TypeToken<List<PointLevelBean>>() {
            }.getType();
            List<PointLevelBean> bean = gson.fromJson(data, listBean);
            // Only a MyPointsActivity host receives the list; any other host drops it, and a parse
            // exception becomes a toast.
            if (mBaseActivity instanceof MyPointsActivity)
                ((MyPointsActivity) mBaseActivity).initNetData(bean);
        } catch (Exception e) {
            MyToast.showToast(mBaseActivity, "加载失败");
        }
    }

    private void dealError() {
        if (mBaseActivity instanceof MyPointsActivity)
            ((MyPointsActivity) mBaseActivity).initError();
    }

    //收入支出列表
    public void getPointRecord(final int pageNo, final int pageSize, final int type) {
        TAG = "getPointRecord";
        String url = ApiContext.BASE_SUGGEST_URL + "/api/memberAdmin/adminPagingPointFlow" + "?pageNo=" + pageNo + "&pageSize=" + pageSize;
        // type selects the account filter: 1 gives incoming flow, -1 outgoing, anything else all
        // flow. For pageNo 2, pageSize 10, type 1 and stored user id 42, the query ends
        // ?pageNo=2&pageSize=10&inAccountId=42. A missing user_id falls back to 0.
        if (type == 1)
            url = url + "&inAccountId=" + SharedPreferencesUtil.getLong("user_id", 0L);
        else if (type == -1)
            url = url + "&outAccountId=" + SharedPreferencesUtil.getLong("user_id", 0L);
        else
            url = url + "&accountId=" + SharedPreferencesUtil.getLong("user_id", 0L);

        VolleyRequestUtil.getRequest(url, TAG, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                dealData(data);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                if (errorMessage.getStatusCode() == 603)
                    getPointRecord(pageNo, pageSize, type);
                else
                    showErrorMsg(errorMessage);
            }
        });
    }

    private void dealData(String data) {
        try {
            Gson gson = new Gson();
            RspPiontBean bean = gson.fromJson(data, RspPiontBean.class);
            // The first matching fragment type receives the page; a host that is none of the three
            // gets nothing.
            if (mBaseFragment instanceof PointListFragment)
                ((PointListFragment) mBaseFragment).initNetData(bean);
            else if (mBaseFragment instanceof PointPayFragment)
                ((PointPayFragment) mBaseFragment).initNetData(bean);
            else if (mBaseFragment instanceof PointReceiveFragment)
                ((PointReceiveFragment) mBaseFragment).initNetData(bean);
        } catch (Exception e) {
            // The toast needs a context, so it is skipped when no fragment is set or the fragment
            // is detached from its activity.
            if (mBaseFragment != null && mBaseFragment.getActivity() != null)
                MyToast.showToast(mBaseFragment.getActivity(), "加载失败");
        }
    }


    @Override
    public void cancelRequest() {
        // Cancels by the current TAG only, so an earlier request under a different tag keeps
        // running.
        MyApplication.cancelAllRequestWithTag(TAG);
    }
}
