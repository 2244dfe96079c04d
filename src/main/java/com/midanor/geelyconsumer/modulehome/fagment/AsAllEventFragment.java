package com.midanor.geelyconsumer.modulehome.fagment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.AsStoreDetailsActivity;
import com.midanor.geelyconsumer.modulehome.adapter.AsEventFragment_Adapter;
import com.midanor.geelyconsumer.modulehome.bean.AsreviewsDetailedBean;
import com.midanor.geelyconsumer.modulehome.interfaces.OnPullToRefreshListener;
import com.midanor.geelyconsumer.modulehome.pullToRefresh.ILoadingLayout;
import com.midanor.geelyconsumer.modulehome.pullToRefresh.PullToRefreshBase;
import com.midanor.geelyconsumer.modulehome.pullToRefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the list of all reviews held by the host. The host must be AsStoreDetailsActivity or the
 * casts below throw. Pulls are forwarded to it tagged "all".
 */
public class AsAllEventFragment extends Fragment {
    private View rootView;
    private AsEventFragment_Adapter mAdapter;
    private List<AsreviewsDetailedBean> asEvaluateDetailedBeanList = new ArrayList<>();
    public PullToRefreshListView listview_details;
    public OnPullToRefreshListener onPullToRefreshListener;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and wires the view only once. Later calls return the same view, keeping the
        // list and adapter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_as_all_event, container, false);
            listview_details = (PullToRefreshListView) rootView.findViewById(R.id.listview_details);
            onPullToRefreshListener = (AsStoreDetailsActivity)getActivity();
            initView();
        }
        // Detaches the cached view from its previous container first. A view that still has a
        // parent cannot be added to another one.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initView() {
        Log.e("TAG","AsAllEventFragment---initView: ");
        initPullToRefreshListView();
        // Empties only the fragment's own starting list. The reference is replaced next, so the
        // adapter is bound to the activity's list object itself.
        asEvaluateDetailedBeanList.clear();
        asEvaluateDetailedBeanList = ((AsStoreDetailsActivity) getActivity()).asreviewsDetailedBeanList_All;

        mAdapter = new AsEventFragment_Adapter(getActivity(),asEvaluateDetailedBeanList);
        listview_details.setAdapter(mAdapter);
    }

    private void initPullToRefreshListView(){
        // Top and bottom pulls are both enabled, and the refresh listener branches on which one
        // fired.
        listview_details.setMode(PullToRefreshBase.Mode.BOTH);
        // Arguments (true, false) address the top indicator. The block after this one uses (false,
        // true) for the bottom.
        ILoadingLayout startLabels = listview_details.getLoadingLayoutProxy(
                true, false);
        startLabels.setPullLabel("下拉刷新...");
        startLabels.setRefreshingLabel("正在载入...");
        startLabels.setReleaseLabel("放开刷新...");

        ILoadingLayout endLabels = listview_details.getLoadingLayoutProxy(false,
                true);
        endLabels.setPullLabel("上拉刷新...");
        endLabels.setRefreshingLabel("正在载入...");
        endLabels.setReleaseLabel("放开刷新...");

        listview_details.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Top pull goes to onDropRefreshBackComeFrom and bottom pull goes to
                // onPullRefreshBackComeFrom, each tagged "all".
                if (PullToRefreshBase.Mode.PULL_FROM_START == refreshView
                        .getCurrentMode()) {
                    onPullToRefreshListener.onDropRefreshBackComeFrom("all");
                } else if (PullToRefreshBase.Mode.PULL_FROM_END == refreshView
                        .getCurrentMode()) {
                    onPullToRefreshListener.onPullRefreshBackComeFrom("all");
                }
            }
        });
    }
    /**
     * Before onCreateView the list is only kept; a null list throws at the size() call in the log
     * line.
     */
    public void setAsEvaluateDetailedBeanList(List<AsreviewsDetailedBean> asEvaluateDetailedBeanList) {
        Log.e("TAG","AsAllEventFragment---getActivity(): "+asEvaluateDetailedBeanList.size());
        this.asEvaluateDetailedBeanList = asEvaluateDetailedBeanList;
        if (mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }

    }
}
