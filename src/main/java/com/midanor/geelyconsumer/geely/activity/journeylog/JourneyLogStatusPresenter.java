/*
 * Reads and toggles the vehicle's journey-log setting. onloadLogStatus fetches the vehicle state
 * and reports the first entry's journey-log flag to the view. setRemoteControl sends a JOU
 * remote-control command with the user's PIN. Its subscriber then reports success, re-reads the
 * vehicle state when the operation result is 0, or reports the error.
 */
package com.midanor.geelyconsumer.geely.activity.journeylog;

import android.text.TextUtils;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.ServiceParameter;
import com.midanor.geelyconsumer.common.geely.data.response.RemoteControlResponse;
import com.midanor.geelyconsumer.common.geely.data.response.VehicleStateResponse;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.geely.utils.DeviceUtils;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class JourneyLogStatusPresenter implements JourneyLogStatusContract.JourneyLogStatus{
    private JourneyLogStatusContract.View view;
    private VehicleStateSubscriber vehicleStateSubscriber;
    private RemoteControlSubscriber remoteControlSubscriber;

    public JourneyLogStatusPresenter(JourneyLogStatusContract.View view) {
        this.view=view;
    }
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void onloadLogStatus(String vin, String userId) {
        // A missing VIN makes this a silent no-op, while userId is passed on unchecked.
        if (TextUtils.isEmpty(vin)) {
            return;
        }
        vehicleStateSubscriber=new VehicleStateSubscriber();
        NetServiceManager.getVehicleState(vin,userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers .mainThread()).subscribe(vehicleStateSubscriber);
    }

    @Override
    public  void setRemoteControl(String vin, String currentPin, boolean isJourneyLogEnabled) {
        // The flag maps to ENABLE or DISABLE under the JOU key. The request is sent for
        // MyApplication's VIN with the current user id.
        ServiceParameter.PARAMETER_VALUE vlues = isJourneyLogEnabled ? ServiceParameter.PARAMETER_VALUE.ENABLE : ServiceParameter.PARAMETER_VALUE.DISABLE;
        ServiceParameter serviceParameter = new ServiceParameter(ServiceParameter.PARAMETER_KEY.JOU,vlues );
        RemoteControlRequest request = new RemoteControlRequest("JOU");
        request.setPin(currentPin);
        request.setUserId(MyApplication.getCurrentUserId());
        request.setServiceParameters(serviceParameter);
        remoteControlSubscriber=new RemoteControlSubscriber();
        NetServiceManager.updateJournalLog(MyApplication.getVin(), request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(remoteControlSubscriber);

    }

    private class RemoteControlSubscriber extends BaseObserver<RemoteControlResponse>{
        @Override
        public void onSuccess(RemoteControlResponse response) {
            DeviceUtils.requireNonNull(response);
            DeviceUtils.requireNonNull(response.getServiceResult());

            // A result of 1 reports success to the view. A result of 0 starts a fresh
            // vehicle-state read, whose flag then reaches the view through VehicleStateSubscriber.
            // Any other value is handled as an error.
            if (response.getServiceResult().getOperationResult()== 1){
                view.getResult();
            }else if (response.getServiceResult().getOperationResult() == 0){
                onloadLogStatus(MyApplication.getVin(),MyApplication.getCurrentUserId());//发出请求去判断命令状态
            }else {
                // In this branch and in onFailure alike, onLoadRemoteControl is called before the
                // error message.
                view.onLoadRemoteControl();
                DeviceUtils.requireNonNull(response.getServiceResult().getError());
                view.onStatusError(response.getServiceResult().getError().getMessage());
            }
        }

        /**
         * A failure is reported to the view as an error.
         */
        @Override
        public void onFailure(String msg) {
            view.onLoadRemoteControl();
            view.onStatusError(msg);
        }
    }
    private class VehicleStateSubscriber extends BaseObserver<VehicleStateResponse>{
        @Override
        public void onSuccess(VehicleStateResponse response) {
            DeviceUtils.requireNonNull(response);
            DeviceUtils.requireNonNull(response.getList());
            // An empty state list gives the view no update, and only the first entry's flag is
            // used.
            if (response.getList().size()==0){
                return;
            }
            DeviceUtils.requireNonNull(response.getList().get(0));
            view.isJournalLogEnabled(response.getList().get(0).isJournalLogEnabled());
            Logger.d("_onNext "+ response.getList().get(0).isJournalLogEnabled());
        }
        @Override
        public void onFailure(String msg) {
            // Failures are only logged; the view is not notified.
            Logger.d("onError "+msg);
        }
        @Override
        public void onComplete() {
            Logger.d("onComplete ");
        }

    }
}
