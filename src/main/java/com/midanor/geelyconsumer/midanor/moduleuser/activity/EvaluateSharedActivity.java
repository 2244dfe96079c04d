/*
 * Shows a static screen, opened from the evaluation success screen after a share tap, whose only
 * action, the finish button, closes it.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;

public class EvaluateSharedActivity extends BaseActivity {
    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_evaluate_shared;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    /**
     * EvaluateSharedActivity_ViewBinding calls this on each debounced tap of btn_finsih.
     */
    @OnClick(R.id.btn_finsih)
    void onClick() {
        finish();
    }
}
