/*
 * Shows the unused coupons as a single-column list, or an empty-state panel when there are none.
 * initView sets up the list and a presenter; each time the page becomes visible,
 * setUserVisibleHint asks the presenter for unused coupons, and initNetData takes a loaded
 * RspCardBean, refills mList and calls setAdapter to pick between list and empty panel.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.CardsBean;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspCardBean;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.CardsListAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.CardListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 未使用优惠券/卡包
 */

public class CardsFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty_status)
    LinearLayout llEmptyStatus;
    @BindView(R.id.tv_no_info)
    TextView tvInfo;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    private List<CardsBean> mList;
    private CardsListAdapter adapter;
    private CardListPresenter cardsController;

    @Override
    public int initLayout() {
        return R.layout.dt_u_fragment_cards;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager can call this before initView, so the presenter is made on demand here;
        // initData later replaces it with a fresh one.
        if (cardsController == null) {
            cardsController = new CardListPresenter(this);
        }
        if (isVisibleToUser) {
            cardsController.loadCoupons("unused", "0", "CardsFragment");
        }
    }

    @Override
    public void updateView() {

    }

    private void initData() {
        // One span in vertical orientation gives a plain single-column list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mList = new ArrayList<>();
        cardsController = new CardListPresenter(this);
    }

    /**
     * 获取卡卷列表数据
     */
    public void initNetData(RspCardBean bean) {
        // Clears and refills in place instead of replacing mList, so the list object passed to the
        // adapter stays the same; bean and its coupon list must be non-null, and mList exists only
        // after initView.
        mList.clear();
        mList.addAll(bean.getCouponAccountDtos());
        setAdapter();
    }

    /**
     * 设置适配器
     */
    private void setAdapter() {
        if (mList.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            llEmptyStatus.setVisibility(View.GONE);
            // The adapter is built on the first non-empty load only; later loads just notify it
            // after mList is refilled.
            if (adapter == null) {
                adapter = new CardsListAdapter(getActivity(), mList, new CardsListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemListener(int position, View view) {
                        switch (view.getId()) {
                            case R.id.ll_check:
                                // Flips the tapped item's check flag: an unchecked item becomes
                                // checked and a checked one unchecked.
                                if (mList.get(position).isCheck()) {
                                    mList.get(position).setCheck(false);
                                } else {
                                    mList.get(position).setCheck(true);
                                }
                                break;
                        }
                        // Runs for any clicked view id, so every click redraws the whole list.
                        adapter.notifyDataSetChanged();
                    }
                }, 0);
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            // An empty load hides the list and shows the no-coupons message, leaving any existing
            // adapter in place for a later non-empty load.
            mRecyclerView.setVisibility(View.GONE);
            llEmptyStatus.setVisibility(View.VISIBLE);
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setText("你还没有卡券哦");
        }
    }

}
