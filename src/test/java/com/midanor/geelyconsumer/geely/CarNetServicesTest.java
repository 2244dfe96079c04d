/*
 * Follows the dashboard's service tile into MyServiceActivity and waits until its list holds the
 * services in use together with their category headers.
 */
package com.midanor.geelyconsumer.geely;

import android.support.v7.widget.RecyclerView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.geely.activity.main.MainActivity;
import com.midanor.geelyconsumer.geely.activity.myservice.MyServiceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The car's services in use, from the dashboard: grouped under their category headers.
 */
public class CarNetServicesTest extends CarNetTestBase {

    @Test
    public void servicesInUseAreListedUnderTheirCategories() {
        MainActivity home = openHome();
        // Toolbar child 1 is the dashboard tab that holds rl_car_service.
        tap(((android.view.ViewGroup) home.findViewById(R.id.ll_bottom_toolbar)).getChildAt(1));
        waitFor("the dashboard", () -> home.findViewById(R.id.rl_car_service).isShown());
        tap(home.findViewById(R.id.rl_car_service));

        // The services screen is built from the intent that home started when the tile was tapped.
        MyServiceActivity services = Robolectric.buildActivity(MyServiceActivity.class, nextStarted(home)).setup().get();
        RecyclerView list = services.findViewById(R.id.rv_list_myservice);
        // three services, each under its own category header
        waitAndTick("the services", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
    }
}
