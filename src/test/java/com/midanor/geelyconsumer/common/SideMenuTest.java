/*
 * Opens a screen's side menu with iv_right, finds a row at the index Tools.getPositon gives for
 * its label, checks the row is shown with that label, and clicks it. tapRow returns the intent the
 * click started. Tests chain screens by building each returned intent as the next activity, and
 * call logIn first for rows that need a session.
 */
package com.midanor.geelyconsumer.common;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.activity.MainActivity;
import com.midanor.geelyconsumer.common.activity.PersonCenterActivity;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.midanor.modulemall.activity.MessageActivity;
import com.midanor.standin.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The side menu behind a screen's menu button: a gated row sends a logged-out user to the login
 * screen, marked to return to that row's page; the message centre and the personal centre open
 * each other; 消息中心 shows the unread mark once left; the car-net row writes its way to the log.
 */
public class SideMenuTest extends AppTestBase {

    /**
     * visible() attaches the window, so isShown on menu rows reflects real layout.
     */
    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /** The menu's row as the list shows it, scrolled to when it is off screen. */
    private static View shownRow(ListView menu, String label) {
        // The label on the row is checked against the one asked for, which catches getPositon and
        // the adapter disagreeing.
        View shown = row(menu, Tools.getPositon(label));
        assertTrue(label + " is not shown", shown.isShown());
        assertEquals(label, ((TextView) shown.findViewById(R.id.tv_type)).getText().toString());
        return shown;
    }

    /** Opens the screen's side menu and taps the row that shows this label; the screen it starts. */
    private static Intent tapRow(BaseActivity screen, String label) {
        tap(screen.findViewById(R.id.iv_right));
        // lvMenu is a field of BaseActivity, so tapRow works on any screen built on it.
        ListView menu = screen.lvMenu;
        int row = Tools.getPositon(label);
        View shown = shownRow(menu, label);
        // The click passes the adapter's own item id for that position.
        menu.performItemClick(shown, row, menu.getAdapter().getItemId(row));
        // Idling runs handlers posted by the click before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        // Fails with the label when the click started nothing.
        assertNotNull(label + " opened nothing", opened);
        return opened;
    }

    @Test
    public void gatedRowSendsALoggedOutUserToLogin() {
        // No logIn here, so the gated row must divert to login.
        Intent opened = tapRow(main(), "试乘试驾");
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        // "from" 1 and TAG "driver" mark the login screen to return to the test-drive page
        // afterwards.
        assertEquals(1, opened.getIntExtra("from", 0));
        assertEquals("driver", LoginActivity.TAG);
    }

    @Test
    public void messageCentreAndPersonalCentreOpenEachOtherFromTheMenu() {
        logIn("13800000000", 10001L);
        // The intent from the menu's 消息中心 row is built as the message screen.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, tapRow(main(), "消息中心")).setup().visible().get();
        tap(messages.findViewById(R.id.iv_right));
        tap(messages.ivAvatar);
        Intent opened = shadowOf(messages).getNextStartedActivity();
        assertNotNull("the avatar opened nothing", opened);
        assertEquals(PersonCenterActivity.class.getName(), opened.getComponent().getClassName());

        PersonCenterActivity centre = Robolectric.buildActivity(PersonCenterActivity.class, opened).setup().visible().get();
        // The centre's own menu leads back to the message centre, resolved through the package
        // manager.
        Intent back = tapRow(centre, "消息中心");
        assertEquals(MessageActivity.class.getName(), context().getPackageManager().resolveActivity(back, 0).activityInfo.name);
    }

    @Test
    public void unreadMarkShowsRedOnTheMessageCentreAfterLeavingItByAnotherRow() {
        logIn("13800000000", 10001L);
        // One unread message, read false, for the logged-in mobile.
        server.collection("messages").add(StandInServer.map("mobile", "13800000000", "id", 1L, "theme", "TRADE_MESSAGE",
                "title", "订单已发货", "content", "<p>订单已发货</p>", "updatedAt", 1500000000000L, "read", false));
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, tapRow(main(), "消息中心")).setup().visible().get();
        // Leaves the message centre by the 首页 row; that intent builds the next main screen.
        Intent home = tapRow(messages, "首页");

        MainActivity next = Robolectric.buildActivity(MainActivity.class, home).setup().visible().get();
        tap(next.findViewById(R.id.iv_right));
        // The row is fetched again on each poll, since the mark is set asynchronously. The check
        // compares the resource id the icon was created from.
        waitFor("the red unread mark on 消息中心", () -> shadowOf(((ImageView) shownRow(next.lvMenu, "消息中心")
                .findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId() == R.drawable.dt_icon_menu_notification_red_unread);
    }

    @Test
    public void carNetRowOpensTheCarNetLoginAndLogsTheWayItTook() {
        logIn("13800000000", 10001L);
        Intent opened = tapRow(main(), "车联网");
        // The car-net row starts an intent whose action names the car-net LoginActivity and
        // carries the user's number.
        assertEquals("com.midanor.geelyconsumer.geely.activity.account.LoginActivity", opened.getAction());
        assertEquals("13800000000", opened.getStringExtra("key_phone_number"));
        boolean logged = false;
        // Passes only with an ERROR entry under tag_veh with exactly this message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("tag_veh")) {
            logged |= item.type == Log.ERROR && item.msg.equals("VehicleNetInitManager goToLogin : 13800000000");
        }
        assertTrue(logged);
    }
}
