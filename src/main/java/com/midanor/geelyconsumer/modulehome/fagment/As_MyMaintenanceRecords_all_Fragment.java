/*
 * Shows the user's maintenance records in a RecyclerView inside a pull-to-refresh wrapper. The
 * host, As_MyMaintenanceRecords, pushes records in through initData, which refills the single
 * beanList the adapter was built on. A pull waits one second through a Handler, then asks the host
 * to reload and stops the spinner.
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
import com.midanor.geelyconsumer.modulehome.activity.As_MyMaintenanceRecords;
import com.midanor.geelyconsumer.modulehome.adapter.As_MyMaintenanceRecordsAdapter;
import com.midanor.geelyconsumer.modulehome.bean.As_MyRecordingBean;
import com.midanor.geelyconsumer.modulehome.utils.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class As_MyMaintenanceRecords_all_Fragment extends Fragment {
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private As_MyMaintenanceRecordsAdapter mAdapter;
    List<As_MyRecordingBean> beanList = new ArrayList<>();
    private View conuntView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        conuntView = inflater.inflate(R.layout.fragment_as_my_maintenance_records_all, null);
        // The views bound here are used right after by initView and initSwipeRefresh, so binding
        // must come first.
        ButterKnife.bind(this, conuntView);
        initView();
        initSwipeRefresh();
        return conuntView;
    }

    /**
     * Must run after onCreateView: mAdapter is made in initView and is null before, so the call
     * would throw NullPointerException. Copying into beanList rather than replacing it keeps the
     * adapter and this field on the same list.
     */
    public void initData(List<As_MyRecordingBean> list_Data) {
        beanList.clear();
        beanList.addAll(list_Data);
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(mAdapter = new As_MyMaintenanceRecordsAdapter(getActivity(),beanList));
        recyclerview.addItemDecoration(new RecyclerViewDivider());
    }
    /**
     * Messages are handled on the Looper of the thread that created the fragment.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what){
                // REFRESH_COMPLETE is posted only by onRefresh below, one second after a pull.
                case Constans.REFRESH_COMPLETE:
                    // Skips both the reload and the spinner stop if the fragment has lost its host
                    // during the delay.
                    if (getActivity() == null) {
                        break;
                    }
                    ((As_MyMaintenanceRecords)getActivity()).initData();
                    swipeRefreshLayout.setRefreshing(false);//停止刷新
                    break;
            }
        }

    };
    private void initSwipeRefresh(){
        // Both colours are red, so the spinner keeps one colour as it turns.
        swipeRefreshLayout.setColorSchemeColors(Color.RED,Color.RED);//设置刷新颜色

        swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);//设置刷新球大小
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                handler.sendEmptyMessageDelayed(Constans.REFRESH_COMPLETE, 1000);
            }
        });
        swipeRefreshLayout.setDistanceToTriggerSync(100);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        swipeRefreshLayout.setProgressViewEndTarget(false, 200);// 设置刷新位置
    }
}
