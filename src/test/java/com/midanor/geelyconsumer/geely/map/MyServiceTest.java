package com.midanor.geelyconsumer.geely.map;

import android.support.v7.widget.RecyclerView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.geely.activity.myservice.MyServiceActivity;
import com.midanor.standin.GeelyMapRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** GACT-26: the services the car is subscribed to, grouped by category. */
public class MyServiceTest extends CarNetTestBase {

    @Test
    public void theCarsServicesAreListedUnderTheirCategory() {
        carNetLogin();
        GeelyMapRoutes.addService(server, VIN, "车联网", "远程控制", "2027-12-31");
        GeelyMapRoutes.addService(server, "LVSOMEONEELSE0001", "车联网", "行车记录", "2027-12-31");

        MyServiceActivity activity = Robolectric.buildActivity(MyServiceActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_list_myservice);
        waitFor("the service", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("车联网", rowText(list, 0, R.id.header));
        assertEquals("远程控制", rowText(list, 1, R.id.service_name));
    }
}
