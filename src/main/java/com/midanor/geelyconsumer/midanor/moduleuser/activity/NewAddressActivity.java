/*
 * Creates or edits a shipping address. The "isUpdate" extra picks the mode: in edit mode the form
 * and the static region fields on NewAddressPresenter are filled from the RspAddressBean in the
 * "address" extra; otherwise those static fields are cleared. Tapping the city row opens
 * SelectProvinceActivity, and onResume redraws the region text from the same static fields, so
 * they act as state shared across screens. Saving validates the form into a UserAddressInfo and
 * hands it to the presenter's create or update call, and closeActivity returns RESULT_OK and
 * finishes.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspAddressBean;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.UserAddressInfo;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.NewAddressPresenter;

public class NewAddressActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.tv_receiver_city)
    SofiaProTextView tvCity;
    @BindView(R.id.tv_receiver_street)
    SofiaProTextView tvStreet;
    @BindView(R.id.et_receiver_name)
    SofiaProEditText etName;
    @BindView(R.id.et_receiver_phone)
    SofiaProEditText etPhone;
    @BindView(R.id.et_receiver_details)
    SofiaProEditText etDetails;
    @BindView(R.id.btn_receiver_save)
    AnimatedTextView btSave;
    @BindView(R.id.sc_button)
    SwitchCompat scButton;

    private NewAddressPresenter controller;
    /**
     * Read from the "isUpdate" extra; it chooses both the title and whether saving creates or
     * updates.
     */
    private boolean mIsUpdate = false;
    /**
     * Created on the first save tap and then reused, so values set by an earlier tap stay in it.
     */
    private UserAddressInfo mUserAddressInfo;
    /**
     * Set only in edit mode; its id is what the update sends.
     */
    private RspAddressBean addressBean;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_add_address;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        controller = new NewAddressPresenter(this);
        mIsUpdate = getIntent().getBooleanExtra("isUpdate", false);
        initData();
    }

    private void initData() {
        if (mIsUpdate) {
            tvTitle.setText(getResources().getString(R.string.u_add_address_update));
            // In edit mode the "address" extra is required, because its fields are read without a
            // null check.
            addressBean = (RspAddressBean) getIntent().getSerializableExtra("address");
            NewAddressPresenter.provinceCode = addressBean.getProvinceCode();
            NewAddressPresenter.provinceName = addressBean.getProvince();
            NewAddressPresenter.cityName = addressBean.getCity();
            NewAddressPresenter.cityCode = addressBean.getCityCode();
            NewAddressPresenter.districtName = addressBean.getDistrict();
            NewAddressPresenter.districtCode = addressBean.getDistrictCode();
            etName.setText(addressBean.getReceiverName());
            etPhone.setText(addressBean.getMobile());
            etDetails.setText(addressBean.getDetails());
            // An isDefault of 1 turns the default switch on; any other value leaves it off.
            if (addressBean.getIsDefault() == 1) {
                scButton.setChecked(true);
            } else {
                scButton.setChecked(false);
            }
        } else {
            // Clearing the static region fields matters because they outlive this screen; without
            // it, a region from an earlier edit would show here. It also keeps provinceCode
            // non-null for the equals check in onResume.
            NewAddressPresenter.provinceCode = "";
            NewAddressPresenter.provinceName = "";
            NewAddressPresenter.cityName = "";
            NewAddressPresenter.cityCode = "";
            NewAddressPresenter.districtName = "";
            NewAddressPresenter.districtCode = "";
            tvTitle.setText(getResources().getString(R.string.u_add_address_title));
            scButton.setChecked(false);
        }
    }

    @OnClick({R.id.iv_right, R.id.iv_left, R.id.ll_receiver_city, R.id.btn_receiver_save})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_receiver_city:
                startActivity(new Intent(NewAddressActivity.this, SelectProvinceActivity.class));
                break;
            case R.id.btn_receiver_save:
                initAddress();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again on return from SelectProvinceActivity. An empty
        // provinceCode means no region has been chosen yet, so the city view keeps its layout
        // text.
        if (!NewAddressPresenter.provinceCode.equals("")) {
            tvCity.setText(NewAddressPresenter.provinceName + " " + NewAddressPresenter.cityName + " " + NewAddressPresenter.districtName);
        }
    }

    /**
     * Checks name, phone and details in that order; the first empty one shows a toast and stops
     * the save. Only emptiness is checked, not the phone format. Example: with the name filled and
     * the phone blank, the name is stored, the phone toast shows, and nothing is sent.
     */
    private void initAddress() {
        if (mUserAddressInfo == null) {
            mUserAddressInfo = new UserAddressInfo();
        }

        if (TextUtils.isEmpty(etName.getText().toString())) {
            showToast("请输入收货人姓名");
            return;
        } else {
            mUserAddressInfo.setReceiverName(etName.getText().toString());
        }

        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showToast("请输入正确的联系电话");
            return;
        } else {
            mUserAddressInfo.setMobile(etPhone.getText().toString());
        }

        if (TextUtils.isEmpty(etDetails.getText().toString())) {
            showToast("请输入详细地址");
            return;
        } else {
            // On this path the address type is always 2.
            mUserAddressInfo.setAddressType(2);
            mUserAddressInfo.setDetails(etDetails.getText().toString());
        }

        if (scButton.isChecked()) {
            mUserAddressInfo.setIsDefault(1);
        } else {
            mUserAddressInfo.setIsDefault(0);
        }

        if (!mIsUpdate) {
            controller.createAddress(mUserAddressInfo);
        } else {
            // The update identifies the record by the id of the address being edited, converted to
            // a string.
            mUserAddressInfo.setId(String.valueOf(addressBean.getId()));
            controller.updateAddress(mUserAddressInfo);
        }

    }

    public void closeActivity() {
        // RESULT_OK lets an activity that started this one for a result know that a save went
        // through.
        setResult(RESULT_OK);
        finish();
    }


}
