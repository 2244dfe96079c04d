package com.midanor.geelyconsumer.geely.activity.achievement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.utils.DateTimeUtils;

/**
 * One achievement from the achievements grid: its badge, its name, and whether and when it was
 * reached (extras get.achievement.or.not, type.text, position = the badge drawable's name,
 * get.achievement.time, -1 when not reached).
 */
public class AchievementInfoActivity extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_achievement_info;
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        boolean achieved = getIntent().getBooleanExtra("get.achievement.or.not", false);
        long time = getIntent().getLongExtra("get.achievement.time", -1);
        String drawable = getIntent().getStringExtra("position");
        TextView tvName = (TextView) findViewById(R.id.tv_achievement_info_name);
        TextView tvState = (TextView) findViewById(R.id.tv_achievement_info_state);
        tvName.setText(getIntent().getStringExtra("type.text"));
        int resId = drawable == null ? 0 : getResources().getIdentifier(drawable, "drawable", getPackageName());
        tvName.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        tvName.setSelected(achieved);
        if (achieved && time > 0) {
            tvState.setText(getString(R.string.gl_achievement_reached_on, DateTimeUtils.formatDateTimeShort(this, time)));
        } else {
            tvState.setText(achieved ? R.string.gl_achievement_reached : R.string.gl_achievement_not_reached);
        }
    }
}
