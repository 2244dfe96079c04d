/*
 * Sends one remote control command per started intent and reports its progress as ControlEvents on
 * EventBus. startControlService packs user, VIN, control id and request into the intent.
 * onHandleIntent unpacks them and subscribes ControlObserver to the remoteControl call, whose
 * callbacks run on the main thread. A static list of in-flight control ids, shared by all
 * instances, backs isControlIdNotNull. Accepted commands are handed to ControlSessionManager to
 * await the vehicle result, and their session id is stored in per-user preferences.
 */
package com.midanor.geelyconsumer.geely.activity.control;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest;
import com.midanor.geelyconsumer.common.geely.data.response.Error;
import com.midanor.geelyconsumer.common.geely.data.response.RemoteControlResponse;
import com.midanor.geelyconsumer.common.geely.event.ControlEvent;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.geely.prefs.NamedPrefHelper;
import com.midanor.geelyconsumer.common.geely.utils.DeviceUtils;
import com.midanor.geelyconsumer.geely.activity.activate.ActivateActivity;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ControlService extends IntentService {
    /**
     * Created by the first constructor and kept across service instances; the synchronized wrapper
     * lets callbacks and static callers touch it from different threads.
     */
    private static List<Integer> controlIdList;
    public ControlService() {
        super("ControlService");
        if (controlIdList == null){
            controlIdList = Collections.synchronizedList(new ArrayList<Integer>());
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Extra keys must match those written in startControlService; a missing controlId reads as
        // 0, and a missing request makes setUserId below throw.
        RemoteControlRequest remoteControlRequest = intent.getParcelableExtra("request");
        int controlId = intent.getIntExtra("controlId", 0);
        String vin = intent.getStringExtra("vin");
        remoteControlRequest.setUserId(intent.getStringExtra("userId"));
        Logger.d(JSON.toJSONString(remoteControlRequest));
        // The call is asynchronous, so this method returns before any result arrives.
        NetServiceManager.remoteControl(vin, remoteControlRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ControlObserver(this,controlId, remoteControlRequest));
    }



    /**
     * Null-safe so it can be called before any ControlService has been constructed.
     */
    public static boolean isControlIdNotNull(){
        return (controlIdList != null && controlIdList.size()>0);
    }


    private class ControlObserver extends BaseObserver<RemoteControlResponse> {

        /**
         * Kept as Integer so controlIdList.remove resolves to remove(Object) and drops the first
         * matching id; an int here would select remove(int index) instead.
         */
        private Integer controlId;
        private RemoteControlRequest request;

        final ControlService service;
        public ControlObserver(ControlService service,int controlId, RemoteControlRequest request) {
            this.service = service;
            this.controlId = controlId;
            this.request = request;
        }

        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            // The id is listed before the requesting event goes out, so isControlRequesting is
            // already true when the view reacts.
            controlIdList.add(controlId);
            ControlEvent event = ControlEvent.Builder.requesting(controlId);
            EventBus.getDefault().post(event);
        }

        @Override
        public void onFailure(String message) {
            // Failure removes the id here; a normal finish removes it in onComplete.
            controlIdList.remove(controlId);
            ControlEvent event = ControlEvent.Builder.requestFailed(controlId, message);
            EventBus.getDefault().post(event);
        }

        @Override
        public void onSuccess(RemoteControlResponse remoteControlResponse) {
            DeviceUtils.requireNonNull(remoteControlResponse);
            DeviceUtils.requireNonNull(remoteControlResponse.getServiceResult());
            // The session id is saved before the submit check, so it is stored even when the
            // command is rejected.
            saveControlSession(remoteControlResponse.getVin(),controlId,remoteControlResponse.getSessionId());
            if (remoteControlResponse.getServiceResult().isSubmit()) {
                // The timeout length comes from ControlSessionManager's per-control wait time; the
                // sticky post keeps the accepted status stored until a final status clears it.
                ControlSessionManager.getInstance()
                        .startTimeout(remoteControlResponse.getSessionId(), controlId);
                ControlEvent event = ControlEvent.Builder.requested(controlId);
                EventBus.getDefault().postSticky(event);

                // Only for the REC service, the request must then carry operation scheduling,
                // whose scheduled time and duration are stored through ChargingActivity.
                if ("REC".equals(remoteControlResponse.getServiceId())){
                    ChargingActivity.saveChargeStatus(request.getOperationScheduling().getScheduledTime(),request.getOperationScheduling().getDuration());
                }
            }else{

                // A rejected command reports the server's error message as a plain, non-sticky
                // failed event.
                Error error = remoteControlResponse.getServiceResult().getError();
                DeviceUtils.requireNonNull(error);
                ControlEvent event = ControlEvent.Builder.requestFailed(controlId, error.getMessage());
                EventBus.getDefault().post(event);

                // the vehicle service is not activated yet
                if (error.getCode() == 16031){
                    Intent intent = new Intent(ControlService.this, ActivateActivity.class);
                    // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        }
        @Override
        public void onComplete() {
            super.onComplete();
            controlIdList.remove(controlId);
        }
    }

    /**
     * Clears the in-flight ids without touching ControlSessionManager's pending sessions.
     */
    public static void removeALLControlId(){
        if (controlIdList != null){
            controlIdList.clear();
        }
    }

    public static void startControlService(Context context, String userId, String vin, int controlId, RemoteControlRequest request) {
        Intent intent = new Intent(context, ControlService.class);
        intent.putExtra("userId", userId);
        intent.putExtra("vin", vin);
        intent.putExtra("controlId", controlId);
        intent.putExtra("request", request);
        context.startService(intent);
    }

    /**
     * The key is vin, then sessionIdxx, then the id; for example, VIN ABC and control 256 give
     * ABCsessionIdxx256, stored in the preferences named for the current user.
     */
    public static void saveControlSession(String vin, int controlId,String sessionId){
        NamedPrefHelper.getInstance(MyApplication.getUserId_2()).putString(vin+"sessionIdxx"+controlId, sessionId);
    }

    public static String getControlSession(String vin, int controlId){
        // Returns an empty string when no session was saved for that VIN and control.
        return NamedPrefHelper.getInstance(MyApplication.getUserId_2()).getStringOrDefault(vin+"sessionIdxx"+controlId,"");
    }
}
