/*
 * Shows the user's card entries for the "used" query as a single-column list, or an empty-state
 * message when there are none. Every time the hosting pager makes this page visible,
 * CardListPresenter is asked for data, with the response expected back in initNetData. initNetData
 * swaps mList's contents for the response's entries, then calls setAdapter. setAdapter switches
 * between the list and the empty panel, builds the adapter only on the first non-empty result, and
 * lets a click on a row's check control flip that entry's check flag.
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
import com.midanor.geelyconsumer.midanor.moduleuser.controller.CardListPresenter;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.CardsListAdapter;

import java.util.ArrayList;
import java.util.List;

public class UseCardFragment extends BaseFragment {

    private CardsListAdapter adapter;
    /**
     * Allocated in initData, so a response must not reach initNetData before initView has run.
     */
    private List<CardsBean> mList;
    private CardListPresenter cardsController;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_reload)
    LinearLayout llReload;

    @BindView(R.id.tv_no_info)
    TextView tvInfo;

    @BindView(R.id.ll_empty_status)
    LinearLayout llEmptyStatus;

    @Override
    public int initLayout() {
        return R.layout.dt_u_fragment_cards;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Built lazily because the visibility callback can fire before initView; initData
        // afterwards stores a new presenter in this field.
        if (cardsController == null) {
            cardsController = new CardListPresenter(this);
        }
        if (isVisibleToUser) {
            // Requests again on every switch to visible, so the rows are refreshed whenever the
            // user returns to this tab.
            cardsController.loadCoupons("used", "0", "UseCardFragment");
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initData();
    }

    @Override
    public void updateView() {

    }

    private void initData() {
        // A one-span vertical staggered grid renders as an ordinary single-column list.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mList = new ArrayList<>();
        cardsController = new CardListPresenter(this);
    }

    public void initNetData(RspCardBean rspCardBean) {
        mList.clear();
        // The old rows are cleared first, so each response fully replaces the list; the response's
        // entry list must be non-null, because ArrayList.addAll throws NullPointerException on
        // null.
        mList.addAll(rspCardBean.getCouponAccountDtos());
        setAdapter();
    }

    private void setAdapter() {
        if (mList.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            llEmptyStatus.setVisibility(View.GONE);
            // Built once, on the first non-empty result, with the trailing constant 1; later
            // results reuse this adapter and its click listener and only notify it.
            if (null == adapter) {
                adapter = new CardsListAdapter(getActivity(), mList,
                        new CardsListAdapter.OnItemClickListener() {
                            @Override
                            public void onItemListener(int position, View v) {
                                switch (v.getId()) {
                                    case R.id.ll_check:
                                        // Flips the clicked entry's check flag.
                                        if (mList.get(position).isCheck()) {
                                            mList.get(position).setCheck(false);
                                        } else {
                                            mList.get(position).setCheck(true);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                // Called after any click, not just on the check control, so all
                                // rows redraw and the new check state becomes visible.
                                adapter.notifyDataSetChanged();
                            }
                        }, 1);
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            // With no entries, the list is hidden and the empty panel shows its message; any
            // adapter built earlier stays attached to the hidden list.
            mRecyclerView.setVisibility(View.GONE);
            llEmptyStatus.setVisibility(View.VISIBLE);
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setText("你还没有卡券哦");
        }
    }
}
