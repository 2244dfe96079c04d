/*
 * Shows the cities of one province as the middle step of a province, city, district picker,
 * choosing the province by the code received in the "code" extra. It reads the address JSON
 * through NewAddressPresenter, parses that province's cities into parallel name and code lists,
 * and lists the names. A tapped city is stored in NewAddressPresenter's static fields and passed,
 * with the province code, to SelectDistrictActivity.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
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

public class SelectCityActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.lv_province)
    ListView lvProvince;

    private NewAddressPresenter controller;
    private AddressCallBack mCityList;
    private AddressAdapter adapter;
    /**
     * Set in initData so that SelectDistrictActivity can finish this screen once a district is
     * picked. It holds the most recently created instance until that instance is destroyed.
     */
    public static SelectCityActivity activity;
    private String code;
    private JSONArray jsonArray;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_select_province;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only while it still points to this instance, so destroying
        // an older copy cannot wipe out the reference a newer instance has set.
        if (activity == this) {
            activity = null;
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        tvTitle.setText(getString(R.string.u_select_province));

        // initData must run before initListener, because the click handler indexes into mCityList,
        // which initData fills.
        initData();
        initListener();
    }

    private void initData() {
        activity = this;
        code = getIntent().getStringExtra("code");
        mCityList = new AddressCallBack();
        controller = new NewAddressPresenter(this);
        try {
            jsonArray = new JSONArray(controller.readCityJson());
        } catch (Exception e) {

        }

        mCityList = controller.parseCities(jsonArray, code);
        setAdapter();
    }

    private void setAdapter() {
        // The adapter is bound once to the name list; later calls only notify it, so they show
        // changes made inside that same list object, not a newly assigned one.
        if (adapter == null) {
            adapter = new AddressAdapter(this, mCityList.getName());
            lvProvince.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initListener() {
        lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Names and codes are parallel lists: tapping row 2 takes the code and name at
                // index 2 of each, so both lists must share length and order.
                String cityCode = mCityList.getCode().get(position);
                String cityName = mCityList.getName().get(position);
                String provinceCode = code;
                NewAddressPresenter.cityCode = cityCode;
                NewAddressPresenter.cityName = cityName;
                Intent intent = new Intent();
                intent.putExtra("cityCode", cityCode);
                intent.putExtra("provinceCode", provinceCode);
                intent.setClass(SelectCityActivity.this, SelectDistrictActivity.class);
                startActivity(intent);
            }
        });
    }
}
