/*
 * Shows a rating screen with an overall rating bar, four further rating bars and a memo field, all
 * bound by Butter Knife from the layout ids below. initView sets the header title, makes the back
 * icon visible and gives each rating bar a listener that only shows the new value in a toast.
 * onClick routes taps on the back icon, the right icon and the submit button. The bound fields are
 * read in initView, so the views must be bound before it runs.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;

public class As_Evaluation extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.view_title_bottom_line)
    View viewTitleBottomLine;
    @BindView(R.id.tv_headerRight)
    TextView tvHeaderRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.tv_leftOfRight)
    TextView tvLeftOfRight;
    @BindView(R.id.iv_leftOfRight)
    ImageView ivLeftOfRight;
    @BindView(R.id.fl_leftOfRight)
    FrameLayout flLeftOfRight;
    @BindView(R.id.rb_normal_all)
    RatingBar rbNormalAll;
    @BindView(R.id.rb_normal1)
    RatingBar rbNormal1;
    @BindView(R.id.rb_normal2)
    RatingBar rbNormal2;
    @BindView(R.id.rb_normal3)
    RatingBar rbNormal3;
    @BindView(R.id.rb_normal4)
    RatingBar rbNormal4;
    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.submit)
    Button submit;

    /**
     * Only delegates to BaseActivity; the screen's setup happens in initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initLayout() {
        // This layout must contain every @BindView id above, because those bindings are required.
        return R.layout.activity_as__evaluation;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvHeaderTitle.setText("评价");
        ivBack.setVisibility(View.VISIBLE);
        // The five listeners are identical and only report the value; fromUser is ignored, so a
        // change made in code also shows a toast.
        rbNormalAll.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // String.valueOf on the float keeps the decimal part, so a rating of 3.5 shows
                // rating:3.5 and a whole 4 shows rating:4.0.
                showToast("rating:" + String.valueOf(rating));
            }
        });

        rbNormal1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                showToast("rating:" + String.valueOf(rating));
            }
        });

        rbNormal2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                showToast("rating:" + String.valueOf(rating));
            }
        });
        rbNormal3.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                showToast("rating:" + String.valueOf(rating));
            }
        });

        rbNormal4.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                showToast("rating:" + String.valueOf(rating));
            }
        });
    }



    @OnClick({R.id.iv_back, R.id.iv_right, R.id.submit})
    public void onClick(View view) {
        // Dispatches on view id; an id not listed here matches no case and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // showRightMenu is inherited from BaseActivity.
                showRightMenu();
                break;
            case R.id.submit:
                // Only the target class is passed to the base helper.
                turnToNextActivity(As_Evaluation_detail.class);
                break;
        }
    }

}
