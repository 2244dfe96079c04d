/*
 * Lets the user pick a dealer for a test drive by hosting a DriverDealerListFragment, seeding it
 * from the device location and letting the user change region through a province and city picker.
 * On start, initView creates the district presenter, and initData then adds the fragment and calls
 * initLoc. The location callback writes coordinates into static fields of DriverDealerListFragment
 * and asks the fragment to load dealers for the located area. Region data arrives through
 * initCityData and initCityCodeData, which fill parallel name and code lists that onOptionsSelect
 * reads together. returnBackData hands the chosen dealer back to the caller and closes the screen.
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
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.dialog.DialogView;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.pickview.view.OptionalPickerView;
import com.midanor.geelyconsumer.midanor.presenter.DistrictTreePresenter;
import com.midanor.geelyconsumer.midanor.modulemall.bean.CityDealerBean;
import com.midanor.geelyconsumer.midanor.modulemall.fragment.DriverDealerListFragment;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.NewAddressController;

import java.util.ArrayList;

public class DriverTestDealerActivity extends BaseActivity implements OptionalPickerView.OnOptionsSelectListener {
    public AMapLocationClient mLocationClient = null;
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.tv_city)
    MicrosoftYaHeiUIBoldTextView tvCity;
    /**
     * Created in initData, then driven through loadData by both the location callback and
     * onOptionsSelect.
     */
    public DriverDealerListFragment fragment;
    public DriverTestDealerActivity activity;
    private DialogView dialogView;

    private DistrictTreePresenter mDistrictTreeController;
    private OptionalPickerView mCityPicker;
    /**
     * Names and codes are kept in parallel lists. The same province index, and the same city index
     * within it, must pick a name and its code, because onOptionsSelect reads both at the same
     * positions.
     */
    private ArrayList<String> mListProvince = new ArrayList<>();
    private ArrayList<String> mListProvinceCode = new ArrayList<>();
    private ArrayList<ArrayList<String>> mListCity = new ArrayList<>();
    private ArrayList<ArrayList<String>> mListCityCode = new ArrayList<>();
    private String pn18;
    private NewAddressController controller;

    @Override
    protected int initLayout() {
        return R.layout.dt_m_activity_select_dealer;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mDistrictTreeController = new DistrictTreePresenter(this);
        initData();
    }

    public void initLoc() {
        // The progress dialog is created before the request so that disDialog, which runs first in
        // the callback, has a dialog to check.
        initDialog();
        MyApplication.getLocation(new MyApplication.MyLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                disDialog();
                // A null location is ignored without a toast, which leaves the dialog closed and
                // the coordinates as they were.
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        String province = amapLocation.getProvince();
                        String city = amapLocation.getCity();
                        String code = amapLocation.getAdCode();
                        // The coordinates are shared through static fields of the fragment rather
                        // than passed to loadData.
                        DriverDealerListFragment.latitude = "" + amapLocation.getLatitude();//获取纬度
                        DriverDealerListFragment.longitude = "" + amapLocation.getLongitude();//获取经度

                        // The last two characters of the area code are replaced with "00", so
                        // "330106" becomes "330100", and that code is what the fragment loads. A
                        // code of two characters or fewer skips both the load and the success
                        // flag.
                        if (code.length() > 2) {
                            String c = code.substring(0, code.length() - 2) + "00";

                            tvCity.setText(province + "  " + city);
                            fragment.loadData(c);
                            DriverDealerListFragment.mIsLocationSuccess = true;
                            Tools.showToast("定位成功");
                        }

                    } else {
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                        Tools.showToast("定位失败");
                        // On an error code the coordinates are cleared to empty strings and the
                        // fragment is not asked to load.
                        DriverDealerListFragment.latitude = "";
                        DriverDealerListFragment.longitude = "";
                    }
                }
            }
        });
    }


    private void initDialog() {
        if (dialogView == null) {
            dialogView = new DialogView(this);
        }
        dialogView.show();
        dialogView.setMessage("定位中...");
    }


    /**
     * Assumes initDialog ran first; it is only called from the location callback that initLoc
     * registers after creating the dialog.
     */
    private void disDialog() {
        if (dialogView.isShowing())
            dialogView.dismiss();
    }

    private void initData() {
        tvTitle.setText("经销商选择");
        activity = this;
        controller = new NewAddressController(this);
        // The fragment must exist before initLoc runs, because the location callback calls
        // fragment.loadData.
        fragment = new DriverDealerListFragment(activity);
        pn18 = getIntent().getStringExtra("pn18");

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_fragment, fragment);
        transaction.commit();

        initLoc();
    }

    /**
     * The picker is built lazily. On the first tap with no province data, the presenter is asked
     * for the district tree, and initCityData then builds and shows the picker. Later taps reopen
     * the existing picker.
     */
    private void showCityPicker() {
        if (mCityPicker == null) {
            if (mListProvince.size() == 0)
                mDistrictTreeController.loadDistrictTree(true);

        } else if (!mCityPicker.isShowing()) {
            mCityPicker.show();
        }
    }

    private void initCityPicker() {
        mCityPicker = new OptionalPickerView<String>(this);
        mCityPicker.setTitle("选择地区");
        // Two linked columns, provinces and their cities; the area lists passed to initCityData
        // are not used here.
        mCityPicker.setPicker(mListProvince, mListCity, true);
        mCityPicker.setCyclic(false);
        mCityPicker.setSelectOptions(0, 0);
        mCityPicker.setOnOptionsSelectListener(this);
        mCityPicker.show();
    }

    /**
     * Clears the name lists before adding, so a second delivery of the tree does not duplicate
     * entries; each call builds a new picker.
     */
    public void initCityData(ArrayList<String> listProvince, ArrayList<ArrayList<String>> listCity, ArrayList<ArrayList<ArrayList<String>>> listArea) {
        mListProvince.clear();
        mListCity.clear();
        mListProvince.addAll(listProvince);
        mListCity.addAll(listCity);

        initCityPicker();
    }

    /**
     * Fills only the code lists and does not touch the picker. A selection made before this has
     * run fails the code lookup and ends in the invalid-choice toast.
     */
    public void initCityCodeData(ArrayList<String> listProvince, ArrayList<ArrayList<String>> listCity, ArrayList<ArrayList<ArrayList<String>>> listArea) {
        mListProvinceCode.clear();
        mListCityCode.clear();
        mListProvinceCode.addAll(listProvince);
        mListCityCode.addAll(listCity);
    }


    /**
     * The bean is wrapped in a Bundle stored under "address", inside an intent extra also named
     * "address", and returned with result code 10086. The caller must unwrap both levels.
     */
    public void returnBackData(CityDealerBean cityBean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", cityBean);
        intent.putExtra("address", bundle);
        this.setResult(10086, intent);
        finish();
    }


    @Override
    public void onOptionsSelect(int options1, int option2, int options3, int v) {

        try {
            String str = mListProvince.get(options1);
            String strCode = mListProvinceCode.get(options1);
            String city = mListCity.get(options1).get(option2);
            String cityCode = mListCityCode.get(options1).get(option2);
            tvCity.setText(str + "   " + city);
            // With no city code or an empty city name, the province code is used instead. For
            // example, picking index 2 then 0 loads mListCityCode.get(2).get(0) when it is usable,
            // otherwise mListProvinceCode.get(2). Either way, areaType is set to "1".
            if (cityCode == null || city.equals("")) {

                fragment.loadData(strCode);
                DriverDealerListFragment.areaType = "1";

            } else {
                fragment.loadData(cityCode);
                DriverDealerListFragment.areaType = "1";
            }

        } catch (Exception e) {
            Tools.showToast("无效的选择");
        }

    }

    @OnClick({R.id.iv_right, R.id.iv_left, R.id.ll_select_city})
    void onClick(View view) {
        switch (view.getId()) {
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


}
