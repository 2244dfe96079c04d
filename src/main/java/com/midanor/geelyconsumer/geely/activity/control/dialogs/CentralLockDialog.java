/*
 * Confirmation dialog that builds an "RDL" remote-control request with no service parameters. On
 * creation it sets its title to the lock-car string and its hint to the swipe instruction.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest;

public class CentralLockDialog extends GenericControlDialog {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;

    private boolean isUnlock=true;

    public CentralLockDialog(Context context,ImageButton indicatorButton,boolean isUnlock) {
        super(context,R.layout.gl_dialog_central_lock,indicatorButton);
        this.isUnlock=isUnlock;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTxtTitle.setText(R.string.ctrl_lock_car);
        mTxtHint.setText(getContext().getString(R.string.ctrl_swipe_hint));
    }

    @Override
    protected RemoteControlRequest createRemoteControlRequest() {
        // No service parameters are added; the request carries only its identifier.
        RemoteControlRequest remoteControlRequest = new RemoteControlRequest("RDL");
        return remoteControlRequest;
    }
}
