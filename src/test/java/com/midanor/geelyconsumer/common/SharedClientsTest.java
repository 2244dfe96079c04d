/*
 * Opens DriverTestActivity through an action-named intent and submits its form empty. It then
 * checks the Cookie bar added to the window's decor view: its message, its red background, and its
 * removal after one second of main-looper time. cookieOf finds the bar among the decor view's
 * direct children.
 */
package com.midanor.geelyconsumer.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldania.cookie.Cookie;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.modulemall.activity.DriverTestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shared pieces as the other parts use them: the red bar across the top of a screen.
 */
public class SharedClientsTest extends AppTestBase {

    @Test
    public void theTopBarTellsWhatIsMissingAndGoesAway() {
        // The activity is addressed by an action string plus the app's package, not by class.
        Intent intent = new Intent("com.midanor.geelyconsumer.midanor.modulemall.activity.DriverTestActivity")
                .setPackage(context().getPackageName());
        DriverTestActivity form = Robolectric.buildActivity(DriverTestActivity.class, intent).setup().get();
        // Submitting with no phone number raises the bar with "手机号码不能为空".
        tap(form.findViewById(R.id.btn_anim_register));

        Cookie bar = cookieOf(form);
        assertEquals("手机号码不能为空", ((TextView) bar.findViewById(R.id.tv_message)).getText().toString());
        // The bar's background must be a ColorDrawable for this cast, and its colour must equal
        // interactiveRed.
        assertEquals(ContextCompat.getColor(form, R.color.interactiveRed), ((ColorDrawable) bar.getBackground()).getColor());
        // idleFor advances the main looper's clock by one second, running any delayed work that
        // removes the bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(cookieOf(form));
    }

    /**
     * Searches only the decor view's direct children and returns the first Cookie found, or null
     * when none is attached.
     */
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
