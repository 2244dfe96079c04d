/*
 * Lets the user pick a temperature on a wheel and turns the choice into an "RCE" remote-control
 * request. The selectable values are built once from the vehicle capability range and loaded into
 * the wheel in onCreate with a temperature adapter. createRemoteControlRequest reads the selected
 * value back. choosePos carries the wheel position from dismiss to the next show, so reopening
 * restores the last choice, while the first show centres the wheel.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Pair;
import android.widget.ImageButton;

import butterknife.BindView;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.entity.Capability;
import com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.ServiceParameter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class AirConditionDialog extends GenericControlDialog{

    @BindView(R.id.view_wheel)
    WheelView<Integer> mWheelView;

    private TemperatureAdapter temperatureAdapter;

    private List<Integer> chooseTemRange;

    // -1 until the first show, which then selects the middle entry
    private int choosePos = -1;
    public AirConditionDialog(Context context, ImageButton indicatorButton) {
        super(context,R.layout.gl_dialog_aircondition,indicatorButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        mTxtHint.setText(getContext().getString(R.string.ctrl_swipe_hint)+getContext().getString(R.string.ctrl_ac_start_hint));
        mBtnSure.setText(R.string.start);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Read after dismissing so that show() can put the wheel back where the user left it.
        choosePos = mWheelView.getCurrentPosition();
    }

    @Override
    public void show() {
        super.show();
        // On the first show with data, the middle entry is picked: 13 values give 13/2 = 6, the
        // seventh value.
        if(choosePos<0 && mWheelView.getWheelCount()>0){
            choosePos = mWheelView.getWheelCount()/2;
        }
        mWheelView.setSelection(choosePos);
    }

    private void initView() {
        List<Integer> data = getChooseTemRange();
        // An empty range leaves the wheel without data, style or adapter.
        if(data==null || data.size()==0){
            return;
        }
        mWheelView.setWheelData(data);
        mWheelView.setWheelSize(5);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.textAlpha = 0.7f;
        style.selectedTextZoom = 1.2f;
        style.textColor = ContextCompat.getColor(getContext(), R.color.txt_level_1);
        mWheelView.setStyle(style);
        mWheelView.setSkin(WheelView.Skin.Common);
        temperatureAdapter = new TemperatureAdapter(getContext());
        mWheelView.setWheelAdapter(temperatureAdapter);
    }

    @Override
    protected RemoteControlRequest createRemoteControlRequest() {
        // A null return means there is no selected value to send.
        if(mWheelView.getSelectionItem()==null){
            return null;
        }
        ServiceParameter serviceParameter = new ServiceParameter(ServiceParameter.PARAMETER_KEY.RCE, String.valueOf(mWheelView.getSelectionItem()));
        RemoteControlRequest remoteControlRequest = new RemoteControlRequest("RCE");
        // The request's operation scheduling gets a fixed duration of 60. The selected temperature
        // travels as the RCE parameter's string value, so 22 becomes "22".
        remoteControlRequest.getOperationScheduling().setDuration(60);
        remoteControlRequest.setServiceParameters(serviceParameter);
        return remoteControlRequest;
    }

    private List<Integer> getChooseTemRange() {
        // The list is built only once and cached even when empty, so a missing range is not looked
        // up again for this dialog.
        if(chooseTemRange==null){
            chooseTemRange = new ArrayList<>();
            Pair<String, String> airConditionTempRange = Capability.getAirConditionTempRange(MyApplication.getCapabilities());
            if(airConditionTempRange!=null){
                // Both bounds arrive as strings, and a non-numeric one makes Integer.valueOf throw
                // NumberFormatException.
                int val0 = Integer.valueOf(airConditionTempRange.first);
                int val1 = Integer.valueOf(airConditionTempRange.second);
                int size = (val1-val0);
                // Counting i down from size and adding val1-i gives an ascending, inclusive list:
                // bounds "16" and "28" give size 12 and the values 16, 17 ... 28, which is 13
                // entries. If the upper bound is below the lower, size is negative and the list
                // stays empty.
                for (int i=size;i>=0;i--){
                    chooseTemRange.add(val1-i);
                }
            }
        }
        return chooseTemRange;
    }
}
