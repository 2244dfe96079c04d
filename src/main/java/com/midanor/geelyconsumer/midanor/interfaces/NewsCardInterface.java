/*
 * Declares the contract a news card adapter exposes: its card views by position, their count, and
 * a base elevation.
 */
package com.midanor.geelyconsumer.midanor.interfaces;

import android.support.v7.widget.CardView;

public interface NewsCardInterface {
    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
