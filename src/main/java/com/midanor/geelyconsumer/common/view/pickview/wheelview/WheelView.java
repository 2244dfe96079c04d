/*
 * Presents a WheelAdapter's items on the platform NumberPicker. setAdapter turns each item into
 * display text and sets the picker's range to 0 through count − 1, so a wheel index always equals
 * an adapter index. A value change on the picker is forwarded to OnItemSelectedListener with the
 * new index. An empty adapter shows one blank row, and getCurrentItem then reports -1.
 */
package com.midanor.geelyconsumer.common.view.pickview.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.midanor.geelyconsumer.common.view.pickview.adapter.WheelAdapter;
import com.midanor.geelyconsumer.common.view.pickview.bean.IPickerViewData;
import com.midanor.geelyconsumer.common.view.pickview.listener.OnItemSelectedListener;

/**
 * One wheel of a picker: the platform's number wheel showing the adapter's items
 * (IPickerViewData text, else toString), reporting the chosen index.
 */
public class WheelView extends NumberPicker {

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values are chosen by scrolling rather than typing.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(newVal);
                }
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = adapter.getItemsCount();
        // At least one slot is needed because the displayed values must cover the range 0 to max;
        // an empty adapter gets a single row at index 0.
        String[] texts = new String[Math.max(count, 1)];
        // The blank text matters only when the adapter is empty; otherwise the loop overwrites it.
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = adapter.getItem(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        // The displayed values must never be shorter than the range while it changes.
        setDisplayedValues(null);
        setMinValue(0);
        // The maximum follows the text count: 28 days give 0 to 27, and an empty adapter gives 0
        // to 0.
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        // An index outside the range is ignored and the previous value stays selected.
        if (index >= getMinValue() && index <= getMaxValue()) {
            setValue(index);
        }
    }

    public int getCurrentItem() {
        // Returns -1 when there is no adapter or no item, even though the picker still shows a
        // blank row at 0; TimerPickerView clamps this with Math.max.
        return adapter == null || adapter.getItemsCount() == 0 ? -1 : getValue();
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** Text size in sp (the wheel keeps the theme's size before API 29). */
    public void setTextSize(float sp) {
        // NumberPicker.setTextSize exists from API 29 and takes pixels, so sp is scaled by
        // scaledDensity: 16 sp at a scaledDensity of 3 becomes 48 px. On older devices the call
        // does nothing.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            super.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        }
    }
}
