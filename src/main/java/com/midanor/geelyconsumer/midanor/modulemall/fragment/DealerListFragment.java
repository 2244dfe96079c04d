/*
 * Shows the dealers for an area and hands the tapped dealer back to SelectDealerActivity. loadData
 * builds a request map and passes it to DealerListPresenter. updateUIData is where results arrive,
 * and errorRspone is where failures arrive. On a result, when the static location flag is set,
 * each dealer gets a distance and the list is sorted nearest first. The list is then copied into
 * mList, which backs an adapter created once and refreshed afterwards. The static longitude,
 * latitude, areaType and flag are shared by every instance and must be set before results arrive.
 * initView must run before updateUIData, because it creates mList.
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
import com.midanor.geelyconsumer.midanor.modulemall.controller.DealerListPresenter;
import com.midanor.geelyconsumer.midanor.modulemall.activity.SelectDealerActivity;
import com.midanor.geelyconsumer.midanor.modulemall.adapter.DealerListAdapter;
import com.midanor.geelyconsumer.midanor.modulemall.bean.DealerAddressBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class DealerListFragment extends BaseFragment {

    /**
     * Static, so it is shared by every instance. When it is false, results keep the order they
     * arrived in and get no distances.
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

    public SelectDealerActivity activity;
    private DealerListAdapter adapter;
    private List<DealerAddressBean> mList;
    private DealerListPresenter dealerController;
    private String mCityCode;
    private String pno18;

    public DealerListFragment() {
    }

    /**
     * Item clicks call returnBackData on this activity, so it must be set before any row is
     * tapped. The no-argument constructor leaves it null.
     */
    public DealerListFragment(SelectDealerActivity activity) {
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
        // Vertical scrolling is switched off in the layout manager, so the list never scrolls on
        // its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        lvDealer.setLayoutManager(linearLayoutManager);
        lvDealer.setItemAnimator(new DefaultItemAnimator());
        dealerController = new DealerListPresenter(this);
        mList = new ArrayList<>();
    }

    public void updateUIData(List<DealerAddressBean> mDealerList) {
        initAdapter(mDealerList);
    }

    private void initAdapter(List<DealerAddressBean> list) {
        // A null or empty result shows the no-data panel with its tip text and hides the
        // network-error panel. mList and the adapter keep their previous contents.
        if (list == null || list.size() <= 0) {
            lvDealer.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            tvTipInfo.setVisibility(View.VISIBLE);
            llNetError.setVisibility(View.GONE);
            return;
        }
        lvDealer.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        // mList is handed to the adapter only once, when the adapter is created. Later results
        // clear and refill it in place and then notify the adapter.
        mList.clear();
        // Distances are written into the incoming beans, and the incoming list is sorted before it
        // is copied. The caller's list is therefore reordered as well.
        if (mIsLocationSuccess) {
            addDistance(list);
            sortList(list);
        }
        mList.addAll(list);
        // The adapter is built on the first non-empty result only. The click listener reads mList
        // by position, so a tapped row maps to the sorted entry shown at that position.
        if (adapter == null) {
            adapter = new DealerListAdapter(getActivity(), mList, new DealerListAdapter.OnItemClickListener() {
                @Override
                public void onItemListener(int position, View v) {
                    switch (v.getId()) {
                        case R.id.ll_info:
                            DealerAddressBean dealerAddressBean = mList.get(position);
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
    private List<DealerAddressBean> addDistance(List<DealerAddressBean> mList) {
        // Tools.getDistance gets the dealer's locationY and locationX, followed by the static
        // latitude and longitude. Y is paired with latitude and X with longitude, matching the
        // keys loadData sends.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setDistance(Tools.getDistance(mList.get(i).getLocationY(), mList.get(i).getLocationX(), latitude, longitude));
        }
        return mList;
    }

    //排序列表
    public static List<DealerAddressBean> sortList(List<DealerAddressBean> mList) {
        // Sorts in place by ascending distance, so the nearest dealer comes first, and dealers
        // without latitude last. Collections.sort is stable, so equal distances keep their order.
        Collections.sort(mList, new Comparator<DealerAddressBean>() {
            @Override
            public int compare(DealerAddressBean one, DealerAddressBean two) {
                boolean noLatOne = TextUtils.isEmpty(one.getLocationY());
                boolean noLatTwo = TextUtils.isEmpty(two.getLocationY());
                // Example: if dealer A has no latitude and B has one, compare returns 1, so A goes
                // after B. When both have a latitude, or neither does, distance decides.
                if (noLatOne != noLatTwo) {
                    return noLatOne ? 1 : -1;
                }
                return compareByDistance(one, two);
            }

            public int compareByDistance(DealerAddressBean one, DealerAddressBean two) {
                // Example: distances 3.2 and 1.5 give 1, so 1.5 sorts first. Equal distances give
                // 0.
                return one.getDistance() > two.getDistance() ? 1 : (one.getDistance() == two.getDistance() ? 0 : -1);
            }

        });
        return mList;
    }

    @OnClick({R.id.ll_net_error})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_net_error:
                // A retry reuses the city code and pno18 from the last loadData call. It also uses
                // the current static areaType, longitude and latitude.
                loadData(mCityCode, pno18, areaType, longitude, latitude);
                break;
        }
    }

    public void loadData(String cityCode, String pno18, String areaType, String longitude, String latitude) {
        this.pno18 = pno18;
        this.mCityCode = cityCode;
        HashMap<String, String> map = new HashMap<>();
        map.put("pno18", pno18);
        map.put("areaCode", mCityCode);
        map.put("areaType", areaType);
        // Empty coordinates are left out of the request, so the map then has no locationX or
        // locationY key.
        if (!longitude.equals("")) {
            map.put("locationX", longitude);
        }
        if (!latitude.equals("")) {
            map.put("locationY", latitude);
        }
        // loadData creates the presenter itself if initView has not done so yet.
        if (dealerController == null) {
            dealerController = new DealerListPresenter(this);
        }
        dealerController.loadDealerList(map);
    }

    /**
     * On failure, the no-data container shows the network-error panel in place of the tip text.
     * Tapping that panel retries through onClick.
     */
    public void errorRspone() {
        lvDealer.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        llNetError.setVisibility(View.VISIBLE);
        tvTipInfo.setVisibility(View.GONE);
    }
}
