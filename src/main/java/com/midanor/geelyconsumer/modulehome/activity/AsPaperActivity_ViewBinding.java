/*
 * Binds AsPaperActivity's header, a ViewPager, a LinearLayout and two RadioButtons into the
 * activity's fields. Taps on the back icon, both radio buttons and the right icon are forwarded to
 * the activity's onClick(View). Each clickable view is also held in a private field, so unbind can
 * remove its listener after nulling the activity's fields. unbind may run only once.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class AsPaperActivity_ViewBinding implements Unbinder {
    private AsPaperActivity activity;
    private View ivRightView;
    private View ivBackView;
    private View rbNoContentView;
    private View rbContentView;

    @UiThread
    public AsPaperActivity_ViewBinding(AsPaperActivity activity) {
        // Defaults the root to the decor view. Binding before setContentView makes the first
        // required lookup throw.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AsPaperActivity_ViewBinding(final AsPaperActivity activity, View source) {
        this.activity = activity;

        View view;
        activity.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        activity.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
        // The radio buttons get a plain click listener, not a checked-change listener, so onClick
        // runs on every tap, even a tap on the button that is already checked.
        view = Utils.findRequiredView(source, R.id.rb_noContent, "field 'rbNoContent' and method 'onClick'");
        activity.rbNoContent = Utils.castView(view, R.id.rb_noContent, "field 'rbNoContent'", RadioButton.class);
        rbNoContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_Content, "field 'rbContent' and method 'onClick'");
        activity.rbContent = Utils.castView(view, R.id.rb_Content, "field 'rbContent'", RadioButton.class);
        rbContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // iv_right is looked up only for its click, and no activity field receives it.
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
        ivRightView = view;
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
        AsPaperActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated unbind throws instead of touching
        // views that were already released.
        this.activity = null;

        activity.tvHeaderTitle = null;
        activity.ivBack = null;
        activity.viewpager = null;
        activity.line = null;
        activity.rbNoContent = null;
        activity.rbContent = null;

        // Listeners are removed after the activity's fields are nulled. The references saved here
        // make this possible, since the activity no longer holds the views.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rbNoContentView.setOnClickListener(null);
        rbNoContentView = null;
        rbContentView.setOnClickListener(null);
        rbContentView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
    }
}
