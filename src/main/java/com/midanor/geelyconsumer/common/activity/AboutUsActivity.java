package com.midanor.geelyconsumer.common.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.Tools;

/**
 * About the app (settings, third row): its name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.dt_activity_about_us;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.dt_about_us_title);
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.dt_about_us_version, Tools.getVersion(this)));
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRightMenu();
            }
        });
    }
}
