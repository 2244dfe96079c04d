/*
 * Stores SettingsActivity's sb_pin switch and sends taps on rl_reset_pin, btn_exit_log and rl_pin
 * to the activity's single onViewClicked, which must branch on the clicked view. Each tappable
 * view is held in a numbered field only for unbind, which detaches the three listeners, nulls
 * sbPin and throws if called twice.
 */
package com.midanor.geelyconsumer.geely.activity.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.kyleduo.switchbutton.SwitchButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Butter Knife binding of SettingsActivity's views and clicks.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;
    /**
     * Holds the rl_reset_pin view; the next two fields hold btn_exit_log and rl_pin, in the order
     * they are bound below.
     */
    private View view2131822577;
    private View view2131822578;
    private View view2131822579;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // The decor view search needs the content view to be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // Taps are bound to the rl_pin view, not to this sb_pin switch.
        target.sbPin = Utils.findRequiredViewAsType(source, R.id.sb_pin, "field 'sbPin'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.rl_reset_pin, "method 'onViewClicked'");
        view2131822577 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_exit_log, "method 'onViewClicked'");
        view2131822578 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pin, "method 'onViewClicked'");
        view2131822579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsActivity target = this.target;
        // A second unbind throws here because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sbPin = null;

        view2131822577.setOnClickListener(null);
        view2131822577 = null;

        view2131822578.setOnClickListener(null);
        view2131822578 = null;

        view2131822579.setOnClickListener(null);
        view2131822579 = null;
    }
}
