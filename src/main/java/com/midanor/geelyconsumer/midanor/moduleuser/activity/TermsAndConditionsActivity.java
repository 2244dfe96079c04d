/*
 * Shows the terms and conditions text under a toggle arrow. Each arrow tap doubles or halves the
 * text view's current height and swaps the arrow icon. Expanding also enables scrolling inside the
 * text and aligns it to the start; collapsing turns scrolling off and centres it vertically again.
 * mIsShowAll holds the current state between taps.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class TermsAndConditionsActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.tv_context)
    TextView tvText;
    @BindView(R.id.ll_context)
    LinearLayout llContext;

    /**
     * Starts collapsed, matching the vertical centring set in initView.
     */
    private boolean mIsShowAll = false;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_terms_and_conditions;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(R.string.term_and_conditions_title);
        tvText.setText(R.string.term_and_conditions_text);
        llContext.setGravity(Gravity.CENTER_VERTICAL);
    }

    @OnClick(R.id.iv_left)
    void backClick() {
        this.finish();
    }

    @OnClick(R.id.iv_down)
    void showText() {
        // The new height comes from the currently measured height, so a collapse after an expand
        // returns it to about its starting size.
        ViewGroup.LayoutParams layoutParams = tvText.getLayoutParams();
        if (mIsShowAll) {//折叠
            layoutParams.height = tvText.getHeight() / 2;
            tvText.setLayoutParams(layoutParams);
            mIsShowAll = false;
            ivDown.setImageResource(R.drawable.dt_ic_arrow_down);
            // Removing the movement method stops scrolling in the collapsed view.
            tvText.setMovementMethod(null);
            llContext.setGravity(Gravity.CENTER_VERTICAL);
        } else {//展开
            llContext.setGravity(Gravity.START);
            layoutParams.height = tvText.getHeight() * 2;
            tvText.setLayoutParams(layoutParams);
            tvText.setMovementMethod(ScrollingMovementMethod.getInstance());
            mIsShowAll = true;
            ivDown.setImageResource(R.drawable.dt_ic_arrow_up);
        }
    }
}
