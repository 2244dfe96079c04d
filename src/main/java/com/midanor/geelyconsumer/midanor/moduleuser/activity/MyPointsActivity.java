/*
 * Shows the user's point balance, passed in the "point" extra, and the level that balance falls
 * in. initData creates PointsPresenter and asks it to load the level list. initNetData and
 * initError are public entry points: the first shows the data area and picks the level, the second
 * swaps in the empty/reload panel. The rows below open the points record screen, the points
 * benefits screen, or a web page with the rules.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity;
import com.midanor.geelyconsumer.midanor.modulemall.bean.PointLevelBean;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.PointsPresenter;

import java.util.List;

/**
 * @desc 我的吉分页面
 */

public class MyPointsActivity extends BaseActivity {

    @BindView(R.id.tv_point)
    MicrosoftYaHeiUIBoldTextView tvPoint;
    @BindView(R.id.tv_points_rank)
    MicrosoftYaHeiUIBoldTextView tvPointRank;
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.tv_rank)
    SofiaProTextView tvRank;
    @BindView(R.id.ll_empty_status)
    LinearLayout llEmptyStatus;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_no_info)
    TextView tvInfo;
    @BindView(R.id.sc_data)
    ScrollView scData;

    private PointsPresenter controller;
    /**
     * Balance read from the "point" extra; initNetData compares the level limits against it.
     */
    private int pointNum = 0;
    private int minPosition = 0;
    private int maxPosition = 0;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_points;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.u_my_points_title));
        initData();
    }

    private void initData() {
        controller = new PointsPresenter(this);

        controller.loadPointLevels();

        // A missing extra leaves the balance at 0, and that is what is shown and compared.
        pointNum = getIntent().getIntExtra("point", 0);
        tvPoint.setText(pointNum + "");

    }

    /**
     * Makes the data area visible, then picks the first level in list order whose point limit is
     * at least the balance. Example: with limits 100, 500 and 1000 and a balance of 300, the
     * second level is chosen; a balance of exactly 500 also chooses it, because the test is >=. If
     * no level qualifies, or the list is null or empty, the rank views keep their previous text.
     */
    public void initNetData(List<PointLevelBean> data) {
        scData.setVisibility(View.VISIBLE);

        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getPointLimit() >= pointNum) {
                    tvPointRank.setText(data.get(i).getLevelName());
                    tvRank.setText(data.get(i).getLevelNo());
                    return;
                }
            }
        }

    }

    /**
     * Swaps the scrolling data area for the empty-status panel, with its reload row and a failure
     * message.
     */
    public void initError() {
        llEmptyStatus.setVisibility(View.VISIBLE);
        scData.setVisibility(View.GONE);
        llReload.setVisibility(View.VISIBLE);
        tvStatus.setText("网络加载失败\n点击刷新");
    }

    @OnClick({R.id.iv_right, R.id.iv_left, R.id.ll_points_rule, R.id.ll_points_record, R.id.ll_points_power})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_points_record:
                //积分记录
                startActivity(new Intent(this, PointRecordActivity.class));
                break;
            case R.id.ll_points_power:
                //积分权益
                startActivity(new Intent(this, PointsPowerActivity.class));
                break;
            case R.id.ll_points_rule:
                //积分规则
                Intent intent = new Intent(MyPointsActivity.this, BridgeActivity.class);
                intent.putExtra("url", AppConfig.baseUrl + "/consumer/store/index.html?#/other-pointerRule");
                intent.putExtra("from", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
