package com.midanor.geelyconsumer.midanor.moduleuser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.midanor.geelyconsumer.AppTestBase;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Starting screens as the app does, tapping, typing and reading what the stand-in server keeps. */
public abstract class UserTestBase extends AppTestBase {

    /** The intent the side menu and the personal centre build: the class name as action, this package. */
    protected static Intent implicit(Class<? extends Activity> screen) {
        return new Intent(screen.getName()).setPackage(context().getPackageName());
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen the given one asked for, checking it is of the expected class. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), next);
        if (next.getComponent() == null || !next.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " but got " + next);
        }
        return start(screen, next);
    }

    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a view of the dialog shown last. */
    protected static void tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog is shown", dialog);
        tap(dialog.findViewById(id));
    }

    protected static List<Map<String, Object>> stored(String collection) {
        return server.collection(collection);
    }

    protected static Map<String, Object> store(String collection, Object... keyValues) {
        Map<String, Object> item = com.midanor.standin.StandInServer.map(keyValues);
        server.collection(collection).add(item);
        return item;
    }
}
