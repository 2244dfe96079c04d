/*
 * Connects a ranking fragment to the views of its inflated layout and later releases them. The
 * constructor looks up nine views by resource id under the given root, casts each to its widget
 * type and stores it in a field of the fragment. unbind reverses this by nulling the same fields,
 * and may run only once per binding.
 */
package com.midanor.geelyconsumer.geely.activity.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RankingFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private RankingFragment target;

    @UiThread
    public RankingFragment_ViewBinding(RankingFragment target, View source) {
        this.target = target;

        // Every lookup is required: if the id is absent under source, or the view there has
        // another type, an exception naming the field is thrown. The layout must therefore contain
        // all nine views.
        target.rcvRankingList = Utils.findRequiredViewAsType(source, R.id.rv_ranking_list, "field 'rcvRankingList'", RecyclerView.class);
        target.frescoImg = Utils.findRequiredViewAsType(source, R.id.fresco_img, "field 'frescoImg'", SimpleDraweeView.class);
        target.txt1UserName = Utils.findRequiredViewAsType(source, R.id.txt1_user_name, "field 'txt1UserName'", TextView.class);
        target.txt1RankingTime = Utils.findRequiredViewAsType(source, R.id.txt1_ranking_time, "field 'txt1RankingTime'", TextView.class);
        target.txt1Detail = Utils.findRequiredViewAsType(source, R.id.txt1_detail, "field 'txt1Detail'", TextView.class);
        target.wrapper1 = Utils.findRequiredViewAsType(source, R.id.wrapper1, "field 'wrapper1'", LinearLayout.class);
        target.llMyranking = Utils.findRequiredViewAsType(source, R.id.ll_myranking, "field 'llMyranking'", RelativeLayout.class);
        target.rankingLoading = Utils.findRequiredViewAsType(source, R.id.ranking_loading, "field 'rankingLoading'", ProgressBar.class);
        target.txt1DetailUnit = Utils.findRequiredViewAsType(source, R.id.txt1_detail_unit, "field 'txt1DetailUnit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind fails at the null check above.
        this.target = null;

        target.rcvRankingList = null;
        target.frescoImg = null;
        target.txt1UserName = null;
        target.txt1RankingTime = null;
        target.txt1Detail = null;
        target.wrapper1 = null;
        target.llMyranking = null;
        target.rankingLoading = null;
        target.txt1DetailUnit = null;
    }
}
