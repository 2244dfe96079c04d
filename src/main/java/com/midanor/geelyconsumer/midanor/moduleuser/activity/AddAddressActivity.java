/*
 * Lets the user create a new delivery address, or edit one passed in, and then sends it to the
 * server. initView builds the two helpers and reads the intent. Tapping the region row asks
 * DistrictTreePresenter to load the district tree, which comes back through initCityData and
 * initCityCodeData and opens a three-level picker. onOptionsSelect copies the picked names and
 * codes into mUserAddressInfo. initAddress then checks the form, fills the rest of that bean and
 * hands it to NewAddressController as JSON. onStop cancels both helpers' requests.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.common.view.pickview.view.OptionalPickerView;
import com.midanor.geelyconsumer.midanor.presenter.DistrictTreePresenter;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspAddressBean;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.NewAddressController;
import com.midanor.geelyconsumer.midanor.utils.ClickThrottle;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 添加地址
 */
public class AddAddressActivity extends BaseActivity implements OptionalPickerView.OnOptionsSelectListener {
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.et_receiver_name)
    SofiaProEditText etName;
    @BindView(R.id.et_receiver_phone)
    SofiaProEditText etPhone;
    @BindView(R.id.et_receiver_details)
    SofiaProEditText etDetails;
    @BindView(R.id.tv_receiver_city)
    SofiaProTextView tvCity;
    @BindView(R.id.tv_receiver_street)
    SofiaProTextView tvStreet;
    @BindView(R.id.ll_receiver_city)
    LinearLayout llReceiverCity;
    @BindView(R.id.btn_receiver_save)
    AnimatedTextView btSave;
    @BindView(R.id.sc_button)
    SwitchCompat scButton;

    /**
     * Sends the create or update request that initAddress builds.
     */
    private NewAddressController controller;
    /**
     * Loads the district tree that feeds the city picker.
     */
    private DistrictTreePresenter mDistrictTreeController;
    /**
     * Bean that collects the form. In update mode it starts as the bean from the intent, so any
     * field the user does not touch keeps its old value when it is sent.
     */
    private RspAddressBean mUserAddressInfo;

    /**
     * Picker data is kept as parallel lists: province i has the cities in mListCity.get(i), and
     * city j of that province has the areas in mListArea.get(i).get(j). Each code list mirrors its
     * name list index for index.
     */
    private ArrayList<String> mListProvince = new ArrayList<>();
    private ArrayList<String> mListProvinceCode = new ArrayList<>();
    private ArrayList<ArrayList<String>> mListCity = new ArrayList<>();
    private ArrayList<ArrayList<String>> mListCityCode = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> mListArea = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> mListAreaCode = new ArrayList<>();

    /**
     * Last picker selection, restored when the picker is shown again.
     */
    private int optionOne;
    private int optionTwo;
    private int optionThree;

    /**
     * Created only once the district tree arrives, so it stays null until then.
     */
    private OptionalPickerView mCityPicker;
    /**
     * True when the intent's "update" extra asks to edit an existing address instead of creating
     * one.
     */
    private boolean mIsUpdate = false;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_add_address;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        controller = new NewAddressController(this);
        mDistrictTreeController = new DistrictTreePresenter(this);
        initData();
    }

    private void initData() {
        // The "update" extra picks the mode. Without it a new address is created and the default
        // switch starts on.
        mIsUpdate = getIntent().getBooleanExtra("update", false);
        if (mIsUpdate) {
            tvTitle.setText(getResources().getString(R.string.u_add_address_update));
            // Edit mode expects a serialized RspAddressBean under "address", which initViewData
            // reads straight away.
            mUserAddressInfo = (RspAddressBean) getIntent().getSerializableExtra("address");
            initViewData();
        } else {
            scButton.setChecked(true);
            tvTitle.setText(getString(R.string.u_add_address_title));
        }

    }

    /**
     * 源数据
     */
    public void initCityData(ArrayList<String> provinceList, ArrayList<ArrayList<String>> cities, ArrayList<ArrayList<ArrayList<String>>> listDists) {
        // Replaces the name lists with the loaded tree, then builds and shows the picker. The code
        // lists from initCityCodeData must have the same shape, so that onOptionsSelect finds a
        // code at every index it reads.
        mListArea.clear();
        mListProvince.clear();
        mListCity.clear();
        mListProvince.addAll(provinceList);
        mListCity.addAll(cities);
        mListArea.addAll(listDists);
        initCityPicker();
    }

    /**
     * code
     */
    public void initCityCodeData(ArrayList<String> provinceListCode, ArrayList<ArrayList<String>> citiesCode, ArrayList<ArrayList<ArrayList<String>>> listDistsCode) {
        // Only stores the codes and does not touch the picker.
        mListAreaCode.clear();
        mListProvinceCode.clear();
        mListCityCode.clear();
        mListProvinceCode.addAll(provinceListCode);
        mListCityCode.addAll(citiesCode);
        mListAreaCode.addAll(listDistsCode);
    }


    private void initViewData() {
        etPhone.setText(mUserAddressInfo.getMobile());
        etName.setText(mUserAddressInfo.getReceiverName());
        etDetails.setText(mUserAddressInfo.getDetails());
        // Joins province, city and district with no separator and then strips every "null" text.
        // For example, "A" + null + "B" gives "AnullB", which shows as "AB".
        tvCity.setText((mUserAddressInfo.getProvince() + mUserAddressInfo.getCity() + mUserAddressInfo.getDistrict()).replace("null", ""));
        // Only an isDefault of exactly 1 turns the switch on.
        if (mUserAddressInfo.getIsDefault() == 1) {
            scButton.setChecked(true);
        } else {
            scButton.setChecked(false);
        }
    }

    /**
     * On the first tap with no data, this starts the load, and the picker appears when the data
     * arrives. While the load runs, further taps do nothing because the picker is still null.
     * Later taps reopen the picker at the last selection.
     */
    private void showCityPicker() {
        if (mCityPicker == null) {
            if (mListProvince.size() == 0) {
                mDistrictTreeController.loadDistrictTree(false);
            }
        } else if (!mCityPicker.isShowing()) {
            mCityPicker.show();
            // The selection is set after show so the wheels start at the last choice instead of
            // the first entries.
            mCityPicker.setSelectOptions(optionOne, optionTwo, optionThree);
        }
    }

    private void initCityPicker() {
        // Each call makes a new picker that starts at the first province, city and area.
        mCityPicker = new OptionalPickerView<>(this);
        // 设置三级联动数据
        mCityPicker.setTitle("选择地区");
        mCityPicker.setPicker(mListProvince, mListCity, mListArea, true);
        mCityPicker.setCyclic(false);
        mCityPicker.setSelectOptions(0, 0, 0);
        mCityPicker.setOnOptionsSelectListener(this);
        mCityPicker.show();
    }

    private void initAddress() {
        // ClickThrottle makes fast repeat taps do nothing.
        if (!ClickThrottle.isFastClick()) {
            if (mUserAddressInfo == null) {
                mUserAddressInfo = new RspAddressBean();
            }
            // Checks run in the order name, phone, region, details. The first failure shows a
            // toast and stops, but a name or phone already copied into the bean stays there.
            if (TextUtils.isEmpty(etName.getText().toString())) {
                showToast("请输入收货人姓名");
            } else if (!FormatUtil.isUserName(etName.getText().toString())) {
                showToast("姓名不能包含非法字符");
            } else {
                mUserAddressInfo.setReceiverName(etName.getText().toString());
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showToast("请输入联系电话");
                } else if (!FormatUtil.isMobilePhone(etPhone.getText().toString())) {
                    showToast("请输入正确的电话号码");
                } else {
                    mUserAddressInfo.setMobile(etPhone.getText().toString());
                    // The region is judged only by the label text, which can be filled by a picker
                    // choice, by the edit data or by setCityName.
                    if (tvCity.getText().toString().equals("")) {
                        showToast("请选择所在区域");
                    } else {
                        // The default flag is set before the details check, so it is stored in the
                        // bean even when that check fails.
                        if (scButton.isChecked()) {
                            mUserAddressInfo.setIsDefault(1);
                        } else {
                            mUserAddressInfo.setIsDefault(0);
                        }
                        if (TextUtils.isEmpty(etDetails.getText().toString())) {
                            showToast("请输入详细地址");
                        } else {
                            // Address type is always 2 here. Gson serializes the whole bean,
                            // including any region codes set in onOptionsSelect.
                            mUserAddressInfo.setAddressType(2);
                            mUserAddressInfo.setDetails(etDetails.getText().toString());
                            Gson gson = new Gson();
                            String json = gson.toJson(mUserAddressInfo);
                            btSave.startAnimation();
                            // The update extra read in initData decides between the update and
                            // create calls.
                            if (mIsUpdate) {
                                controller.updateAddress(json);
                            } else {
                                controller.createAddress(json);
                            }
                        }
                    }
                }
            }
        }
    }

    public void closeActivity() {
        setResult(RESULT_OK);
        finish();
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
                // The keyboard is hidden first so it does not cover the picker.
                Tools.hideSoftInput(this, llReceiverCity);
                showCityPicker();
                break;
            case R.id.btn_receiver_save:
                initAddress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, int tag) {
        try {
            // The indices are saved before any lookup, so the picker reopens on this choice even
            // if a lookup below throws.
            optionOne = options1;
            optionTwo = options2;
            optionThree = options3;
            //获取选中了哪个省
            String province = mListProvince.get(options1);
            String provinceCode = mListProvinceCode.get(options1);
            String city;
            String cityCode;
            // A city is kept only when the city index is non-negative and its code is not empty.
            // Otherwise both the name and the code are blank.
            if (options2 > -1 && (!mListCityCode.get(options1).get(options2).equals(""))) {
                cityCode = mListCityCode.get(options1).get(options2);
                city = mListCity.get(options1).get(options2);
            } else {
                cityCode = "";
                city = "";
            }
            String distinct;
            String distinctCode = "";
            // A district needs both lower indices to be non-negative. Its code then comes from
            // mListAreaCode at the same position.
            if (options2 > -1 && options3 > -1) {
                distinct = mListArea.get(options1).get(options2).get(options3);
                distinctCode = mListAreaCode.get(options1).get(options2).get(options3);
            } else {
                distinct = "";
            }
            // Builds the label from the non-empty parts, two spaces apart. For example, "P", "C"
            // and "" give "P  C".
            String cityName = "";
            if (province != null && !province.equals("")) {
                cityName += province;
            }
            if (city != null && !city.equals("")) {
                cityName += "  " + city;
            }
            if (distinct != null && !distinct.equals("")) {
                cityName += "  " + distinct;
            }
            tvCity.setText(cityName);
            if (mUserAddressInfo == null) {
                mUserAddressInfo = new RspAddressBean();
            }
            mUserAddressInfo.setProvince(province);
            mUserAddressInfo.setProvinceCode(provinceCode);
            // The bean gets names and codes together, and a blank city code leaves the city name
            // blank.
            if (cityCode.equals("")) {
                mUserAddressInfo.setCity("");
            } else {
                mUserAddressInfo.setCity(city);
            }
            mUserAddressInfo.setCityCode(cityCode);
            mUserAddressInfo.setDistrict(distinct);
            mUserAddressInfo.setDistrictCode(distinctCode);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with request and result code 1001 puts its "getCarPlace" string into the region
        // label. It does not fill the bean's region fields.
        if (1001 == requestCode && 1001 == resultCode) {
            Bundle b = data.getExtras();
            String city = b.getString("getCarPlace");
            tvCity.setText(city);
        }

    }

    /**
     * Sets only the label; the bean's region fields stay unchanged.
     */
    public void setCityName(String cityName, boolean isReceiveCity) {
        tvCity.setText(cityName);
    }

    @Override
    protected void onStop() {
        // Cancels both helpers' requests when the screen stops, so their pending replies are
        // dropped.
        super.onStop();
        controller.cancelRequest();
        mDistrictTreeController.cancelRequest();
    }
}
