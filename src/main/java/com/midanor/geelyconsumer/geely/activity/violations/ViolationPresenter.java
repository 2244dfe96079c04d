/*
 * Loads violation records for one vehicle and maps the response status to view callbacks. onLoad
 * checks the vin, then subscribes a ViolationObserver to NetServiceManager.getViolation on the io
 * scheduler, with results delivered on the main thread. The observer stores its Disposable in the
 * presenter so unSubscribe can cancel the request, and it toggles the view's loading state. On
 * success it passes the violation list or a status-specific message id.
 */
package com.midanor.geelyconsumer.geely.activity.violations;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.response.ViolationResponse;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.geely.utils.DeviceUtils;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ViolationPresenter implements ViolationContract.Presenter {

    private ViolationContract.View view;
    private ViolationObserver observer;
    /**
     * Set only in onSubscribe and null until the first request starts, which is why unSubscribe
     * checks it.
     */
    private Disposable disposable;


    public ViolationPresenter(ViolationContract.View view) {
        this.view = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onLoad(String plateNo, String engineNo, String vin) {
        // Only the vin is required; plateNo and engineNo are passed on as given, even if empty.
        if (TextUtils.isEmpty(vin)) {
            view.noVin();
            return;
        }
        observer = new ViolationObserver();
        NetServiceManager.getViolation(plateNo, engineNo, vin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    private class ViolationObserver extends BaseObserver<ViolationResponse> {
        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            disposable = d;
            view.isLoading(true);
        }

        @Override
        public void onFailure(String message) {
            view.onError(message);
            view.isLoading(false);
        }

        @Override
        public void onComplete() {
            // Loading ends on completion as well as on failure, so the dialog is dismissed either
            // way.
            super.onComplete();
            view.isLoading(false);
        }

        @Override
        public void onSuccess(ViolationResponse repo) {
            Logger.d((Object) JSON.toJSONString(repo.getViolation_info()));
            DeviceUtils.requireNonNull(repo);
            // Status matching ignores case: null or "ok" shows the list, and "error" and "net
            // error" show their own messages. Any other value, such as "timeout", shows
            // R.string.error_violation_unknown.
            if (repo.getStatus() == null) {
                view.onLoad(repo.getViolation_info());
            } else if ("ok".equalsIgnoreCase(repo.getStatus())) {
                view.onLoad(repo.getViolation_info());
            } else if ("error".equalsIgnoreCase(repo.getStatus())) {
                view.onSuccess(R.string.error_violation_error);
            } else if ("net error".equalsIgnoreCase(repo.getStatus())) {
                view.onSuccess(R.string.error_violation_net_error);
            } else {
                view.onSuccess(R.string.error_violation_unknown);
            }
        }
    }
}
