/*
 * Shows a paged list of point records, requested with type argument 0 and ten rows per page, in an
 * auto-loading RecyclerView. Becoming visible resets pageNo to 1 and fetches. Reaching the end of
 * the list triggers the load listener, which fetches whatever page pageNo currently names.
 * PointsPresenter hands each response to initNetData. A non-empty page goes to setAdapter, which
 * replaces rows on page 1, appends them otherwise, and advances pageNo only after a full page. An
 * empty page ends the pending load and turns off further paging.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.PointsPresenter;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.PointsRecordAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.PointBean;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspPiontBean;
import com.mrw.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;
import com.mrw.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.mrw.wzmrecyclerview.PullToRefresh.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PointListFragment extends BaseFragment {
    PointsRecordAdapter adapter;
    private PointsPresenter controller;
    private List<PointBean> mList;
    /**
     * pageNo is the next page to request. It is reset to 1 on visibility and incremented by
     * setAdapter after each full page of 10.
     */
    private int pageSize = 10, pageNo = 1;

    @BindView(R.id.lv_country)
    AutoLoadRecyclerView lvCountry;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @Override
    public int initLayout() {
        return R.layout.dt_u_fragment_order_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initData();
        initListener();
    }

    @Override
    public void updateView() {

    }

    private void initData() {
        controller = new PointsPresenter(this);
        mList = new ArrayList<>();
        lvCountry.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        lvCountry.setItemAnimator(new DefaultItemAnimator());
        lvCountry.setRefreshEnable(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Created here because this callback can precede initView; initData then assigns a new
        // presenter to the same field.
        if (controller == null) {
            controller = new PointsPresenter(this);
        }
        if (isVisibleToUser) {
            // Reset before the request so setAdapter clears the old rows instead of appending the
            // first page again.
            pageNo = 1;
            controller.fetchPointRecord(pageNo, pageSize, 0);
        }
    }

    private void initListener() {
        lvCountry.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int startPosition) {
                // startPosition is not used; the page to fetch comes from pageNo, which setAdapter
                // already advanced after the last full page.
                controller.fetchPointRecord(pageNo, pageSize, 0);
            }
        });

        lvCountry.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                pageNo = 1;
                controller.fetchPointRecord(pageNo, pageSize, 0);
            }
        });
    }

    public void initNetData(RspPiontBean rspPiontBean) {
        if (rspPiontBean.getData() != null && rspPiontBean.getData().size() > 0) {
            setAdapter(rspPiontBean.getData());
        } else {
            // An empty first page still goes through setAdapter so that mList is cleared and the
            // no-data view appears; an empty later page leaves the existing rows in place.
            if (pageNo == 1) {
                setAdapter(new ArrayList<PointBean>());
            }
            // Closes the pending load and refresh with the current row count and sets the no-more
            // flag, whichever page came back empty.
            lvCountry.completeLoad(mList.size());
            lvCountry.completeRefresh();
            lvCountry.setNoMore(true);
        }
    }

    private void setAdapter(List<PointBean> data) {
        // On page 1 the list is replaced; on later pages new rows are appended to those already
        // shown.
        if (pageNo == 1) {
            mList.clear();
        }
        mList.addAll(data);
        if (mList.size() > 0) {
            llNoData.setVisibility(View.GONE);
            lvCountry.setVisibility(View.VISIBLE);
            if (null == adapter) {
                adapter = new PointsRecordAdapter(getActivity(), mList, new PointsRecordAdapter.OnItemClickListener() {
                    @Override
                    public void onItemListener(int position, View v) {
                    }
                });
                lvCountry.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            // Compares against the literal 10, which matches pageSize, so the two must change
            // together. Example: page 1 returns 10 rows, pageNo becomes 2 and more loading stays
            // on; page 2 returns 4 rows, mList holds 14, no-more is set and pageNo stays 2.
            if (data.size() < 10) {
                lvCountry.setNoMore(true);
            } else {
                pageNo++;
                lvCountry.setNoMore(false);
            }
            lvCountry.completeLoad(mList.size());
            lvCountry.completeRefresh();
        } else {
            llNoData.setVisibility(View.VISIBLE);
            lvCountry.setVisibility(View.GONE);
        }
    }
}
