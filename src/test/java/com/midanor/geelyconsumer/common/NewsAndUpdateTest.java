package com.midanor.geelyconsumer.common;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.MainActivity;
import com.midanor.geelyconsumer.common.activity.SplashActivity;
import com.midanor.geelyconsumer.common.fragment.PageFragment;
import com.midanor.geelyconsumer.common.fragment.ViewTwoFragment;
import com.midanor.geelyconsumer.common.service.DownLoadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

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
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();

        waitFor("the news", () -> newsStory(main) != null);
        View story = newsStory(main);
        assertEquals("新车上市", ((TextView) story.findViewById(R.id.tv_news_title)).getText().toString());

        // the one story is the last: it offers no next story, and its 查看详情 opens it
        assertFalse(story.findViewById(R.id.ll_next).isShown());
        tap(story.findViewById(R.id.iv_details));
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url").endsWith("/consumer/activities/#/details/1001"));
    }

    private static View newsStory(MainActivity main) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof ViewTwoFragment) {
                for (Fragment news : page.getChildFragmentManager().getFragments()) {
                    if (news instanceof PageFragment && news.getView() != null) {
                        return news.getView();
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void splashOffersANewerVersionAndDownloadsIt() {
        Map<String, Object> version = new HashMap<>();
        version.put("bundleId", context().getPackageName());
        version.put("innerVersion", 99);
        version.put("url", server.baseUrl() + "/files/app.apk");
        version.put("introduce", "新版本");
        version.put("forceUpdate", false);
        server.collection("versions").add(version);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.dialog_need_upate_select),
                ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        tap(dialog.findViewById(R.id.tv_sure));
        Intent download = shadowOf(splash).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), download.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/files/app.apk", download.getStringExtra("url"));
        assertTrue(dialog.isShowing());
    }
}
