/*
 * Supplies the trunk control dialog, which sets only the shared swipe hint and, on confirm, builds
 * a bare RTU request.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest;

public class TrunkDialog extends GenericControlDialog {

    public TrunkDialog(Context context, ImageButton imageButton) {
        super(context, R.layout.gl_dialog_trunk, imageButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTxtHint.setText(getContext().getString(R.string.ctrl_swipe_hint));
    }

    @Override
    protected RemoteControlRequest createRemoteControlRequest() {
        // A new request is built on every call, with no service parameters, stop flag or session.
        RemoteControlRequest remoteControlRequest = new RemoteControlRequest("RTU");
        return remoteControlRequest;
    }
}
