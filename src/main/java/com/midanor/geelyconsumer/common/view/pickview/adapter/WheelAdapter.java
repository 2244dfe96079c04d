/*
 * Declares the item source a wheel reads: a count, the item at a position, and the position of an
 * item.
 */
package com.midanor.geelyconsumer.common.view.pickview.adapter;

public interface WheelAdapter<T> {

	
	int getItemsCount();

	
	T getItem(int index);

	int indexOf(T o);
}
