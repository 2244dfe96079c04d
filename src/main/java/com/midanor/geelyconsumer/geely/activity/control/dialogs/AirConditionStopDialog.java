/*
 * Confirmation dialog with no options that builds a request to stop the "RCE" function, tied to an
 * existing control session. It uses its own layout and sets only the swipe hint text.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest;
import com.midanor.geelyconsumer.geely.activity.control.ControlService;

public class AirConditionStopDialog extends GenericControlDialog{

    public AirConditionStopDialog(Context context, ImageButton indicatorButton) {
        super(context, R.layout.gl_dialog_aircondition_stop, indicatorButton);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTxtHint.setText(getContext().getString(R.string.ctrl_swipe_hint));
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected RemoteControlRequest createRemoteControlRequest() {
        RemoteControlRequest remoteControlRequest = new RemoteControlRequest("RCE");
        remoteControlRequest.setStopCommand();
        // The session id comes from ControlService for the current VIN and the code 1025, so the
        // stop request refers to whatever session that call returns.
        remoteControlRequest.setSessionId(ControlService.getControlSession(MyApplication.getVin(),1025));
        return remoteControlRequest;
    }

}
