package com.jeremyfeinstein.slidingmenu.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlidingMenuTest {

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void wrapsTheContentAndShowsTheMenuOnTheRightUntilTheContentIsTapped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView page = new TextView(activity);
        page.setText("page");
        activity.setContentView(page);

        SlidingMenu menu = new SlidingMenu(activity);
        menu.setMode(SlidingMenu.RIGHT);
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        menu.setBehindOffsetRes(android.R.dimen.app_icon_size);
        menu.attachToActivity(activity, SlidingMenu.SLIDING_CONTENT, true);
        menu.setMenu(android.R.layout.simple_list_item_1);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(menu, content.getChildAt(0));
        assertSame(menu, page.getParent().getParent());
        TextView menuItem = menu.findViewById(android.R.id.text1);
        assertNotNull(menuItem);
        assertFalse(menuItem.isShown());

        menu.showMenu();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isMenuShowing());
        assertTrue(menuItem.isShown());
        int offset = activity.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        // The menu takes the right side; the page slides left, leaving the offset in view.
        assertEquals(menu.getWidth() - offset, ((View) menuItem.getParent()).getWidth());
        assertEquals(-(menu.getWidth() - offset), page.getLeft() + ((View) page.getParent()).getTranslationX(), 0.5f);

        tap(menu, menu.getWidth() - 2, 10);
        assertTrue("a tap on the menu leaves it open", menu.isMenuShowing());
        tap(menu, offset / 2f, 10);
        assertFalse(menu.isMenuShowing());
        assertFalse(menuItem.isShown());
        assertEquals(0f, ((View) page.getParent()).getTranslationX(), 0f);
    }
}
