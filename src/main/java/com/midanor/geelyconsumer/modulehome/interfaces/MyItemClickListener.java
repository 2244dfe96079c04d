package com.midanor.geelyconsumer.modulehome.interfaces;

import android.view.View;

/** Click on a list row. */
public interface MyItemClickListener {
    void onItemClick(View view, int position);
}
