/*
 * Serves the points screens in two roles. Built with an activity, it loads the point-level table
 * for MyPointsActivity; built with a fragment, it pages through the user's point flow for one of
 * three list fragments. Both are token GETs against the member base URL, and both write
 * requestTag, so cancelRequest cancels whichever ran last. Results are parsed with Gson and
 * dispatched by instanceof on the host.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.utils.MyToast;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.midanor.modulemall.bean.PointLevelBean;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.MyPointsActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspPiontBean;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.PointListFragment;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.PointPayFragment;
import com.midanor.geelyconsumer.midanor.moduleuser.fragment.PointReceiveFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PointsPresenter extends BaseHost {

    /**
     * Tag of the most recent request from either method.
     */
    private String requestTag = "";

    public PointsPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * parsePointRecord dispatches on fragment alone, so point records reach the UI only through
     * this constructor.
     */
    public PointsPresenter(BaseFragment fragment) {
        super(fragment);
    }

    public void loadPointLevels() {
        requestTag = "getPointLevel";
        showLoadingDialog();
        VolleyRequests.getWithToken(AppConfig.memberBaseUrl + "/api/memberAdmin/findAllPointLevelConfig", requestTag, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String response) {
                hideLoadingDialog();
                parsePointLevels(response);
            }

            @Override
            public void onFetchFail(ApiError code) {
                hideLoadingDialog();
                // A 603 error retries with no counter. Other errors hide the dialog a second time,
                // run the shared handler and then show the screen's error state.
                if (code.getCode() == 603) {
                    loadPointLevels();
                } else {
                    hideLoadingDialog();
                    handleRequestError(code);
                    showPointsError();
                }
            }
        });
    }

    private void parsePointLevels(String response) {
        try {
            // The TypeToken carries the generic List<PointLevelBean> type, which a plain class
            // literal cannot express. A JSON null body gives a null list, which is passed on as it
            // is.
            List<PointLevelBean> pointLevelBeans = new Gson().fromJson(response, new TypeToken<List<PointLevelBean>>() {
            }.getType());
            if (activity instanceof MyPointsActivity) {
                ((MyPointsActivity) activity).initNetData(pointLevelBeans);
            }
        } catch (Exception e) {
            MyToast.showToast(activity, "加载失败");
        }
    }

    /**
     * Only MyPointsActivity has an error hook here.
     */
    private void showPointsError() {
        if (activity instanceof MyPointsActivity) {
            ((MyPointsActivity) activity).initError();
        }
    }


    /**
     * typeSerial picks the account filter: 1 filters by incoming account, -1 by outgoing, and any
     * other value by account. Each filter uses the stored user id, or 0 if none is stored.
     */
    public void fetchPointRecord(final int pageNo, final int pageSize, final int typeSerial) {
        requestTag = "getPointRecord";
        // For example, pageNo 2, pageSize 20, typeSerial 1 and user id 7 give a URL ending in
        // ?pageNo=2&pageSize=20&inAccountId=7.
        String url = AppConfig.memberBaseUrl + "/api/memberAdmin/adminPagingPointFlow?pageNo=" + pageNo + "&pageSize=" + pageSize;
        if (typeSerial == 1) {
            url = url + "&inAccountId=" + SharedPreferencesUtil.getLong("user_id", 0);
        } else if (typeSerial == -1) {
            url = url + "&outAccountId=" + SharedPreferencesUtil.getLong("user_id", 0);
        } else {
            url = url + "&accountId=" + SharedPreferencesUtil.getLong("user_id", 0);
        }
        // Paging shows no loading dialog. A parse failure only shows a failure toast.
        VolleyRequests.getWithToken(url, requestTag, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String response) {
                parsePointRecord(response);
            }

            @Override
            public void onFetchFail(ApiError code) {
                // A 603 error repeats the same page, size and filter.
                if (code.getCode() == 603) {
                    fetchPointRecord(pageNo, pageSize, typeSerial);
                } else {
                    handleRequestError(code);
                }
            }
        });
    }

    /**
     * Dispatches to whichever of the three fragment types holds this presenter; a presenter built
     * with an activity matches none of them.
     */
    private void parsePointRecord(String response) {
        try {
            RspPiontBean rspPiontBean = new Gson().fromJson(response, RspPiontBean.class);
            if (fragment instanceof PointListFragment) {
                ((PointListFragment) fragment).initNetData(rspPiontBean);
            } else if (fragment instanceof PointPayFragment) {
                ((PointPayFragment) fragment).initNetData(rspPiontBean);
            } else if (fragment instanceof PointReceiveFragment) {
                ((PointReceiveFragment) fragment).initNetData(rspPiontBean);
            }
        } catch (Exception e) {
            // The toast needs a context, so it is skipped when the fragment is null or not
            // attached to an activity.
            if (fragment != null && fragment.getActivity() != null) {
                MyToast.showToast(fragment.getActivity(), "加载失败");
            }
        }
    }

    @Override
    public void cancelRequest() {
        // Cancels only the most recent tag, getPointLevel or getPointRecord.
        MyApplication.cancelAllRequestWithTag(requestTag);
    }
}
