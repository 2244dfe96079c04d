/*
 * Sends the vehicle activation request and routes its outcome to an ActivateContract.View.
 * activate runs the call on an IO thread, delivers on the main thread and binds it to the given
 * activity's lifecycle. One ActivateObserver, made in the constructor, receives the events of
 * every call. It shows loading on subscribe, hides it on completion or failure, and turns the
 * server's operation result into a result dialog or an error.
 */
package com.midanor.geelyconsumer.geely.activity.activate;

import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceResult;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.geely.utils.DeviceUtils;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ActivatePresenter implements ActivateContract.Presenter {

    /**
     * Shared by every activate call, so callbacks from any request reach the same view.
     */
    private ActivateObserver observer;
    private BaseActivity activity;

    public ActivatePresenter(ActivateContract.View view,BaseActivity activity) {
        observer = new ActivateObserver(view);
        this.activity=activity;
    }


    @Override
    public void activate(String Vin,String Uid,String registerToken) {
        // bindToLifecycle ends the subscription with the activity; subscribeOn/observeOn move the
        // request to IO and bring the view callbacks back to the main thread.
        NetServiceManager.activateVehicle(Vin,Uid,registerToken)
                .compose(activity.<ServiceResult>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }


    private class ActivateObserver extends BaseObserver<ServiceResult> {

        private ActivateContract.View view;

        private ActivateObserver(ActivateContract.View view) {
            this.view = view;
        }

        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            view.showLoading(true);
        }

        @Override
        public void onComplete() {
            view.showLoading(false);
            super.onComplete();
        }

        @Override
        public void onFailure(String msg) {
            view.showError(msg);
            view.showLoading(false);
        }

        @Override
        public void onSuccess(ServiceResult entity) {
            DeviceUtils.requireNonNull(entity);

            // Only 0 and 1 count as results; any other value, e.g. 2, shows the message from
            // entity.getError() instead.
            if (entity.getOperationResult() == 1 || entity.getOperationResult() == 0) {
                view.showResult(entity.getOperationResult());
            } else {
                DeviceUtils.requireNonNull(entity.getError());
                view.showError(entity.getError().getMessage());
            }
        }

    }
}
