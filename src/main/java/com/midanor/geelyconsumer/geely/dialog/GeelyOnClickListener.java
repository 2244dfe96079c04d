/*
 * Click callback whose result tells the alert dialog whether to dismiss.
 */
package com.midanor.geelyconsumer.geely.dialog;

public interface GeelyOnClickListener {
    boolean onClick();
}
