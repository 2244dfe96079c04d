package com.midanor.geelyconsumer.common;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.MainActivity;
import com.midanor.geelyconsumer.common.activity.PersonCenterActivity;
import com.midanor.geelyconsumer.common.activity.SettingActivity;
import com.midanor.geelyconsumer.common.fragment.PersonalCenterFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal centre, opened from the menu's avatar: the member's level and points from the
 * member server, and its rows opening their screens.
 */
public class PersonalCentreTest extends AppTestBase {

    @Test
    public void avatarOpensThePersonalCentreWithLevelAndPoints() {
        logIn("13800000000", 10001L);
        server.find("users", "mobile", "13800000000").put("point", 120);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        tap(main.findViewById(R.id.iv_right));
        tap(main.ivAvatar);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonCenterActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(10, MyApplication.positionList);

        PersonCenterActivity centre = Robolectric.buildActivity(PersonCenterActivity.class, opened).setup().get();
        waitFor("the points", () -> "120积分".equals(text(centre, R.id.tv_point)));
        assertEquals(centre.getString(R.string.u_member_register), text(centre, R.id.tv_member));

        ListView rows = (ListView) centre.findViewById(R.id.no_sc_list_view);
        int settings = 9;
        assertEquals("设置", rows.getAdapter().getItem(settings));
        View row = rows.getAdapter().getView(settings, null, rows);
        rows.performItemClick(row, settings, settings);
        assertEquals(SettingActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(PersonCenterActivity centre, int id) {
        for (Fragment fragment : centre.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonalCenterFragment) {
                return ((TextView) fragment.getView().findViewById(id)).getText().toString();
            }
        }
        return null;
    }
}
