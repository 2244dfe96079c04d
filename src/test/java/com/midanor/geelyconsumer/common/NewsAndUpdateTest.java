/*
 * Seeds the server's collections, builds MainActivity or SplashActivity, and checks what they
 * render and start. The news test reaches nested fragments through newsStory, which walks
 * ViewTwoFragment's child PageFragments by their "position" argument. touchWords turns a label
 * into a touch at the label's centre. The update test adds a version record and follows the
 * resulting dialog to the download service's intent.
 */
package com.midanor.geelyconsumer.common;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.MainActivity;
import com.midanor.geelyconsumer.common.activity.SplashActivity;
import com.midanor.geelyconsumer.common.fragment.PageFragment;
import com.midanor.geelyconsumer.common.fragment.ViewTwoFragment;
import com.midanor.geelyconsumer.common.service.DownLoadService;
import com.midanor.standin.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news page of the main screen, filled from the news server, and the update check the
 * splash runs against the version server.
 */
public class NewsAndUpdateTest extends AppTestBase {

    @Test
    public void newsPageShowsTheServersNews() {
        // Adds a second story with link 1002 and an empty image url. The story at position 0,
        // titled 新车上市 and linking to 1001, already exists on the server, so the added story
        // becomes position 1.
        server.collection("news").add(StandInServer.map("title", "试驾有礼", "intro", "试驾即送好礼", "date", "2018-06-01",
                "link", "1002", "image", StandInServer.map("url", "")));
        // visible() attaches the window, so views get sizes and window positions, which touchWords
        // needs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(1, false);
        // setCurrentItem(1, false) jumps to the news page without animation; idling the main
        // looper lets the page's fragments attach.
        shadowOf(Looper.getMainLooper()).idle();

        // Waiting for position 1 ensures both stories are built, since position 0 is read right
        // after.
        waitFor("the news", () -> newsStory(main, 1) != null);
        View story = newsStory(main, 0);
        assertEquals("新车上市", ((TextView) story.findViewById(R.id.tv_news_title)).getText().toString());

        // a finger on the words 查看详情 opens the story; the next-story row moves to the next story
        touchWords(story, main.getString(R.string.dt_home_news_details));
        Intent opened = shadowOf(main).getNextStartedActivity();
        // The detail url ends with the story's link, 1001, after /consumer/activities/#/details/.
        assertTrue(opened != null && opened.getStringExtra("url").endsWith("/consumer/activities/#/details/1001"));
        // ll_next on the first story moves the inner viewPager, not vp_main, from story 0 to story
        // 1.
        tap(story.findViewById(R.id.ll_next));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());

        // the last story offers no next story, and its 查看详情 still opens it
        View last = newsStory(main, 1);
        // isShown is false when either the row or any of its parents is hidden.
        assertFalse(last.findViewById(R.id.ll_next).isShown());
        tap(last.findViewById(R.id.iv_details));
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url").endsWith("/consumer/activities/#/details/1002"));
    }

    /**
     * Returns null while the news page or the wanted story has no view yet, which waitFor treats
     * as not ready.
     */
    private static View newsStory(MainActivity main, int position) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof ViewTwoFragment) {
                for (Fragment news : page.getChildFragmentManager().getFragments()) {
                    if (news instanceof PageFragment && news.getView() != null && news.getArguments().getInt("position") == position) {
                        return news.getView();
                    }
                }
            }
        }
        return null;
    }

    /** A finger's tap where the story shows the words. */
    private static void touchWords(View story, String words) {
        // Only the first view carrying the words is used.
        ArrayList<View> found = new ArrayList<>();
        story.findViewsWithText(found, words, View.FIND_VIEWS_WITH_TEXT);
        int[] at = new int[2];
        int[] origin = new int[2];
        found.get(0).getLocationInWindow(at);
        story.getLocationInWindow(origin);
        // Window positions minus the story's own origin give story-local coordinates. For example,
        // a label at window (100, 400), sized 80×20, inside a story at (0, 300), gives (140, 110).
        float x = at[0] - origin[0] + found.get(0).getWidth() / 2f;
        float y = at[1] - origin[1] + found.get(0).getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart form a tap. It is dispatched to the story, so
        // the story's own touch handling sees it, not only the label's.
        story.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        story.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs any click handling posted by the tap before the caller reads the started
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashOffersANewerVersionAndDownloadsIt() {
        Map<String, Object> version = new HashMap<>();
        version.put("bundleId", context().getPackageName());
        // The test relies on an innerVersion of 99 counting as newer than the installed app; with
        // forceUpdate false, the optional-update title is expected.
        version.put("innerVersion", 99);
        version.put("url", server.baseUrl() + "/files/app.apk");
        version.put("introduce", "新版本");
        version.put("forceUpdate", false);
        server.collection("versions").add(version);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog appears only after the splash's version check answers, hence the wait.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.dialog_need_upate_select),
                ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        tap(dialog.findViewById(R.id.tv_sure));
        // Confirming starts DownLoadService with the record's url as the "url" extra, while the
        // dialog stays on screen.
        Intent download = shadowOf(splash).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), download.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/files/app.apk", download.getStringExtra("url"));
        assertTrue(dialog.isShowing());
    }
}
