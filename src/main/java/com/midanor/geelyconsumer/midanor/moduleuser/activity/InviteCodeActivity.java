/*
 * Shows the invite code passed in the "inviteCode" intent extra under a fixed title, with the
 * usual left close and right menu buttons.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class InviteCodeActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.tv_my_invite_code)
    MicrosoftYaHeiUIBoldTextView mTvInviteCode;
    private String inviteCode;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_invite_code;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        inviteCode = getIntent().getStringExtra("inviteCode");
        tvTitle.setText(getString(R.string.u_invite_code_title));
        // A missing or empty extra leaves the code view with its layout text.
        if (inviteCode != null && !inviteCode.equals("")) {
            mTvInviteCode.setText(inviteCode);
        }

    }

    @OnClick({R.id.iv_right, R.id.iv_left, R.id.tv_my_invite_code})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            // The code view is bound as clickable, but the click takes no action here.
            case R.id.tv_my_invite_code:
                break;
        }
    }

}
