/*
 * Shows maintenance records in a RecyclerView with no refresh or paging, reusing the layout of the
 * all-records page. The adapter is built once in initView from whatever beanList holds at that
 * moment.
 */
package com.midanor.geelyconsumer.modulehome.fagment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.adapter.As_MyMaintenanceRecordsAdapter;
import com.midanor.geelyconsumer.modulehome.bean.As_MyRecordingBean;
import com.midanor.geelyconsumer.modulehome.utils.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class As_MyMaintenanceRecords_evaluation_Fragment extends Fragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private As_MyMaintenanceRecordsAdapter mAdapter;
    /**
     * Null until initData runs; each initData call makes a new list.
     */
    List<As_MyRecordingBean> beanList;
    private View conuntView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        conuntView = inflater.inflate(R.layout.fragment_as_my_maintenance_records_all, null);
        ButterKnife.bind(this, conuntView);
        initView();
        return conuntView;
    }

    /**
     * Nothing is redrawn here, and the adapter keeps the list it got in initView, so records
     * appear only if initData runs before onCreateView. A null argument makes addAll throw.
     */
    public void initData(List<As_MyRecordingBean> list_Data) {
        beanList = new ArrayList<>();
        beanList.addAll(list_Data);
    }

    private void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(mAdapter = new As_MyMaintenanceRecordsAdapter(getActivity(),beanList));
        recyclerview.addItemDecoration(new RecyclerViewDivider());
    }

}
