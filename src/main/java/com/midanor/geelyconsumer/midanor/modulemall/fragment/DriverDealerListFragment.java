/*
 * Lists the dealers of one city for the test-drive flow and returns the tapped dealer to
 * DriverTestDealerActivity. loadData stores the city code and asks DriverDealerPresenter for that
 * city's dealers. updateUIData is where results arrive, and errorRspone is where failures arrive.
 * On a result, when the static location flag is true, dealers get distances and are sorted nearest
 * first. The list is then copied into mList, which backs an adapter created once and refreshed
 * afterwards. The static coordinates and flag are shared by all instances and must be set before
 * results arrive.
 */
package com.midanor.geelyconsumer.midanor.modulemall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.midanor.modulemall.controller.DriverDealerPresenter;
import com.midanor.geelyconsumer.midanor.modulemall.activity.DriverTestDealerActivity;
import com.midanor.geelyconsumer.midanor.modulemall.adapter.DriverDealerListAdapter;
import com.midanor.geelyconsumer.midanor.modulemall.bean.CityDealerBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DriverDealerListFragment extends BaseFragment {

    /**
     * Static and shared by every instance. Only when it is true are distances computed from the
     * static latitude and longitude and the list sorted.
     */
    public static boolean mIsLocationSuccess = false;
    public static String longitude;
    public static String latitude;
    public static String areaType;

    @BindView(R.id.lv_country)
    RecyclerView lvDealer;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_net_error)
    LinearLayout llNetError;
    @BindView(R.id.tv_tip_info)
    TextView tvTipInfo;

    public DriverTestDealerActivity activity;
    private DriverDealerListAdapter adapter;
    private List<CityDealerBean> mList;
    private DriverDealerPresenter dealerController;
    private String mCityCode;
    private String pno18;

    public DriverDealerListFragment() {
    }

    /**
     * returnBackData is called on this activity when a row is tapped, so it must be set before
     * rows can be tapped.
     */
    public DriverDealerListFragment(DriverTestDealerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int initLayout() {
        return R.layout.dt_m_fragment_dealer_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initData();
    }

    @Override
    public void updateView() {

    }

    private void initData() {
        // The layout manager refuses vertical scrolling, so the list does not scroll by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        lvDealer.setLayoutManager(linearLayoutManager);
        lvDealer.setItemAnimator(new DefaultItemAnimator());
        dealerController = new DriverDealerPresenter(this);
        mList = new ArrayList<>();
    }

    public void updateUIData(List<CityDealerBean> mDealerList) {
        initAdapter(mDealerList);
    }

    private void initAdapter(List<CityDealerBean> list) {
        // A null or empty result shows the no-data panel and tip text and hides the error panel.
        // Current rows stay as they were.
        if (list == null || list.size() <= 0) {
            lvDealer.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            tvTipInfo.setVisibility(View.VISIBLE);
            llNetError.setVisibility(View.GONE);
            return;
        }
        lvDealer.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        mList.clear();
        // Any exception from computing distances or sorting is swallowed. The list is still shown,
        // with whatever order and distances it had reached.
        try {
            if (mIsLocationSuccess) {
                addDistance(list);
                sortList(list);
            }
        } catch (Exception e) {

        }

        mList.addAll(list);
        // The adapter is created on the first non-empty result and holds mList. Later results
        // refill mList in place and notify the adapter.
        if (adapter == null) {
            adapter = new DriverDealerListAdapter(getActivity(), mList, new DriverDealerListAdapter.OnItemClickListener() {
                @Override
                public void onItemListener(int position, View v) {
                    switch (v.getId()) {
                        case R.id.ll_info:
                            CityDealerBean dealerAddressBean = mList.get(position);
                            activity.returnBackData(dealerAddressBean);
                            break;
                    }
                }
            });
            lvDealer.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    //增加距离信息
    private List<CityDealerBean> addDistance(List<CityDealerBean> mList) {
            for (int i = 0; i < mList.size(); i++) {
                // A dealer with no latitude gets distance 0; sortList places it after every
                // dealer that has a latitude.
                if (!TextUtils.isEmpty(mList.get(i).getLat()))
                    mList.get(i).setDistance(Tools.getDistance(mList.get(i).getLat(), mList.get(i).getLng(), latitude, longitude));
                else mList.get(i).setDistance(0);
        }
        return mList;
    }

    //排序列表
    public static List<CityDealerBean> sortList(List<CityDealerBean> mList) {
        // Sorts in place by ascending distance, dealers without latitude last; Collections.sort
        // is stable, so ties keep their order.
        Collections.sort(mList, new Comparator<CityDealerBean>() {
            @Override
            public int compare(CityDealerBean one, CityDealerBean two) {
                boolean noLatOne = TextUtils.isEmpty(one.getLat());
                boolean noLatTwo = TextUtils.isEmpty(two.getLat());
                // Example: a dealer with an empty lat compared with one that has a lat returns 1,
                // so it moves after it.
                if (noLatOne != noLatTwo) {
                    return noLatOne ? 1 : -1;
                }
                return compareByDistance(one, two);
            }

            public int compareByDistance(CityDealerBean one, CityDealerBean two) {
                // Example: distances 0.8 and 2.4 give -1, so 0.8 comes first. Equal distances give
                // 0, keeping input order.
                return one.getDistance() > two.getDistance() ? 1 : (one.getDistance() == two.getDistance() ? 0 : -1);
            }

        });
        return mList;
    }

    @OnClick({R.id.ll_net_error})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_net_error:
                // A retry repeats the request for the city code stored by the last loadData call.
                loadData(mCityCode);
                break;
        }
    }

    public void loadData(String cityCode) {
        this.mCityCode = cityCode;
        // The presenter is created here if loadData runs before initView has made it.
        if (dealerController == null) {
            dealerController = new DriverDealerPresenter(this);
        }
        dealerController.loadCityDealers(mCityCode);
    }

    /**
     * Failure hides the list and the tip text and shows the network-error panel. Tapping that
     * panel retries through onClick.
     */
    public void errorRspone() {
        lvDealer.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        llNetError.setVisibility(View.VISIBLE);
        tvTipInfo.setVisibility(View.GONE);
    }
}
