/*
 * Shows a white, full-width pop-up at the bottom of the activity's window, with one centred text
 * row per option. setItems rebuilds the rows, setOnItemClickListener chooses who hears a tap, and
 * show and dismiss open and close the window. A tap reports the row's 0-based position and does
 * not close the pop-up; the caller must call dismiss.
 */
package com.midanor.geelyconsumer.modulehome.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/** A pop-up list of options at the bottom of the screen, each reported by its position. */
public class BottomPopupOption {

    private final Activity activity;
    private final LinearLayout layout;
    private final PopupWindow popupWindow;
    private onPopupWindowItemClickListener itemClickListener;

    public interface onPopupWindowItemClickListener {
        void onItemClick(int position);
    }

    public BottomPopupOption(Activity activity) {
        this.activity = activity;
        layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // The last argument makes the window focusable, so it takes touch and key input while it
        // is shown.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setItems(String[] items) {
        // Old rows are removed first, so a second call replaces the options instead of adding to
        // them.
        layout.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            // Copied into a final local so each click handler keeps its own row index.
            final int position = i;
            TextView item = new TextView(activity);
            item.setText(items[i]);
            item.setTextSize(16);
            item.setTextColor(Color.BLACK);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 30, 0, 30);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after setItems still gets taps;
                    // with none set, a tap does nothing.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            layout.addView(item);
        }
    }

    public void setOnItemClickListener(onPopupWindowItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void show() {
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
