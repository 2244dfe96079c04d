/*
 * Wires the views of ControlCarView's inflated layout into its @BindView fields, and clears them
 * again. ButterKnife.bind(this) in ControlCarView finds this class by its name and calls the
 * two-argument constructor with the view as both target and source. The Unbinder it returns is the
 * one ControlCarView stores and calls on detach. Each binding can be unbound only once.
 */
package com.midanor.geelyconsumer.geely.activity.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class ControlCarView_ViewBinding implements Unbinder{
    private ControlCarView target;

    @UiThread
    public ControlCarView_ViewBinding(ControlCarView target) {
        // Used when the target view is itself the root to search, as for a custom view that
        // inflates its layout into itself.
        this(target, target);
    }

    @UiThread
    public ControlCarView_ViewBinding(ControlCarView target, View source) {
        this.target = target;

        target.door_open_1 = Utils.findRequiredView(source, R.id.door_open_1, "field 'door_open_1'");
        target.door_open_2 = Utils.findRequiredView(source, R.id.door_open_2, "field 'door_open_2'");
        target.door_open_3 = Utils.findRequiredView(source, R.id.door_open_3, "field 'door_open_3'");
        target.door_open_4 = Utils.findRequiredView(source, R.id.door_open_4, "field 'door_open_4'");

        target.mWarnEngineHood = Utils.findRequiredView(source, R.id.warn_engine_hood, "field 'mWarnEngineHood'");
        target.mWarnSunroof = Utils.findRequiredView(source, R.id.warn_sunroof, "field 'mWarnSunroof'");

        target.win_open_1 = Utils.findRequiredView(source, R.id.win_open_1, "field 'win_open_1'");
        target.win_open_2 = Utils.findRequiredView(source, R.id.win_open_2, "field 'win_open_2'");
        target.win_open_3 = Utils.findRequiredView(source, R.id.win_open_3, "field 'win_open_3'");
        target.win_open_4 = Utils.findRequiredView(source, R.id.win_open_4, "field 'win_open_4'");

        // findRequiredViewAsType also checks that the found view is a TextView and throws if it is
        // not; the plain View fields need no such check.
        target.mWarnTextClose1 = Utils.findRequiredViewAsType(source, R.id.warn_text_close1, "field 'mWarnTextClose1'", TextView.class);
        target.mWarnTextClose2 = Utils.findRequiredViewAsType(source, R.id.warn_text_close2, "field 'mWarnTextClose2'", TextView.class);
        target.mWarnTextClose3 = Utils.findRequiredViewAsType(source, R.id.warn_text_close3, "field 'mWarnTextClose3'", TextView.class);
        target.mWarnTextClose4 = Utils.findRequiredViewAsType(source, R.id.warn_text_close4, "field 'mWarnTextClose4'", TextView.class);
        target.mWarnTextOpen1 = Utils.findRequiredViewAsType(source, R.id.warn_text_open1, "field 'mWarnTextOpen1'", TextView.class);
        target.mWarnTextOpen2 = Utils.findRequiredViewAsType(source, R.id.warn_text_open2, "field 'mWarnTextOpen2'", TextView.class);
        target.mWarnTextOpen3 = Utils.findRequiredViewAsType(source, R.id.warn_text_open3, "field 'mWarnTextOpen3'", TextView.class);
        target.mWarnTextOpen4 = Utils.findRequiredViewAsType(source, R.id.warn_text_open4, "field 'mWarnTextOpen4'", TextView.class);

        target.mWarnTrunk = Utils.findRequiredView(source, R.id.warn_trunk, "field 'mWarnTrunk'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ControlCarView target = this.target;
        // A second unbind on the same binding throws instead of passing silently. ControlCarView
        // calls it once per detach, after a fresh bind in the preceding attach.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail the check above. Nulling the fields
        // then drops the view's references to the inflated children, which onDetachedFromWindow
        // removes right after.
        this.target = null;

        target.door_open_1 = null;
        target.door_open_2 = null;
        target.door_open_3 = null;
        target.door_open_4 = null;

        target.mWarnEngineHood = null;
        target.mWarnSunroof = null;

        target.win_open_1 = null;
        target.win_open_2 = null;
        target.win_open_3 = null;
        target.win_open_4 = null;

        target.mWarnTextClose1 = null;
        target.mWarnTextClose2 = null;
        target.mWarnTextClose3 = null;
        target.mWarnTextClose4 = null;
        target.mWarnTextOpen1 = null;
        target.mWarnTextOpen2 = null;
        target.mWarnTextOpen3 = null;
        target.mWarnTextOpen4 = null;

        target.mWarnTrunk =null;
    }
}
