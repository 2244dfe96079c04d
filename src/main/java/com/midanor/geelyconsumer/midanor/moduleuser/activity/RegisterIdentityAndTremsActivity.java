/*
 * Shows the last registration step: the account, name and password passed in by Intent, a
 * collapsible terms panel and three tab rows, and the button that submits the registration.
 * initView reads the extras, picks the email or mobile row from isRegisterByPhone and highlights
 * row one. Row clicks swap the title and the visible panels, while startAnim1/2/3 keep the three
 * row flags so that exactly one row is highlighted at a time. The register button hands the same
 * extras to RegisterPresenter, and toNextActivity opens RegisterSuccessActivity for a caller
 * outside this class.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.RegisterPresenter;
import com.midanor.geelyconsumer.midanor.utils.AnimationHelper;

public class RegisterIdentityAndTremsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.sl_view)
    ScrollView slView;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    /**
     * Name from the "userName" extra; it is shown on screen and sent only on the mobile
     * registration path.
     */
    private String userName;

    @BindView(R.id.ll_trems)
    LinearLayout llTerms;

    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.tv_mail)
    TextView tvEmail;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;

    @BindView(R.id.ll_line1)
    LinearLayout llLine1;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.ll_line2)
    LinearLayout llLine2;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.ll_line3)
    LinearLayout llLine3;
    @BindView(R.id.tv_line3)
    TextView tvLine3;

    @BindView(R.id.iv_down)
    ImageView ivDown;
    /**
     * Built in initView with this activity; register() depends on it, so clicks must not arrive
     * before initView.
     */
    private RegisterPresenter controller;
    /**
     * Read from the "isRegisterByPhone" extra; a missing extra gives false, which selects the
     * email layout and the email registration call.
     */
    private boolean isRegisterByPhone;
    private String account;
    private String password;
    private String code;
    private String inviteCode;
    /**
     * Exactly one of these three flags is true and marks the highlighted row; row one starts
     * highlighted to match the animation run in initView.
     */
    private boolean mIslineOne = true;
    private boolean mIslineTwo = false;
    private boolean mIsLineThree = false;
    /**
     * False while the terms scroll view is collapsed to its fixed height; showText flips it.
     */
    private boolean mIsShowAll = false;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_register_identity_and_trems;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        controller = new RegisterPresenter(this);

        isRegisterByPhone = getIntent().getBooleanExtra("isRegisterByPhone", false);
        account = getIntent().getStringExtra("account");
        password = getIntent().getStringExtra("password");
        code = getIntent().getStringExtra("code");
        userName = getIntent().getStringExtra("userName");
        inviteCode = getIntent().getStringExtra("inviteCode");
        if (isRegisterByPhone) {
            //手机号注册
            tvEmail.setVisibility(View.GONE);
            tvMobile.setVisibility(View.VISIBLE);
        } else {
            //邮箱注册
            tvEmail.setVisibility(View.VISIBLE);
            tvMobile.setVisibility(View.GONE);
        }
        // Both rows get the same account text; only the row made visible above is seen.
        tvMobile.setText(account);
        tvEmail.setText(account);
        tvName.setText(userName);
        tvPwd.setText(password);

        // Row one is animated directly rather than through startAnim1, because that method does
        // nothing while mIslineOne is already true.
        tvLine1.startAnimation(AnimationHelper.createScaleUpAnimation());
        AnimationHelper.animateToRed(tvLine1);
        mIslineOne = true;
        tvTitle.setText(R.string.u_register_account);
        // Starts in the collapsed terms state, centered with touch scrolling blocked, matching the
        // collapsed branch of showText.
        llTerms.setGravity(Gravity.CENTER);
        setScroll(true);
    }

    // true blocks touch scrolling of the terms view
    private void setScroll(final boolean b) {
        // Each call replaces the previous listener; returning true consumes every touch so the
        // ScrollView never scrolls, and returning false lets it scroll normally.
        slView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return b;
            }
        });
    }

    @OnClick(R.id.btn_anim_register)
    void register() {
        // The two presenter calls take their arguments in different orders: email passes code
        // before password, mobile passes password before code and adds userName.
        if (!isRegisterByPhone) {
            //邮箱注册
            controller.registerByEmail(account, code, password,inviteCode, "RegisterController");
        } else {
            //手机号注册
            controller.registerByMobile(account, password, code, inviteCode, userName, "RegisterController");
        }
    }

    /**
     * This screen is not finished, so backing out of the success screen returns here.
     */
    public void toNextActivity() {
        startActivity(new Intent(this, RegisterSuccessActivity.class));
    }

    /**
     * Toggles the terms view. Collapsed: 600 px tall, centered, down arrow, scrolling blocked.
     * Expanded: height 0 with weight 1 so it fills the parent's leftover space, start-aligned, up
     * arrow, scrolling allowed. These LinearLayout params only take effect if slView's parent is a
     * LinearLayout.
     */
    @OnClick(R.id.rl_arrow)
    void showText() {
        if (mIsShowAll) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 600);
            slView.setLayoutParams(layoutParams);
            mIsShowAll = false;
            llTerms.setGravity(Gravity.CENTER);
            ivDown.setImageResource(R.drawable.dt_ic_arrow_down);
            setScroll(true);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, 1);
            slView.setLayoutParams(layoutParams);
            mIsShowAll = true;
            ivDown.setImageResource(R.drawable.dt_ic_arrow_up);
            setScroll(false);
            llTerms.setGravity(Gravity.START);
        }
    }

    @OnClick({R.id.ll_line1, R.id.ll_line2, R.id.ll_line3, R.id.iv_right, R.id.iv_left})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            // Acts only when row one is not already selected: restores the account title and grows
            // the code panel if it is hidden.
            case R.id.ll_line1:
                //注册账户
                if (!mIslineOne) {
                    tvTitle.setText(R.string.u_register_account);
                    startAnim1();
                    if (!llCode.isShown()) {
                        llCode.startAnimation(AnimationHelper.createGrowSet());
                        llCode.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Title and llInfo change on every tap, even when row two is already selected;
            // INVISIBLE keeps llInfo's space in the layout.
            case R.id.ll_line2:
                //条款与条件
                tvTitle.setText(R.string.term_and_conditions_title);
                llInfo.setVisibility(View.INVISIBLE);
                if (!mIslineTwo) {
                    startAnim2();
                    if (!llTerms.isShown()) {
                        llTerms.startAnimation(AnimationHelper.createGrowSet());
                        llTerms.setVisibility(View.VISIBLE);
                        if (llCode.isShown()) {
                            llCode.startAnimation(AnimationHelper.createShrinkSet());
                            llCode.clearAnimation();
                            llCode.setVisibility(View.GONE);
                        }
                    } else {
                        if (llCode.isShown()) {
                            llCode.clearAnimation();
                            llCode.startAnimation(AnimationHelper.createShrinkSet());
                            llCode.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            // Shows llInfo again and, if row three was not selected, shrinks away whichever of the
            // terms and code panels is showing; isShown is true only when the view and all its
            // ancestors are visible.
            case R.id.ll_line3:
                llInfo.setVisibility(View.VISIBLE);
                //注册信息
                tvTitle.setText(R.string.u_register_account);
                if (!mIsLineThree) {
                    startAnim3();
                    if (llTerms.isShown()) {
                        llTerms.startAnimation(AnimationHelper.createShrinkSet());
                        llTerms.setVisibility(View.GONE);
                    }
                    if (llCode.isShown()) {
                        llCode.startAnimation(AnimationHelper.createShrinkSet());
                        llCode.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Guarded by its flag, so repeated taps do nothing. Example: with row three selected the flags
     * are (false, false, true); this scales row one up and reddens it, reverses row three, and
     * leaves (true, false, false).
     */
    private void startAnim1() {
        if (!mIslineOne) {
            tvLine1.startAnimation(AnimationHelper.createScaleUpAnimation());
            AnimationHelper.animateToRed(tvLine1);
            mIslineOne = true;
            if (mIslineTwo) {
                tvLine2.startAnimation(AnimationHelper.createScaleDownAnimation());
                AnimationHelper.animateFromRed(tvLine2);
                mIslineTwo = false;
            }
            if (mIsLineThree) {
                tvLine3.startAnimation(AnimationHelper.createScaleDownAnimation());
                AnimationHelper.animateFromRed(tvLine3);
                mIsLineThree = false;
            }
        }

    }

    /**
     * Same pattern for row two: highlights it and reverses rows one and three if either was
     * highlighted.
     */
    private void startAnim2() {
        if (!mIslineTwo) {
            tvLine2.startAnimation(AnimationHelper.createScaleUpAnimation());
            AnimationHelper.animateToRed(tvLine2);
            mIslineTwo = true;
            if (mIslineOne) {
                tvLine1.startAnimation(AnimationHelper.createScaleDownAnimation());
                AnimationHelper.animateFromRed(tvLine1);
                mIslineOne = false;
            }
            if (mIsLineThree) {
                tvLine3.startAnimation(AnimationHelper.createScaleDownAnimation());
                AnimationHelper.animateFromRed(tvLine3);
                mIsLineThree = false;
            }
        }

    }

    /**
     * Same pattern for row three: highlights it and reverses rows two and one if either was
     * highlighted.
     */
    private void startAnim3() {
        if (!mIsLineThree) {
            tvLine3.startAnimation(AnimationHelper.createScaleUpAnimation());
            AnimationHelper.animateToRed(tvLine3);
            mIsLineThree = true;
            if (mIslineTwo) {
                tvLine2.startAnimation(AnimationHelper.createScaleDownAnimation());
                AnimationHelper.animateFromRed(tvLine2);
                mIslineTwo = false;
            }
            if (mIslineOne) {
                tvLine1.startAnimation(AnimationHelper.createScaleDownAnimation());
                AnimationHelper.animateFromRed(tvLine1);
                mIslineOne = false;
            }
        }
    }

}
