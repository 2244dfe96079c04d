package com.midanor.geelyconsumer.modulehome;

import android.content.Intent;
import android.widget.EditText;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.LoginActivity;
import com.midanor.geelyconsumer.modulehome.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The after-sales module's own test login signs in at the account server and opens the hub, signed in. */
public class TestLoginTest extends AppTestBase {

    @Test
    public void signingInOpensTheAfterSalesHub() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(context(), LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(MEMBER);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        tap(login.findViewById(R.id.btn_login));
        waitFor("the hub", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent hub = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals("10", server.lastRequest("/uaa/obtainToken").jsonField("category"));
        // the hub opens the service session with the token the login kept, then lists the vehicles
        Robolectric.buildActivity(MainActivity.class, hub).setup();
        waitFor("the vehicle list", () -> server.lastRequest("/svcMng/consumerQueryService/bindVehicleList") != null);
    }
}
