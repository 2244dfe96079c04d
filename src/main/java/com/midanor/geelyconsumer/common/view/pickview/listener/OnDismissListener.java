package com.midanor.geelyconsumer.common.view.pickview.listener;

/**
 * The dismissed dialog arrives as Object, so receivers cast it.
 */
public interface OnDismissListener {
    /**
     * Callback method to be invoked when the dialog is dismissed.
     *
     * @param dialog The dialog that was dismissed will be passed into the method.
     */
    void onDismiss(Object dialog);
}
