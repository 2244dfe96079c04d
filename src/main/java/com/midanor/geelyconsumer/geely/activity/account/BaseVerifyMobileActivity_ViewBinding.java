/*
 * Connects the verification screen's views to its fields and sends its resend and next taps to
 * onClick, and unbind undoes this. The one-argument constructor searches the activity window's
 * decor view. Both constructors assign every field before returning, and they keep the two
 * clickable views so unbind can detach their listeners.
 */
package com.midanor.geelyconsumer.geely.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.geely.widget.ClearButtonEditText;

public class BaseVerifyMobileActivity_ViewBinding implements Unbinder {
    private BaseVerifyMobileActivity target;
    private View tvResendView;
    private View btnNextView;

    @UiThread
    public BaseVerifyMobileActivity_ViewBinding(BaseVerifyMobileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseVerifyMobileActivity_ViewBinding(final BaseVerifyMobileActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the view is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onClick'");
        target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
        tvResendView = view;
        // Both debounced listeners forward to the same onClick, which then switches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cetVerify = Utils.findRequiredViewAsType(source, R.id.cet_verify, "field 'cetVerify'", ClearButtonEditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", AnimatedTextView.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSentCode = Utils.findRequiredViewAsType(source, R.id.tv_sent_code, "field 'tvSentCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseVerifyMobileActivity target = this.target;
        // A second unbind throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fields so the activity no longer holds its views, then removes the listeners
        // that still reference the target.
        target.tvResend = null;
        target.cetVerify = null;
        target.tvPhone = null;
        target.btnNext = null;
        target.tvSentCode = null;

        tvResendView.setOnClickListener(null);
        tvResendView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
