/*
 * Shows the about-us screen and handles its taps. The left icon closes the screen, the right icon
 * opens BaseActivity's right menu, and one row opens NewFunctionActivity. A button opens an action
 * sheet for choosing the API environment. The tapped item's index goes straight to
 * ApiContext.selectBaseUrl, so the order of the label array decides which index each environment
 * gets.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.view.AnimatedTextView;
import com.midanor.geelyconsumer.midanor.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.view.MsfLightLetterSpaceTextView;

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.tv)
    MsfLightLetterSpaceTextView tv;
    @BindView(R.id.iv_left)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.btn_change_envir)
    AnimatedTextView atvChange;

    /**
     * Passed as the tag argument to initAlertView, which does not read it.
     */
    private String P_AVATAR="environment";
    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_about_us;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(R.string.u_about_us_title);

    }
    /**
     * Butter Knife binds this handler to the four listed view ids; any other id falls through to
     * the empty default.
     */
    @OnClick({R.id.iv_right, R.id.iv_left,R.id.btn_change_envir,R.id.ll_new_function})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_change_envir:
                // The labels are test, UAT, pre-release and production, and their array positions
                // 0 to 3 become the selectBaseUrl argument.
                initAlertView(new String[]{" 测试环境", "UAT环境", "预发环境", "正式环境"}, P_AVATAR);
                break;
            case R.id.ll_new_function:
                startActivity(new Intent(this, NewFunctionActivity.class));
                break;
            default:
                break;
        }
    }

    private void showStatusView() {
    }
    /**
     * Builds an action sheet with the labels as destructive items, a cancel button and a "select
     * environment" title. Every tap, cancel included, goes to alertViewClick with the sheet as its
     * first argument.
     */
    private void initAlertView(String[] content, String tag) {
        AlertView.Builder builder = new AlertView.Builder();
        builder.setContext(this)
                .setStyle(AlertView.Style.ActionSheet)
                .setDestructive(content)
                .setCancelText("取消")
                .setTitle("选择环境")

                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        alertViewClick(o, position);
                    }
                })
                .build();
        AlertView alertView = new AlertView(builder);
        alertView.show();
    }

    /**
     * Maps the tapped position one to one onto ApiContext.selectBaseUrl; for example, tapping
     * "UAT环境" gives position 1 and selectBaseUrl(1). Cancel only dismisses the sheet, and this
     * screen stores nothing and restarts nothing.
     */
    private void alertViewClick(Object o, int position) {
        switch (position) {
            case 0:
                //测试环境
                ApiContext.selectBaseUrl(0);
                break;
            case 1:
                //UAT
                ApiContext.selectBaseUrl(1);
                break;
            case 2:
                //预发
                ApiContext.selectBaseUrl(2);
                break;
            case 3:
                //正式
                ApiContext.selectBaseUrl(3);
                break;
            case AlertView.CANCELPOSITION:
                ((AlertView) o).dismiss();
                break;
        }



    }
}
