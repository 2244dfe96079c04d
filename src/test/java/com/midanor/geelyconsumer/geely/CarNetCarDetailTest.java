/*
 * Robolectric tests of the vehicle screens. Each test signs in, builds an activity, taps its
 * views, then polls the car service behind car(), or the requests recorded by server, until the
 * expected change appears. A screen opened by a tap is built from the intent nextStarted returns,
 * so the tests go from list to detail, or from services to bind, in that order. The helpers lay a
 * RecyclerView out at fixed phone sizes so that its rows exist before they are tapped.
 */
package com.midanor.geelyconsumer.geely;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.database.dao.TcVehicleProfileDao;
import com.midanor.geelyconsumer.geely.activity.myservice.MyServiceActivity;
import com.midanor.geelyconsumer.geely.activity.vehicle.BindCarActivity;
import com.midanor.geelyconsumer.geely.activity.vehicle.CarDetailActivity;
import com.midanor.geelyconsumer.geely.activity.vehicle.MyCarListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Adding a car the dealer bound to the user's number; a car's detail: typing a new plate on
 * the plate keyboards and saving it; choosing the car by its VIN from a screen's "bind a car" prompt.
 */
public class CarNetCarDetailTest extends CarNetTestBase {

    /**
     * Taps the grid cell at an adapter position. The measure and layout passes create the holders
     * first: findViewHolderForAdapterPosition gives null for a position not yet laid out, and the
     * tap would then fail on it.
     */
    private static void tapCell(RecyclerView grid, int position) {
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1200);
        tap(grid.findViewHolderForAdapterPosition(position).itemView);
    }

    /** My vehicles, once its list shows the given number of cars, laid out on a phone's screen. */
    private static MyCarListActivity carList(int cars) {
        MyCarListActivity list = Robolectric.buildActivity(MyCarListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcv_carlist);
        // The wait needs the exact count, not just an adapter, so the account's cars have all
        // arrived. For example, carList(2) returns only once the offered second car shows as a
        // row.
        waitAndTick(cars + " cars in the list", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == cars);
        // getChildAt on the returned list depends on this layout having made the rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void aPlateTypedOnTheKeyboardsIsSavedOnTheService() {
        signIn();
        // The signed-in account starts with one car, so row 0 is the VIN car.
        MyCarListActivity list = carList(1);
        tap(((RecyclerView) list.findViewById(R.id.rcv_carlist)).getChildAt(0));
        Intent open = nextStarted(list);
        CarDetailActivity detail = Robolectric.buildActivity(CarDetailActivity.class, open).setup().get();
        TextView colour = detail.findViewById(R.id.tv_car_color);
        // The colour is shown once the car's details have loaded, so the plate is only edited
        // after that.
        waitFor("the car's colour", () -> "白色".equals(colour.getText().toString()));

        tap(detail.findViewById(R.id.tv_no_province));
        waitFor("the province keyboard", () -> detail.findViewById(R.id.rcv_province) != null);
        RecyclerView provinces = detail.findViewById(R.id.rcv_province);
        tapCell(provinces, 0);
        // The province is read back from the label, not written into the test, so whatever cell 0
        // holds is what the saved plate must start with.
        String province = ((TextView) detail.findViewById(R.id.tv_no_province)).getText().toString();

        tap(detail.findViewById(R.id.tv_car_number));
        waitFor("the letter keyboard", () -> detail.findViewById(R.id.rcv_letter) != null);
        // Letter cell 1 plus the five keys below gives the 1 + 5 = 6 characters checked after the
        // loop.
        tapCell((RecyclerView) detail.findViewById(R.id.rcv_letter), 1);
        for (int id : new int[]{R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five}) {
            tap(detail.findViewById(id));
            // a key takes the next tap once the frame has passed
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        String number = ((TextView) detail.findViewById(R.id.tv_car_number)).getText().toString();
        assertEquals(6, number.length());
        tap(detail.findViewById(R.id.tv_ok));

        // The service stores the plate as one string, province first, for example the province
        // label followed by the six typed characters.
        waitFor("the saved plate", () -> (province + number).equals(car().plateNo(VIN)));
        assertEquals(VIN, MyApplication.getVin());
    }

    @Test
    public void aCarBoundToTheUsersNumberIsOfferedAndAddedToTheAccount() {
        // The car is offered before sign-in, so the list shows it as a second row with a bind
        // button in fl_bind.
        car().offerVehicle(USER, "LSTANDIN000000003", "ZC24680");
        signIn();
        MyCarListActivity list = carList(2);
        tap(((RecyclerView) list.findViewById(R.id.rcv_carlist)).getChildAt(1).findViewById(R.id.fl_bind));

        waitFor("the car added to the account", () -> USER.equals(car().owner("LSTANDIN000000003")));
    }

    @Test
    public void aCarTypedByItsVinFromTheBindPromptBecomesCurrent() {
        signIn();
        // With no current VIN, the services list is expected to offer the btn_to_bound prompt that
        // is tapped below.
        MyApplication.getInstance().setVin("");
        org.robolectric.android.controller.ActivityController<MyServiceActivity> services =
                Robolectric.buildActivity(MyServiceActivity.class).setup();
        RecyclerView list = services.get().findViewById(R.id.rv_list_myservice);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        tap(list.findViewById(R.id.btn_to_bound));

        BindCarActivity bind = Robolectric.buildActivity(BindCarActivity.class, nextStarted(services.get())).setup().get();
        // Binding waits until the account's cars are stored locally, so the VIN is not checked
        // before they exist.
        waitFor("the account's cars", () -> new TcVehicleProfileDao(context()).findByVin(VIN) != null);
        ((EditText) bind.findViewById(R.id.cet_input)).setText(" " + VIN + " ");
        tap(bind.findViewById(R.id.btn_bind));
        waitAndTick("the car chosen", () -> VIN.equals(MyApplication.getVin()));
        // The session update must carry the chosen VIN, not just be sent.
        waitFor("the session", () -> server.lastRequest("/geelyTCAccess/tcservices/user/session/update") != null);
        assertTrue(server.lastRequest("/geelyTCAccess/tcservices/user/session/update").body.contains(VIN));

        // Pausing and resuming the services screen should make it ask for the in-use services
        // again.
        services.pause().resume();
        waitFor("the services reloaded", () -> server.lastRequest(
                "/geelyTCAccess/tcservices/internal/services/service/in-use-tservice/") != null);
    }

    @Test
    public void aVinNotAmongTheAccountsCarsLeavesTheBindScreenOpen() {
        signIn();
        MyApplication.getInstance().setVin("");
        MyServiceActivity services = Robolectric.buildActivity(MyServiceActivity.class).setup().get();
        RecyclerView list = services.findViewById(R.id.rv_list_myservice);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        tap(list.findViewById(R.id.btn_to_bound));

        BindCarActivity bind = Robolectric.buildActivity(BindCarActivity.class, nextStarted(services)).setup().get();
        waitFor("the account's cars", () -> new TcVehicleProfileDao(context()).findByVin(VIN) != null);
        ((EditText) bind.findViewById(R.id.cet_input)).setText("LSTANDIN000000099");
        tap(bind.findViewById(R.id.btn_bind));
        // The failed bind keeps the screen open and leaves the current VIN empty.
        assertEquals(false, bind.isFinishing());
        assertEquals("", MyApplication.getVin());
    }
}
