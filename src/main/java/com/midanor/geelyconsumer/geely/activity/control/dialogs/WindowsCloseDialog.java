/*
 * Builds the window close request. It uses the same RWS service and RWS=ALL parameter as
 * WindowsOpenDialog, but is marked as a stop command and tied to the control session saved for the
 * current VIN.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.ServiceParameter;
import com.midanor.geelyconsumer.geely.activity.control.ControlService;

public class WindowsCloseDialog extends GenericControlDialog {

    public WindowsCloseDialog(Context context, ImageButton imageButton) {
        super(context, R.layout.gl_dialog_windows_close, imageButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTxtHint.setText(getContext().getString(R.string.ctrl_swipe_hint));
    }

    @Override
    protected RemoteControlRequest createRemoteControlRequest() {
        RemoteControlRequest remoteControlRequest = new RemoteControlRequest("RWS");
        // A new request is built on each call, so the session id is read when the user confirms,
        // not when the dialog is created.
        remoteControlRequest.setStopCommand();
        // The session is the one the open command (2048) saved for the current VIN.
        remoteControlRequest.setSessionId(ControlService.getControlSession(MyApplication.getVin(), 2048));
        ServiceParameter parameter = new ServiceParameter(ServiceParameter.PARAMETER_KEY.RWS, ServiceParameter.PARAMETER_VALUE.ALL);
        remoteControlRequest.setServiceParameters(parameter);
        return remoteControlRequest;
    }
}
