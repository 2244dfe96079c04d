/*
 * Sends a destination to the car by one of two routes, chosen from the capability list. When
 * Capability.isSendToCarEnabled reports true, the message name and coordinates are copied into a
 * CMASendToCarRequest and sent with the current vin; otherwise the SendToCarRequest itself goes to
 * the sendToCar endpoint. Both chains bind to the activity lifecycle, can show a loading dialog,
 * and report through OnSendToCarListener, passing "" when a failure has no specific text.
 * buildSendToCarRequest fills the device id from the current user's vehicle profile.
 */
package com.midanor.geelyconsumer.geely.utils;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.entity.Capability;
import com.midanor.geelyconsumer.common.geely.data.requset.CMASendToCarRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.SendToCarRequest;
import com.midanor.geelyconsumer.common.geely.data.response.SendToCarResponse;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceResult;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @describe 发送到车的逻辑
 */
public class SendCarUtils {
    public static void sendToCar(final boolean showDialog, final BaseActivity activity, SendToCarRequest request, final OnSendToCarListener listener) {
        // A null activity returns at once without any listener callback.
        if (activity == null)
            return;
        if (Capability.isSendToCarEnabled(MyApplication.getCapabilities())) {
            CMASendToCarRequest cmaSendToCarRequest = new CMASendToCarRequest();
            // Only the name, latitude and longitude cross to the CMA request; any other field of
            // the message is not sent on this route.
            cmaSendToCarRequest.setTitle(request.getMessage().getName());
            cmaSendToCarRequest.setLat(request.getMessage().getLat());
            cmaSendToCarRequest.setLon(request.getMessage().getLon());
            sendCmaToCar(showDialog, activity,MyApplication.getVin(), cmaSendToCarRequest, listener);
        } else {
            NetServiceManager.sendToCar(request)
                    .compose(activity.<SendToCarResponse>bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<SendToCarResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (showDialog)
                                activity.showLoadDialog();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            if (showDialog)
                                activity.dissMissDialog();
                        }

                        @Override
                        public void onSuccess(SendToCarResponse response) {
                            // isSuccess is checked first, so a successful response wins over any
                            // code. For a failed response with code 7 the listener gets the
                            // remote_is_offline text; code 8 gives remote_not_regist; any other
                            // failure gives "".
                            if (response.isSuccess() && listener != null) {
                                listener.onSuccess();
                            } else if (response.getCode() == 8 && listener != null) {
                                listener.onFailed(activity.getString(R.string.remote_not_regist));
                            } else if (response.getCode() == 7 && listener != null) {
                                listener.onFailed(activity.getString(R.string.remote_is_offline));
                            } else if (response.isSuccess() == false && listener != null) {
                                listener.onFailed("");
                            }
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            // A transport failure always reports "", whatever errorMsg holds.
                            if (showDialog) {
                                activity.dissMissDialog();
                            }
                            if (listener != null)
                                listener.onFailed("");
                        }
                    });
        }
    }

    public static void sendCmaToCar(final boolean showDialog, final BaseActivity activity, String vin, CMASendToCarRequest request, final OnSendToCarListener listener) {
        // As in sendToCar, a null activity ends the call without notifying the listener.
        if (activity == null)
            return;
        // This chain is composed with bindToLifecycle, so its callbacks are cut off when
        // the activity ends.
        NetServiceManager.sendCmaToCar(vin, request)
                .compose(activity.<ServiceResult>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ServiceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (showDialog)
                            activity.showLoadDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (showDialog)
                            activity.dissMissDialog();
                    }

                    @Override
                    public void onSuccess(ServiceResult result) {
                        // A server-side failure gets the same empty message as a transport
                        // failure, so the listener cannot tell them apart.
                        if (result.isSuccess() && listener != null) {
                            listener.onSuccess();
                        } else if (result.isSuccess() == false && listener != null) {
                            listener.onFailed("");
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (showDialog) {
                            activity.dissMissDialog();
                        }
                        if (listener != null)
                            listener.onFailed("");
                    }
                });
    }

    /**
     * 构建发送到车的请求对象
     */
    public static SendToCarRequest buildSendToCarRequest(SendToCarRequest.MessageEntity msg) {
        SendToCarRequest sendToCarRequest = new SendToCarRequest();
        sendToCarRequest.setMessage(msg);
        // Requires a current user with a TC vehicle profile; its IHU id becomes the request's
        // device id.
        sendToCarRequest.setDeviceId(MyApplication.getCurrentUser().getTcVehicleProfile().getIhuId());
        return sendToCarRequest;
    }


    /**
     * onFailed receives either localized text for known server codes or "" when no specific reason
     * is available.
     */
    public interface OnSendToCarListener {
        void onSuccess();

        void onFailed(String err);
    }

}
