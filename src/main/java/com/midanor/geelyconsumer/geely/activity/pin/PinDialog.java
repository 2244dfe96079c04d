/*
 * The OK button checks the typed PIN locally and passes it to onPinEntered, which picks a path by
 * pinMode: hand the PIN over directly, set it, or verify it. Server calls run on an io thread and
 * deliver to the main thread, where each result ends in finish (save the on/off state for the
 * current user, close, report success) or fail (optional toast, close, report failure). The one
 * exception is a verified RESET_VERIFY, which keeps the dialog open and switches pinMode to RESET
 * so the next OK sets the new PIN. setPinMode should be called before showing the dialog, because
 * a null mode skips the server.
 */
package com.midanor.geelyconsumer.geely.activity.pin;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.entity.PinState;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceResult;
import com.midanor.geelyconsumer.common.geely.data.response.VerifyPinResponse;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.geely.activity.account.AuthPasswordActivity;
import com.midanor.geelyconsumer.geely.dao.PinStateDao;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks for the six-digit PIN. With no mode the PIN is handed straight to the listener (a remote
 * command carries it). OPEN_VERIFY and CLOSE_VERIFY check it with the server and then switch the
 * PIN on or off for this user; RESET_VERIFY checks the old PIN and then asks for a new one; RESET
 * sets the typed PIN as the new one and switches it on. When the old PIN is asked for a reset, a
 * link leads to verifying the user's own mobile instead (AuthPasswordActivity), after which the
 * settings screen asks for the new PIN.
 */
public class PinDialog extends Dialog {
    private static final int PIN_LENGTH = 6;

    public enum PinMode {
        OPEN_VERIFY, CLOSE_VERIFY, RESET_VERIFY, RESET
    }

    public interface OnPinListener {
        void onComplete(String pin);

        void onFailed();
    }

    private final BaseActivity activity;
    private final OnPinListener listener;
    /**
     * Null until setPinMode runs, and null means the PIN goes to the listener unchecked. It
     * changes from RESET_VERIFY to RESET mid-flow.
     */
    private PinMode pinMode;
    private final TextView tvTitle;
    private final TextView tvDesc;
    private final EditText etPin;
    private final View tvForgetPin;

    public PinDialog(BaseActivity activity, OnPinListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gl_dialog_pin);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        etPin = (EditText) findViewById(R.id.et_pin);
        tvForgetPin = findViewById(R.id.tv_forget_pin);
        tvForgetPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears onFailed before the mobile check screen opens, so the pending
                // action is treated as cancelled.
                dismiss();
                PinDialog.this.listener.onFailed();
                PinDialog.this.activity.startActivity(new Intent(PinDialog.this.activity, AuthPasswordActivity.class));
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                PinDialog.this.listener.onFailed();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: " 123456 " passes after trimming, while "12345" and "12a456" fail and
                // show the format hint with the dialog still open.
                String pin = etPin.getText().toString().trim();
                if (pin.length() != PIN_LENGTH || !TextUtils.isDigitsOnly(pin)) {
                    tvDesc.setText(R.string.gl_pin_format);
                    return;
                }
                onPinEntered(pin);
            }
        });
    }

    public void setPinMode(PinMode pinMode) {
        this.pinMode = pinMode;
        // The forgot-PIN link shows only while the old PIN is asked for a reset; switching to
        // RESET hides it again.
        tvForgetPin.setVisibility(pinMode == PinMode.RESET_VERIFY ? View.VISIBLE : View.GONE);
        if (pinMode == PinMode.RESET) {
            // Other modes keep whatever title the caller set.
            tvTitle.setText(R.string.gl_pin_new);
        }
    }

    /**
     * Writes to the layout's own title view, since the window has no title bar.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setDesc(String desc) {
        tvDesc.setText(desc);
    }

    private void onPinEntered(final String pin) {
        // No server call here: the PIN goes straight to the listener and no on/off state is saved.
        if (pinMode == null) {
            dismiss();
            listener.onComplete(pin);
        } else if (pinMode == PinMode.RESET) {
            // Storing the new PIN also switches the PIN on, so 1 is saved.
            NetServiceManager.setPin(MyApplication.getUserId_2(), pin)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ServiceResult>() {
                        @Override
                        public void onSuccess(ServiceResult result) {
                            if (result.isSuccess()) {
                                finish(pin, 1);
                            } else {
                                // A missing error leaves the message null, so fail closes without
                                // a toast.
                                fail(result.getError() != null ? result.getError().getMessage() : null);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            fail(message);
                        }
                    });
        } else {
            NetServiceManager.verifyPin(MyApplication.getUserId_2(), pin)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<VerifyPinResponse>() {
                        @Override
                        public void onSuccess(VerifyPinResponse response) {
                            // A null verify result counts as wrong, the same as false.
                            if (!Boolean.TRUE.equals(response.isVerifyResult())) {
                                fail(activity.getString(R.string.gl_pin_wrong));
                            } else if (pinMode == PinMode.RESET_VERIFY) {
                                // Clears the old PIN and any message so the same dialog now asks
                                // for the new PIN; nothing is reported to the listener yet.
                                etPin.setText("");
                                tvDesc.setText("");
                                setPinMode(PinMode.RESET);
                            } else {
                                // OPEN_VERIFY saves 1 (on) and CLOSE_VERIFY saves 0 (off).
                                finish(pin, pinMode == PinMode.OPEN_VERIFY ? 1 : 0);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            fail(message);
                        }
                    });
        }
    }

    private void finish(String pin, int pinSwitch) {
        // Saved before the listener runs, so its callback already sees the new state.
        new PinStateDao(activity).savePinState(new PinState(MyApplication.getUserId_2(), pinSwitch));
        dismiss();
        listener.onComplete(pin);
    }

    private void fail(String message) {
        // An empty or null message closes silently.
        if (!TextUtils.isEmpty(message)) {
            activity.showCenterToast(message);
        }
        dismiss();
        listener.onFailed();
    }
}
