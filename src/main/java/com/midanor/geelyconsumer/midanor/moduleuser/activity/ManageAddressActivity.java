/*
 * Lists the user's delivery addresses and reloads them from ManageAddressPresenter on every resume
 * unless a delete dialog holds shouldLoading false. Results arrive in showData, which fills mList,
 * toggles the empty view and builds or refreshes the adapter. Row actions can set a default
 * address, delete one after confirmation, or open an address. Tapping an address either returns it
 * as a result or opens AddAddressActivity in update mode. New addresses are allowed only while the
 * last loaded count is under 20.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.dialog.SelectDialog;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.ManageAddressPresenter;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.ManagerAddressAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspAddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理界面
 */
public class ManageAddressActivity extends BaseActivity {

    @BindView(R.id.no_view)
    LinearLayout llNoView;
    @BindView(R.id.ll_data_view)
    LinearLayout llDataView;
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.lv_manager_address)
    ListView lv;
    @BindView(R.id.iv_left)
    ImageView ivBack;
    @BindView(R.id.btn_add_address)
    AnimatedTextView btAddAddress;

    private List<RspAddressBean> mList;
    private ManagerAddressAdapter addressAdapter;
    private SelectDialog selectDialog;
    private ManageAddressPresenter controller;
    /**
     * Only the value 1 returns a tapped address as the result; any other value opens it for
     * editing.
     */
    private int activityType = 0;//为1时点击地址后将所选地址作为结果返回
    /**
     * Taken from the last loaded list, so it is 0 before the first response arrives.
     */
    private int totalNum = 0;//全部地址个数
    /**
     * False while the delete dialog is open, which stops a resume from reloading.
     */
    private boolean shouldLoading = true; //是否需要调用网络请求

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_manage_address;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initData();

    }

    private void initData() {

        tvTitle.setText(R.string.u_manager_address_title);

        mList = new ArrayList<>();
        controller = new ManageAddressPresenter(this);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up addresses added or edited in AddAddressActivity.
        processLogic();
    }

    private void processLogic(){
        if(shouldLoading){
            controller.loadAddressList();
        }
    }

    public void showData(List<RspAddressBean> data){
        // Counted before the list is replaced, so the 20-address limit reflects this response.
        totalNum = data.size();
        mList.clear();
        mList.addAll(data);
        isSetEmptyView();
        setAdapter(mList);
    }

    private void setAdapter(List<RspAddressBean> list) {
        if (addressAdapter == null) {
            // The adapter is created once over mList, so every later call only refreshes it.
            // Positions from the listener index directly into mList.
            addressAdapter = new ManagerAddressAdapter(this, list, new ManagerAddressAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(View view, int position) {

                    switch (view.getId()) {
                        case R.id.cb_default_address:
                            // The loading dialog shown here is closed by refreshAdapter or
                            // errorMsg.
                            showLoadDialog();
                            controller.setDefaultAddress(mList.get(position).getId());
                            break;
                        case R.id.ll_info:
                            RspAddressBean rspAddressBean = mList.get(position);
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            if (activityType == 1) {
                                // The address is nested in a Bundle under "address" in both
                                // branches. For a result it is put into the intent as a Bundle
                                // extra with result code 10086; for editing, the Bundle's entries
                                // are copied into the intent along with "update" set to true.
                                bundle.putSerializable("address", rspAddressBean);
                                intent.putExtra("address", bundle);
                                setResult(10086, intent);
                                finish();
                            } else {
                                bundle.putSerializable("address", rspAddressBean);
                                intent.putExtras(bundle);
                                intent.putExtra("update",true);
                                intent.setClass(ManageAddressActivity.this,AddAddressActivity.class);
                                startActivity(intent);
                            }
                            break;
                        case R.id.tv_delete:
                            showSelectDialog(position);
                            break;
                    }
                }
            });
            lv.setAdapter(addressAdapter);
        } else {
            addressAdapter.notifyDataSetChanged();
        }
    }

    public void refreshAdapter(long id) {
        // Closes the loading dialog and reloads, unless the delete dialog has loading paused.
        dissMissDialog();
        processLogic();
    }

    private void reset(){
        for(int i = 0; i < mList.size(); i++){
            // Sets every address's default flag to 0.
            mList.get(i).setIsDefault(0);
        }
    }

    public void refreshRecycleView() {
        // Clears any pause set by the delete dialog so the reload goes ahead.
        shouldLoading = true;
        processLogic();
    }

    /**
     * 是否显示无数据显示图
     * 无数据显示时：没有列表显示、无数据提示显示；
     * 有数据显示时：有列表显示、无数据提示不显示；
     */
    private void isSetEmptyView() {
        if (mList.size() == 0) {
            llNoView.setVisibility(View.VISIBLE);
            llDataView.setVisibility(View.GONE);
        } else {
            llNoView.setVisibility(View.GONE);
            llDataView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.add_address, R.id.btn_add_address})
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
                // A count of 20 or more, e.g. 20 loaded addresses, shows a toast instead of
                // opening the add screen.
                if (totalNum < 20) {
                    Intent intent = new Intent();
                    intent.setClass(ManageAddressActivity.this,AddAddressActivity.class);
                    startActivity(intent);
                } else {
                    showToast("最多添加20个收货地址");
                }
        }
    }

    /**
     * 删除收货地址选择弹出框
     */
    public void showSelectDialog(int position) {
        // Confirming deletes the address at this position. Cancelling lets loading resume, while
        // confirming leaves it paused until refreshRecycleView runs.
        selectDialog = new SelectDialog(ManageAddressActivity.this, R.style.DialogStyle, R.string.dialog_context, new SelectDialog.OnSelectListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        shouldLoading = true;
                        selectDialog.dismiss();
                        break;
                    case R.id.tv_sure:
                        controller.deleteAddress(mList.get(position).getId());
                        selectDialog.dismiss();
                        break;
                }
            }
        });
        // Set before showing the dialog so no reload happens while the dialog is on screen.
        shouldLoading = false;
        selectDialog.show();
    }

    public void errorMsg(String msg) {
        // Closes any loading dialog and redraws the rows before showing the server's message.
        dissMissDialog();
        addressAdapter.notifyDataSetChanged();
        Tools.showToast(msg);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // In-flight presenter requests are cancelled whenever the screen stops.
        controller.cancelRequest();
    }
}
