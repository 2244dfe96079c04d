package com.bigkoo.pickerview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickerViewTest {

    private static void collect(View view, Class<?> type, List<View> into) {
        if (type.isInstance(view)) {
            into.add(view);
        }
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }

    private static List<View> find(Activity activity, Class<?> type) {
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), type, views);
        return views;
    }

    private static void clickText(Activity activity, String text) {
        for (View view : find(activity, TextView.class)) {
            if (text.contentEquals(((TextView) view).getText())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    @Test
    public void optionsPickerReportsTheRowsChosenInLinkedColumns() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] chosen = new int[2];
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                chosen[0] = options1;
                chosen[1] = options2;
            }
        }).setTitleText("时长").build();
        List<List<String>> minutes = Arrays.asList(Arrays.asList(""), Arrays.asList("0分", "30分"), Arrays.asList("0分", "15分", "45分"));
        picker.setPicker(Arrays.asList("充满", "1小时", "2小时"), minutes);
        picker.show();
        assertTrue(picker.isShowing());
        List<View> columns = find(activity, NumberPicker.class);
        assertEquals(2, columns.size());
        NumberPicker hours = (NumberPicker) columns.get(0);
        NumberPicker mins = (NumberPicker) columns.get(1);
        assertArrayEquals(new String[]{"充满", "1小时", "2小时"}, hours.getDisplayedValues());
        assertEquals(0, mins.getMaxValue());

        // a user's scroll reports the change; the second column then follows the first
        hours.setValue(2);
        scrolled(hours, 0, 2);
        assertEquals(2, mins.getMaxValue());
        mins.setValue(2);
        clickText(activity, "确定");
        assertArrayEquals(new int[]{2, 2}, chosen);
        assertFalse(picker.isShowing());
    }

    /** What NumberPicker reports when the user scrolls it. */
    private static void scrolled(NumberPicker picker, int oldVal, int newVal) {
        try {
            java.lang.reflect.Field field = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
            field.setAccessible(true);
            ((NumberPicker.OnValueChangeListener) field.get(picker)).onValueChange(picker, oldVal, newVal);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void timePickerKeepsToItsRangeAndReportsTheTimeChosen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Calendar start = Calendar.getInstance();
        start.set(2024, Calendar.MARCH, 31, 22, 40, 0);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(start.getTimeInMillis() + 86400000L);
        final Date[] chosen = new Date[1];
        new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                chosen[0] = date;
            }
        })
                .setDate(start)
                .setRangDate(start, end)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{false, true, true, true, true, false})
                .build()
                .show();
        List<View> columns = find(activity, NumberPicker.class);
        assertEquals(4, columns.size());
        NumberPicker month = (NumberPicker) columns.get(0);
        NumberPicker day = (NumberPicker) columns.get(1);
        NumberPicker hour = (NumberPicker) columns.get(2);
        NumberPicker minute = (NumberPicker) columns.get(3);
        assertEquals(3, month.getMinValue());
        assertEquals(4, month.getMaxValue());
        assertEquals(31, day.getMinValue());
        assertEquals(22, hour.getMinValue());

        // April 1st: the day runs from the 1st, the hour up to the end time's 22h
        month.setValue(4);
        scrolled(month, 3, 4);
        assertEquals(1, day.getValue());
        assertEquals(1, day.getMaxValue());
        assertEquals(22, hour.getMaxValue());
        hour.setValue(9);
        minute.setValue(5);
        clickText(activity, "确定");
        Calendar got = Calendar.getInstance();
        got.setTime(chosen[0]);
        assertEquals(2024, got.get(Calendar.YEAR));
        assertEquals(Calendar.APRIL, got.get(Calendar.MONTH));
        assertEquals(1, got.get(Calendar.DAY_OF_MONTH));
        assertEquals(9, got.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, got.get(Calendar.MINUTE));
    }
}
