/*
 * Fetches vehicle status over the network for a view and reports each request's progress, data and
 * errors back through VehicleStatusContract.View. Each public request method checks its arguments,
 * creates a new observer and subscribes it to a NetServiceManager stream. That stream runs on the
 * io scheduler, passes through the view's bindLifeRecycle transformer and delivers on the Android
 * main thread. Both observer types follow the same pattern: statusRequesting on subscribe,
 * statusRequestFinish on completion or failure, and showError when the server's service result is
 * not successful. The feature-based requests pass a mode string of "false", "true" or "local", and
 * only the "true" mode leaves the returned status undisplayed.
 */
package com.midanor.geelyconsumer.geely.activity.vehicle;

import android.text.TextUtils;

import com.midanor.geelyconsumer.common.geely.data.response.NevVehicleStatusResponse;
import com.midanor.geelyconsumer.common.geely.data.response.VehicleStatusResponse;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.geely.utils.DeviceUtils;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;
import com.midanor.geelyconsumer.geely.netapi.RetryWithDelay;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VehicleStatusPresenter implements VehicleStatusContract.Presenter {

    private VehicleStatusContract.View view;

    /**
     * Holds the observer from the latest feature-based getVehicleStatus call; each call replaces
     * it.
     */
    private VehicleStatusObserver statusObserver;

    /**
     * Shared by requestLatestVehicleStatus and requestLocalVehicleStatus, so whichever of them ran
     * last owns this reference.
     */
    private VehicleStatusObserver requestObserver;

    private NevVehicleStatusObserver nevStatusObserver;

    public VehicleStatusPresenter(VehicleStatusContract.View view) {
        this.view = view;
    }

    /**
     * Has no body, so subscribing the presenter sets nothing up; requests start only through the
     * methods below.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
    }

    @Override
    public void getVehicleStatus(String vin, String userId) {
        // A missing vin or userId returns silently with no view callback, so the view never gets
        // statusRequesting for that call.
        if (TextUtils.isEmpty(vin) || TextUtils.isEmpty(userId)) {
            return;
        }
        nevStatusObserver = new NevVehicleStatusObserver();
        // Uses the NEV status endpoint and its own observer type; errors pass through retryWhen
        // with RetryWithDelay(2, 500), which decides whether the request is resubscribed.
        NetServiceManager.getVehicleStatusNev(vin, userId)
                .subscribeOn(Schedulers.io())
                .compose(view.bindLifeRecycle())
                .retryWhen(new RetryWithDelay(2, 500))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nevStatusObserver);
    }

    @Override
    public void getVehicleStatus(String vin, String userId, String... features) {
        // A null features array is rejected as well, but an empty array passes this check.
        if (TextUtils.isEmpty(vin) || TextUtils.isEmpty(userId) || features == null) {
            return;
        }
        statusObserver = new VehicleStatusObserver(false);
        // Mode "false" with isLatest false: the returned status is shown, and errors go through
        // the same retryWhen handler as the NEV request.
        NetServiceManager.getVehicleStatus(vin, userId, "false", features)
                .compose(view.bindLifeRecycle())
                .retryWhen(new RetryWithDelay(2, 500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(statusObserver);
    }

    @Override
    public void requestLatestVehicleStatus(String vin, String userId, String... features) {
        if (TextUtils.isEmpty(vin) || TextUtils.isEmpty(userId) || features == null) {
            return;
        }
        requestObserver = new VehicleStatusObserver(true);
        // Mode "true" has no retryWhen, so an error is not retried here; isLatest true means a
        // success only reports a failing service result and leaves the displayed status alone.
        NetServiceManager.getVehicleStatus(vin, userId, "true", features)
                .compose(view.bindLifeRecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestObserver);
    }

    @Override
    public void requestLocalVehicleStatus(String vin, String userId, String... features) {
        if (TextUtils.isEmpty(vin) || TextUtils.isEmpty(userId) || features == null) {
            return;
        }
        requestObserver = new VehicleStatusObserver(false);
        // Differs from the latest request only in the "local" mode and isLatest false, so the
        // returned status is shown.
        NetServiceManager.getVehicleStatus(vin, userId, "local", features)
                .compose(view.bindLifeRecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestObserver);
    }

    /**
     * Reports one VehicleStatusResponse to the view; isLatest decides whether the status itself is
     * displayed.
     */
    private class VehicleStatusObserver extends BaseObserver<VehicleStatusResponse> {

        private boolean isLatest;

        public VehicleStatusObserver(boolean isLatest) {
            this.isLatest = isLatest;
        }

        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            // After BaseObserver's own handling, the view is told a request is in progress;
            // onComplete and onFailure both end that state.
            view.statusRequesting();
        }

        @Override
        public void onComplete() {
            view.statusRequestFinish();
        }

        @Override
        public void onFailure(String message) {
            view.showError(message);
            view.statusRequestFinish();
        }

        @Override
        public void onSuccess(VehicleStatusResponse response) {
            DeviceUtils.requireNonNull(response);
            // Example: requestLatestVehicleStatus builds this observer with true, so a response
            // whose service result succeeds makes no view call here.
            if (!isLatest) {
                view.showVehicleStatus(response.getVehicleStatus());
            }
            DeviceUtils.requireNonNull(response.getResult());
            // This check runs whatever isLatest is, so one response can both show a status and
            // show an error message.
            if (!response.getResult().getServiceResult().isSuccess()) {
                DeviceUtils.requireNonNull(response.getResult().getServiceResult());
                DeviceUtils.requireNonNull(response.getResult().getServiceResult().getError());
                view.showError(response.getResult().getServiceResult().getError().getMessage());
            }
        }
    }

    private class NevVehicleStatusObserver extends BaseObserver<NevVehicleStatusResponse> {

        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            view.statusRequesting();
        }

        @Override
        public void onComplete() {
            view.statusRequestFinish();
        }

        @Override
        public void onFailure(String message) {
            view.statusRequestFinish();
            view.showError(message);
        }

        @Override
        public void onSuccess(NevVehicleStatusResponse response) {
            // A null response is treated as no vin, and nothing else in this method runs.
            if (response == null) {
                view.noVin();
                return;
            }
            // A missing status leaves the current display as it is, but the service result below
            // is still checked.
            if (response.getVehicleStatus() != null) {
                view.showVehicleStatus(response.getVehicleStatus());
            }
            // As for the other status, only a result that is not successful passes its error
            // message to showError.
            DeviceUtils.requireNonNull(response);
            DeviceUtils.requireNonNull(response.getResult());
            DeviceUtils.requireNonNull(response.getResult().getServiceResult());
            if (!response.getResult().getServiceResult().isSuccess()) {
                DeviceUtils.requireNonNull(response.getResult().getServiceResult().getError());
                view.showError(response.getResult().getServiceResult().getError().getMessage());
            }
        }
    }
}
