package com.midanor.geelyconsumer.modulehome.interfaces;

import android.view.View;

/** Click on a list row, or on the button inside the row. */
public interface MyItemButtonClickListener {
    void onItemClick(View view, int position);

    void onItemButtonClick(View view, int position);
}
