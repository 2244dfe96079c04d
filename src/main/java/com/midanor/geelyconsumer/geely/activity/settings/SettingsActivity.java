/*
 * Runs the settings screen, where a switch turns PIN protection on or off, a row starts a PIN
 * reset and a button logs the user out. A tap on the switch is never kept as it stands: the
 * listener opens a PinDialog, either at once to disable or after a server check to enable, and the
 * dialog callbacks set the switch from the PIN state stored for the current user. An
 * AuthPasswordSuccessEvent from EventBus opens the dialog in RESET mode. Logout asks for
 * confirmation, then sends a logout request and hands the session to LoginSessionUtils on success.
 */
package com.midanor.geelyconsumer.geely.activity.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.requset.LogoutRequest;
import com.midanor.geelyconsumer.common.geely.data.response.LoginResponse;
import com.midanor.geelyconsumer.common.geely.data.response.VerifyPinResponse;
import com.midanor.geelyconsumer.common.geely.event.AuthPasswordSuccessEvent;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.geely.activity.pin.PinDialog;
import com.midanor.geelyconsumer.geely.dao.PinStateDao;
import com.midanor.geelyconsumer.geely.dialog.ConfirmDialog;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;
import com.midanor.geelyconsumer.geely.utils.LoginSessionUtils;
import com.kyleduo.switchbutton.SwitchButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.sb_pin)
    SwitchButton sbPin;

    private LogoutObserver exitLogSubscriber = null;

    /**
     * Turning the switch off opens the dialog in CLOSE_VERIFY mode, while turning it on first asks
     * the server whether a PIN exists. Either way the switch is flipped back, so a tap from off to
     * on leaves it showing off until a dialog finishes and the stored state is reloaded.
     */
    private CompoundButton.OnCheckedChangeListener pinCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!isChecked){
                showPin(PinDialog.PinMode.CLOSE_VERIFY);
            }else if (isChecked){
                requestPinExist(true);
            }
            // Revert the toggle; the PIN dialog callbacks set the final state
            setSbPinCheck(!isChecked);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber
        // registers twice, so each instance registers only here.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_settings;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView() {
        setActionBarToolbarTitle(getString(R.string.setting));

    }

    /**
     * Reads the stored PIN switch for the current user through a new PinStateDao. Callers treat
     * only the value 1 as enabled, so any other value shows the switch off.
     */
    private int getPinSwitch(){
        PinStateDao pinStateDao = new PinStateDao(SettingsActivity.this);
        return pinStateDao.getPinSwitch(MyApplication.getUserId_2());
    }

    private void initData() {
        // Goes through setSbPinCheck so that loading the stored state does not fire
        // pinCheckListener and open a dialog.
        setSbPinCheck(getPinSwitch()==1);
    }

    /**
     * Both callbacks ignore the entered PIN and re-read the stored switch. Whether the dialog
     * succeeds or fails, the switch then matches whatever PIN state was left stored.
     */
    private void showPin(PinDialog.PinMode mode){
        PinDialog pinDialog = new PinDialog(SettingsActivity.this, new PinDialog.OnPinListener() {
            @Override
            public void onComplete(String pin) {
                setSbPinCheck(getPinSwitch()==1);
            }

            @Override
            public void onFailed() {
                setSbPinCheck(getPinSwitch()==1);
            }
        });
        pinDialog.setPinMode(mode);
        // Only the two verify modes get a title and an empty description here; RESET and
        // RESET_VERIFY keep whatever PinDialog sets otherwise.
        if (mode == PinDialog.PinMode.OPEN_VERIFY){
            pinDialog.setTitle(getString(R.string.pin_enable));
            pinDialog.setDesc("");
        }else if (mode == PinDialog.PinMode.CLOSE_VERIFY){
            pinDialog.setTitle(getString(R.string.pin_disable));
            pinDialog.setDesc("");
        }

        pinDialog.show();
    }

    /**
     * Delivered on the main thread because it opens a dialog. It goes straight to RESET mode, with
     * no check of an existing PIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authPwSuccessEvent(AuthPasswordSuccessEvent event){
        showPin(PinDialog.PinMode.RESET);
    }

    /**
     * The reset row reuses requestPinExist with false. That picks RESET_VERIFY when a PIN exists
     * and RESET when none does.
     */
    @OnClick({R.id.rl_reset_pin, R.id.btn_exit_log, R.id.rl_pin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_reset_pin:
                requestPinExist(false);
                break;
            case R.id.btn_exit_log:
                showLogoutConfirm();
                break;
        }
    }

    /**
     * Detaches the listener while changing the state, so a change made in code is not taken as a
     * user toggle. Without this, the revert inside pinCheckListener would call the listener again
     * and open a second dialog.
     */
    private void setSbPinCheck(boolean checked){
        sbPin.setOnCheckedChangeListener(null);
        sbPin.setChecked(checked);
        sbPin.setOnCheckedChangeListener(pinCheckListener);
    }

    /**
     * Asks the server whether the current user has a PIN and picks the mode from the answer and
     * isOpen. A PIN plus opening gives OPEN_VERIFY, a PIN plus reset gives RESET_VERIFY, and no
     * PIN gives RESET in both cases. A failure only shows a toast, leaving the switch in its
     * reverted state.
     */
    private void requestPinExist(boolean isOpen){
        final boolean enable = isOpen;
        NetServiceManager.verifyPinExist(MyApplication.getUserId_2())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VerifyPinResponse>() {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        showCenterToast(errorMessage);
                    }

                    @Override
                    public void onSuccess(VerifyPinResponse response) {

                        if (response.isVerifyResult() && enable){
                            showPin(PinDialog.PinMode.OPEN_VERIFY);
                        }else if (response.isVerifyResult() && !enable){
                            showPin(PinDialog.PinMode.RESET_VERIFY);
                        }else {
                            showPin(PinDialog.PinMode.RESET);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only onSure acts, by sending the logout request; onCancel does nothing here.
     */
    private void showLogoutConfirm(){
        ConfirmDialog confirmDialog = new ConfirmDialog(this, new ConfirmDialog.OnConfirmCallback() {
            @Override
            public void onSure() {
                requestLogout();
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setTitle(R.string.logout_confirm);
        confirmDialog.setButton(getString(R.string.cancel),getString(R.string.logout));
        confirmDialog.show();
    }


    /**
     * Sends the current user's account and tcToken. When no user is loaded, nothing is sent, no
     * loading dialog appears and the new observer is never subscribed.
     */
    private void requestLogout() {
        exitLogSubscriber = new LogoutObserver();
        if (MyApplication.getCurrentUser() != null) {
            LogoutRequest request = new LogoutRequest(MyApplication.getCurrentUser().getAccount());
            request.setTcToken(MyApplication.getCurrentUser().getTcToken());
            NetServiceManager.logout(request)
                    .subscribeOn(Schedulers.io())
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(exitLogSubscriber);
        }
    }

    /**
     * Shows the loading dialog on subscribe and hides it on completion or failure. On success it
     * passes the activity to LoginSessionUtils.logout.
     */
    private class LogoutObserver extends BaseObserver<LoginResponse> {
        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            showLoadDialog();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            dissMissDialog();
        }

        @Override
        public void onFailure(String errorMessage) {
            showCenterToast(errorMessage);
            dissMissDialog();
        }

        @Override
        public void onSuccess(LoginResponse v) {
            LoginSessionUtils.logout(SettingsActivity.this);
        }
    }

}
