package com.bigkoo.alertview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlertViewTest {

    private final List<Object> clickedViews = new ArrayList<>();
    private final List<Integer> clicked = new ArrayList<>();
    private final OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onItemClick(Object o, int position) {
            clickedViews.add(o);
            clicked.add(position);
        }
    };

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void actionSheetReportsTheClickedButtonAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        AlertView.Builder builder = new AlertView.Builder();
        builder.setContext(activity)
                .setStyle(AlertView.Style.ActionSheet)
                .setDestructive("拍照", "相册选取")
                .setCancelText("取消")
                .setTitle("选择")
                .setOnItemClickListener(listener);
        AlertView alertView = new AlertView(builder);
        alertView.setTag("avatar");
        alertView.show();
        assertTrue(alertView.isShowing());
        assertTrue(findText(decor, "选择").isShown());

        findText(decor, "相册选取").performClick();
        assertSame(alertView, clickedViews.get(0));
        assertEquals(Integer.valueOf(1), clicked.get(0));
        assertFalse(alertView.isShowing());
        assertEquals(null, findText(decor, "相册选取"));

        alertView.show();
        findText(decor, "取消").performClick();
        assertEquals(Integer.valueOf(AlertView.CANCELPOSITION), clicked.get(1));
    }

    @Test
    public void alertNumbersOtherButtonsAfterDestructiveOnesAndKeepsAnAddedView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        AlertView alertView = new AlertView("title", "message", "cancel", new String[]{"delete"},
                new String[]{"one", "two"}, activity, AlertView.Style.Alert, listener);
        alertView.show();
        TextView input = new TextView(activity);
        input.setText("typed");
        alertView.addExtView(input);
        assertTrue(input.isShown());
        assertTrue(findText(decor, "message").isShown());

        findText(decor, "two").performClick();
        assertEquals(Integer.valueOf(2), clicked.get(0));
        assertFalse(input.isShown());
    }
}
