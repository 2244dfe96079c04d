/*
 * Shows an event detail screen. initView sets the header title and calls getData. A single onClick
 * handles three ids: it closes the screen, shows the inherited right-hand menu, or animates the
 * button and acts one second later. The @OnClick list decides which ids reach onClick, so a new
 * clickable id must be added both there and in the switch.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;

/**
 * 活动详情页
 */
public class AsSolicitDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.btn_text)
    AnimatedTextView btn_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initLayout() {
        // This layout must contain every id bound in this class, or view binding throws.
        return R.layout.activity_as_solicit_detail;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        tvHeaderTitle.setText("活动详情");
        getData();
    }

    /**
     * The ids listed here must each have a case below; any other id falls to the default and does
     * nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_right, R.id.btn_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.btn_text:
                btn_text.startAnimation();
                // The Handler is created on the clicking thread, so the Runnable runs on that
                // looper 1000 ms after startAnimation() has begun.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent();
                        // When isLoginOut() returns true, the menu list is reset and entry 5 is
                        // set. Otherwise LoginActivity opens with "from" set to 1.
                        if (Tools.isLoginOut()){
                            Tools.resetMenuList();
                            Tools.setMenuList(5,true, R.drawable.dt_icon_menu_test_drive_white);
                        }else {
                            intent.setClass(getApplicationContext(), LoginActivity.class);
                            intent.putExtra("from", 1);
                            startActivity(intent);
                        }
                    }
                }, 1000);
                break;
            default:
                break;
        }
    }

    public void getData() {

    }

}
