package com.midanor.geelyconsumer.common;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.activity.MainActivity;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The side menu behind the main screen's menu button: a gated row sends a logged-out user to
 * the login screen, marked to return to that row's page; the car-net row writes its way to the log.
 */
public class SideMenuTest extends AppTestBase {

    private static Intent tapRow(String label) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        tap(main.findViewById(R.id.iv_right));

        ListView menu = main.lvMenu;
        ListAdapter adapter = menu.getAdapter();
        int row = Tools.getPositon(label);
        View rowView = adapter.getView(row, null, menu);
        menu.performItemClick(rowView, row, adapter.getItemId(row));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void gatedRowSendsALoggedOutUserToLogin() {
        Intent opened = tapRow("试乘试驾");
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("from", 0));
        assertEquals("driver", LoginActivity.TAG);
    }

    @Test
    public void cartOrdersAndFriendsRowsOpenTheirScreensBehindTheLogin() {
        assertEquals(3, Tools.getPositon("试乘试驾"));
        assertEquals(Tools.list.size() - 1, Tools.getPositon("消息中心"));
        String[] rows = {"购物车", "订单管理", "我的好友"};
        String[] tags = {"shopcart", "order", "IM"};
        String[] screens = {"com.midanor.geelyconsumer.midanor.moduleuser.activity.ShoppingCartsActivity",
                "com.midanor.geelyconsumer.midanor.moduleuser.activity.OrderActivity", BridgeActivity.class.getName()};
        for (int i = 0; i < rows.length; i++) {
            Intent opened = tapRow(rows[i]);
            assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(tags[i], LoginActivity.TAG);
        }
        logIn("13800000000", 10001L);
        Intent opened = null;
        for (int i = 0; i < rows.length; i++) {
            MyApplication.positionList = 0;
            opened = tapRow(rows[i]);
            assertEquals(screens[i], context().getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        }
        assertEquals(AppConfig.imUrl, opened.getStringExtra("url"));
    }

    @Test
    public void carNetRowOpensTheCarNetLoginAndLogsTheWayItTook() {
        logIn("13800000000", 10001L);
        Intent opened = tapRow("车联网");
        assertEquals("com.midanor.geelyconsumer.geely.activity.account.LoginActivity", opened.getAction());
        assertEquals("13800000000", opened.getStringExtra("key_phone_number"));
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("tag_veh")) {
            logged |= item.type == Log.ERROR && item.msg.equals("VehicleNetInitManager goToLogin : 13800000000");
        }
        assertTrue(logged);
    }
}
