/*
 * Runs the sign-in screen against LoginContract.Presenter. initView wires the fields and clicks,
 * builds the presenter with the login-record and bound-vehicle stores, and asks it for saved
 * records, which come back through showLatestLoginRecord. A login tap passes the trimmed account,
 * password and remember flag to the presenter. The presenter answers through the show callbacks
 * and loginSuccess, which opens the main screen and finishes this one. The register and
 * forgot-password links both open RegistVehicleNetActivity with the typed account and a flag that
 * selects the mode.
 */
package com.midanor.geelyconsumer.geely.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.entity.LoginRecord;
import com.midanor.geelyconsumer.common.geely.database.dao.BindVehicleInfoDao;
import com.midanor.geelyconsumer.geely.activity.main.MainActivity;
import com.midanor.geelyconsumer.geely.dao.LoginRecordDao;

/**
 * Car-net sign-in: account and password, with the last account (and its password when it was
 * remembered) filled in; links to registration and to the password reset by SMS code.
 */
public class LoginActivity extends BaseActivity implements LoginContract.View, View.OnClickListener {
    /**
     * Intent extra holding a phone number; when it is present, the number replaces the account
     * field and the password field is cleared.
     */
    public static final String KEY_PHONE_NUMBER = "key_phone_number";

    private EditText etAccount;
    private EditText etPassword;
    private CheckBox cbRemember;
    private LoginContract.Presenter presenter;

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_login;
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        etAccount = (EditText) findViewById(R.id.et_account);
        etPassword = (EditText) findViewById(R.id.et_password);
        cbRemember = (CheckBox) findViewById(R.id.cb_remember);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_regist).setOnClickListener(this);
        findViewById(R.id.tv_forget_password).setOnClickListener(this);
        presenter = new LoginPresenter(this, new LoginRecordDao(this), new BindVehicleInfoDao(this));
        presenter.getLoginRecords();
        // The extra is applied after the records are requested. If the records arrive during that
        // call, the phone from the intent overwrites them; if they arrive later,
        // showLatestLoginRecord overwrites the phone.
        String phone = getIntent().getStringExtra(KEY_PHONE_NUMBER);
        if (!TextUtils.isEmpty(phone)) {
            etAccount.setText(phone);
            etPassword.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        // The account is read for every click because both branches use it; trimming means
        // surrounding spaces are not counted.
        String account = etAccount.getText().toString().trim();
        int id = v.getId();
        if (id == R.id.btn_login) {
            presenter.login(account, etPassword.getText().toString().trim(), cbRemember.isChecked());
        } else {
            // Only three views have this listener, so this branch handles either register or
            // forgot password; the flag is true only for register.
            Intent intent = new Intent(this, RegistVehicleNetActivity.class);
            intent.putExtra(RegistVehicleNetActivity.KEY_IS_REGIST, id == R.id.tv_regist);
            intent.putExtra(RegistVehicleNetActivity.KEY_MOBILE, account);
            startActivity(intent);
        }
    }

    @Override
    public void showLatestLoginRecord(LoginRecord record) {
        if (record != null) {
            etAccount.setText(record.getAccount());
            String password = record.getPassword();
            etPassword.setText(password);
            // Remember is ticked only when a saved password exists, so a record with an empty
            // password leaves it unticked.
            cbRemember.setChecked(!TextUtils.isEmpty(password));
        }
    }

    @Override
    public void showUserAndPswError() {
        // A missing account and password shows the same phone prompt as a missing account alone.
        showCenterToast(getString(R.string.please_enter_phone));
    }

    @Override
    public void showUsrError() {
        showCenterToast(getString(R.string.please_enter_phone));
    }

    @Override
    public void showPswError() {
        showCenterToast(getString(R.string.please_enter_password));
    }

    @Override
    public void showLoading(boolean show, Object tag) {
        // The tag is not used; one loading dialog serves every request.
        if (show) {
            showLoadDialog();
        } else {
            dissMissDialog();
        }
    }

    /**
     * A server error code shows its "error_<code>" text when there is one.
     */
    @Override
    public void showError(String error) {
        // getIdentifier returns 0 when no string has that name. For example, an error "1001" looks
        // up error_1001, and if that string is missing, the raw error text is shown.
        int id = getResources().getIdentifier("error_" + error, "string", getPackageName());
        showCenterToast(id != 0 ? getString(id) : error);
    }

    @Override
    public void loginSuccess() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing means Back from the main screen does not return to sign-in.
        finish();
    }
}
