/*
 * Builds the stop request for seat heating. On create it shows the seats named in the capability
 * list and checks each one from the flags SeatPreheatingDialog saved for the current VIN, so the
 * seats picked at start come up preselected. On confirm, every visible checked seat becomes an
 * RSH_SEAT parameter of an RSH stop command tied to the saved control session. Nothing is saved
 * back.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.entity.Capability;
import com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.ServiceParameter;
import com.midanor.geelyconsumer.geely.activity.control.ControlService;
import com.midanor.geelyconsumer.geely.widget.CheckableImageView;

import java.util.ArrayList;
import java.util.List;

public class SeatPreheatingStopDialog extends GenericControlDialog {

    @BindView(R.id.seat1)
    CheckableImageView seat1;
    @BindView(R.id.seat2)
    CheckableImageView seat2;
    @BindView(R.id.seat3)
    CheckableImageView seat3;
    @BindView(R.id.seat4)
    CheckableImageView seat4;

    public SeatPreheatingStopDialog(Context context, ImageButton imageButton) {
        super(context, R.layout.gl_dialog_seat_preheating_stop, imageButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        mTxtHint.setText(getContext().getString(R.string.ctrl_swipe_hint) +
                getContext().getString(R.string.ctrl_seat_start_hint));
        mBtnSure.setText(R.string.start);
    }

    private void initView() {
        String[] seatEnum = Capability.getSeatEnum(MyApplication.getCapabilities());
        // The flags are read even when the capability list is null, and indexes 0 to 3 follow
        // seat1 to seat4. A seat never saved for this VIN shows unchecked.
        boolean[] seatStatus = SeatPreheatingDialog.getSeatCheckStatus();
        if (seatEnum != null) {
            for (int i = 0; i < seatEnum.length; i++) {
                // As in the start dialog, names are matched case-insensitively, and a null list
                // leaves the seats as the layout declares them.
                if (seatEnum[i].equalsIgnoreCase("front-left")) {
                    seat1.setVisibility(View.VISIBLE);
                    seat1.setChecked(seatStatus[0]);
                }
                if (seatEnum[i].equalsIgnoreCase("front-right")) {
                    seat2.setVisibility(View.VISIBLE);
                    seat2.setChecked(seatStatus[1]);
                }
                if (seatEnum[i].equalsIgnoreCase("back-left")) {
                    seat3.setVisibility(View.VISIBLE);
                    seat3.setChecked(seatStatus[2]);
                }
                if (seatEnum[i].equalsIgnoreCase("back-right")) {
                    seat4.setVisibility(View.VISIBLE);
                    seat4.setChecked(seatStatus[3]);
                }
            }
        }
    }

    @Override
    protected RemoteControlRequest createRemoteControlRequest() {
        List<ServiceParameter> parameters = new ArrayList<>();
        // Only seats that are on screen and checked are sent, so unchecking a preselected seat
        // removes it from the stop command.
        if (seat1.isShown() && seat1.isChecked()) {
            parameters.add(new ServiceParameter(ServiceParameter.PARAMETER_KEY.RSH_SEAT, ServiceParameter.PARAMETER_VALUE.SEAT1));
        }
        if (seat2.isShown() && seat2.isChecked()) {
            parameters.add(new ServiceParameter(ServiceParameter.PARAMETER_KEY.RSH_SEAT, ServiceParameter.PARAMETER_VALUE.SEAT2));
        }
        if (seat3.isShown() && seat3.isChecked()) {
            parameters.add(new ServiceParameter(ServiceParameter.PARAMETER_KEY.RSH_SEAT, ServiceParameter.PARAMETER_VALUE.SEAT3));
        }
        if (seat4.isShown() && seat4.isChecked()) {
            parameters.add(new ServiceParameter(ServiceParameter.PARAMETER_KEY.RSH_SEAT, ServiceParameter.PARAMETER_VALUE.SEAT4));
        }
        RemoteControlRequest request;
        // An empty selection returns null instead of a request with no seats.
        if (parameters.size() == 0) {
            request = null;
        } else {
            request = new RemoteControlRequest("RSH");
            request.setServiceParameters(parameters);
            // Unlike the start dialog, no duration is set here and the seat flags are not saved
            // again.
            request.setStopCommand();
            // The session is the one the start command (1280) saved for the current VIN.
            request.setSessionId(ControlService.getControlSession(MyApplication.getVin(), 1280));
        }
        return request;
    }

}
