/*
 * Confirmation dialog for stopping remote climate control. It reuses the generic swipe-and-confirm
 * flow and only supplies its title, its hint text and a stop request for the "RCC" service.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest;

public class ClimateControlStopDialog extends GenericControlDialog {
    @BindView(R.id.txt_title)
    TextView mTxtTitle;

    public ClimateControlStopDialog(Context context, ImageButton imageButton) {
        super(context, R.layout.gl_dialog_climate_control_stop, imageButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTxtTitle.setText(R.string.ctrl_ac_stop);
        // mTxtHint is bound as optional in the base class, so this layout must contain txt_hint or
        // this line throws.
        mTxtHint.setText(getContext().getString(R.string.ctrl_swipe_hint));

    }

    @Override
    protected RemoteControlRequest createRemoteControlRequest() {
        RemoteControlRequest request = new RemoteControlRequest("RCC");
        request.setStopCommand();
        return request;
    }

}
