/*
 * Walks a body-and-paint booking from the hub's button through the damage diagram to the
 * appointment form. It then checks that the saved appointment refers to the uploaded picture. Each
 * screen is built from the intent the previous one recorded, and the diagram's result is delivered
 * back to the spraying screen by hand. The default vehicle and the slot choice come from
 * BookRepairTest.
 */
package com.midanor.geelyconsumer.modulehome;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.As_ReservationInfo_Main;
import com.midanor.geelyconsumer.modulehome.activity.As_SprayingActivity;
import com.midanor.geelyconsumer.modulehome.activity.As_SprayingSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER;
import static com.midanor.geelyconsumer.modulehome.HomeScreens.MEMBER_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Book body and paint work: mark the damaged parts on the diagram, whose picture is uploaded with the booking. */
public class BookBodyAndPaintTest extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void theMarkedDiagramIsUploadedWithTheBooking() {
        logIn(MEMBER, MEMBER_ID);
        prefs().edit().putString("svcsid", "svc-test").commit();
        // fromHub keeps tapping until a screen starts, which needs a default vehicle to be stored
        // first.
        BookRepairTest.defaultVehicle();
        As_SprayingActivity spraying = Robolectric.buildActivity(As_SprayingActivity.class, AfterSalesHubTest.fromHub(R.id.mian_banpen)).setup().get();
        tap(spraying.findViewById(R.id.layout_showcar));
        Intent diagramScreen = shadowOf(spraying).getNextStartedActivity();
        As_SprayingSelectActivity diagram = Robolectric.buildActivity(As_SprayingSelectActivity.class, diagramScreen).setup().get();
        // Two parts, image3 and image7, are marked; the result intent reports each one as a
        // boolean extra named after it.
        tap(diagram.findViewById(R.id.image3));
        tap(diagram.findViewById(R.id.image7));
        tap(diagram.findViewById(R.id.next));
        Intent marked = shadowOf(diagram).getResultIntent();
        assertTrue(marked.getBooleanExtra("isimage3", false) && marked.getBooleanExtra("isimage7", false));
        // RESULT_OK is passed here directly; it is not read from the diagram screen.
        shadowOf(spraying).receiveResult(diagramScreen, Activity.RESULT_OK, marked);
        // After the result, the spraying screen shows the marked-diagram picture.
        assertEquals(View.VISIBLE, spraying.findViewById(R.id.image_spraying).getVisibility());

        tap(spraying.findViewById(R.id.btn_next));
        Intent next = shadowOf(spraying).getNextStartedActivity();
        As_ReservationInfo_Main form = Robolectric.buildActivity(As_ReservationInfo_Main.class, next).setup().get();
        ((EditText) form.findViewById(R.id.edit_personname)).setText("张三");
        ((EditText) form.findViewById(R.id.edit_personphone)).setText("13912345678");
        BookRepairTest.chooseSlot(form);
        tap(form.findViewById(R.id.submit));

        // Once the appointment is stored, exactly one upload must be there, and the appointment's
        // first image must name that upload's file.
        waitFor("the saved appointment", () -> !server.collection("home.appointments").isEmpty());
        Map<String, Object> saved = server.collection("home.appointments").get(0);
        // BP is the order type expected for this booking.
        assertEquals("BP", saved.get("orderType"));
        assertEquals(1, server.collection("home.uploads").size());
        List<Map<String, Object>> images = (List<Map<String, Object>>) saved.get("image");
        assertEquals(server.collection("home.uploads").get(0).get("file"), images.get(0).get("picturePath"));
    }
}
