/*
 * Binds AsSelectStoreActivity's header widgets, a refresh LinearLayout and a next view into the
 * activity's fields, and sends taps on five of them to the activity's onClick(View). Each
 * clickable view is found, cast to its field type, stored both in the activity and in a private
 * field here, and given a debouncing listener. unbind may run only once. It nulls the fourteen
 * activity fields first, then detaches the five listeners through the private references.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;

public class AsSelectStoreActivity_ViewBinding implements Unbinder {
    /**
     * Null only after unbind, and this is the flag that rejects a second unbind.
     */
    private AsSelectStoreActivity activity;
    private View imgBackView;
    private View tvChoiceCityView;
    private View ivRightView;
    private View llyRefreshView;
    private View btnChangeNextView;

    @UiThread
    public AsSelectStoreActivity_ViewBinding(AsSelectStoreActivity activity) {
        // Using the decor view as root means setContentView must come first; otherwise img_back,
        // the first lookup, throws.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AsSelectStoreActivity_ViewBinding(final AsSelectStoreActivity activity, View source) {
        this.activity = activity;

        View view;
        // This screen's back icon uses the id img_back, not iv_back. The lookup throws
        // IllegalStateException if the layout lacks it.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        activity.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // A TextView does not take clicks by default, but setOnClickListener makes it clickable,
        // so tv_choice_city needs no clickable attribute in the layout.
        view = Utils.findRequiredView(source, R.id.tv_choice_city, "field 'tvChoiceCity' and method 'onClick'");
        activity.tvChoiceCity = Utils.castView(view, R.id.tv_choice_city, "field 'tvChoiceCity'", TextView.class);
        tvChoiceCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // tv_headerRight and the frame, image and text views after it are bound only for the
        // activity's use. This binding gives them no listener, so taps on them do not reach
        // onClick through it.
        activity.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_headerRight, "field 'tvHeaderRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
        activity.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
        activity.tvLeftOfRight = Utils.findRequiredViewAsType(source, R.id.tv_leftOfRight, "field 'tvLeftOfRight'", TextView.class);
        activity.ivLeftOfRight = Utils.findRequiredViewAsType(source, R.id.iv_leftOfRight, "field 'ivLeftOfRight'", ImageView.class);
        activity.flLeftOfRight = Utils.findRequiredViewAsType(source, R.id.fl_leftOfRight, "field 'flLeftOfRight'", FrameLayout.class);
        activity.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
        activity.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        activity.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.lly_refresh, "field 'lly_refresh' and method 'onClick'");
        activity.lly_refresh = Utils.castView(view, R.id.lly_refresh, "field 'lly_refresh'", LinearLayout.class);
        llyRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // btn_change_next must be an AnimatedTextView in the layout, or castView throws.
        view = Utils.findRequiredView(source, R.id.btn_change_next, "field 'btn_change_next' and method 'onClick'");
        activity.btn_change_next = Utils.castView(view, R.id.btn_change_next, "field 'btn_change_next'", AnimatedTextView.class);
        btnChangeNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.btn_next_lly = Utils.findRequiredViewAsType(source, R.id.btn_next_lly, "field 'btn_next_lly'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AsSelectStoreActivity activity = this.activity;
        // Reached when unbind is called a second time, since the first call cleared this.activity.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.imgBack = null;
        activity.tvChoiceCity = null;
        activity.tvHeaderRight = null;
        activity.ivRight = null;
        activity.flRight = null;
        activity.tvLeftOfRight = null;
        activity.ivLeftOfRight = null;
        activity.flLeftOfRight = null;
        activity.tvHeaderTitle = null;
        activity.ivHeader = null;
        activity.rlHeader = null;
        activity.lly_refresh = null;
        activity.btn_change_next = null;
        activity.btn_next_lly = null;

        // Listeners are removed last, through the references saved here, because the activity's
        // fields were just nulled. Clearing them lets the views drop the activity they captured.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvChoiceCityView.setOnClickListener(null);
        tvChoiceCityView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        llyRefreshView.setOnClickListener(null);
        llyRefreshView = null;
        btnChangeNextView.setOnClickListener(null);
        btnChangeNextView = null;
    }
}
