/*
 * Lets the user toggle three extra targets (steering wheel, driver seat, passenger seat) and
 * builds an "RCC" request listing them. Each button's selected state is the only record of the
 * choice. Clicks flip that state, and createRemoteControlRequest reads it back into a list of
 * RCC_TARGET parameters that always starts with the climate target.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.ServiceParameter;

import java.util.ArrayList;
import java.util.List;

public class ClimateControlDialog extends GenericControlDialog {

    @BindView(R.id.txt_sub_title)
    TextView mTxtSubTitle;

    @BindView(R.id.txt_title)
    TextView mTxtTitle;

    @BindView(R.id.ib_steering_wheel)
    AppCompatImageButton ibSteeringWheel;

    @BindView(R.id.ib_driver_seat)
    AppCompatImageButton ibDriverSeat;

    @BindView(R.id.ib_passenger_seat)
    AppCompatImageButton ibPassengerSeat;

    public ClimateControlDialog(Context context, ImageButton indicatorButton) {
        super(context, R.layout.gl_dialog_climate_control, indicatorButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTxtHint.setText(getContext().getString(R.string.ctrl_swipe_hint));
        initView();
    }

    /**
     * Dialog.onCreate runs once per instance, so the reset to unselected happens only at creation,
     * and toggles persist across dismiss and show.
     */
    protected void initView() {
        ibSteeringWheel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state doubles as the on/off flag that createRemoteControlRequest
                // reads.
                v.setSelected(!v.isSelected());
            }
        });

        ibDriverSeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
            }
        });

        ibPassengerSeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
            }
        });

        ibSteeringWheel.setSelected(false);
        ibDriverSeat.setSelected(false);
        ibPassengerSeat.setSelected(false);
    }

    @Override
    protected RemoteControlRequest createRemoteControlRequest() {

        RemoteControlRequest remoteControlRequest = new RemoteControlRequest("RCC");
        List<ServiceParameter> parameters = new ArrayList<>();

        // The climate target is always the first entry, even when no button is selected.
        parameters.add(new ServiceParameter(ServiceParameter.PARAMETER_KEY.RCC_TARGET, ServiceParameter.PARAMETER_VALUE.RCC_CLIMATE));
        // Each selected button adds another entry under the same RCC_TARGET key, in a fixed order.
        // With the steering wheel and the passenger seat on, the list is CLIMATE, STEERING, SEAT2.
        if (ibSteeringWheel.isSelected()) {
            parameters.add(new ServiceParameter(ServiceParameter.PARAMETER_KEY.RCC_TARGET, ServiceParameter.PARAMETER_VALUE.RCC_STEERING));
        }
        if (ibDriverSeat.isSelected()) {
            parameters.add(new ServiceParameter(ServiceParameter.PARAMETER_KEY.RCC_TARGET, ServiceParameter.PARAMETER_VALUE.RCC_SEAT1));
        }
        if (ibPassengerSeat.isSelected()) {
            parameters.add(new ServiceParameter(ServiceParameter.PARAMETER_KEY.RCC_TARGET, ServiceParameter.PARAMETER_VALUE.RCC_SEAT2));
        }
        remoteControlRequest.setServiceParameters(parameters);
        return remoteControlRequest;
    }

}
