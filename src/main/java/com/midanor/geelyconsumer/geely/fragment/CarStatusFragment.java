/*
 * Shows a vertical list of car status text lines, supplied through the arguments under
 * KEY_CAR_STATUS and replaceable later through loadCarStatusList. The close button does not
 * dismiss anything itself; it posts a CloseCarStatusEvent for a subscriber to handle.
 */
package com.midanor.geelyconsumer.geely.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.geely.event.CloseCarStatusEvent;
import com.midanor.geelyconsumer.geely.activity.control.CarStatusAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarStatusFragment extends BaseFragment {


    public static final String KEY_CAR_STATUS="key_car_status";
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;

    private CarStatusAdapter adapter=null;

    @Override
    public int initLayout() {
        return R.layout.gl_dialog_car_stataus;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The layout manager is set before initData so the list is ready when the adapter binds to
        // it.
        rcvList.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        initData();
    }

    private void initData() {
        if (getArguments()!=null&&getArguments().getStringArrayList(KEY_CAR_STATUS)!=null){
            loadCarStatusList(getArguments().getStringArrayList(KEY_CAR_STATUS));
        }


    }

    /**
     * The first call creates the adapter and binds it to rcvList; later calls put new data into
     * the same adapter and redraw. The views must already be bound.
     */
    public void loadCarStatusList(List<String> carStatusList){
        if (adapter==null){
            adapter=new CarStatusAdapter(carStatusList);
            adapter.bindToRecyclerView(rcvList);
        }else {
            adapter.setNewData(carStatusList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateView() {

    }


    @OnClick(R.id.fl_close)
    void onCloseClick(View view){
        EventBus.getDefault().post(new CloseCarStatusEvent());

    }
}
