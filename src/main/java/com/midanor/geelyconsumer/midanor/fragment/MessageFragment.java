/*
 * Shows a message list fed by MessageAdapter from a fixed list of six empty strings. initView
 * fills that data before it creates the adapter, which is handed the list. The bound swipe-refresh
 * layout gets no listener here.
 */
package com.midanor.geelyconsumer.midanor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.midanor.adapter.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.lv_message)
    ListView lvMessage;

    private MessageAdapter mAdapter;
    private List<String> mData;

    @Override
    public int initLayout() {
        return R.layout.dt_fragment_message;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        initTestData();

        initListView();
    }

    private void initListView() {
        // mActivity comes from BaseFragment. mData must already be filled by initTestData, so the
        // call order in initView matters.
        mAdapter = new MessageAdapter(mActivity, mData);
        lvMessage.setAdapter(mAdapter);
    }

    /**
     * 初始化测试数据
     */
    private void initTestData() {
        mData = new ArrayList<>();
        mData.add("");
        mData.add("");
        mData.add("");
        mData.add("");
        mData.add("");
        mData.add("");
    }

    @Override
    public void updateView() {

    }

}
