/*
 * RecyclerView holder for an order row that carries a live countdown. The constructor binds nine
 * views through ButterKnife. bindData stores the row's Data and hands its time to refreshTime,
 * which starts or resets the countdown view. getBean and getCvCountdownView give outside code the
 * stored Data and that same countdown view.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.modulemall.bean.Data;
import com.midanor.geelyconsumer.midanor.view.MyListView;

/**
 * recyclerView的viewHolder，带倒计时
 */

class ViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_order_status)
    MicrosoftYaHeiUIBoldTextView tvStatus;
    @BindView(R.id.tv_order_tip)
    CountdownView tvTip;
    @BindView(R.id.tv_order_num)
    SofiaProTextView tvOrderNum;
    @BindView(R.id.no_list_view)
    MyListView mListView;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_show_info)
    MicrosoftYaHeiUIBoldTextView tvShowInfo;
    @BindView(R.id.tv_do_next)
    MicrosoftYaHeiUIBoldTextView tvDoNext;
    @BindView(R.id.ll_order_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_next)
    LinearLayout llNext;

    /**
     * Null until bindData runs, so getBean returns null for a holder that was never bound.
     */
    private Data mItemInfo;

    public ViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindData(Data data) {
        mItemInfo = data;
        refreshTime(mItemInfo.getTime());

    }

    /**
     * 设置时间
     *
     */
    public void refreshTime(long countdownTime) {
        // A positive time restarts the count from that amount. Zero or a negative value stops the
        // view and shows all zeros, so a reused holder does not keep running an earlier countdown.
        if (countdownTime > 0) {
            tvTip.start(countdownTime);
        } else {
            tvTip.stop();
            tvTip.allShowZero();
        }
    }

    public Data getBean(){
        return mItemInfo;
    }


    /**
     * Returns the same view as tvTip, so outside code can restart or stop this row's countdown.
     */
    public CountdownView getCvCountdownView(){
        return tvTip;
    }
}
