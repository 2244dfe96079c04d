/*
 * Shows an about screen whose version label is filled when the base activity's initView hook runs.
 */
package com.midanor.geelyconsumer.geely.activity.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.utils.AppInfo;
import com.midanor.geelyconsumer.common.geely.utils.DateTimeUtils;

import java.util.Date;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_version) TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        // Joins the version prefix string, the version name, a dot, the current date as yyyyMMdd
        // and the version code in parentheses. With version name 2.3 and code 15 it reads as the
        // prefix, then 2.3., eight date digits and (15).
        tvVersion.setText(getString(R.string.app_version) + AppInfo.getVersionName(this) + "."
                + DateTimeUtils.formatDate(new Date(System.currentTimeMillis()), "yyyyMMdd")
                + "(" + AppInfo.getVersionCode(this) + ")");
    }

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_about;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The hook that takes the Bundle only delegates to the private overload, so the saved
        // state is not used.
        initView();
    }
    @OnClick({R.id.tv_new_user, R.id.tv_pp}) void onViewClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_new_user:
                break;
            case R.id.tv_pp:

                break;
            default:
        }
    }

}
