/*
 * Callback run when the bar's action is tapped, just before dismissal.
 */
package com.beldania.cookie;

public interface OnActionClickListener {

    void onClick();
}
