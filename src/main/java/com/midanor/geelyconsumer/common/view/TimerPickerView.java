/*
 * Shows a date picker in BasePickerView's bottom sheet with three wheels, year, month and day,
 * whose indexes map to a date. The year index is counted from startYear, the month index is
 * zero-based like Calendar.MONTH, and the day index is the day minus one. Whenever the user moves
 * the year or month wheel, the day wheel is rebuilt so it holds exactly the days of that month.
 * Submit passes the chosen date to the listener and then dismisses; cancel only dismisses. A new
 * picker starts at the current date within the default year range.
 */
package com.midanor.geelyconsumer.common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.pickview.adapter.ArrayWheelAdapter;
import com.midanor.geelyconsumer.common.view.pickview.listener.OnItemSelectedListener;
import com.midanor.geelyconsumer.common.view.pickview.view.BasePickerView;
import com.midanor.geelyconsumer.common.view.pickview.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A date picker sheet: year, month and day wheels, a title and submit/cancel buttons.
 */
public class TimerPickerView extends BasePickerView implements View.OnClickListener {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final TextView tvTitle;
    /**
     * Default year range, both ends included; year wheel index 0 is startYear.
     */
    private int startYear = 1900;
    private int endYear = 2100;
    private OnTimeSelectListener listener;

    public TimerPickerView(Context context, Type type) {
        super(context);
        // The layout must be inflated into contentContainer before the lookups, because
        // BasePickerView.findViewById searches only that container.
        LayoutInflater.from(context).inflate(R.layout.dt_picker_view_time, contentContainer);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        wvYear = (WheelView) findViewById(R.id.year);
        wvMonth = (WheelView) findViewById(R.id.month);
        wvDay = (WheelView) findViewById(R.id.day);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
        // The month wheel always offers 1 to 12, so index 0 is January, which matches
        // Calendar.MONTH.
        wvMonth.setAdapter(new ArrayWheelAdapter<>(numbers(1, 12)));
        // Both wheels share this listener so the day count follows either one; for example, moving
        // from January to February of 2023 shrinks the day wheel from 31 to 28 entries.
        OnItemSelectedListener refreshDays = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillDays();
            }
        };
        wvYear.setOnItemSelectedListener(refreshDays);
        wvMonth.setOnItemSelectedListener(refreshDays);
        // The year adapter is built inside setTime rather than here because it depends on the
        // range.
        setTime(new Date());
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /** The years the year wheel offers, both included. */
    public void setRange(int startYear, int endYear) {
        // The current date is read before the range changes, because selectedDate adds the wheel
        // index to startYear. For example, index 100 with startYear 1900 is 2000, but after
        // switching to startYear 1950 the same index would read as 2050.
        Date current = selectedDate();
        this.startYear = startYear;
        this.endYear = endYear;
        setTime(current);
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        wvYear.setAdapter(new ArrayWheelAdapter<>(numbers(startYear, endYear)));
        // A date outside the range is clamped to its nearest end, so 1850 with a range of 1900 to
        // 2100 selects 1900.
        int year = Math.min(Math.max(calendar.get(Calendar.YEAR), startYear), endYear);
        wvYear.setCurrentItem(year - startYear);
        // The month is set before fillDays so the day count uses the new month, and the day is set
        // afterwards so its index fits the rebuilt wheel. Setting a wheel's value here does not
        // fire its change listener, which is why fillDays is called directly.
        wvMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        fillDays();
        wvDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
    }

    public void setCyclic(boolean cyclic) {
        wvYear.setCyclic(cyclic);
        wvMonth.setCyclic(cyclic);
        wvDay.setCyclic(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The date is reported only for submit and only when a listener is set; any click, submit
        // or cancel, dismisses the sheet.
        if (v.getId() == R.id.btnSubmit && listener != null) {
            listener.onTimeSelect(selectedDate());
        }
        dismiss();
    }

    private Date selectedDate() {
        Calendar calendar = Calendar.getInstance();
        // Clearing zeroes the time fields, so the returned date falls at midnight instead of
        // carrying over the current time.
        calendar.clear();
        // An empty wheel reports -1; Math.max turns that into its first item.
        calendar.set(startYear + Math.max(wvYear.getCurrentItem(), 0), Math.max(wvMonth.getCurrentItem(), 0),
                Math.max(wvDay.getCurrentItem(), 0) + 1);
        return calendar.getTime();
    }

    private void fillDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(startYear + Math.max(wvYear.getCurrentItem(), 0), Math.max(wvMonth.getCurrentItem(), 0), 1);
        // The day count is the real length of that month, for example 29 for February 2024.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The chosen day is kept within the new month: day 31 (index 30) becomes index 27, day 28,
        // when switching to February 2023.
        int day = Math.min(Math.max(wvDay.getCurrentItem(), 0), days - 1);
        wvDay.setAdapter(new ArrayWheelAdapter<>(numbers(1, days)));
        wvDay.setCurrentItem(day);
    }

    /**
     * Both ends are included; when from is greater than to, the list is empty.
     */
    private static List<Integer> numbers(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }
}
