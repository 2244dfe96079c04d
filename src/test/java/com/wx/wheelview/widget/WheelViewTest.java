package com.wx.wheelview.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    @Test
    public void theSelectedItemSitsInTheMiddleRowAndIsReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        WheelView<Integer> wheel = new WheelView<>(activity, null);
        root.addView(wheel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        assertNull(wheel.getSelectionItem());

        wheel.setWheelData(Arrays.asList(16, 17, 18, 19, 20));
        wheel.setWheelSize(5);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = 0xFFFF0000;
        style.textColor = 0xFF888888;
        wheel.setStyle(style);
        wheel.setWheelAdapter(new BaseWheelAdapter<Integer>() {
            @Override
            protected View bindView(int position, View convertView, ViewGroup parent) {
                TextView text = convertView == null ? new TextView(parent.getContext()) : (TextView) convertView;
                text.setText(mList.get(position) + " ℃");
                return text;
            }
        });
        wheel.setSelection(wheel.getWheelCount() / 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(18), wheel.getSelectionItem());
        // five rows in view, the third in the middle
        assertEquals(5, wheel.getChildCount());
        TextView middle = (TextView) ((ViewGroup) wheel.getChildAt(2)).getChildAt(0);
        assertEquals("18 ℃", middle.getText().toString());
        assertEquals(0xFFFF0000, middle.getCurrentTextColor());

        wheel.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, wheel.getCurrentPosition());
        assertEquals("16 ℃", ((TextView) ((ViewGroup) wheel.getChildAt(2)).getChildAt(0)).getText().toString());
        assertEquals(0, ((ViewGroup) wheel.getChildAt(0)).getChildCount());
    }
}
