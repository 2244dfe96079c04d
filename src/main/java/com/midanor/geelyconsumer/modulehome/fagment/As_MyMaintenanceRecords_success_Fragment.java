/*
 * Displays a list of maintenance records in a vertical RecyclerView with dividers between rows.
 * The host passes records through initData, which copies them into beanList. onCreateView then
 * inflates the layout, binds the view with ButterKnife and builds the adapter over that list, so
 * initData must come first or the adapter is given a null list.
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

/**
 * 维修记录 维修成功 Fragment
 */
public class As_MyMaintenanceRecords_success_Fragment extends Fragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private View conuntView;
    private As_MyMaintenanceRecordsAdapter mAdapter;

    List<As_MyRecordingBean> beanList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        conuntView = inflater.inflate(R.layout.fragment_as_my_maintenance_records_all,null);
        // Binding fills the recyclerview field, which initView uses right after.
        ButterKnife.bind(this,conuntView);
        initView();
        return conuntView;
    }

    /**
     * Copies the entries into a fresh ArrayList; a null argument makes addAll throw
     * NullPointerException.
     */
    public void initData(List<As_MyRecordingBean> list){
        this.beanList = new ArrayList<>();
        this.beanList.addAll(list);
    }

    private void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new As_MyMaintenanceRecordsAdapter(getActivity(),beanList);
        recyclerview.setAdapter(mAdapter);
        recyclerview.addItemDecoration(new RecyclerViewDivider());

    }
}
