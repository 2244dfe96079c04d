/*
 * Binds AsCarPositionActivity's back icon, header title, right icon and a LoadingView from a root
 * view into the activity's fields. Taps on the back and right icons go to the activity's
 * onClick(View). unbind nulls those fields and detaches both listeners, and calling it a second
 * time throws.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;

public class AsCarPositionActivity_ViewBinding implements Unbinder {
    private AsCarPositionActivity activity;
    private View ivBackView;
    private View ivRightView;

    @UiThread
    public AsCarPositionActivity_ViewBinding(AsCarPositionActivity activity) {
        // Uses the decor view as root, so the layout must be set before binding.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AsCarPositionActivity_ViewBinding(final AsCarPositionActivity activity, View source) {
        this.activity = activity;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
        // Here iv_right is both an activity field and a click target, so unbind nulls
        // activity.iv_right and also removes its listener.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
        activity.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
        ivRightView = view;
        // Both listeners call the same onClick, and the activity tells them apart by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.load_location = Utils.findRequiredViewAsType(source, R.id.load_location, "field 'load_location'", LoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AsCarPositionActivity activity = this.activity;
        // this.activity is null only after an earlier unbind, so this rejects a second call.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.ivBack = null;
        activity.tvHeaderTitle = null;
        activity.iv_right = null;
        activity.load_location = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
    }
}
