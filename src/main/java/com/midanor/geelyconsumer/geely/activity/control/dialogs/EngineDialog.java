/*
 * Swipe-to-confirm dialog for the remote engine service ("RES"). One flag chosen at construction
 * decides both the text shown and the request sent. When the flag is true, the dialog shows the
 * stop title, hides the subtitle and sends a stop command tied to a stored control session.
 * Otherwise it shows the start title and sends a plain request.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest;
import com.midanor.geelyconsumer.geely.activity.control.ControlService;

public class EngineDialog extends GenericControlDialog {
    @BindView(R.id.txt_sub_title)
    TextView mTxtSubTitle;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    private boolean isStartEngine;

    public EngineDialog(Context context, ImageButton imageButton, boolean isStartEngine) {
        super(context, R.layout.gl_dialog_engine, imageButton);
        this.isStartEngine = isStartEngine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isStartEngine){
            mTxtTitle.setText(R.string.ctrl_engine_start);
        } else {
            mTxtTitle.setText(R.string.ctrl_engine_stop);
            mTxtSubTitle.setVisibility(View.GONE);
        }
        mTxtHint.setText(getContext().getString(R.string.ctrl_swipe_hint));

    }

    @Override
    protected RemoteControlRequest createRemoteControlRequest() {
        RemoteControlRequest request = new RemoteControlRequest("RES");
        if (isStartEngine){
            request.setStopCommand();
            // Only the stop request carries a session id, looked up for the current VIN with 1792
            // as the second argument; a start request is sent without one.
            request.setSessionId(ControlService.getControlSession(MyApplication.getVin(), 1792));
        }
        // Applies to both branches, so start and stop requests each get a duration of 60.
        request.getOperationScheduling().setDuration(60);
        return request;
    }

}
