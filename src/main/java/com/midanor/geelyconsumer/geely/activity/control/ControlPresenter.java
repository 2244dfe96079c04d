/*
 * Drives the remote control screen: it checks whether the vehicle service is activated, hands
 * control commands to ControlService, and turns ControlEvent status updates into view calls. The
 * activation query runs on an IO thread, is tied to the view's lifecycle, and reports back on the
 * main thread through ActiveStatusObserver. Control progress never comes back as a return value.
 * ControlService and ControlSessionManager post ControlEvents on EventBus, and these reach onEvent
 * only between subscribe and unSubscribe.
 */
package com.midanor.geelyconsumer.geely.activity.control;

import android.content.Context;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest;
import com.midanor.geelyconsumer.common.geely.data.response.ActiveResponse;
import com.midanor.geelyconsumer.common.geely.event.ControlEvent;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.geely.utils.DeviceUtils;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ControlPresenter implements ControlContract.Presenter {

    /**
     * Replaced on every getActiveStatus call, so only the latest query's observer is kept.
     */
    private BaseObserver statusObserver;
    private ControlContract.View view;

    public ControlPresenter(ControlContract.View view) {
        this.view = view;
    }

    @Override
    public void getActiveStatus(String vin, int controlId) {
        statusObserver = new ActiveStatusObserver(this, controlId);
        // The view must be a BaseActivity or the cast below throws; binding to its lifecycle ties
        // the query to that activity, and results are handled on the main thread.
        NetServiceManager.queryActive(vin)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((BaseActivity) view).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(statusObserver);
    }

    @Override
    public void startControlService(Context context, RemoteControlRequest request, int controlId) {
        // User id and VIN come from MyApplication, not from the request; ControlService writes the
        // user id into the request before sending it.
        ControlService.startControlService(context,
                MyApplication.getUserId_2(),
                MyApplication.getVin(),
                controlId,
                request);
    }

    @Override
    public boolean isControlRequesting() {
        // True while ControlService still lists an in-flight control id or ControlSessionManager
        // still waits on a submitted session. For example, after the command is accepted but
        // before the vehicle answers, the pending session keeps this true even though the HTTP
        // call has finished.
        return ControlService.isControlIdNotNull() || ControlSessionManager.getInstance().hasPendingSessions();
    }

    @Override
    public void subscribe() {
        // EventBus throws if the same subscriber is registered twice, so repeated subscribe calls
        // are guarded.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unSubscribe() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread whatever thread posted the event; the method is not sticky, so
     * events posted while unsubscribed are not replayed here on register.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ControlEvent event) {
        if (event == null) {
            return;
        }
        // Status values without a case are ignored.
        switch (event.getStatus()) {
            // request submitted
            case 1:
                view.submiting(event.getControlId());
                break;
            // request failed
            case 2:
                // Final statuses (failed, timed out, succeeded, execution failed) clear the stored
                // sticky ControlEvent so a finished request's status is not handed to a later
                // sticky subscriber.
                EventBus.getDefault().removeStickyEvent(ControlEvent.class);
                view.error(event.getControlId());
                view.showError(event.getMessage());
                break;
            // request accepted, waiting for the vehicle
            case 3:
                view.sending(event.getControlId());
                break;
            // no result before the wait time ran out
            case 4:
                EventBus.getDefault().removeStickyEvent(ControlEvent.class);
                view.waitTimeOut(event.getControlId());
                break;
            // sent to the TEM
            case 5:
                view.sendToTEM(event.getControlId());
                break;
            // executed successfully
            case 6:
                EventBus.getDefault().removeStickyEvent(ControlEvent.class);
                view.excuSuccess(event.getControlId());
                break;
            // execution failed
            case 7:
                EventBus.getDefault().removeStickyEvent(ControlEvent.class);
                view.excuFailure(event.getControlId());
                break;
        }
    }

    /**
     * Carries the controlId of the command that triggered the check and passes it to view.activate
     * once the service is confirmed active.
     */
    private class ActiveStatusObserver extends BaseObserver<ActiveResponse> {
        final ControlPresenter presenter;
        private int controlId;

        public ActiveStatusObserver(ControlPresenter presenter, int controlId) {
            this.presenter = presenter;
            this.controlId = controlId;
        }

        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            // Loading is shown here and hidden again in both onComplete and onFailure.
            presenter.view.showLoading(true);
        }

        @Override
        public void onSuccess(ActiveResponse activeResponse) {
            DeviceUtils.requireNonNull(activeResponse);
            DeviceUtils.requireNonNull(activeResponse.getActivate());
            // A false value leads to noActivate, which receives no controlId.
            if (activeResponse.getActivate()) {
                presenter.view.activate(controlId);
            } else {
                presenter.view.noActivate();
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            presenter.view.showLoading(false);
        }

        @Override
        public void onFailure(String message) {
            presenter.view.showError(message);
            presenter.view.showLoading(false);
        }
    }

}
