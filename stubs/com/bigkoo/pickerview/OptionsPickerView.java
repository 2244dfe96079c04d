/*
 * Replacement for the open library Android-PickerView 3.x (com.bigkoo.pickerview), which no
 * registry serves at a fitting version: the options picker. Its Builder sets the bar; setPicker
 * gives one column of items, or two linked columns (the second column's items follow the row
 * chosen in the first). Submit reports the chosen row of each column to OnOptionsSelectListener.
 * Items are shown by their toString(). Only the members the app calls are here.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private NumberPicker column1;
    private NumberPicker column2;
    private List<List<T>> options2Items;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        this.listener = builder.listener;
        this.outSideCancelable = builder.outSideCancelable;
        setBar(null, null, builder.title, builder.cancelColor, builder.submitColor, builder.titleColor);
        setDividerColor(builder.dividerColor);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        if (column1 == null) {
            column1 = addColumn();
        }
        setColumn(column1, labels(options1Items), 0);
        if (options2Items != null) {
            if (column2 == null) {
                column2 = addColumn();
                column1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        fillColumn2(newVal);
                    }
                });
            }
            fillColumn2(0);
        }
    }

    private void fillColumn2(int option1) {
        List<T> items = option1 < options2Items.size() ? options2Items.get(option1) : null;
        setColumn(column2, labels(items), column2.getValue());
    }

    /**
     * Items are always shown by their toString() here; the library shows getPickerViewText() for
     * items that implement its IPickerViewData.
     */
    private static String[] labels(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        return labels;
    }

    @Override
    protected void returnData() {
        if (listener != null && column1 != null) {
            listener.onOptionsSelect(column1.getValue(), column2 == null ? 0 : column2.getValue(), 0, btnSubmit);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;
        private int titleColor;
        private int submitColor;
        private int cancelColor;
        private boolean outSideCancelable = true;
        private int dividerColor;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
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

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
