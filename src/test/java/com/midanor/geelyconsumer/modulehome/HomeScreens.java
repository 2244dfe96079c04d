package com.midanor.geelyconsumer.modulehome;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;

/** What the user sees on an after-sales screen. */
final class HomeScreens {

    /** The member the stand-in server holds from the start (mobile, openId). */
    static final String MEMBER = "13800000000";
    static final long MEMBER_ID = 10001L;

    private HomeScreens() {
    }

    /** Whether a visible text of the screen (messages shown over it included) contains this text. */
    static boolean shows(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text) != null;
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list whose title contains this text, after laying the list out; null if none. */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 480, Math.max(list.getMeasuredHeight(), 2000));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.row_title)).getText().toString().contains(text)) {
                return row;
            }
        }
        return null;
    }
}
