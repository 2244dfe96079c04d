/*
 * Connects SeatPreheatingStopDialog's four seat fields to the views with the same ids as the start
 * dialog's binding and clears them on unbind, leaving GenericControlDialog's fields to the base
 * binding.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.geely.widget.CheckableImageView;

public class SeatPreheatingStopDialog_ViewBinding extends GenericControlDialog_ViewBinding {
    private SeatPreheatingStopDialog target;

    @UiThread
    public SeatPreheatingStopDialog_ViewBinding(SeatPreheatingStopDialog target) {
        // Uses the dialog window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SeatPreheatingStopDialog_ViewBinding(SeatPreheatingStopDialog target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is absent from the stop layout or the view is not a
        // CheckableImageView.
        target.seat1 = Utils.findRequiredViewAsType(source, R.id.seat1, "field 'seat1'", CheckableImageView.class);
        target.seat2 = Utils.findRequiredViewAsType(source, R.id.seat2, "field 'seat2'", CheckableImageView.class);
        target.seat3 = Utils.findRequiredViewAsType(source, R.id.seat3, "field 'seat3'", CheckableImageView.class);
        target.seat4 = Utils.findRequiredViewAsType(source, R.id.seat4, "field 'seat4'", CheckableImageView.class);
    }

    @Override
    public void unbind() {
        SeatPreheatingStopDialog target = this.target;
        // Guards against unbinding twice, and the seat fields are nulled before the base unbind
        // runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.seat1 = null;
        target.seat2 = null;
        target.seat3 = null;
        target.seat4 = null;

        super.unbind();
    }
}
