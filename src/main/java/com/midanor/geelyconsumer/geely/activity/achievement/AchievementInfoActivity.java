/*
 * Shows one achievement built entirely from intent extras. The badge is the drawable named by
 * "position" and the text comes from "type.text". The date it was won is shown only when the
 * achieved flag is set and the time is positive; otherwise the not-yet text is shown.
 */
package com.midanor.geelyconsumer.geely.activity.achievement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateFormat;
import android.widget.ImageView;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;

/**
 * One achievement: its badge (the drawable named in "position"), its text, and when it was won or
 * that it is still to win.
 */
public class AchievementInfoActivity extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_achievement_info;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        boolean achieved = getIntent().getBooleanExtra("get.achievement.or.not", false);
        // The time is in milliseconds since the epoch, as DateFormat.format expects; the default
        // of -1, or 0, shows the not-yet text even when the flag is set.
        long time = getIntent().getLongExtra("get.achievement.time", -1);
        String badge = getIntent().getStringExtra("position");
        // A missing name or an unknown drawable gives 0, and the layout's own image is left in
        // place.
        int badgeId = badge == null ? 0 : getResources().getIdentifier(badge, "drawable", getPackageName());
        if (badgeId != 0) {
            ((ImageView) findViewById(R.id.iv_achievement)).setImageResource(badgeId);
        }
        ((TextView) findViewById(R.id.tv_achievement_text)).setText(getIntent().getStringExtra("type.text"));
        ((TextView) findViewById(R.id.tv_achievement_time)).setText(achieved && time > 0
                ? DateFormat.format("yyyy-MM-dd", time) : getString(R.string.gl_achievement_not_yet));
    }
}
