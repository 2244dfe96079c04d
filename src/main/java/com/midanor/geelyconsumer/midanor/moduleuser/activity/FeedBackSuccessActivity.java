/*
 * Confirmation screen shown after feedback is submitted. It blurs its background image, hides the
 * left back icon and swallows the Back key, so the next button is the way out.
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

public class FeedBackSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_background)
    ImageView background;
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_feed_back_success;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        // Blurs the background image before the screen appears.
        Tools.blur(this,background);

        ivLeft.setVisibility(View.GONE);
    }


    @OnClick({R.id.iv_right, R.id.btn_next})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Finishing returns to whatever lay beneath, since the feedback form already
                // finished itself.
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }
}
