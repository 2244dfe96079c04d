/*
 * Shows a fixed confirmation that return information was received, over a blurred background with
 * the back arrow hidden. The next button finishes the activity, the right icon opens
 * showRightMenu, and system back is ignored.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class ApplyGoodsSuccessActivity extends BaseActivity {
    @BindView(R.id.iv_background)
    ImageView ivBg;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_content)
    MicrosoftYaHeiUIBoldTextView tvContent;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_apply_success;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The message is fixed in code rather than taken from a resource, and \n splits it over
        // two lines.
        tvContent.setText("我们已经收到你的退货信息,\n请耐心等待");
        Tools.blur(this, ivBg);
        // Hides the back arrow; it has no click handler here anyway.
        ivLeft.setVisibility(View.GONE);

    }

    @OnClick({R.id.iv_right, R.id.btn_next})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.btn_next:
                finish();
                break;
        }
    }

    /**
     * Empty override that swallows back presses, so only the next button closes this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
