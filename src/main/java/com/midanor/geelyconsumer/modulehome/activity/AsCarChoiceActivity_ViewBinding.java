/*
 * Wires AsCarChoiceActivity's views to its fields using ButterKnife and sends taps on four views
 * to the activity's single onClick(View). The constructor finds each view by id under a root view,
 * casts it to the field's type and stores it in the activity. Views that take clicks are also kept
 * in private fields here, so unbind can detach their listeners after the activity's fields are
 * nulled. unbind may run only once.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.modulehome.view.LoadListView;

public class AsCarChoiceActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind. A null value is how unbind tells that it
     * already ran.
     */
    private AsCarChoiceActivity activity;
    private View ivBackView;
    private View ivRightView;
    private View btnAddCarView;
    private View submitView;

    @UiThread
    public AsCarChoiceActivity_ViewBinding(AsCarChoiceActivity activity) {
        // Binds against the window's decor view, so setContentView must already have run;
        // otherwise the required lookups below find nothing and throw.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AsCarChoiceActivity_ViewBinding(final AsCarChoiceActivity activity, View source) {
        this.activity = activity;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, when no view
        // with the id exists under source. castView throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores repeat taps until it re-enables, so a quick double tap
        // calls onClick once. All four listeners call the same activity.onClick, which must tell
        // the views apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.tvChoice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tvChoice'", TextView.class);
        activity.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
        activity.car_listview = Utils.findRequiredViewAsType(source, R.id.car_listview, "field 'car_listview'", LoadListView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_car, "field 'btn_add_car' and method 'onClick'");
        activity.btn_add_car = Utils.castView(view, R.id.btn_add_car, "field 'btn_add_car'", Button.class);
        btnAddCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.car_swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.car_swipeRefreshLayout, "field 'car_swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        activity.submit = Utils.castView(view, R.id.submit, "field 'submit'", AnimatedTextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // iv_right has no activity field, only a click handler, so it is held here only so unbind
        // can remove its listener.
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
        AsCarChoiceActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.ivBack = null;
        activity.tvChoice = null;
        activity.tvHeaderTitle = null;
        activity.car_listview = null;
        activity.btn_add_car = null;
        activity.car_swipeRefreshLayout = null;
        activity.submit = null;

        // Clearing the listeners drops the anonymous classes that capture the activity, so a view
        // that outlives the activity does not keep it reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnAddCarView.setOnClickListener(null);
        btnAddCarView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
    }
}
