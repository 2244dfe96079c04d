package com.midanor.geelyconsumer.midanor.pickview.view;

import android.content.Context;

/**
 * The legacy name of common.view.TimerPickerView: the same date picker.
 */
public class TimerPickerView extends com.midanor.geelyconsumer.common.view.TimerPickerView {

    public TimerPickerView(Context context, Type type) {
        super(context, type);
    }
}
