/*
 * Shows the drop-down that picks the ranking scope: getLayout supplies dialog_my_ranking to
 * BasePopup, and the constructor routes taps on the "nearby 30 km" and "whole nation" entries to
 * the caller's listener.
 */
package com.midanor.geelyconsumer.geely.activity.ranking;

import android.content.Context;
import android.view.View;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.geely.base.BasePopup;

public class MyRankingPopup extends BasePopup {

    public MyRankingPopup(Context context, View.OnClickListener listener) {
        super(context);
        view.findViewById(R.id.tv_nearby_30km).setOnClickListener(listener);
        view.findViewById(R.id.tv_whole_nation).setOnClickListener(listener);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_my_ranking;
    }
}
