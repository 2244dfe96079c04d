/*
 * Finds the rcv_language_list RecyclerView in a source view and stores it on LanguageActivity's
 * rcvLanguageList; unbind clears that field and can be called only once. No clicks are bound.
 */
package com.midanor.geelyconsumer.geely.activity.language;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Butter Knife binding of LanguageActivity's views.
 */
public class LanguageActivity_ViewBinding implements Unbinder {
    private LanguageActivity target;

    @UiThread
    public LanguageActivity_ViewBinding(LanguageActivity target) {
        // Uses the window's decor view as the search root, so it must run after the content view
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
        this.target = target;

        View view;
        target.rcvLanguageList = Utils.findRequiredViewAsType(source, R.id.rcv_language_list, "field 'rcvLanguageList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LanguageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvLanguageList = null;
    }
}
