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

    /** Logs in a member the account server knows (its "users"), as the app's login leaves it. */
    protected static String logIn(String mobile, long userId) {
        boolean known = false;
        for (Map<String, Object> user : stored("users")) {
            known |= mobile.equals(user.get("mobile"));
        }
        if (!known) {
            store("users", "mobile", mobile, "password", "pwd12345", "openId", userId, "nickname", "会员" + userId);
        }
        return AppTestBase.logIn(mobile, userId);
    }

    /** The intent the side menu and the personal centre build: the class name as action, this package. */
    protected static Intent implicit(Class<? extends Activity> screen) {
        return new Intent(screen.getName()).setPackage(context().getPackageName());
    }

    /** Starts the screen to the front, with the window focus the system gives it. */
    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().windowFocusChanged(true).get();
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

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether the text is shown to the user: in a toast, or in a message bar on the screen. */
    protected static boolean shown(Activity activity, String text) {
        if (ShadowToast.showedToast(text)) {
            return true;
        }
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null && contains(toast.getView(), text)) {
            return true;
        }
        return contains(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view on the screen that shows this text (action sheets, buttons without ids). */
    protected static void tapText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text, view);
        tap(view);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Touches the last star of a rating bar, as a finger does. */
    protected static void rateTop(android.widget.RatingBar bar) {
        if (bar.getWidth() == 0) {
            bar.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
            bar.layout(0, 0, 500, 80);
        }
        long now = android.os.SystemClock.uptimeMillis();
        float x = bar.getWidth() - 1;
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row as the list shows it on the screen. */
    protected static View row(android.support.v7.widget.RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v7.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("row " + position + " is not shown", holder);
        return holder.itemView;
    }

    protected static int count(android.support.v7.widget.RecyclerView list) {
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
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
