package com.midanor.geelyconsumer.geely.map;

import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.geely.activity.achievement.AchievementActivity;
import com.midanor.geelyconsumer.geely.activity.achievement.AchievementInfoActivity;
import com.midanor.standin.GeelyMapRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The achievements of the account by type, and one achievement's detail. */
public class AchievementTest extends CarNetTestBase {

    @Test
    public void achievementsShowByTypeWithTheReachedCountAndABadgeOpensItsDetail() {
        carNetLogin();
        // The first achievement is given the current time and the second is given zero, and the
        // row's count of 1/2 shows that only the first one counts as reached.
        GeelyMapRoutes.addAchievement(server, USER, "Driving", "DR001", "初次出行", 1, 1, System.currentTimeMillis());
        GeelyMapRoutes.addAchievement(server, USER, "Driving", "DR002", "百公里", 30, 100, 0);

        AchievementActivity activity = Robolectric.buildActivity(AchievementActivity.class).setup().get();
        LinearLayout types = (LinearLayout) activity.findViewById(R.id.ll_achievement_types);
        // waitFor keeps polling until the type list holds exactly one row, which happens once the
        // loaded achievements have been grouped by their shared type.
        waitFor("the achievements", () -> types.getChildCount() == 1);
        assertEquals("驾驶", ((TextView) types.getChildAt(0).findViewById(R.id.tv_achievement_operation)).getText().toString());
        assertEquals("1/2", ((TextView) types.getChildAt(0).findViewById(R.id.tv_achievement_operation_num)).getText().toString());

        GridView grid = (GridView) types.getChildAt(0).findViewById(R.id.gv_achievement_operation);
        // A GridView has no child views until it is measured and laid out, so without these two
        // calls getChildAt(0) would be null and the click would have no view to act on.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1000);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The detail screen is started for a result, so it is read from the started-for-result
        // queue and not from the plain started queue.
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AchievementInfoActivity.class.getName(), detail.getComponent().getClassName());
        AchievementInfoActivity info = Robolectric.buildActivity(AchievementInfoActivity.class, detail).setup().get();
        assertEquals("初次出行", text(info, R.id.tv_achievement_text));
        // The reach time that was passed in is the current time, so the detail shows today's date
        // in yyyy-MM-dd form.
        assertEquals(android.text.format.DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString(),
                text(info, R.id.tv_achievement_time));
    }
}
