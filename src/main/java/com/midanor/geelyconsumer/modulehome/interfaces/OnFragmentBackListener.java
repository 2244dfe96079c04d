package com.midanor.geelyconsumer.modulehome.interfaces;

/** A store row hands the chosen position back to the hosting activity. */
public interface OnFragmentBackListener {
    void onFragmentBack(int position);
}
