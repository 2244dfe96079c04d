/*
 * Binds the views of As_MyReservationManage's screen to fields on that activity and routes taps on
 * the back icon, the right icon and five radio buttons to its onClick. The constructor looks up
 * each id under a root view, casts it and stores it on the target. For each clickable view it also
 * keeps its own reference, so unbind can later detach the listener. unbind may run only once;
 * afterwards the target's bound fields are null and none of the seven clickable views still holds
 * a listener that points back at the activity.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * 我的预约
 *
 */

public class As_MyReservationManage_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null so a second call can be detected.
     */
    private As_MyReservationManage target;

    /**
     * Private copies of the clickable views, kept apart from the target's fields so unbind can
     * still remove their listeners after it has nulled those fields.
     */
    private View ivBack;
    private View ivRight;
    private View rbAll;
    private View rbbaoyang;
    private View rbweixiu;
    private View rbbanpen;
    private View rbqita;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set;
     * otherwise every required lookup fails.
     */
    @UiThread
    public As_MyReservationManage_ViewBinding(As_MyReservationManage target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws IllegalStateException if the id is absent under source, and
     * castView or findRequiredViewAsType throw if the view is of another class. A layout missing
     * one of these ids therefore fails at construction rather than later with a null field.
     */
    @UiThread
    public As_MyReservationManage_ViewBinding(final As_MyReservationManage target, View source) {
        this.target = target;

        // The description string only feeds the exception message, naming the field and method
        // that needed this view.
        View iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(iv_back, R.id.iv_back, "field 'ivBack'",ImageView.class);
        ivBack = iv_back;
        // The debouncing listener ignores further taps until the main thread has looped once more,
        // so a quick double tap calls target.onClick once; it captures the final parameter target,
        // not this.target.
        iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views are bound without listeners, so unbind only nulls them and keeps no
        // private reference.
        target.tvChoice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tvChoice'", TextView.class);
        target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_headerRight, "field 'tvHeaderRight'",TextView.class);

        View iv_right = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
        target.ivRight = Utils.castView(iv_right, R.id.iv_right, "field 'ivRight'",ImageView.class);
        ivRight = iv_right;
        iv_right.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'",FrameLayout.class);
        target.tvLeftOfRight = Utils.findRequiredViewAsType(source, R.id.tv_leftOfRight, "field 'tvLeftOfRight'",TextView.class);
        target.ivLeftOfRight = Utils.findRequiredViewAsType(source, R.id.iv_leftOfRight, "field 'ivLeftOfRight'",ImageView.class);
        target.flLeftOfRight = Utils.findRequiredViewAsType(source, R.id.fl_leftOfRight, "field 'flLeftOfRight'",FrameLayout.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'",TextView.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'",ImageView.class);
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'",RelativeLayout.class);
        // No class is given here, so any View type is accepted for this id.
        target.viewTitleBottomLine = Utils.findRequiredView(source, R.id.view_title_bottom_line, "field 'viewTitleBottomLine'");
        // All five radio buttons share target.onClick, which therefore has to tell them apart by
        // the view it receives, for example by its id.
        View rb_all = Utils.findRequiredView(source, R.id.rb_all, "field 'rbAll' and method 'onClick'");
        target.rbAll = Utils.castView(rb_all, R.id.rb_all, "field 'rbAll'", RadioButton.class);
        rbAll = rb_all;
        rb_all.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

       View rb_baoyang= Utils.findRequiredView(source, R.id.rb_baoyang, "field 'rbbaoyang' and method 'onClick'");
        target.rbbaoyang = Utils.castView(rb_baoyang, R.id.rb_baoyang, "field 'rbbaoyang'", RadioButton.class);
        rbbaoyang = rb_baoyang;
        rb_baoyang.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View rb_weixiu = Utils.findRequiredView(source, R.id.rb_weixiu, "field 'rbweixiu' and method 'onClick'");
        target.rbweixiu = Utils.castView(rb_weixiu, R.id.rb_weixiu, "field 'rbweixiu'", RadioButton.class);
        rbweixiu = rb_weixiu;
        rb_weixiu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View rb_banpen = Utils.findRequiredView(source, R.id.rb_banpen, "field 'rbbanpen' and method 'onClick'");
        target.rbbanpen = Utils.castView(rb_banpen, R.id.rb_banpen, "field 'rbbanpen'", RadioButton.class);
        rbbanpen = rb_banpen;
        rb_banpen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View rb_qita = Utils.findRequiredView(source, R.id.rb_qita, "field 'rbqita' and method 'onClick'");
        target.rbqita = Utils.castView(rb_qita, R.id.rb_qita, "field 'rbqita'", RadioButton.class);
        rbqita = rb_qita;
        rb_qita.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.rll_loading = Utils.findRequiredViewAsType(source, R.id.rll_loading, "field 'rll_loading'", RelativeLayout.class);

       
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying to a local and then nulling this.target makes a repeated unbind throw instead of
        // silently running again.
        As_MyReservationManage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set on the target, so the activity no longer
        // references these views after unbinding.
        target.ivBack = null;
        target.tvChoice = null;
        target.tvHeaderRight = null;
        target.ivRight = null;
        target.flRight = null;
        target.tvLeftOfRight = null;
        target.ivLeftOfRight = null;
        target.flLeftOfRight = null;
        target.tvHeaderTitle = null;
        target.ivHeader = null;
        target.rlHeader = null;
        target.viewTitleBottomLine = null;
        target.rbAll = null;
        target.rbbaoyang = null;
        target.rbweixiu = null;
        target.rbbanpen = null;
        target.rbqita = null;
        target.line = null;
        target.viewpager = null;
        target.rll_loading = null;

        // Each listener is detached before its private reference is dropped. The anonymous
        // listeners hold target, so a view that outlived the activity would otherwise keep it
        // reachable.
        ivBack.setOnClickListener(null);
        ivBack = null;
        ivRight.setOnClickListener(null);
        ivRight = null;
        rbAll.setOnClickListener(null);
        rbAll = null;
        rbbaoyang.setOnClickListener(null);
        rbbaoyang = null;
        rbweixiu.setOnClickListener(null);
        rbweixiu = null;
        rbbanpen.setOnClickListener(null);
        rbbanpen = null;
        rbqita.setOnClickListener(null);
        rbqita = null;





    }
}
