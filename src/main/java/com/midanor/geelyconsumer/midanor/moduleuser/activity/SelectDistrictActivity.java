/*
 * Lists the districts of one city as the last step of the province, city, district picker, using
 * the province and city codes passed by SelectCityActivity. It parses the same address JSON
 * through NewAddressPresenter and shows the district names. A tap stores the chosen district in
 * NewAddressPresenter's static fields, next to the province and city choices stored by the earlier
 * screens, then closes the whole picker.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.AddressAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.AddressCallBack;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.NewAddressPresenter;

import org.json.JSONArray;

public class SelectDistrictActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.lv_province)
    ListView lvProvince;

    private NewAddressPresenter controller;
    private AddressCallBack mDistrictList;
    private AddressAdapter adapter;
    private String provinceCode;
    private String cityCode;
    private JSONArray jsonArray;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_select_province;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        tvTitle.setText(getString(R.string.u_select_district));

        initData();
        initListener();
    }

    private void initData() {
        provinceCode = getIntent().getStringExtra("provinceCode");
        cityCode = getIntent().getStringExtra("cityCode");
        mDistrictList = new AddressCallBack();
        controller = new NewAddressPresenter(this);

        try {
            jsonArray = new JSONArray(controller.readCityJson());
        } catch (Exception e) {

        }

        // Passes both codes received as extras, read under the same keys SelectCityActivity puts
        // them under.
        mDistrictList = controller.parseDistricts(jsonArray, provinceCode, cityCode);

        setAdapter();
    }

    private void setAdapter() {
        if (adapter == null) {
            adapter = new AddressAdapter(this, mDistrictList.getName());
            lvProvince.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }



    private void initListener() {
        lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position picks matching entries from the parallel code and name lists,
                // so the stored code and name belong to the same district.
                String districtCode = mDistrictList.getCode().get(position);
                String districtName = mDistrictList.getName().get(position);
                NewAddressPresenter.districtCode = districtCode;
                NewAddressPresenter.districtName = districtName;
                // Finishes the province and city screens through the static references they set in
                // their initData, then this one, so all three picker screens close together.
                SelectProvinceActivity.activity.finish();
                SelectCityActivity.activity.finish();
                finish();

            }
        });
    }


}
