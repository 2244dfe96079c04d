/*
 * Lets the user pick which server environment and payment environment the app uses, and edit three
 * service URLs, all kept in UrlConfig. On creation the screen reads the current settings from
 * UrlConfig into the radio buttons and text fields. Choosing save in the menu validates the inputs
 * and, only if all pass, writes every setting back, clears the service cache of RetrofitClient and
 * closes. Each environment is an integer code, mapped to a radio button in initView and back to
 * the same code when saving, so the two switches must stay in step.
 */
package com.midanor.geelyconsumer.geely.activity.settings;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.netapi.RetrofitClient;
import com.midanor.geelyconsumer.common.geely.netapi.UrlConfig;

/**
 * 描述：设置网络地址
 */
public class IpAddrActivity extends BaseActivity {

    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.toolbar_actionbar) Toolbar toolbarActionbar;

    /**
     * Custom environment: when chosen, the two address fields become editable, and both must start
     * with http before saving.
     */
    @BindView(R.id.radio_custom) RadioButton radioCustom;
    @BindView(R.id.edit_ip) EditText editIp;
    @BindView(R.id.input_ip) TextInputLayout inputIp;
    @BindView(R.id.edit_ip_h5) EditText editIpH5;
    @BindView(R.id.input_ip_h5) TextInputLayout inputIpH5;

    /**
     * Fixed environments, each saved as a single integer code.
     */
    @BindView(R.id.radio_g03) RadioButton radioG03;
    @BindView(R.id.radio_c01) RadioButton radioC01;
    @BindView(R.id.radio_c02) RadioButton radioC02;
    @BindView(R.id.radio_stage) RadioButton radioStage;
    @BindView(R.id.radio_product) RadioButton radioProduct;

    @BindView(R.id.radio_test_in) RadioButton radioTestIn;
    @BindView(R.id.radio_test_out) RadioButton radioTestOut;
    @BindView(R.id.radio_dev_in) RadioButton radioDevIn;

    /**
     * radioGroup holds the server environment choice; radioGroupPay holds the payment choice, test
     * or release.
     */
    @BindView(R.id.radio_group) RadioGroup radioGroup;
    @BindView(R.id.radio_test) RadioButton radioTest;
    @BindView(R.id.radio_release) RadioButton radioRelease;
    @BindView(R.id.radio_group_pay) RadioGroup radioGroupPay;

    @BindView(R.id.edit_weather) EditText editWeather;
    @BindView(R.id.input_weather) TextInputLayout inputWeather;

    @BindView(R.id.edit_travel) EditText editTravel;
    @BindView(R.id.input_travel) TextInputLayout inputTravel;

    @BindView(R.id.edit_blue_store) EditText editBlueStore;
    @BindView(R.id.input_blue_store) TextInputLayout inputBlueStore;

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_ip_addr;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup happens in the private initView here; the overridden initView hook above is left
        // empty.
        setActionBarToolbarTitle("环境设置");
        initView();
    }

    private void initView() {
        // Watchers are added before the fields are filled, so errors are cleared by any later
        // edit, including the programmatic fills below.
        editIp.addTextChangedListener(new ErrorClearWatcher(inputIp));
        editIpH5.addTextChangedListener(new ErrorClearWatcher(inputIpH5));
        editWeather.addTextChangedListener(new ErrorClearWatcher(inputWeather));
        editTravel.addTextChangedListener(new ErrorClearWatcher(inputTravel));
        editBlueStore.addTextChangedListener(new ErrorClearWatcher(inputBlueStore));
        editWeather.setText(UrlConfig.getWeatherUrl());
        editTravel.setText(UrlConfig.getTravelingUrl());
        editBlueStore.setText(UrlConfig.getBlueStoreUrl());

        // A pay environment of true selects the test button, false the release button.
        if (UrlConfig.isPayEnv()) {
            radioTest.setChecked(true);
        } else {
            radioRelease.setChecked(true);
        }

        // The listener is registered before the switch below checks the saved environment's
        // button. That initial check therefore already fires it and sets the address fields'
        // enabled state and text.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                editIp.setEnabled(checkedId == R.id.radio_custom);
                editIpH5.setEnabled(checkedId == R.id.radio_custom);
                // Only the custom choice enables the two address fields. They are filled from
                // UrlConfig only when the stored environment is already custom (-1). Any other
                // choice, or custom over a fixed stored environment, empties them, so the user
                // must type both addresses.
                if (checkedId == R.id.radio_custom && UrlConfig.getIpEnv() == -1) {
                    editIp.setText(UrlConfig.getAccessUrl());
                    editIpH5.setText(UrlConfig.getResourceUrl());
                } else {
                    editIp.getText().clear();
                    editIpH5.getText().clear();
                }
            }
        });
        // An unknown stored code checks no button and fires no listener, leaving the address
        // fields in their layout state.
        switch (UrlConfig.getIpEnv()) {
            case -1: radioCustom.setChecked(true); break;
            case 3: radioG03.setChecked(true); break;
            case 4: radioC01.setChecked(true); break;
            case 5: radioC02.setChecked(true); break;
            case 6: radioStage.setChecked(true); break;
            case 7: radioProduct.setChecked(true); break;
            case 0: radioTestIn.setChecked(true); break;
            case 1: radioTestOut.setChecked(true); break;
            case 2: radioDevIn.setChecked(true); break;
            default:
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.gl_menu_language, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.item_save:
                // If validation fails nothing is written and the screen stays open, with the error
                // shown on each bad field.
                if (isInputAddrCurrent()) {
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.radio_custom:
                            // Custom mode stores code -1 together with both addresses; the other
                            // buttons store only their code.
                            UrlConfig.setCustomEnv(-1,
                                    editIp.getText().toString(), editIpH5.getText().toString());
                            break;
                        case R.id.radio_g03:
                            UrlConfig.setIpEnv(3);
                            break;
                        case R.id.radio_c01:
                            UrlConfig.setIpEnv(4);
                            break;
                        case R.id.radio_c02:
                            UrlConfig.setIpEnv(5);
                            break;
                        case R.id.radio_stage:
                            UrlConfig.setIpEnv(6);
                            break;
                        case R.id.radio_product:
                            UrlConfig.setIpEnv(7);
                            break;
                        case R.id.radio_test_in:
                            UrlConfig.setIpEnv(0);
                            break;
                        case R.id.radio_test_out:
                            UrlConfig.setIpEnv(1);
                            break;
                        case R.id.radio_dev_in:
                            UrlConfig.setIpEnv(2);
                            break;
                        default:
                    }

                    switch (radioGroupPay.getCheckedRadioButtonId()) {
                        case R.id.radio_test:
                            UrlConfig.setPayEnv(true);
                            break;
                        case R.id.radio_release:
                            UrlConfig.setPayEnv(false);
                            break;
                        default:
                    }
                    UrlConfig.setWeatherUrl(editWeather.getText().toString());
                    UrlConfig.setTravelingUrl(editTravel.getText().toString());
                    UrlConfig.setBlueStoreUrl(editBlueStore.getText().toString());
                    // Cleared only after all settings have been written.
                    RetrofitClient.clearServiceCache();
                    finish();
                }
                break;
            default :
        }
        // Every item, saved or not, still passes to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    private boolean isInputAddrCurrent() {
        boolean isCurrent = true;
        // The two custom addresses are validated only while custom is selected; the three service
        // URLs are always validated.
        if (radioGroup.getCheckedRadioButtonId() == R.id.radio_custom) {
            if (TextUtils.isEmpty(editIp.getText().toString())
                    || !editIp.getText().toString().startsWith("http")) {
                inputIp.setError("不正确的地址");
                isCurrent = false;
            }
            if (TextUtils.isEmpty(editIpH5.getText().toString())
                    || !editIpH5.getText().toString().startsWith("http")) {
                inputIpH5.setError("不正确的地址");
                isCurrent = false;
            }
        }
        if (TextUtils.isEmpty(editWeather.getText().toString())
                || !editWeather.getText().toString().startsWith("http")) {
            inputWeather.setError("不正确的地址");
            isCurrent = false;
        }
        if (TextUtils.isEmpty(editTravel.getText().toString())
                || !editTravel.getText().toString().startsWith("http")) {
            inputTravel.setError("不正确的地址");
            isCurrent = false;
        }
        if (TextUtils.isEmpty(editBlueStore.getText().toString())
                || !editBlueStore.getText().toString().startsWith("http")) {
            inputBlueStore.setError("不正确的地址");
            isCurrent = false;
        }
        return isCurrent;
    }

    /**
     * 描述：自定义地址错误清除
     */
    private class ErrorClearWatcher implements TextWatcher {
        private TextInputLayout inputLayout;

        public ErrorClearWatcher(TextInputLayout inputLayout) {
            this.inputLayout = inputLayout;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any change, even one made by setText, removes the error and disables the error area
            // of the linked layout.
            inputLayout.setError(null);
            inputLayout.setErrorEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

}
