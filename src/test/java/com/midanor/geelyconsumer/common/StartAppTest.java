/*
 * Follows the launcher intent to SplashActivity and ends its video by calling the completion
 * listener directly. It then builds MainActivity from the intent the splash started and checks its
 * pager and texts. Under native graphics it draws the decor view into a bitmap and writes it as a
 * PNG. texts gathers visible, non-empty TextView strings depth-first.
 */
package com.midanor.geelyconsumer.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.MainActivity;
import com.midanor.geelyconsumer.common.activity.SplashActivity;
import com.midanor.geelyconsumer.common.view.CustomVideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from its launcher with the stand-in server up: the splash video ends, the main
 * screen shows its home pages. Prints the main screen's texts and saves it as
 * target/screens/main.png.
 */
public class StartAppTest extends AppTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startsFromTheLauncherAndShowsTheMainScreen() throws Exception {
        // The launcher intent must name SplashActivity.
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        // Robolectric plays no video: the end of it is signalled as the player would.
        CustomVideoView video = (CustomVideoView) splash.findViewById(R.id.cv_video);
        // null is passed as the player, so the listener must not use its argument.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_main);
        // The main pager holds eight pages.
        assertEquals(8, pager.getAdapter().getCount());
        List<String> texts = texts(main.getWindow().getDecorView());
        // The collected texts are printed in the failure message.
        assertTrue(texts.toString(), texts.contains("欢迎"));

        System.out.println("Main screen texts: " + texts);
        View root = main.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size from visible(); createBitmap rejects a
        // zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/main.png");
        // Creates target/screens under the working directory if needed.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 has no effect; compress returns false when
            // writing fails.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("Main screen saved as " + out.getAbsolutePath());
    }

    /**
     * An INVISIBLE or GONE view yields nothing, and its children are skipped too. Otherwise the
     * view's own text comes before its children's, in child order.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
