/*
 * Builds the start request for seat heating from four seat toggles. On create, each seat named in
 * the app's capability list is made visible and checked. On confirm, createRemoteControlRequest
 * gathers every seat that is both on screen and checked into one RSH request with a duration of
 * 60. Only when at least one seat is chosen does it also store all four checked states under
 * per-vehicle keys. SeatPreheatingStopDialog reads those states back through getSeatCheckStatus to
 * preselect its seats.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.prefs.NamedPrefHelper;
import com.midanor.geelyconsumer.common.geely.data.entity.Capability;
import com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.ServiceParameter;
import com.midanor.geelyconsumer.geely.widget.CheckableImageView;

import java.util.ArrayList;
import java.util.List;

public class SeatPreheatingDialog extends GenericControlDialog {

    /**
     * initView maps the toggles to positions: seat1 is front-left, seat2 front-right, seat3
     * back-left and seat4 back-right, and the stored flags follow the same numbering.
     */
    @BindView(R.id.seat1)
    CheckableImageView seat1;
    @BindView(R.id.seat2)
    CheckableImageView seat2;
    @BindView(R.id.seat3)
    CheckableImageView seat3;
    @BindView(R.id.seat4)
    CheckableImageView seat4;

    public SeatPreheatingDialog(Context context, ImageButton imageButton) {
        super(context, R.layout.gl_dialog_seat_preheating, imageButton);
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
        // Capability names are matched case-insensitively, so "Front-Left" also shows seat1. A
        // null list leaves every seat as the layout declares it, and names that match none of the
        // four are ignored.
        String[] seatEnum = Capability.getSeatEnum(MyApplication.getCapabilities());
        if (seatEnum != null) {
            for (int i = 0; i < seatEnum.length; i++) {
                if (seatEnum[i].equalsIgnoreCase("front-left")) {
                    seat1.setVisibility(View.VISIBLE);
                    seat1.setChecked(true);
                }
                if (seatEnum[i].equalsIgnoreCase("front-right")) {
                    seat2.setVisibility(View.VISIBLE);
                    seat2.setChecked(true);
                }
                if (seatEnum[i].equalsIgnoreCase("back-left")) {
                    seat3.setVisibility(View.VISIBLE);
                    seat3.setChecked(true);
                }
                if (seatEnum[i].equalsIgnoreCase("back-right")) {
                    seat4.setVisibility(View.VISIBLE);
                    seat4.setChecked(true);
                }
            }
        }
    }

    @Override
    protected RemoteControlRequest createRemoteControlRequest() {
        List<ServiceParameter> parameters = new ArrayList<>();
        // isShown is true only when the view and all its ancestors are visible, so a checked seat
        // whose view is hidden adds no parameter. For example, with capabilities front-left and
        // back-right, both seats start checked and the list gets RSH_SEAT SEAT1 and RSH_SEAT
        // SEAT4.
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
        // With no seat selected, null is returned and nothing is saved.
        if (parameters.size() == 0) {
            request = null;
        } else {
            // Saving happens while the request is built, so the stored seats reflect the last
            // start request created, whatever happens to that request afterwards.
            saveSeatCheckStatus();
            request = new RemoteControlRequest("RSH");
            request.setServiceParameters(parameters);
            request.getOperationScheduling().setDuration(60);
        }
        return request;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Writes each seat's checked flag, visible or not, into the preference store named by
     * getUserId_2. The keys are the VIN followed by "seat1" to "seat4", so each user and vehicle
     * pair keeps its own selection.
     */
    private void saveSeatCheckStatus() {
        NamedPrefHelper.getInstance(MyApplication.getUserId_2()).putBoolean
                (MyApplication.getVin() + "seat1", seat1.isChecked());
        NamedPrefHelper.getInstance(MyApplication.getUserId_2()).putBoolean
                (MyApplication.getVin() + "seat2", seat2.isChecked());
        NamedPrefHelper.getInstance(MyApplication.getUserId_2()).putBoolean
                (MyApplication.getVin() + "seat3", seat3.isChecked());
        NamedPrefHelper.getInstance(MyApplication.getUserId_2()).putBoolean
                (MyApplication.getVin() + "seat4", seat4.isChecked());
    }

    /**
     * Returns the four stored flags in seat order, index 0 for seat1 through index 3 for seat4. A
     * flag never saved for the current VIN reads as false, so a vehicle with no saved selection
     * yields all false.
     */
    public static boolean[] getSeatCheckStatus() {
        boolean seat1 = NamedPrefHelper.getInstance(MyApplication.getUserId_2()).getBoolean
                (MyApplication.getVin() + "seat1", false);
        boolean seat2 = NamedPrefHelper.getInstance(MyApplication.getUserId_2()).getBoolean
                (MyApplication.getVin() + "seat2", false);
        boolean seat3 = NamedPrefHelper.getInstance(MyApplication.getUserId_2()).getBoolean
                (MyApplication.getVin() + "seat3", false);
        boolean seat4 = NamedPrefHelper.getInstance(MyApplication.getUserId_2()).getBoolean
                (MyApplication.getVin() + "seat4", false);
        boolean[] status = new boolean[4];
        status[0] = seat1;
        status[1] = seat2;
        status[2] = seat3;
        status[3] = seat4;
        return status;
    }
}
