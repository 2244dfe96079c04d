/*
 * Loads a page of the user's test-drive records for ReservationActivity. The caller's params map
 * is posted unchanged to the drive service while the loading dialog is shown. On success, the data
 * part of the RspReservation goes to the activity. Error 603 re-sends the same map; other errors
 * go to the shared handler and show no error view.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.utils.MyToast;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ReservationActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspReservation;
import com.google.gson.Gson;

import java.util.HashMap;

public class ReservationPresenter extends BaseHost {

    /**
     * Tag of the drive-record request, used by cancelRequest.
     */
    private String requestTag = "";

    public ReservationPresenter(BaseActivity activity) {
        super(activity);
    }

    public void fetchDriveRecords(final HashMap<String, String> params) {
        showLoadingDialog();
        // Set before sending, so cancelRequest matches the pending request.
        requestTag = "test_driver";
        VolleyRequests.postJsonWithTokenLegacy(AppConfig.driveBaseUrl + "/api/common/drive/pagingMyDriveRecord",
                requestTag,
                params,
                new IRequestCallback() {
                    @Override
                    public void onFetchSuccess(String response) {
                        hideLoadingDialog();
                        parseDriveRecords(response);
                    }

                    @Override
                    public void onFetchFail(ApiError code) {
                        hideLoadingDialog();
                        if (code.getCode() == 603) {
                            // The same map instance is re-sent, so the retry carries any changes
                            // the caller has made to it since.
                            fetchDriveRecords(params);
                        } else {
                            handleRequestError(code);
                        }
                    }
                });
    }

    /**
     * Gson returns null for an empty body, so getData then throws a NullPointerException, which
     * the catch turns into the load-failed toast.
     */
    private void parseDriveRecords(String response) {
        try {
            RspReservation reservation = new Gson().fromJson(response, RspReservation.class);
            if (activity instanceof ReservationActivity) {
                ((ReservationActivity) activity).initUIData(reservation.getData());
            }
        } catch (Exception e) {
            MyToast.showToast(activity, "加载失败");
        }
    }

    @Override
    public void cancelRequest() {
        // Cancels under test_driver once a fetch has run; before that the tag is empty.
        MyApplication.cancelAllRequestWithTag(requestTag);
    }
}
