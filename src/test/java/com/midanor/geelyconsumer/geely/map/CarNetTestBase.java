package com.midanor.geelyconsumer.geely.map;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.geely.data.entity.CurrentUser;
import com.midanor.geelyconsumer.common.geely.data.entity.TcVehicleProfile;
import com.midanor.standin.GeelyCarService;
import com.midanor.standin.StandInServer;

import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * A car-net user with one bound car, as the car-net login leaves the app: the car service knows
 * the account and the car, and the app holds the account, its tokens and the car's profile.
 */
public abstract class CarNetTestBase extends AppTestBase {
    protected static final String USER = "13800000001";
    protected static final String VIN = "LVGEELYMAP0000001";
    protected static final String PLATE = "浙A12345";

    @org.junit.Before
    public void noCarNetUserYet() {
        MyApplication.getInstance().setCurrentUser(null);
        MyApplication.setCapabilities(null);
        com.amap.api.services.core.StandInPlaces.reset();
    }

    protected GeelyCarService car() {
        return GeelyCarService.of(server);
    }

    protected void carNetLogin() {
        car().addUser(USER, "secret1");
        car().addVehicle(USER, VIN, PLATE);
        TcVehicleProfile profile = new TcVehicleProfile();
        profile.setVin(VIN);
        profile.setPlateNo(PLATE);
        profile.setEngineNo("EN0001");
        profile.setIhuId("IHU-0001");
        CurrentUser user = new CurrentUser();
        user.setAccount(USER);
        user.setVin(VIN);
        user.setAccessToken("token");
        user.setIdToken("id-token");
        user.setTcToken("tc-token");
        user.setTcVehicleProfile(profile);
        MyApplication.getInstance().setCurrentUser(user);
    }

    /** The requests the stand-in server received on a path (after the car service's base). */
    protected static java.util.List<StandInServer.Request> calls(String method, String pathPrefix) {
        java.util.List<StandInServer.Request> out = new java.util.ArrayList<>();
        for (StandInServer.Request r : server.requests()) {
            if (r.method.equals(method) && r.path.startsWith(GeelyCarService.BASE + pathPrefix)) {
                out.add(r);
            }
        }
        return out;
    }

    protected static int rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The text of a view in a row of a list, as the user sees it once the list is drawn. */
    protected static String rowText(RecyclerView list, int position, int id) {
        rows(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    protected static void clickRow(RecyclerView list, int position) {
        rows(list);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Whether a view under root shows the text. */
    protected static boolean shows(android.view.View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.getVisibility() == android.view.View.VISIBLE) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast (the app's toasts show it in a view of their own). */
    protected static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null
                && toast.getView().findViewById(com.midanor.geelyconsumer.R.id.tv_message) != null) {
            return ((TextView) toast.getView().findViewById(com.midanor.geelyconsumer.R.id.tv_message)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
