/*
 * A wheel uses this callback to report the position of its newly selected item.
 */
package com.midanor.geelyconsumer.common.view.pickview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
