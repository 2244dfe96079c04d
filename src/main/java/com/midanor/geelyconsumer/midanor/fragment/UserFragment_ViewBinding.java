/*
 * Connects UserFragment's two click handlers to views found in the inflated layout, and
 * disconnects them again. The constructor looks up btn_test and rl_account as required views and
 * wraps each handler in a DebouncingOnClickListener. unbind must be called once, after which the
 * held views and fragment are released.
 */
package com.midanor.geelyconsumer.midanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class UserFragment_ViewBinding implements Unbinder {
    private UserFragment fragment;
    private View testView;
    private View accountView;

    @UiThread
    public UserFragment_ViewBinding(final UserFragment fragment, View source) {
        this.fragment = fragment;

        // findRequiredView fails when the id is absent from source. The description string names
        // the target method for that error.
        View testView = Utils.findRequiredView(source, R.id.btn_test, "method 'test'");
        this.testView = testView;
        testView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                fragment.test();
            }
        });

        View accountView = Utils.findRequiredView(source, R.id.rl_account, "method 'turnToMemeberActivity'");
        this.accountView = accountView;
        accountView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                fragment.turnToMemeberActivity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserFragment fragment = this.fragment;
        // A second unbind finds fragment already null and throws, so callers must unbind exactly
        // once.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        this.testView.setOnClickListener(null);
        this.testView = null;

        this.accountView.setOnClickListener(null);
        this.accountView = null;
    }
}
