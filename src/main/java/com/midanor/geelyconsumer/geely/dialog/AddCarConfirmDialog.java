/*
 * Shows the add-vehicle confirmation layout in a dialog whose only action, the OK view, just
 * closes it.
 */
package com.midanor.geelyconsumer.geely.dialog;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.geely.base.BaseDialog;

public class AddCarConfirmDialog extends BaseDialog {
    public AddCarConfirmDialog(@NonNull Context context) {
        super(context);
        // The lookup goes through the dialog, so the base constructor must already have set the
        // content view for this result to be non-null.
        findViewById(R.id.atv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @LayoutRes
    @Override
    protected int getLayout() {
        return R.layout.gl_dialog_vehicle_confirm;
    }

    @Override
    protected double getWidth() {
        return 0.8d;
    }
}
