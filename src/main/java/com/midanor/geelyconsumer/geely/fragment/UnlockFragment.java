/*
 * Dialog for the unlock screen. onCreateView inflates the layout and binds the views, then after
 * 200 ms on the main thread starts an auto-playing animation of a drawable resource in the drawee
 * view. Tapping OK runs the button's delayed click handling and then dismisses the dialog with
 * dismissAllowingStateLoss. onDestroyView releases the view bindings, so the delayed runnable
 * rechecks the activity and the view before using them.
 */
package com.midanor.geelyconsumer.geely.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.geely.utils.ClickThrottleUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 解锁Fragment
 */

public class UnlockFragment extends DialogFragment{
    /**
     * Handle returned by ButterKnife.bind. It stays null until onCreateView runs, hence the null
     * check in onDestroyView.
     */
    private Unbinder bind;
    @BindView(R.id.btn_ok)
    AnimatedTextView btnOk;
    @BindView(R.id.sdv_twinkle)
    SimpleDraweeView sdvTwinkle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so no layout params from a container are applied.
        View view = View.inflate(getActivity(), R.layout.gl_fragment_unlock, null);
        bind = ButterKnife.bind(this, view);
        initView();

        return view;
    }

    public void initView() {
        Handler mainHandler = new Handler();
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The runnable can fire after the dialog is detached or its views are unbound. If
                // either is null, it returns without touching the view.
                if (getActivity() == null || sdvTwinkle == null) return;
                AbstractDraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(true)
                        .setUri(Uri.parse("res://" + getActivity().getPackageName()
                                + "/" + R.drawable.gl_unlock_twinkle))
                        .build();
                sdvTwinkle.setController(mDraweeController);

            }
        }, 200);

    }

    @OnClick(R.id.btn_ok)
    void onViewClick(View view) {
        // ClickThrottleUtils gets the button, a new handler and the dismiss action, so dismissal
        // happens only through that runnable.
        ClickThrottleUtils.startAnimationDelayed(btnOk, new Handler(), new Runnable() {
            @Override
            public void run() {
                // dismissAllowingStateLoss does not throw if the host's state has already been
                // saved by the time the runnable runs.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
        }
    }
}
