/*
 * Shows the host store page's bad-review list in a pull-to-refresh list and reports each pull back
 * to the host. The host must be AsStoreDetailsActivity, which is both the data source, through its
 * asreviewsDetailedBeanList_Bad list, and the OnPullToRefreshListener; any other host makes the
 * casts throw ClassCastException. The inflated view is kept in rootView and reused when the view
 * is created again, so the list, adapter and listener are set up once.
 */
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

public class AsBadEventFragment extends Fragment {
    private View rootView;
    private List<AsreviewsDetailedBean> asEvaluateDetailedBeanList = new ArrayList<>();
    private AsEventFragment_Adapter mAdapter;
    public PullToRefreshListView listview_bad;
    public OnPullToRefreshListener onPullToRefreshListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_as_bad_event, container, false);
            listview_bad = (PullToRefreshListView) rootView.findViewById(R.id.listview_bad);
            onPullToRefreshListener = (AsStoreDetailsActivity)getActivity();
            initView();
        }
        // A reused view may still hang on the container of an earlier creation; a view can have
        // only one parent, so it is detached before the framework adds it again, which would
        // otherwise throw IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initView() {
        Log.e("TAG","AsBadEventFragment----initView: ");
        initPullToRefreshListView();
        // Clears the fragment's own starting list, then points the field at the activity's list,
        // which the adapter then reads directly.
        asEvaluateDetailedBeanList.clear();
        asEvaluateDetailedBeanList = ((AsStoreDetailsActivity) getActivity()).asreviewsDetailedBeanList_Bad;
        mAdapter = new AsEventFragment_Adapter(getActivity(),asEvaluateDetailedBeanList);
        listview_bad.setAdapter(mAdapter);
    }
    public void setAsEvaluateDetailedBeanList(List<AsreviewsDetailedBean> asEvaluateDetailedBeanList) {
        // Only the field is reassigned; the adapter still reads the list it got in initView, and
        // notifyDataSetChanged redraws from that list.
        this.asEvaluateDetailedBeanList = asEvaluateDetailedBeanList;
        Log.e("TAG","AsBadEventFragment---getActivity(): "+getActivity());
        if (getActivity() != null){
            mAdapter.notifyDataSetChanged();
        }

    }
    private void initPullToRefreshListView(){
        // BOTH allows a pull from the top and one from the bottom; the two proxies set the Chinese
        // prompts (pull, loading, release) for the header and the footer separately.
        listview_bad.setMode(PullToRefreshBase.Mode.BOTH);
        ILoadingLayout startLabels = listview_bad.getLoadingLayoutProxy(
                true, false);
        startLabels.setPullLabel("下拉刷新...");
        startLabels.setRefreshingLabel("正在载入...");
        startLabels.setReleaseLabel("放开刷新...");

        ILoadingLayout endLabels = listview_bad.getLoadingLayoutProxy(false,
                true);
        endLabels.setPullLabel("上拉刷新...");
        endLabels.setRefreshingLabel("正在载入...");
        endLabels.setReleaseLabel("放开刷新...");

        listview_bad.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The current mode tells which edge was pulled: the top maps to the drop callback,
                // the bottom to the pull callback, and "bad" tells the host which tab asked.
                if (PullToRefreshBase.Mode.PULL_FROM_START == refreshView
                        .getCurrentMode()) {
                    onPullToRefreshListener.onDropRefreshBackComeFrom("bad");
                } else if (PullToRefreshBase.Mode.PULL_FROM_END == refreshView
                        .getCurrentMode()) {
                    onPullToRefreshListener.onPullRefreshBackComeFrom("bad");
                }
            }
        });
    }
}
