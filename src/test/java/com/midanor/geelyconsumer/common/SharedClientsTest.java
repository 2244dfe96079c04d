package com.midanor.geelyconsumer.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.beldania.cookie.Cookie;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.modulemall.activity.DriverTestActivity;
import com.midanor.geelyconsumer.modulehome.activity.As_ReservationInfo_Main;
import com.midanor.geelyconsumer.modulehome.bean.AsappointDicCountBean;
import com.midanor.geelyconsumer.modulehome.bean.AsbindVehicleBean;
import com.midanor.standin.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shared pieces as the other parts use them: the after-sales client's multipart upload of a
 * file, and the red bar across the top of a screen.
 */
public class SharedClientsTest extends AppTestBase {

    @Test
    public void aBodyworkBookingUploadsItsPhotoAsAFilePartAndNamesIt() throws Exception {
        logIn("13800000000", 10001L);
        prefs().edit().putString("svcsid", "svc-test").commit();
        byte[] content = "a photo of the dent".getBytes(StandardCharsets.UTF_8);
        File photo = new File(context().getCacheDir(), "dent.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(content);
        }
        AsbindVehicleBean car = new AsbindVehicleBean();
        car.setVIN("VIN-DEFAULT");
        car.setDealerCode("D01");
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo.getPath());
        // the intent the bodywork screen builds for its next step
        Intent next = new Intent(context(), As_ReservationInfo_Main.class).putExtra("pg_flag", "banpen")
                .putStringArrayListExtra("mSelectPathList", photos).putExtra("asbindVehicleBean", car);
        As_ReservationInfo_Main form = Robolectric.buildActivity(As_ReservationInfo_Main.class, next).setup().get();
        ((EditText) form.findViewById(R.id.edit_personname)).setText("张三");
        ((EditText) form.findViewById(R.id.edit_personphone)).setText("13912345678");
        form.findViewById(R.id.layout_time).performClick();
        Intent slotScreen = shadowOf(form).getNextStartedActivity();
        AsappointDicCountBean slot = new AsappointDicCountBean();
        slot.setSdt("2030-01-02 09:00");
        slot.setEdt("2030-01-02 10:00");
        slot.setIsAppoint(1);
        slot.setDiscount(100);
        shadowOf(form).receiveResult(slotScreen, Activity.RESULT_OK,
                new Intent().putExtra("asappointDicCountBean", slot).putExtra("weekDay", "周三").putExtra("Day", "2030-1-2"));
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.submit).performClick();

        waitFor("the booking", () -> !server.collection("home.appointments").isEmpty());
        StandInServer.Request.Part part = server.lastRequest("/upload/oss/single").parts().get(0);
        assertEquals("file", part.name);
        assertEquals("dent.jpg", part.fileName);
        assertArrayEquals(content, part.data);
        List<?> images = (List<?>) server.collection("home.appointments").get(0).get("image");
        assertEquals(server.collection("home.uploads").get(0).get("file"), ((Map<?, ?>) images.get(0)).get("picturePath"));
    }

    @Test
    public void theTopBarTellsWhatIsMissingAndGoesAway() {
        Intent intent = new Intent("com.midanor.geelyconsumer.midanor.modulemall.activity.DriverTestActivity")
                .setPackage(context().getPackageName());
        DriverTestActivity form = Robolectric.buildActivity(DriverTestActivity.class, intent).setup().get();
        tap(form.findViewById(R.id.btn_anim_register));

        Cookie bar = cookieOf(form);
        assertEquals("手机号码不能为空", ((TextView) bar.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(ContextCompat.getColor(form, R.color.interactiveRed), ((ColorDrawable) bar.getBackground()).getColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(cookieOf(form));
    }

    private static Cookie cookieOf(Activity screen) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof Cookie) {
                return (Cookie) decor.getChildAt(i);
            }
        }
        return null;
    }
}
