/*
 * Shows a dealer list for a chosen area and returns the dealer the user picks. On start it hosts a
 * DealerListFragment and asks for the device location. A located district code is turned into its
 * city code and passed to the fragment. The user can also pick a province and city from a
 * two-level picker, which is built only once the name lists arrive through initCityData.
 * Coordinates and area flags are kept in static fields of DealerListFragment, which both paths
 * read and write. returnBackData sends the chosen dealer back to the caller with result code
 * 10086.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.dialog.DialogView;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.pickview.view.OptionalPickerView;
import com.midanor.geelyconsumer.midanor.controller.DistrictTreeController;
import com.midanor.geelyconsumer.midanor.modulemall.bean.DealerAddressBean;
import com.midanor.geelyconsumer.midanor.modulemall.fragment.DealerListFragment;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.NewAddressController;

import java.util.ArrayList;

/**
 * 选择经销商
 */
public class SelectDealerActivity extends BaseActivity implements OptionalPickerView.OnOptionsSelectListener {
    public SelectDealerActivity activity;
    @BindView(R.id.tv_city)
    MicrosoftYaHeiUIBoldTextView tvCity;
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    private DialogView dialogView;
    private NewAddressController controller;
    public AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    public DealerListFragment fragment;
    private String pn18;
    private OptionalPickerView mCityPicker;
    private DistrictTreeController mDistrictTreeController;
    private boolean isFirstLoc = true;
    /**
     * Names and codes are parallel lists: index i of mListProvince must be the same province as
     * index i of mListProvinceCode, and the same holds for the nested city lists of each province.
     */
    private ArrayList<String> mListProvince = new ArrayList<>();
    private ArrayList<String> mListProvinceCode = new ArrayList<>();
    private ArrayList<ArrayList<String>> mListCity = new ArrayList<>();
    private ArrayList<ArrayList<String>> mListCityCode = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.dt_m_activity_select_dealer;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mDistrictTreeController = new DistrictTreeController(this);
        initData();
    }

    /**
     * The waiting dialog is shown before the request, and the callback dismisses it before
     * checking the result, so it closes on success, on error and on a null location.
     */
    public void initLoc() {
        initDialog();
        MyApplication.getLocation(new MyApplication.MyLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                disDialog();
                if (null != aMapLocation) {
                    if (aMapLocation.getErrorCode() == 0) {
                        String province = aMapLocation.getProvince();
                        String city = aMapLocation.getCity();
                        String adCode = aMapLocation.getAdCode();
                        // Coordinates are stored as strings in static fields, so later loads
                        // started from the city picker reuse the last located position.
                        DealerListFragment.latitude = aMapLocation.getLatitude() + "";
                        DealerListFragment.longitude = aMapLocation.getLongitude() + "";

                        // The district code's last two digits are replaced with "00" to get the
                        // city code, e.g. "330106" becomes "3301" and then "330100". With a code
                        // of two characters or fewer, nothing is loaded and the city label is left
                        // unchanged.
                        if (adCode.length() > 2) {
                            // 区县编码转换为所属城市编码
                            adCode = adCode.substring(0, adCode.length() - 2);
                            adCode = adCode + "00";

                            tvCity.setText(province + "  " + city);
                            // The level argument "2" goes with a city code. onOptionsSelect uses
                            // the same "2" for a city code and "1" for a province code.
                            fragment.loadData(adCode, pn18, "2", DealerListFragment.longitude, DealerListFragment.latitude);
                            DealerListFragment.mIsLocationSuccess = true;
                            Tools.showToast("定位成功");
                        }
                    } else {
                        //显示错误信息
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        Tools.showToast("定位失败");
                        // On a failed fix the coordinates are cleared, so any later picker load
                        // sends empty strings.
                        DealerListFragment.latitude = "";
                        DealerListFragment.longitude = "";

                    }
                }
            }
        });
    }

    /**
     * A single dialog instance is created once and reused for every location request.
     */
    private void initDialog() {
        if (dialogView == null) {
            dialogView = new DialogView(this);
        }
        dialogView.show();
        dialogView.setMessage("定位中...");
    }

    /**
     * This needs initDialog to have run first, because dialogView is null until then.
     */
    private void disDialog() {
        if (dialogView.isShowing()) {
            dialogView.dismiss();
        }
    }


    /**
     * The fragment is created and committed before initLoc runs, because the location callback
     * calls fragment.loadData. pn18 comes from the launching intent and is null if that extra is
     * absent.
     */
    private void initData() {
        tvTitle.setText("经销商选择");
        activity = this;
        controller = new NewAddressController(this);
        fragment = new DealerListFragment(activity);
        pn18 = getIntent().getStringExtra("pn18");
        //添加Fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_fragment, fragment);
        transaction.commit();
        initLoc();

    }

    @OnClick({R.id.iv_right, R.id.iv_left, R.id.ll_select_city})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_select_city:
                showCityPicker();
                break;
        }
    }

    /**
     * The first tap with no provinces loaded only starts the district tree load, and the picker
     * appears later when initCityData builds it. If the picker is still null but provinces are
     * already present, a tap does nothing.
     */
    private void showCityPicker() {
        if (mCityPicker == null) {
            if (mListProvince.size() == 0) {
                mDistrictTreeController.loadDistrictTree(true);
            }
        } else {
            if (!mCityPicker.isShowing()) {
                mCityPicker.show();
            }
        }
    }

    private void initCityPicker() {
        mCityPicker = new OptionalPickerView(this);
        mCityPicker.setTitle("选择地区");
        // The true flag and the two lists give a province-then-city picker, and the confirmed
        // indices arrive in onOptionsSelect.
        mCityPicker.setPicker(mListProvince, mListCity, true);
        //设置是否循环滚动
        mCityPicker.setCyclic(false);
        //设置默认选中项
        mCityPicker.setSelectOptions(0, 0);
        //监听确定选择按钮
        mCityPicker.setOnOptionsSelectListener(this);
        mCityPicker.show();
    }

    /**
     * The district level is accepted but dropped, so only two picker levels exist. The lists are
     * cleared and refilled rather than replaced, so the same list objects are handed to the new
     * picker each time.
     */
    public void initCityData(final ArrayList<String> provinceList, final ArrayList<ArrayList<String>> cityList,
                             final ArrayList<ArrayList<ArrayList<String>>> districtList) {
        mListProvince.clear();
        mListCity.clear();
        mListProvince.addAll(provinceList);
        mListCity.addAll(cityList);
        initCityPicker();
    }

    /**
     * The code lists are only stored here, without building or showing anything. They must use the
     * same order as the name lists for onOptionsSelect to pair names with codes.
     */
    public void initCityCodeData(final ArrayList<String> provinceCodeList, final ArrayList<ArrayList<String>> cityCodeList,
                                 final ArrayList<ArrayList<ArrayList<String>>> districtCodeList) {
        mListProvinceCode.clear();
        mListCityCode.clear();
        mListProvinceCode.addAll(provinceCodeList);
        mListCityCode.addAll(cityCodeList);
    }

    /**
     * The dealer is wrapped in a Bundle under "address", and that Bundle is put in the intent
     * under "address" too, so callers must read both levels.
     */
    public void returnBackData(DealerAddressBean addressBean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", addressBean);
        intent.putExtra("address", bundle);
        setResult(10086, intent);
        finish();
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, int options4) {
        // Only the first two indices are used. An out-of-range index, for example when the code
        // lists have not arrived yet, is caught and shown as an invalid-choice toast.
        try {
            String province = mListProvince.get(options1);
            String provinceCode = mListProvinceCode.get(options1);
            String city = mListCity.get(options1).get(options2);
            String cityCode = mListCityCode.get(options1).get(options2);

            tvCity.setText(province + "   " + city);
            // A null city code or an empty city name falls back to loading by province code with
            // level "1". areaType is set to "1" in both branches.
            if (null != cityCode && !city.equals("")) {
                fragment.loadData(cityCode, pn18, "2", DealerListFragment.longitude, DealerListFragment.latitude);
                DealerListFragment.areaType = "1";
            } else {
                fragment.loadData(provinceCode, pn18, "1", DealerListFragment.longitude, DealerListFragment.latitude);
                DealerListFragment.areaType = "1";
            }
        } catch (Exception e) {
            Tools.showToast("无效的选择");
        }

    }

}
