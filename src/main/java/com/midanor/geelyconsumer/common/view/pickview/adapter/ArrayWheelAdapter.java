package com.midanor.geelyconsumer.common.view.pickview.adapter;

import java.util.List;

/**
 * A wheel's items from a list; length is the widest item, in characters, the wheel should fit.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    public static final int DEFAULT_LENGTH = 4;

    private List<T> items;
    private int length;

    public ArrayWheelAdapter(List<T> items, int length) {
        this.items = items;
        this.length = length;
    }

    public ArrayWheelAdapter(List<T> items) {
        this(items, DEFAULT_LENGTH);
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }

    public int getLength() {
        return length;
    }
}
