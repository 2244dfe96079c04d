/*
 * Lists the user's drive reservation records. initData sets the title, asks ReservationPresenter
 * for page 1 with a page size of 100, and sets up a one-column vertical list. initUIData takes the
 * fetched list and either attaches it through setDataAdapter or switches to the empty-state
 * layout.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.ReservationAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.ReservationBean;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.ReservationPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReservationActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView rvList;

    @BindView(R.id.ll_empty_status)
    LinearLayout llEmptyStatus;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.tv_no_info)
    TextView tvStatus;
    private List<String> mList;
    private ReservationAdapter adapter;
    private ReservationPresenter controller;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_reservation;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        tvTitle.setText(R.string.u_reservation_title);
        controller = new ReservationPresenter(this);
        // Paging values are sent as strings; only the first page of up to 100 records is
        // requested, and no further pages are requested here.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", "1");
        map.put("pageSize", "100");
        controller.fetchDriveRecords(map);
        // A staggered grid with one span lays items out as a single vertical column.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL);
        rvList.setLayoutManager(manager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        mList = new ArrayList<>();
    }

    /**
     * The list must be non-null. An empty list shows the empty-state container and its message and
     * hides both the RecyclerView and the reload button.
     */
    public void initUIData(List<ReservationBean> list) {
        if (list.size() > 0) {
            setDataAdapter(list);
        } else {
            llEmptyStatus.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
            llReload.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("你还没预约过");
        }
    }

    /**
     * The first call builds the adapter with this list and a click listener whose body is empty.
     * Later calls ignore the list argument and only ask the existing adapter to redraw its data.
     */
    private void setDataAdapter(List<ReservationBean> list) {
        if (adapter == null) {
            adapter = new ReservationAdapter(this, list, new ReservationAdapter.OnItemClickListener() {
                @Override
                public void onItemListener(int position, View anchor) {

                }
            });
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @OnClick({R.id.iv_right, R.id.iv_left})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }
}
