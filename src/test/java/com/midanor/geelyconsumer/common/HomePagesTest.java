/*
 * Checks the buttons on two pages of the main screen's ViewPager: the after-sales page at index 4
 * and the test-drive page at index 7. Each test builds a visible main screen, moves the pager,
 * finds the page's fragment by its type, taps its button and reads which activity was started,
 * along with the static state MyApplication, Tools and LoginActivity keep for the menu and for
 * returning after login. The last test destroys the screen before the button's delayed work runs
 * and expects no activity to start.
 */
package com.midanor.geelyconsumer.common;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.activity.MainActivity;
import com.midanor.geelyconsumer.common.fragment.ViewEightFragment;
import com.midanor.geelyconsumer.common.fragment.ViewFiveFragment;
import com.midanor.geelyconsumer.common.utils.Tools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The after-sales home page's button: it opens the after-sales module for a logged-in user and
 * the login screen (returning there afterwards) for a logged-out one. The test-drive page's button
 * opens nothing once the main screen is left before its delay.
 */
public class HomePagesTest extends AppTestBase {

    private MainActivity showServicePage() {
        // Visible so the page views have a size and pass tap's checks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void pressServiceButton(MainActivity main) {
        Fragment page = null;
        // Takes the ViewFiveFragment from the fragments the manager holds; if several match, the
        // last one wins.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ViewFiveFragment) {
                page = fragment;
            }
        }
        assertNotNull("the after-sales page is shown", page);
        tap(page.getView().findViewById(R.id.btn_test_driver));
        // One second of looper time lets any delayed work of the button run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void serviceButtonOpensTheAfterSalesModuleWhenLoggedIn() {
        logIn("13800000000", 42L);
        MainActivity main = showServicePage();
        pressServiceButton(main);

        Intent opened = shadowOf(main).getNextStartedActivity();
        ResolveInfo target = main.getPackageManager().resolveActivity(opened, 0);
        // The target is resolved through the package manager because it is a module's own
        // MainActivity, not the app's.
        assertEquals("com.midanor.geelyconsumer.modulehome.activity.MainActivity", target.activityInfo.name);
        // The menu's 车主服务 item becomes the selected row and is marked checked.
        int row = Tools.getPositon("车主服务");
        assertEquals(row, MyApplication.positionList);
        assertTrue(Tools.list.get(row).isChecked());
    }

    @Test
    public void serviceButtonAsksALoggedOutUserToLogInAndComeBack() {
        MainActivity main = showServicePage();
        pressServiceButton(main);

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        // The login is told where it came from with from=1, and LoginActivity.TAG records "sales"
        // for the way back.
        assertEquals(1, opened.getIntExtra("from", 0));
        assertEquals("sales", LoginActivity.TAG);
    }

    @Test
    public void leavingBeforeTheTestDriveButtonsDelayOpensNothing() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity main = screen.get();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(7);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ViewEightFragment) {
                page = fragment;
            }
        }
        tap(page.getView().findViewById(R.id.btn_test_driver));
        // The screen is paused, stopped and destroyed before the button's delay ends.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Nothing was started, since the delayed work found the screen gone.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
