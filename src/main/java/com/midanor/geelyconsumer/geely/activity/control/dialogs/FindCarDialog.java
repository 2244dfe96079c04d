/*
 * Find-car dialog that lets the user toggle light flashing and honking before sending an "RHL"
 * remote request. Both toggles start on. checkSelect, which the base calls before building the
 * request, stops sending when both toggles are off. createRemoteControlRequest turns the remaining
 * combination into one service parameter with a duration of 60.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.ServiceParameter;
import com.midanor.geelyconsumer.common.utils.MyToast;

public class FindCarDialog extends GenericControlDialog {
    @BindView(R.id.ib_light)
    AppCompatImageButton ibLight;
    @BindView(R.id.ib_honk)
    AppCompatImageButton ibHonk;

    public FindCarDialog(Context context, ImageButton imageButton) {
        super(context, R.layout.gl_dialog_find_car, imageButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The find-car hint is appended straight after the common swipe hint, with no separator.
        mTxtHint.setText(getContext().getString(R.string.ctrl_swipe_hint) + getContext().getString(R.string.ctrl_find_car_hint));
        mBtnSure.setText(R.string.start);
    }

    private void initView(){
        ibLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button only flips its own selected state; that state is read later, when
                // the request is built.
                v.setSelected(!v.isSelected());
            }
        });
        ibHonk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
            }
        });

        // Because both start selected, the default request is horn plus light flash.
        ibHonk.setSelected(true);
        ibLight.setSelected(true);
    }

    @Override
    protected boolean checkSelect() {
        // Shows a toast asking for at least one function and returns false, so
        // requestRemoteControl neither sends nor dismisses.
        if (!ibHonk.isSelected() && !ibLight.isSelected()) {
            MyToast.showToast(getContext(), "请至少选择一项功能");
            return false;
        }
        return true;
    }

    @Override
    protected RemoteControlRequest createRemoteControlRequest() {
        ServiceParameter serviceParameter = null;
        // The both-selected case is checked first, so it wins over the single cases; for example,
        // light only gives LIGHT_FLASH. If neither is selected, the parameter stays null.
        if (ibHonk.isSelected() && ibLight.isSelected()){
            serviceParameter = new ServiceParameter(ServiceParameter.PARAMETER_KEY.RHL, ServiceParameter.PARAMETER_VALUE.HORN_LIGHT_FLASH);
        } else if (ibLight.isSelected()){
            serviceParameter = new ServiceParameter(ServiceParameter.PARAMETER_KEY.RHL, ServiceParameter.PARAMETER_VALUE.LIGHT_FLASH);
        } else if (ibHonk.isSelected()){
            serviceParameter = new ServiceParameter(ServiceParameter.PARAMETER_KEY.RHL, ServiceParameter.PARAMETER_VALUE.HORN);
        }

        RemoteControlRequest request = new RemoteControlRequest("RHL");
        request.setServiceParameters(serviceParameter);
        request.getOperationScheduling().setDuration(60);
        return request;
    }

}
