/*
 * Replacement for the open library AlertView (com.bigkoo.alertview), which no registry serves at a
 * fitting version: the callback that receives the AlertView and the position of the clicked
 * button (AlertView.CANCELPOSITION for the cancel button).
 */
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
