/*
 * Connects InvitationActivity's annotated fields and click handler to its layout: the constructor
 * looks up each required view by id, stores it in the activity, and routes clicks on the main
 * button and the not-note toggle to onViewClicked. unbind reverses this by nulling the fields and
 * detaching the listeners, and it can run only once.
 */
package com.midanor.geelyconsumer.geely.activity.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;

public class InvitationActivity_ViewBinding implements Unbinder {
    private InvitationActivity target;

    /**
     * Kept so unbind can remove the click listeners from these views.
     */
    private View viewAtvGetFriend;
    private View viewTvNotNote;

    @UiThread
    public InvitationActivity_ViewBinding(InvitationActivity target) {
        // With no root given, views are searched from the window's decor view, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
        this.target = target;

        View view;
        target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'tvStatusTitle'", TextView.class);
        target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.atv_get_friend, "field 'atvGetFriend' and method 'onViewClicked'");
        target.atvGetFriend = Utils.castView(view, R.id.atv_get_friend, "field 'atvGetFriend'", AnimatedTextView.class);
        viewAtvGetFriend = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
        // debounced, before onViewClicked sees them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_not_note, "field 'tvNotNote' and method 'onViewClicked'");
        target.tvNotNote = Utils.castView(view, R.id.tv_not_note, "field 'tvNotNote'", TextView.class);
        viewTvNotNote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationActivity target = this.target;
        // A second unbind fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStatusTitle = null;
        target.tvStatusDesc = null;
        target.atvGetFriend = null;
        target.tvNotNote = null;
        target.tvTimer = null;

        viewAtvGetFriend.setOnClickListener(null);
        viewAtvGetFriend = null;
        viewTvNotNote.setOnClickListener(null);
        viewTvNotNote = null;
    }
}
