/*
 * Replacement for the open library Android-PickerView 3.x (com.bigkoo.pickerview), which no
 * registry serves at a fitting version: the time picker. setType chooses the columns shown (year,
 * month, day, hour, minute, second), setLabel their units, setDate the starting time and
 * setRangDate the range the columns keep to. Submit reports the chosen time to
 * OnTimeSelectListener. Only the members the app calls are here.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final int[] values = new int[6];
    private final int[] start;
    private final int[] end;
    private final NumberPicker[] columns = new NumberPicker[6];

    private TimePickerView(Builder builder) {
        super(builder.context);
        this.listener = builder.listener;
        this.outSideCancelable = builder.outSideCancelable;
        setTextSizes(builder.titleSize, builder.contentSize);
        setBar(builder.cancelText, builder.submitText, builder.title, builder.cancelColor, builder.submitColor, builder.titleColor);
        start = builder.startDate == null ? null : fields(builder.startDate);
        end = builder.endDate == null ? null : fields(builder.endDate);
        int[] selected = fields(builder.date == null ? Calendar.getInstance() : builder.date);
        System.arraycopy(selected, 0, values, 0, 6);
        for (int k = 0; k < 6; k++) {
            if (builder.type[k]) {
                final int field = k;
                // A column without a label shows no unit here, while the library falls back to its
                // own unit strings.
                final String label = builder.labels[k] == null ? "" : builder.labels[k];
                NumberPicker column = addColumn();
                column.setWrapSelectorWheel(builder.cyclic);
                column.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return (value < 10 && field > 0 ? "0" + value : String.valueOf(value)) + label;
                    }
                });
                column.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        values[field] = newVal;
                        update(field + 1);
                    }
                });
                columns[k] = column;
            }
        }
        update(0);
    }

    /** Date fields with the month counted from 1. */
    private static int[] fields(Calendar calendar) {
        int[] result = new int[6];
        for (int k = 0; k < 6; k++) {
            result[k] = calendar.get(FIELDS[k]) + (k == 1 ? 1 : 0);
        }
        return result;
    }

    private boolean samePrefix(int[] bound, int k) {
        for (int i = 0; i < k; i++) {
            if (values[i] != bound[i]) {
                return false;
            }
        }
        return true;
    }

    /** Bounds each field from `from` on by the range and the fields before it, and refreshes its column. */
    private void update(int from) {
        for (int k = from; k < 6; k++) {
            int min;
            int max;
            switch (k) {
                case 0:
                    min = 1900;
                    max = 2100;
                    break;
                case 1:
                    min = 1;
                    max = 12;
                    break;
                case 2:
                    Calendar month = Calendar.getInstance();
                    month.clear();
                    month.set(values[0], values[1] - 1, 1);
                    min = 1;
                    max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case 3:
                    min = 0;
                    max = 23;
                    break;
                default:
                    min = 0;
                    max = 59;
                    break;
            }
            if (start != null && samePrefix(start, k)) {
                min = Math.max(min, start[k]);
            }
            if (end != null && samePrefix(end, k)) {
                max = Math.min(max, end[k]);
            }
            max = Math.max(min, max);
            values[k] = Math.max(min, Math.min(max, values[k]));
            NumberPicker column = columns[k];
            if (column != null) {
                column.setMinValue(min);
                column.setMaxValue(max);
                column.setValue(values[k]);
            }
        }
    }

    @Override
    protected void returnData() {
        // Every column's current value counts; they are then kept to the range in field order.
        for (int k = 0; k < 6; k++) {
            if (columns[k] != null) {
                values[k] = columns[k].getValue();
            }
        }
        update(0);
        if (listener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
            listener.onTimeSelect(calendar.getTime(), btnSubmit);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String cancelText;
        private String submitText;
        private String title;
        private int titleSize;
        private int contentSize;
        private int titleColor;
        private int submitColor;
        private int cancelColor;
        private boolean outSideCancelable = true;
        private boolean cyclic;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private String[] labels = new String[6];
        private boolean[] type = {true, true, true, false, false, false};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        /** Whether the columns wrap around from their last value to their first. */
        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
            this.labels = new String[]{year, month, day, hours, minutes, seconds};
            return this;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
