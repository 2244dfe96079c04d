/*
 * Binds MessageDetailActivity's three text views (completion, time and message) from a source view
 * and makes the ll_complete area call onViewClicked when tapped. The tappable ll_complete is held
 * separately from the fields so unbind can detach its listener; unbind also nulls the text view
 * fields and throws if run a second time.
 */
package com.midanor.geelyconsumer.geely.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Butter Knife binding of MessageDetailActivity's views and clicks.
 */
public class MessageDetailActivity_ViewBinding implements Unbinder {
    private MessageDetailActivity target;
    private View viewll_complete;

    @UiThread
    public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
        // The decor view covers the whole window, so the content view must be set before this.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        // The click is bound to ll_complete, not to the tv_complete text view found above.
        view = Utils.findRequiredView(source, R.id.ll_complete, "method 'onViewClicked'");
        viewll_complete = view;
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
        MessageDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvComplete = null;
        target.tvMessageTime = null;
        target.tvMessage = null;

        viewll_complete.setOnClickListener(null);
        viewll_complete = null;
    }
}
