/*
 * Binds AsPayActivity's header, a LoadingView, three clickable LinearLayouts each paired with an
 * ImageView and a TextView, a commit view, a success LinearLayout, a ScrollView and a price
 * TextView. Taps on the back icon, the three LinearLayouts, the commit view and the right icon all
 * reach the activity's onClick(View), which has to branch on the view id. The constructor finds
 * each id under a root view and fails fast on a missing or mistyped view. unbind, allowed once,
 * nulls the sixteen activity fields and removes the six listeners.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;

public class AsPayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind tests it to refuse a second call.
     */
    private AsPayActivity activity;
    private View ivRightView;
    private View ivBackView;
    private View linPaybaoView;
    private View linPayxinView;
    private View linPayyinView;
    private View tvCommitView;

    @UiThread
    public AsPayActivity_ViewBinding(AsPayActivity activity) {
        // Finds views from the decor view, which holds the content only after setContentView.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AsPayActivity_ViewBinding(final AsPayActivity activity, View source) {
        this.activity = activity;

        View view;
        activity.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
        // findRequiredView throws IllegalStateException with this description if iv_back is
        // absent. castView throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
        // The whole LinearLayout takes the click, so a tap on its ImageView or TextView child
        // reaches this listener unless that child consumes the tap itself.
        view = Utils.findRequiredView(source, R.id.lin_paybao, "field 'lin_paybao' and method 'onClick'");
        activity.lin_paybao = Utils.castView(view, R.id.lin_paybao, "field 'lin_paybao'", LinearLayout.class);
        linPaybaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.imgpay_bao = Utils.findRequiredViewAsType(source, R.id.imgpay_bao, "field 'imgpay_bao'", ImageView.class);
        activity.tv_paybao = Utils.findRequiredViewAsType(source, R.id.tv_paybao, "field 'tv_paybao'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_payxin, "field 'lin_payxin' and method 'onClick'");
        activity.lin_payxin = Utils.castView(view, R.id.lin_payxin, "field 'lin_payxin'", LinearLayout.class);
        linPayxinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.imgpay_xin = Utils.findRequiredViewAsType(source, R.id.imgpay_xin, "field 'imgpay_xin'", ImageView.class);
        activity.tv_payxin = Utils.findRequiredViewAsType(source, R.id.tv_payxin, "field 'tv_payxin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_payyin, "field 'lin_payyin' and method 'onClick'");
        activity.lin_payyin = Utils.castView(view, R.id.lin_payyin, "field 'lin_payyin'", LinearLayout.class);
        linPayyinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.imgpay_yin = Utils.findRequiredViewAsType(source, R.id.imgpay_yin, "field 'imgpay_yin'", ImageView.class);
        activity.tv_payyin = Utils.findRequiredViewAsType(source, R.id.tv_payyin, "field 'tv_payyin'", TextView.class);
        // A layout whose tv_commit view is not an AnimatedTextView fails here with
        // IllegalStateException.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
        activity.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", AnimatedTextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.lin_paysuccess = Utils.findRequiredViewAsType(source, R.id.lin_paysuccess, "field 'lin_paysuccess'", LinearLayout.class);
        activity.sc_pay = Utils.findRequiredViewAsType(source, R.id.sc_pay, "field 'sc_pay'", ScrollView.class);
        activity.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        // iv_right has no activity field. This reference exists only so unbind can clear its
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
        ivRightView = view;
        // Like the others, this listener ignores repeat taps until it re-enables, so a quick
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AsPayActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.tvHeaderTitle = null;
        activity.ivBack = null;
        activity.loadingView = null;
        activity.lin_paybao = null;
        activity.imgpay_bao = null;
        activity.tv_paybao = null;
        activity.lin_payxin = null;
        activity.imgpay_xin = null;
        activity.tv_payxin = null;
        activity.lin_payyin = null;
        activity.imgpay_yin = null;
        activity.tv_payyin = null;
        activity.tv_commit = null;
        activity.lin_paysuccess = null;
        activity.sc_pay = null;
        activity.tv_price = null;

        // Removing the listeners releases the anonymous classes that capture the activity, so a
        // view still referenced elsewhere does not keep the activity alive.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        linPaybaoView.setOnClickListener(null);
        linPaybaoView = null;
        linPayxinView.setOnClickListener(null);
        linPayxinView = null;
        linPayyinView.setOnClickListener(null);
        linPayyinView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
    }
}
