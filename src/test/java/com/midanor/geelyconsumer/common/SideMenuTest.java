package com.midanor.geelyconsumer.common;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.activity.MainActivity;
import com.midanor.geelyconsumer.common.utils.Tools;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The side menu behind the main screen's menu button: a gated row sends a logged-out user to
 * the login screen, marked to return to that row's page.
 */
public class SideMenuTest extends AppTestBase {

    @Test
    public void gatedRowSendsALoggedOutUserToLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.iv_right).performClick();

        ListView menu = main.lvMenu;
        ListAdapter adapter = menu.getAdapter();
        int row = Tools.getPositon("试乘试驾");
        View rowView = adapter.getView(row, null, menu);
        menu.performItemClick(rowView, row, adapter.getItemId(row));

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("from", 0));
        assertEquals("driver", LoginActivity.TAG);
    }
}
