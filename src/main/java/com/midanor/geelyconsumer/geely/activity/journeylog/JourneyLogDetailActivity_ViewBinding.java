/*
 * Binds the journey detail screen's views to the fields of a JourneyLogDetailActivity and later
 * clears them. The one-argument constructor passes the window's decor view to the two-argument
 * one. That constructor looks up each view by resource id and casts it to the field's type, and a
 * missing view fails with an error that names the field. unbind nulls the same fields so the
 * activity no longer holds its views, and it can succeed only once per binding.
 */
package com.midanor.geelyconsumer.geely.activity.journeylog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class JourneyLogDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so null here means the bindings are already
     * gone.
     */
    private JourneyLogDetailActivity target;

    @UiThread
    public JourneyLogDetailActivity_ViewBinding(JourneyLogDetailActivity target) {
        // The decor view is the root of the whole window, so any id in the activity's content
        // layout can be found there, but only once the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JourneyLogDetailActivity_ViewBinding(JourneyLogDetailActivity target, View source) {
        // The target is kept before the lookups so unbind can later reach the same activity.
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarActionbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'", Toolbar.class);
        target.imgMap = Utils.findRequiredViewAsType(source, R.id.img_map_detail, "field 'imgMap'", SimpleDraweeView.class);
        target.iconA = Utils.findRequiredViewAsType(source, R.id.icon_a, "field 'iconA'", ImageView.class);
        target.txtNameStart = Utils.findRequiredViewAsType(source, R.id.txt_name_start, "field 'txtNameStart'", TextView.class);
        target.txtTimeStart = Utils.findRequiredViewAsType(source, R.id.txt_time_start, "field 'txtTimeStart'", TextView.class);
        target.txtAddrStart = Utils.findRequiredViewAsType(source, R.id.txt_addr_start, "field 'txtAddrStart'", TextView.class);
        target.iconB = Utils.findRequiredViewAsType(source, R.id.icon_b, "field 'iconB'", ImageView.class);
        target.txtNameEnd = Utils.findRequiredViewAsType(source, R.id.txt_name_end, "field 'txtNameEnd'", TextView.class);
        target.txtTimeEnd = Utils.findRequiredViewAsType(source, R.id.txt_time_end, "field 'txtTimeEnd'", TextView.class);
        target.txtAddrEnd = Utils.findRequiredViewAsType(source, R.id.txt_addr_end, "field 'txtAddrEnd'", TextView.class);
        // This field is bound as a plain View, so no type cast is checked for it.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'txtDistance'", TextView.class);
        target.txtSpeed = Utils.findRequiredViewAsType(source, R.id.txt_speed, "field 'txtSpeed'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
        target.txtFuel = Utils.findRequiredViewAsType(source, R.id.txt_fuel, "field 'txtFuel'", TextView.class);
        target.activityJourneyLogDetail = Utils.findRequiredViewAsType(source, R.id.activity_journey_log_detail, "field 'activityJourneyLogDetail'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JourneyLogDetailActivity target = this.target;
        // A second call to unbind fails here instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so a repeated call hits the check
        // above even if a later step throws.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarActionbar = null;
        target.imgMap = null;
        target.iconA = null;
        target.txtNameStart = null;
        target.txtTimeStart = null;
        target.txtAddrStart = null;
        target.iconB = null;
        target.txtNameEnd = null;
        target.txtTimeEnd = null;
        target.txtAddrEnd = null;
        target.view = null;
        target.txtDistance = null;
        target.txtSpeed = null;
        target.txtTime = null;
        target.txtFuel = null;
        target.activityJourneyLogDetail = null;
    }
}
