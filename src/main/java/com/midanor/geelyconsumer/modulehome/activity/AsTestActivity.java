/*
 * Shows a screen titled "个人中心" whose buttons each open another activity. The header's back icon
 * closes the screen and its right icon opens the base class's right-side menu. A single onClick
 * dispatches every bound click by view id.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;

public class AsTestActivity extends BaseActivity {

    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_as_test;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Only the title is set here. The other views this screen reacts to are reached through
        // the click binding rather than fields.
        tvHeaderTitle.setText("个人中心");
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.btn_solicit, R.id.btn_paper, R.id.btn_book, R.id.btn_balance, R.id.btn_baoyang})
    public void onClick(View view) {
        // Every id listed in the annotation has a case. The five buttons each start a new activity
        // with no extras and do not finish this one, so it stays underneath.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.btn_solicit:
                startActivity(new Intent(AsTestActivity.this, AsSolicitActivity.class));
                break;
            case R.id.btn_paper:
                startActivity(new Intent(AsTestActivity.this, AsPaperActivity.class));
                break;
            case R.id.btn_book:
                startActivity(new Intent(AsTestActivity.this, As_MyReservationManage.class));
                break;
            case R.id.btn_balance:
                startActivity(new Intent(AsTestActivity.this, As_BillActivity.class));
                break;
            case R.id.btn_baoyang:
                startActivity(new Intent(AsTestActivity.this, As_MyMaintenanceRecords.class));
                break;
        }
    }

}
