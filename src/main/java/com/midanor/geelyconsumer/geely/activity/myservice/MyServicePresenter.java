/*
 * Fetches the service list for a VIN and user id over the network and reports back to a
 * ServiceInfoContract.View. onLoad subscribes an inner observer, runs the request on the io
 * scheduler and delivers results on the Android main thread. The observer stores its Disposable in
 * the presenter so unSubscribe can cancel the request. Loading is shown when the subscription
 * starts and hidden on failure or on completion.
 */
package com.midanor.geelyconsumer.geely.activity.myservice;

import android.text.TextUtils;

import com.midanor.geelyconsumer.common.geely.data.response.ServiceInfoResponse;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.geely.utils.DeviceUtils;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;

import io.reactivex.disposables.Disposable;

/**
 * 我的服务实现
 */

public class MyServicePresenter implements ServiceInfoContract.Presenter {

    private MyServicePresenter.ServiceInfoObserver observer;
    private ServiceInfoContract.View view;
    private Disposable disposable;

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        if (disposable != null) {
            // Nulling after dispose means a second call, or a call before any load, does nothing.
            disposable.dispose();
            disposable = null;
        }
    }


    /**
     * Inner class so that it can report to the presenter's view and store the subscription in the
     * presenter's disposable field.
     */
    private class ServiceInfoObserver extends BaseObserver<ServiceInfoResponse> {
        @Override
        public void onFailure(String message) {
            view.onError(message);
            view.showLoading(false);
        }

        @Override
        public void onSuccess(ServiceInfoResponse data) {
            DeviceUtils.requireNonNull(data);
            view.onLoad(data);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            view.showLoading(false);
        }

        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            // Stored as soon as the subscription starts, so unSubscribe can cancel a request that
            // is still in flight.
            disposable = d;
            view.showLoading(true);
        }
    }


    public MyServicePresenter(ServiceInfoContract.View view) {
        this.view = view;
    }

    @Override
    public void onLoad(String vin, String userid, String locale) {
        // TextUtils.isEmpty treats null and "" alike. The locale is passed on without a check.
        if (!TextUtils.isEmpty(vin) && !TextUtils.isEmpty(userid)) {
            observer = new ServiceInfoObserver();
            NetServiceManager.getMyService(vin, userid, locale)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            view.onNoVin();
        }
    }


}
