/*
 * Offers a two-value wheel (1 and 2, shown in minutes by AppointUnLockAdapter) and builds an "RDU"
 * remote-control request from it. The list is fixed and cached, and onCreate loads it into a wheel
 * with a transparent background and white text. createRemoteControlRequest reads the value back,
 * and whether it is attached depends on isButtomShow().
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.ImageButton;

import butterknife.BindView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.ServiceParameter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class AppointUnLockDialog extends GenericControlDialog {

    @BindView(R.id.view_wheel)
    WheelView<Integer> mWheelView;

    private AppointUnLockAdapter unlockAdapter;

    private List<Integer> chooseTemRange;

    private int choosePos = -1;

    public AppointUnLockDialog(Context context, ImageButton indicatorButton) {
        super(context, R.layout.gl_dialog_appoint_unlock, indicatorButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        mTxtHint.setText(getContext().getString(R.string.ctrl_swipe_hint) + getContext().getString(R.string.title_door_unlock));
        mBtnSure.setText(R.string.start);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        choosePos = mWheelView.getCurrentPosition();
    }

    @Override
    public void show() {
        super.show();
        // Each show starts at the first entry, value 1, regardless of any earlier choice.
        mWheelView.setSelection(0);
    }

    private void initView() {
        List<Integer> data = getChooseTemRange();
        if (data == null || data.size() == 0) {
            return;
        }
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.textAlpha = 0.7f;
        style.selectedTextZoom = 1.2f;
        // An alpha of 0 makes the wheel background fully transparent.
        style.backgroundColor = Color.argb(0, 255, 255, 255);
        style.textColor = ContextCompat.getColor(getContext(), R.color.white);//文字的颜色
        style.selectedTextColor = ContextCompat.getColor(getContext(), R.color.white);
        mWheelView.setStyle(style);
        mWheelView.setSkin(WheelView.Skin.LINE);
        mWheelView.setWheelData(data);
        mWheelView.setWheelSize(3);
        unlockAdapter = new AppointUnLockAdapter(getContext());
        mWheelView.setWheelAdapter(unlockAdapter);
    }

    @Override
    protected RemoteControlRequest createRemoteControlRequest() {
        // Returns null when the wheel has no selection, so no request is built.
        if (mWheelView.getSelectionItem() == null) {
            return null;
        }
        RemoteControlRequest remoteControlRequest = new RemoteControlRequest("RDU");
        // The RDU_TIME parameter is attached only when isButtomShow() is true; otherwise the
        // request carries no service parameters. For example, selecting 2 adds RDU_TIME "2" only
        // in the first case.
        if (isButtomShow()) {
            List<ServiceParameter> parameters = new ArrayList<>();
            ServiceParameter time = new ServiceParameter(ServiceParameter.PARAMETER_KEY.RDU_TIME, String.valueOf(mWheelView.getSelectionItem()));
            parameters.add(time);
            remoteControlRequest.setServiceParameters(parameters);
        }
        return remoteControlRequest;
    }

    private List<Integer> getChooseTemRange() {
        // Created lazily once and kept for later shows; the two fixed values appear as minutes in
        // the wheel.
        if (chooseTemRange == null) {
            chooseTemRange = new ArrayList<>();
            chooseTemRange.add(1);
            chooseTemRange.add(2);
        }
        return chooseTemRange;
    }
}
