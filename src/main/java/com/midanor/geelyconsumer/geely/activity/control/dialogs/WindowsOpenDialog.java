/*
 * Builds the window open request, an RWS request carrying a single RWS parameter with value ALL,
 * after showing only the shared swipe hint.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.ServiceParameter;

public class WindowsOpenDialog extends GenericControlDialog {

    public WindowsOpenDialog(Context context, ImageButton imageButton) {
        super(context, R.layout.gl_dialog_windows_open, imageButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTxtHint.setText(getContext().getString(R.string.ctrl_swipe_hint));
    }

    @Override
    protected RemoteControlRequest createRemoteControlRequest() {
        // No stop flag or session id is set here, while WindowsCloseDialog adds both to the same
        // service and parameter.
        RemoteControlRequest remoteControlRequest = new RemoteControlRequest("RWS");
        ServiceParameter parameter = new ServiceParameter(ServiceParameter.PARAMETER_KEY.RWS, ServiceParameter.PARAMETER_VALUE.ALL);
        remoteControlRequest.setServiceParameters(parameter);
        return remoteControlRequest;
    }
}
