/*
 * Lets the user pick a delivery address and return it to the caller. Each onResume shows a loading
 * dialog and asks ManageAddressPresenter for the list, so changes made in AddAddressActivity or
 * ManageAddressActivity appear on return, and showData or errorMsg then closes the dialog.
 * Choosing an item sets result 10086 with the chosen RspAddressBean and finishes. totalNum holds
 * the size of the last loaded list and limits adding to 20 addresses.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.SelectAddressAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspAddressBean;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.ManageAddressPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择或添加地址
 * */
public class SelectAddressActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.lv_country)
    RecyclerView lvBill;
    @BindView(R.id.ll_data_view)
    LinearLayout llDataView;
    @BindView(R.id.no_view)
    LinearLayout llNoView;
    private List<RspAddressBean> mList;
    private ManageAddressPresenter controller;
    private SelectAddressAdapter addressAdapter;
    private int totalNum=0;
    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_select_address;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        tvTitle.setText(R.string.u_manager_address_select);
        // A one-column vertical StaggeredGridLayoutManager lays the items out as a plain vertical
        // list.
        lvBill.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL));
        lvBill.setItemAnimator(new DefaultItemAnimator());
        mList = new ArrayList<>();
        controller = new ManageAddressPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        processLogic();
    }

    private void processLogic() {
        showLoadDialog();
        controller.loadAddressList();
    }

    /**
     * list must be non-null. mList is cleared and refilled in place so the object given to the
     * adapter stays the same, and the empty view is toggled before the adapter is created or
     * notified.
     */
    public void showData(List<RspAddressBean> list) {
        dissMissDialog();
        totalNum=list.size();
        mList.clear();
        mList.addAll(list);
        isSetEmptyView();
        setAdapter(mList);
    }

    private void setAdapter(List<RspAddressBean> list) {
        if (addressAdapter==null){
            // The adapter and its listener are created once; the listener reads mList at the
            // clicked position, so it always sees the latest data.
            addressAdapter=new SelectAddressAdapter(this, list, new SelectAddressAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(View view, int position) {
                    switch (view.getId()){
                        case R.id.ll_info:
                            RspAddressBean bean=mList.get(position);
                            Intent intent=new Intent();
                            Bundle bundle=new Bundle();
                            // The bean goes into a Bundle that is stored as the extra "address",
                            // so the caller reads getBundleExtra("address") and then
                            // getSerializable("address"), unlike SelectBillActivity, which uses
                            // putExtras.
                            bundle.putSerializable("address",bean);
                            intent.putExtra("address",bundle);
                            setResult(10086,intent);
                            finish();
                            break;
                    }
                }
            });
            lvBill.setAdapter(addressAdapter);
        }else {
            addressAdapter.notifyDataSetChanged();
        }
    }
    private void isSetEmptyView() {
        // An empty list shows the no-data view and hides the data view; any other size does the
        // reverse.
        if (mList.size() == 0) {
            llNoView.setVisibility(View.VISIBLE);
            llDataView.setVisibility(View.GONE);
        } else {
            llNoView.setVisibility(View.GONE);
            llDataView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_right, R.id.iv_left, R.id.add_address, R.id.btn_add_address,R.id.tv_manager})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.add_address:
            case R.id.btn_add_address:
                // Both add buttons open AddAddressActivity only while fewer than 20 addresses were
                // loaded; with totalNum at 20, a toast is shown instead.
                if (totalNum<20){
                    Intent intent=new Intent();
                    intent.setClass(this, AddAddressActivity.class);
                    startActivity(intent);
                }else {
                    showToast("最多添加20个收货地址");
                }
                break;
            case R.id.tv_manager:
                startActivity(new Intent(SelectAddressActivity.this,ManageAddressActivity.class));
                break;
        }
    }

    /**
     * Closes the loading dialog and shows the message as a toast; mList is left as it was.
     */
    public void errorMsg(String msg) {
        dissMissDialog();
        // the adapter only exists once data has been shown
        if (addressAdapter != null) {
            addressAdapter.notifyDataSetChanged();
        }
        Tools.showToast(msg);
    }
}
