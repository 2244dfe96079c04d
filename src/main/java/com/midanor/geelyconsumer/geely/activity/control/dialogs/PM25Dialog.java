/*
 * Dialog that sends an "RPC" remote request carrying a PM2.5 value as its service parameter. The
 * value is read from the stored dictionary when the dialog is constructed.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.entity.TcDictionary;
import com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.ServiceParameter;
import com.midanor.geelyconsumer.common.geely.database.dao.TcDictionaryDao;

public class PM25Dialog extends GenericControlDialog {

    /**
     * Default used when no dictionary is stored; in that case the request carries "25".
     */
    private int pm25 = 25;

    public PM25Dialog(Context context, ImageButton imageButton) {
        super(context, R.layout.gl_dialog_pm25, imageButton);
        // The value is read only here in the constructor, so a value stored later is not seen by a
        // dialog that already exists.
        TcDictionary tcDictionary = new TcDictionaryDao(getContext()).getDictionary();
        if (tcDictionary != null){
            pm25 = tcDictionary.getPm25();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTxtHint.setText(getContext().getString(R.string.ctrl_swipe_hint));
    }

    @Override
    protected RemoteControlRequest createRemoteControlRequest() {
        RemoteControlRequest request = new RemoteControlRequest("RPC");
        request.setServiceParameters(new ServiceParameter(ServiceParameter.PARAMETER_KEY.RPC, String.valueOf(pm25)));
        return request;
    }

}
