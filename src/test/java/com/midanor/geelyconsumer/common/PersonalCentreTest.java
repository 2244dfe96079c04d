/*
 * Logs a user in, sets their points on the server, and follows the main screen's menu avatar into
 * PersonCenterActivity. It then clicks rows of the centre's list at fixed adapter positions and
 * checks each screen started. The text helper reads views inside PersonalCenterFragment, where the
 * centre's content is shown. Points arrive asynchronously, so their label is awaited before other
 * checks.
 */
package com.midanor.geelyconsumer.common;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.MainActivity;
import com.midanor.geelyconsumer.common.activity.PersonCenterActivity;
import com.midanor.geelyconsumer.common.activity.SettingActivity;
import com.midanor.geelyconsumer.common.fragment.PersonalCenterFragment;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.ShoppingCartsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal centre, opened from the menu's avatar: the member's level and points from the
 * member server, and its rows opening their screens (settings, my orders, the cart, my policies).
 */
public class PersonalCentreTest extends AppTestBase {

    @Test
    public void avatarOpensThePersonalCentreWithLevelAndPoints() {
        logIn("13800000000", 10001L);
        // The user record's "point" field of 120 should appear on the centre as "120积分".
        server.find("users", "mobile", "13800000000").put("point", 120);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        tap(main.findViewById(R.id.iv_right));
        // ivAvatar sits in the side menu, so the menu is opened with iv_right first.
        tap(main.ivAvatar);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonCenterActivity.class.getName(), opened.getComponent().getClassName());
        // Opening the centre through the avatar sets the static MyApplication.positionList to 10.
        assertEquals(10, MyApplication.positionList);

        PersonCenterActivity centre = Robolectric.buildActivity(PersonCenterActivity.class, opened).setup().get();
        waitFor("the points", () -> "120积分".equals(text(centre, R.id.tv_point)));
        assertEquals(centre.getString(R.string.u_member_register), text(centre, R.id.tv_member));

        ListView rows = (ListView) centre.findViewById(R.id.no_sc_list_view);
        // Rows are addressed by fixed positions: 4 policies, 7 orders, 8 cart, 9 settings. Each
        // getItem check catches a reordered list before the click.
        int settings = 9;
        assertEquals("设置", rows.getAdapter().getItem(settings));
        View row = rows.getAdapter().getView(settings, null, rows);
        // The position is also passed as the item id.
        rows.performItemClick(row, settings, settings);
        assertEquals(SettingActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());

        String[] screens = {"我的订单", OrderActivity.class.getName(), "购物车", ShoppingCartsActivity.class.getName()};
        // i steps through screens two at a time, label then class, while position rises from 7. So
        // i=0 checks position 7, "我的订单", and i=2 checks position 8, "购物车".
        for (int i = 0, position = 7; i < screens.length; i += 2, position++) {
            assertEquals(screens[i], rows.getAdapter().getItem(position));
            rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
            Intent screen = shadowOf(centre).getNextStartedActivity();
            // Resolved through the package manager, since these intents need not name the class
            // directly.
            assertEquals(screens[i + 1], centre.getPackageManager().resolveActivity(screen, 0).activityInfo.name);
        }

        int insurance = 4;
        assertEquals("我的保单", rows.getAdapter().getItem(insurance));
        rows.performItemClick(rows.getAdapter().getView(insurance, null, rows), insurance, insurance);
        Intent policies = shadowOf(centre).getNextStartedActivity();
        assertEquals(BridgeActivity.class.getName(), centre.getPackageManager().resolveActivity(policies, 0).activityInfo.name);
        // Building BridgeActivity with the started intent makes it load its page into web_view,
        // and the shadow records that url.
        BridgeActivity page = Robolectric.buildActivity(BridgeActivity.class, policies).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The prefix with an empty vin and p=101012 must match exactly; t and sign vary, so only
        // their presence is checked.
        assertTrue(url, url.startsWith("http://testv.example/baoxian/brand/orderlist?vin=&p=101012&t=") && url.contains("&sign="));
    }

    @Test
    public void aCentreOpenedWithTheAvatarKeptFromEarlierStillShowsThePoints() {
        logIn("13800000000", 10001L);
        server.find("users", "mobile", "13800000000").put("point", 120);
        // the avatar the app kept when the centre was shown before
        prefs().edit().putString("avatar", server.baseUrl() + "/files/avatar.png").commit();
        // Uses commit rather than apply, so the avatar value is stored before the centre starts
        // and reads it.
        PersonCenterActivity centre = Robolectric.buildActivity(PersonCenterActivity.class,
                new Intent(context(), PersonCenterActivity.class)).setup().get();
        waitFor("the points", () -> "120积分".equals(text(centre, R.id.tv_point)));
    }

    /**
     * Returns null when no PersonalCenterFragment is attached; the waits compare with the literal
     * first, so null just means not yet.
     */
    private static String text(PersonCenterActivity centre, int id) {
        for (Fragment fragment : centre.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonalCenterFragment) {
                return ((TextView) fragment.getView().findViewById(id)).getText().toString();
            }
        }
        return null;
    }
}
