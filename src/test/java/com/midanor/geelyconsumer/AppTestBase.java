package com.midanor.geelyconsumer;

import android.content.Context;
import android.os.Looper;

import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in server runs on 127.0.0.1 and the system property
 * "standin.url" points every server address of the app at it (set before the application
 * starts, by TestMyApplication, which robolectric.properties names); each test starts with
 * empty preferences, the server's starting data and the shell's static state reset.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final StandInServer server = new StandInServer();
    protected static final String PREFS = "app_config";

    static {
        try {
            server.start();
        } catch (Exception e) {
            throw new IllegalStateException("the stand-in server did not start", e);
        }
    }

    /** Starts the server (once) and points the app at it; the application calls it first. */
    static void startStandIn() {
        System.setProperty(StandInServer.URL_PROPERTY, server.baseUrl());
    }

    @Before
    public void resetStandIn() {
        System.setProperty(StandInServer.URL_PROPERTY, server.baseUrl());
        server.reset();
        prefs().edit().clear().commit();
        MyApplication.positionList = 0;
        MyApplication.mList.clear();
        LoginActivity.TAG = "";
    }

    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        MyApplication.getRequestQueue().stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's own preferences (SharedPreferencesUtil). */
    protected static android.content.SharedPreferences prefs() {
        return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Runs the main looper until the condition holds: network answers arrive on other threads
     * and are delivered through it. Fails after 10 s.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /**
     * Taps a view as a user does: it must be shown, enabled and show something (a size, and a
     * text, an image or a child; a switch or check box shows its box), then the click, then the
     * app's main thread runs what it posted.
     */
    protected static void tap(android.view.View view) {
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : String.valueOf(view);
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " is not enabled", view.isEnabled());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        if (view instanceof android.widget.TextView && !(view instanceof android.widget.CompoundButton)) {
            android.widget.TextView text = (android.widget.TextView) view;
            assertTrue(name + " shows no text", text.getText().length() > 0 || text.getHint() != null && text.getHint().length() > 0);
        } else if (view instanceof android.widget.ImageView) {
            assertTrue(name + " shows no image", ((android.widget.ImageView) view).getDrawable() != null || view.getBackground() != null);
        } else if (view instanceof android.view.ViewGroup) {
            assertTrue(name + " has nothing in it", ((android.view.ViewGroup) view).getChildCount() > 0);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the screen until the view is in sight, as a user's swipe does, when it is not. */
    protected static android.view.View reach(android.view.View view) {
        android.graphics.Rect seen = new android.graphics.Rect();
        if (!view.getGlobalVisibleRect(seen) || seen.height() < view.getHeight()) {
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view;
    }

    /** The row as the list shows it on the screen. */
    protected static android.view.View row(android.widget.AbsListView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            list.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
            row = list.getChildAt(position - list.getFirstVisiblePosition());
        }
        assertNotNull("row " + position + " is not shown", row);
        return row;
    }

    /** Drags the wheel up a row at a time, slowly as a finger does, until it shows the name. */
    protected static void turnTo(android.widget.NumberPicker wheel, String name) {
        int x = wheel.getWidth() / 2;
        int row = wheel.getHeight() / 3;
        for (int turns = 0; !name.equals(wheel.getDisplayedValues()[wheel.getValue()]); turns++) {
            assertTrue(name + " is not on the wheel", turns < wheel.getMaxValue());
            long start = android.os.SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start, android.view.MotionEvent.ACTION_DOWN, x, 2 * row, 0));
            for (int step = 1; step <= 10; step++) {
                wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + step * 100, android.view.MotionEvent.ACTION_MOVE, x, 2 * row - row * step / 10f, 0));
            }
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + 1600, android.view.MotionEvent.ACTION_UP, x, row, 0));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
    }

    /** Stores a logged-in user as the app's login does, with a token the stand-in server knows. */
    protected static String logIn(String mobile, long userId) {
        String token = server.issueToken(mobile);
        prefs().edit()
                .putString("access_token", token)
                .putString("refresh_token", StandInServer.refreshTokenOf(token))
                .putString("client_id", "client")
                .putLong("user_id", userId)
                .putString("accountId", String.valueOf(userId))
                .putString("account", mobile)
                .putString("loginStatus", "login")
                .commit();
        return token;
    }
}
