/*
 * Starts the province, city, district picker by listing provinces parsed from the address JSON
 * that NewAddressPresenter reads. A tapped province's code and name go into NewAddressPresenter's
 * static fields, and the code is sent to SelectCityActivity in the "code" extra. The instance
 * stores itself in a static field so SelectDistrictActivity can finish it once a district is
 * picked; onDestroy clears that field.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.AddressAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.AddressCallBack;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.NewAddressPresenter;

import org.json.JSONArray;

public class SelectProvinceActivity extends BaseActivity {

    private NewAddressPresenter controller;
    private AddressCallBack mProvinceList;

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.lv_province)
    ListView lvProvince;

    private AddressAdapter adapter;
    /**
     * Holds the most recently created instance; a later one overwrites it, and the check in
     * onDestroy keeps an older instance from clearing the newer reference.
     */
    public static SelectProvinceActivity activity;
    private JSONArray jsonArray;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_select_province;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        tvTitle.setText(getString(R.string.u_select_city));

        // initData runs first so mProvinceList is filled before the click handler that indexes
        // into it is installed.
        initData();
        initListener();
    }

    private void initData() {

        activity = this;
        mProvinceList = new AddressCallBack();
        controller = new NewAddressPresenter(this);

        try {
            jsonArray = new JSONArray(controller.readCityJson());
        } catch (Exception e) {

        }
        mProvinceList = controller.parseProvinces(jsonArray);
        setAdapter();
    }

    private void setAdapter() {
        // Creates the adapter on the first call only; later calls just notify it, which reflects
        // edits to the list object it was given.
        if (adapter == null) {
            adapter = new AddressAdapter(this, mProvinceList.getName());
            lvProvince.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initListener() {
        lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the parallel code and name lists, so the two values stored
                // below describe the same province.
                String provinceCode = mProvinceList.getCode().get(position);
                String provinceName = mProvinceList.getName().get(position);
                NewAddressPresenter.provinceCode = provinceCode;
                NewAddressPresenter.provinceName = provinceName;
                Intent intent = new Intent();
                intent.putExtra("code", provinceCode);
                intent.setClass(SelectProvinceActivity.this, SelectCityActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_left)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
