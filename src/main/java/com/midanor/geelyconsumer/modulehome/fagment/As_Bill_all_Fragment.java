/*
 * Lists bill entries in a RecyclerView with pull-to-refresh at the top and load-more at the
 * bottom, both served by the host As_BillActivity. Data arrives through initData, which refills
 * the one beanList the adapter reads; pullCreate builds the adapter only once the bound views
 * exist, so data may come before or after the view. A pull posts a delayed message to a Handler,
 * which asks the host to reload and then stops the spinner.
 */
package com.midanor.geelyconsumer.modulehome.fagment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.Constans;
import com.midanor.geelyconsumer.modulehome.activity.As_BillActivity;
import com.midanor.geelyconsumer.modulehome.adapter.As_BillAdapter;
import com.midanor.geelyconsumer.modulehome.bean.As_BillBean;
import com.midanor.geelyconsumer.modulehome.utils.EndLessOnScrollListener;
import com.midanor.geelyconsumer.modulehome.utils.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class As_Bill_all_Fragment extends Fragment {
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private As_BillAdapter mAdapter;
    List<As_BillBean> beanList = new ArrayList<>();
    private View conuntView;
    private int flag = 0;
    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        conuntView = inflater.inflate(R.layout.fragment_as_my_maintenance_records_all, null);
        // Binding must come before initSwipeRefresh and initView, which both use the bound views;
        // until then those fields are null.
        ButterKnife.bind(this, conuntView);
        initSwipeRefresh();
        initView();
        return conuntView;
    }

    /**
     * Copies the entries into beanList instead of swapping the reference, because the adapter
     * holds beanList itself. A null list throws.
     */
    public void initData(List<As_BillBean> list_Data) {
        beanList.clear();
        beanList.addAll(list_Data);
        // Before the page's view exists there is no adapter yet; pullCreate then shows beanList.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
    private void initView() {
        pullCreate();
    }
    public void pullCreate(){
        // The bills can arrive before the pager has created this page; its initView comes later.
        if (recyclerview == null) {
            return;
        }
        // Each call makes a new adapter over the same beanList and adds one more divider
        // decoration to the RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(mAdapter = new As_BillAdapter(getActivity(),beanList));
        recyclerview.addItemDecoration(new RecyclerViewDivider());
        // When scrolling nears the end of the list, onLoadMore asks the host to fetch the next
        // batch.
        recyclerview.setOnScrollListener(new EndLessOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                ((As_BillActivity)getActivity()).initMoreData();
            }
        });
    }
    /**
     * A Handler built with no arguments runs handleMessage on the Looper of the thread that
     * creates the fragment.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what){
                // REFRESH_COMPLETE is the only message, posted by onRefresh below. The host reloads and then
                // the spinner is stopped.
                case Constans.REFRESH_COMPLETE:
                    // The host may be gone by the time the delayed message arrives, and then
                    // neither the reload nor the spinner stop happens.
                    if (getActivity() == null) {
                        break;
                    }
                    ((As_BillActivity)getActivity()).initData_new();
                    swipeRefreshLayout.setRefreshing(false);//停止刷新
                    break;
            }
        }

    };
    private void initSwipeRefresh(){
        swipeRefreshLayout.setColorSchemeColors(Color.RED,Color.RED);//设置刷新颜色

        swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);//设置刷新球大小
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs one second (1000 ms) after the pull rather than at once.
                handler.sendEmptyMessageDelayed(Constans.REFRESH_COMPLETE, 1000);
            }
        });
        swipeRefreshLayout.setDistanceToTriggerSync(100);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        swipeRefreshLayout.setProgressViewEndTarget(false, 200);// 设置刷新位置
    }
}
