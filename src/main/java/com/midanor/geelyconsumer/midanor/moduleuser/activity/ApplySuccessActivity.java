/*
 * Shows a confirmation screen over a blurred background. Back does nothing, so the user leaves
 * through the left icon or the next button, which flag ApplyReturnActivity to refresh, while the
 * right icon opens the shared menu.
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

public class ApplySuccessActivity extends BaseActivity {
    @BindView(R.id.iv_background)
    ImageView background;
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_apply_success;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        Tools.blur(this, background);
    }

    @Override
    public void onBackPressed() {
        // Back is disabled on this screen
    }

    @OnClick({R.id.iv_left, R.id.btn_next, R.id.iv_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
            case R.id.btn_next:
                // Sets a static refresh flag on ApplyReturnActivity before closing this screen.
                ApplyReturnActivity.needUpdate = true;
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
        }
    }
}
