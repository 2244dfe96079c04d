package com.midanor.geelyconsumer.modulehome.interfaces;

/** A fragment asks its host to show or hide the progress view. */
public interface OnProgressViewListener {
    void onProgressViewDisplayBack();

    void onProgressViewHideBack();
}
