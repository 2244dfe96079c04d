/*
 * Runs a test-drive booking form where the user enters a phone number, a name and an SMS code,
 * picks a dealer on a separate screen, picks a region with a picker or a location fix, and then
 * submits. initData pre-fills the phone from the stored "account" preference. When the phone
 * equals that account, the code step is skipped and submit sends the form at once; otherwise
 * DriverTestPresenter verifies the code first. The public methods startTime, getCodeError,
 * setClick, turnToNextStep and turnToNextActivity are not called inside this class and serve as
 * entry points for other code. Region names and codes arrive through initCityData and
 * initCityCodeData as parallel lists read by the same picker indices.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.ChatActivity;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.activity.MainActivity;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.dialog.DialogView;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.utils.MyToast;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.common.view.pickview.view.OptionalPickerView;
import com.midanor.geelyconsumer.midanor.controller.DistrictTreeController;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity;
import com.midanor.geelyconsumer.midanor.modulemall.bean.CityDealerBean;
import com.midanor.geelyconsumer.midanor.modulemall.bean.ReqDriverBean;
import com.midanor.geelyconsumer.midanor.modulemall.controller.DriverTestPresenter;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.NewAddressController;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Registers itself as the picker's listener in initCityPicker, so region picks arrive in
 * onOptionsSelect.
 */
public class DriverTestActivity extends BaseActivity implements OptionalPickerView.OnOptionsSelectListener {

    @BindView(R.id.iv_shop_cart)
    ImageView ivService;

    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;

    @BindView(R.id.tv_get_code)
    MicrosoftYaHeiUIBoldTextView tvGetCode;

    @BindView(R.id.sc_data)
    ScrollView scData;

    @BindView(R.id.et_phone)
    SofiaProEditText etPhone;

    @BindView(R.id.et_name)
    SofiaProEditText etName;

    @BindView(R.id.et_code)
    SofiaProEditText etCode;

    @BindView(R.id.tv_shop_name)
    SofiaProTextView tvShopName;

    @BindView(R.id.tv_address)
    SofiaProTextView tvAddress;

    @BindView(R.id.tv_show_conditions)
    CheckBox tvConditions;

    @BindView(R.id.btn_anim_register)
    AnimatedTextView btNext;

    /**
     * Created in initData, which initView runs before any click can reach getCode, submit or the
     * code check.
     */
    private DriverTestPresenter driverTestController;
    private NewAddressController controller;
    /**
     * Holds the running resend countdown so onDestroy can cancel it; each startTime call replaces
     * the reference.
     */
    private CountDownTimer mCountDownTimer;

    private DistrictTreeController mDistrictTreeController;

    private OptionalPickerView mCityPicker;

    /**
     * Name lists and code lists are parallel: mListProvince[i] matches mListProvinceCode[i], and
     * mListCity[i][j] matches mListCityCode[i][j].
     */
    private ArrayList<String> mListProvince = new ArrayList<>();
    private ArrayList<String> mListProvinceCode = new ArrayList<>();
    private ArrayList<ArrayList<String>> mListCity = new ArrayList<>();
    private ArrayList<ArrayList<String>> mListCityCode = new ArrayList<>();

    private String province;
    private String cityName;
    private String provinceCode;
    private String cityCode;
    /**
     * The last picked province and city indices, restored when the picker is shown again.
     */
    private int option1;
    private int optionTwo;

    /**
     * Read from the "from" extra. A value of 1 swaps the back icon for a home icon and makes back
     * navigation open MainActivity.
     */
    private int isFrom = 0;

    private boolean mSelectDealer = false;
    private String dealerId = "";
    /**
     * Stays empty until a dealer comes back from the dealer screen; the register button refuses to
     * continue while it is empty.
     */
    private String dealerCode = "";
    private String dealerName = "";
    private String dealerAddress = "";
    private String dealerTel = "";

    @Override
    protected int initLayout() {
        return R.layout.dt_m_activity_test_driver;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // initData fills in the phone before initListener attaches the TextWatcher, so the
        // pre-fill does not pass through afterTextChanged.
        initData();
        initListener();
        scData.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the progress dialog, then requests a location; the listener closes the dialog before
     * it looks at the result.
     */
    public void initLoc() {
        initDialog();
        MyApplication.getLocation(new MyApplication.MyLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                disDialog();
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        String provinceLoc = aMapLocation.getProvince();
                        String cityLoc = aMapLocation.getCity();
                        String code = aMapLocation.getAdCode();
                        cityCode = code;
                        // Keeps the full area code as cityCode and derives provinceCode by
                        // replacing the last two characters with "00", e.g. "123456" becomes
                        // "123400"; this needs a code at least two characters long.
                        provinceCode = code.substring(0, (code.length() - 2)) + "00";
                        tvAddress.setText(provinceLoc + "  " + cityLoc);
                        Tools.showToast("定位成功");
                    } else {
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        Tools.showToast("定位失败");
                    }
                }
                // The form is made visible whatever the outcome, including a null result.
                scData.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * dialogView is not declared here, so it comes from BaseActivity; it is created once and
     * reused on later calls.
     */
    private void initDialog() {
        if (dialogView == null) {
            dialogView = new DialogView(this);
        }
        dialogView.show();
        dialogView.setMessage("定位中...");
    }

    /**
     * Relies on initDialog having created dialogView first.
     */
    private void disDialog() {
        if (dialogView.isShowing()) {
            dialogView.dismiss();
        }
    }

    private void initListener() {
        mDistrictTreeController = new DistrictTreeController(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. A phone that differs from the stored account re-enables
                // code entry and clears the code field; a matching phone locks the field and shows
                // a notice in it instead.
                if (!etPhone.getText().toString().equals(SharedPreferencesUtil.getString("account", ""))) {
                    tvGetCode.setEnabled(true);
                    etCode.setEnabled(true);
                    tvGetCode.setTextColor(getResources().getColor(R.color.interactiveRed));
                    etCode.setText("");
                } else {
                    tvGetCode.setEnabled(false);
                    tvGetCode.setTextColor(getResources().getColor(R.color.text_gray));
                    etCode.setText("你无需获取验证码");
                    etCode.setEnabled(false);
                }
            }
        });
    }

    @OnClick({
            R.id.iv_left,
            R.id.iv_shop_cart,
            R.id.ll_select_city,
            R.id.tv_get_code,
            R.id.ll_select_shop,
            R.id.tv_conditions,
            R.id.btn_anim_register,
            R.id.iv_right
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                onBackPressed();
                break;
            case R.id.iv_shop_cart:
                // When Tools.isLoginOut() returns true the chat screen opens; otherwise the login
                // screen opens with from=1.
                if (Tools.isLoginOut()) {
                    startActivity(new Intent(this, ChatActivity.class));
                } else {
                    Intent login = new Intent();
                    login.setClass(DriverTestActivity.this, LoginActivity.class);
                    login.putExtra("from", 1);
                    startActivity(login);
                }
                break;
            case R.id.ll_select_city:
                showCityPicker();
                break;
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.ll_select_shop:
                Intent intent = new Intent();
                intent.putExtra("pn18", "");
                intent.setClass(this, DriverTestDealerActivity.class);
                // The request code 10086 is the one onActivityResult matches to read the chosen
                // dealer.
                startActivityForResult(intent, 10086);
                break;
            case R.id.tv_conditions:
                // Opens the terms page in BridgeActivity, with a URL built from
                // AppConfig.BASE_URL.
                String url = AppConfig.BASE_URL + "/consumer/store/index.html?#/order-provisions";
                Intent intent2 = new Intent();
                intent2.putExtra("url", url);
                intent2.putExtra("from", 1);
                intent2.setClass(this, BridgeActivity.class);
                startActivity(intent2);
                break;
            case R.id.btn_anim_register:
                btNext.startAnimation();

                String phone = etPhone.getText().toString();
                String code = etCode.getText().toString();
                String name = etName.getText().toString().trim();

                // The checks run in order, and the first failure shows its toast and breaks out of
                // the switch, so only one message appears per tap.
                if (TextUtils.isEmpty(phone)) {
                    MyToast.showMsg(this, "手机号码不能为空");
                    break;
                }
                if (!FormatUtil.isMobilePhone(phone)) {
                    MyToast.showMsg(this, "请输入正确的手机号码");
                    break;
                }
                if (TextUtils.isEmpty(name)) {
                    MyToast.showMsg(this, "名字不能为空");
                    break;
                }
                if (!FormatUtil.isUserName(name)) {
                    MyToast.showMsg(this, "名字不能包含特殊字符");
                    break;
                }
                if (TextUtils.isEmpty(dealerCode)) {
                    MyToast.showMsg(this, "请选择经销商");
                    break;
                }

                if (!tvConditions.isChecked()) {
                    MyToast.showMsg(this, "请同意《用户注册及隐私条款》");
                    break;
                }
                // Same rule as the TextWatcher: the stored account phone submits directly with no
                // code check.
                if (phone.equals(SharedPreferencesUtil.getString("account", ""))) {
                    submit();
                    break;
                }
                if (TextUtils.isEmpty(code)) {
                    MyToast.showMsg(this, "验证码不能为空");
                    break;
                }
                // The button stays disabled after the verification request until setClick
                // re-enables it.
                driverTestController.verifyCaptcha(phone, code);
                btNext.setEnabled(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10086:
                // The dealer is read only when an Intent came back carrying an "address" bundle
                // that holds a CityDealerBean under the same key.
                if (data != null && !data.equals("")) {
                    Bundle bundle1 = data.getBundleExtra("address");
                    if (bundle1 != null) {
                        mSelectDealer = true;
                        CityDealerBean cityDealerBean = (CityDealerBean) bundle1.getSerializable("address");
                        tvShopName.setText(cityDealerBean.getCompanyName());
                        dealerName = cityDealerBean.getCompanyName();
                        // Setting dealerCode here is what lets the dealer check in onClick pass.
                        dealerCode = cityDealerBean.getDealerCode();
                        dealerAddress = cityDealerBean.getAddress();
                        dealerTel = cityDealerBean.getSalesHotLine();
                    }
                }
                break;
        }

    }

    /**
     * Rejects an empty or malformed phone before any request is made.
     */
    private void getCode() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone) || !FormatUtil.isMobilePhone(phone)) {
            showToast("手机号码不正确");
            return;
        }
        tvGetCode.setTextColor(getResources().getColor(R.color.text_gray));
        // The button is greyed and disabled before sending. It becomes usable again through the
        // countdown's onFinish, through getCodeError, or when afterTextChanged sees a non-account
        // phone.
        tvGetCode.setEnabled(false);
        driverTestController.sendCaptcha(phone, "get_code_phone");
    }


    //倒计时
    public void startTime() {
        tvGetCode.setEnabled(false);
        // Runs for 60 000 ms with a tick each 1000 ms. The label shows whole seconds by integer
        // division, e.g. 59 400 ms left shows "59秒".
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "秒");
                tvGetCode.setTextColor(getResources().getColor(R.color.text_gray));
            }

            // When the countdown ends, the button gets the retry label and its red colour back.
            public void onFinish() {
                tvGetCode.setText("重新获取");
                tvGetCode.setEnabled(true);
                tvGetCode.setTextColor(getResources().getColor(R.color.interactiveRed));
            }

        }.start();
    }

    /**
     * Restores the retry state at once, with no countdown.
     */
    public void getCodeError() {
        tvGetCode.setText("重新获取");
        tvGetCode.setEnabled(true);
        tvGetCode.setTextColor(getResources().getColor(R.color.interactiveRed));
    }

    /**
     * Builds the request from the trimmed name and phone plus the dealer fields stored by
     * onActivityResult, and sends it to the presenter as a Gson JSON string.
     */
    private void submit() {
        ReqDriverBean bean = new ReqDriverBean();
        bean.setCustomerName(etName.getText().toString().trim());
        bean.setDealerId(dealerId);
        bean.setDealerCode(dealerCode);
        bean.setDealerName(dealerName);
        bean.setDealerTel(dealerTel);
        bean.setDealerAddress(dealerAddress);
        bean.setPhoneNumber(etPhone.getText().toString().trim());

        driverTestController.submitReservation(new Gson().toJson(bean));
        // Disabled so the form cannot be sent twice while the request is pending.
        btNext.setEnabled(false);
    }

    private void initData() {
        ivService.setImageResource(R.drawable.dt_icon_customer_service);
        // A non-null, non-empty stored account pre-fills the phone and locks the code field;
        // otherwise the code path is left open.
        if (SharedPreferencesUtil.getString("account", "") != null && !SharedPreferencesUtil.getString("account", "").equals("")) {
            etPhone.setText(SharedPreferencesUtil.getString("account", ""));
            tvGetCode.setEnabled(false);
            tvGetCode.setTextColor(getResources().getColor(R.color.text_gray));
            etCode.setTextColor(getResources().getColor(R.color.text_gray));
            etCode.setText("你无需获取验证码");
            etCode.setEnabled(false);
        } else {
            tvGetCode.setEnabled(true);
            etCode.setEnabled(true);
            tvGetCode.setTextColor(getResources().getColor(R.color.interactiveRed));
            etCode.setText("");
        }
        isFrom = getIntent().getIntExtra("from", 0);
        driverTestController = new DriverTestPresenter(this);
        if (isFrom == 1) {
            ivLeft.setImageResource(R.drawable.dt_icon_home);
        } else {
            ivLeft.setImageResource(R.drawable.dt_ic_back);
        }
        controller = new NewAddressController(this);
        tvTitle.setText(getString(R.string.m_test_driver_title));
    }

    /**
     * Keeps only the province and city levels and ignores listArea. Clearing first makes a
     * repeated load replace the data instead of appending to it; the picker is then built and
     * shown at once.
     */
    public void initCityData(ArrayList<String> listProvince,
                             ArrayList<ArrayList<String>> listCity,
                             ArrayList<ArrayList<ArrayList<String>>> listArea) {
        mListProvince.clear();
        mListCity.clear();
        mListProvince.addAll(listProvince);
        mListCity.addAll(listCity);
        initCityPicker();
    }

    /**
     * Must be filled with the same ordering as initCityData, because onOptionsSelect reads names
     * and codes with the same indices.
     */
    public void initCityCodeData(ArrayList<String> listProvince,
                                 ArrayList<ArrayList<String>> listCity,
                                 ArrayList<ArrayList<ArrayList<String>>> listArea) {
        mListProvinceCode.clear();
        mListCityCode.clear();
        mListProvinceCode.addAll(listProvince);
        mListCityCode.addAll(listCity);
    }

    /**
     * The first tap with no data starts a district load, and the picker appears later when
     * initCityData builds it. If data exists but no picker has been built, the tap does nothing;
     * later taps re-show the picker at the last selection.
     */
    private void showCityPicker() {
        if (mCityPicker == null) {
            if (mListProvince.size() == 0) {
                mDistrictTreeController.loadDistrictTree(true);
            }
        } else {
            if (!mCityPicker.isShowing()) {
                mCityPicker.show();
                mCityPicker.setSelectOptions(option1, optionTwo);
            }
        }
    }

    /**
     * Passes isFrom on so the success screen knows the origin, and finishes this screen so back
     * navigation does not return to the filled form.
     */
    public void turnToNextActivity() {
        btNext.setClickable(true);
        Intent intentScan = new Intent(this, ReservationSuccessActivity.class);
        intentScan.putExtra("from", isFrom);
        startActivity(intentScan);
        finish();
    }


    private void initCityPicker() {
        mCityPicker = new OptionalPickerView(DriverTestActivity.this);
        mCityPicker.setTitle("选择地区");
        mCityPicker.setPicker(mListProvince, mListCity, true);
        mCityPicker.setCyclic(false);
        // A new picker always starts at the first province and the first city.
        mCityPicker.setSelectOptions(0, 0);
        mCityPicker.setOnOptionsSelectListener(this);

        mCityPicker.show();
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3, int type) {
        try {
            province = mListProvince.get(option1);
            provinceCode = mListProvinceCode.get(option1);
            this.option1 = option1;
            this.optionTwo = option2;

            String cityNameTemp = "";
            try {
                if (option2 > -1 && !(mListCityCode.get(option1).get(option2).equals(""))) {
                    cityName = "";
                    cityCode = "";
                    cityName = mListCity.get(option1).get(option2);
                    cityCode = mListCityCode.get(option1).get(option2);
                    cityNameTemp = mListCity.get(option1).get(option2);
                } else {
                    cityName = "";
                    cityCode = "";
                    cityNameTemp = "";
                }
            } catch (Exception e) {
                cityName = "";
                cityCode = "";
                cityNameTemp = "";
            }
            cityName = cityNameTemp;

            // The province and city names are joined with no separator, unlike the two spaces used
            // in the location label.
            tvAddress.setText((province + cityNameTemp));
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // When opened with from=1, the menu is reset to the first entry and MainActivity is
        // launched as a new launcher-style task before this screen closes.
        if (isFrom == 1) {
            Tools.resetMenuList();
            Tools.setMenuList(0, true, R.drawable.dt_icon_menu_home_white);
            MyApplication.positionList = 0;
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            i.setAction(Intent.ACTION_MAIN);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(i);
            finish();
        } else {
            finish();
        }
    }


    /**
     * Public route into submit for code outside this class.
     */
    public void turnToNextStep() {
        submit();
    }

    /**
     * Makes the register button usable again and restores its red text.
     */
    public void setClick() {
        btNext.setEnabled(true);
        btNext.setTextColor(getResources().getColor(R.color.interactiveRed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks do not touch views after the activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
