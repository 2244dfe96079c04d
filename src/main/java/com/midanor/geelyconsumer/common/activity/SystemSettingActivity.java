/*
 * Runs the system settings screen, which shows the title, the app version, the current image cache
 * size and a switch that mirrors the push channel state. On start the activity asks the push
 * service for the channel status, and it attaches the switch listener only inside that callback,
 * so the initial setChecked does not trigger a turn-on or turn-off. Turning the switch on calls
 * the push service directly, while turning it off first asks for confirmation in a dialog. Every
 * failed or cancelled change puts the switch back with its listener detached and then attaches it
 * again. Clearing the cache asks for confirmation, shows a progress dialog and finishes the work
 * after two seconds.
 */
package com.midanor.geelyconsumer.common.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.dialog.DialogView;
import com.midanor.geelyconsumer.common.dialog.SelectDialog;
import com.midanor.geelyconsumer.common.utils.GlideCacheUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class SystemSettingActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.sc_remind)
    SwitchCompat scRemind;
    @BindView(R.id.tv_show_data)
    TextView tvShowData;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    /**
     * Progress dialog shown while clearing; a new one is built on each clear.
     */
    private DialogView myDialog;
    /**
     * Both SelectDialog fields are built on first use and then reused, so their click lambdas
     * always refer to the same instance.
     */
    private SelectDialog dialog;
    private SelectDialog noticeDialog;
    private CloudPushService pushService;
    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_system_setting;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(R.string.u_system_setting_title);
        tvVersion.setText(Tools.getVersion(this));
        tvShowData.setText(GlideCacheUtil.getInstance().getCacheSize(this));
        pushService = PushServiceFactory.getCloudPushService();
        // The switch has no listener until this check answers, whether it succeeds or fails.
        checkPushChannelStatus();
    }
    private void checkPushChannelStatus(){
        pushService.checkPushChannelStatus(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                // Any reply other than "on", including null, leaves the switch unchecked.
                if("on".equals(s)){
                    scRemind.setChecked(true);
                } else {
                    scRemind.setChecked(false);
                }
                // The listener is attached after setChecked, so the state loaded from the service
                // is not treated as a user change.
                initListener();
            }

            @Override
            public void onFailed(String s, String s1) {
                initListener();
            }
        });
    }
    /**
     * Replaces any listener already on the switch, which lets the revert paths below detach it and
     * attach it again. Exceptions are swallowed.
     */
    private void initListener(){
        try {
            if(scRemind!=null) {
                scRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Unchecking does not turn push off. The switch already shows off while
                        // the confirmation dialog is open, and the dialog either turns push off or
                        // rechecks the switch.
                        if(!isChecked){
                            noticeDialog();
                        }else{
                            turnOnPushChannel();
                        }
                    }
                });
            }
        }catch (Exception e) {

        }
    }

    private void turnOnPushChannel() {
        pushService.turnOnPushChannel(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                // The switch is already checked here, and CompoundButton only notifies the
                // listener on a real change, so this does not call turnOnPushChannel again.
                scRemind.setChecked(true);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // The switch goes back to unchecked without calling the listener.
                scRemind.setOnCheckedChangeListener(null);
                scRemind.setChecked(false);
                initListener();
                showToast("打开失败,请查看网络");
            }
        });
    }
    private void turnOffPushChannel(){
        pushService.turnOffPushChannel(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                // As with turn-on, the switch already shows the new state, so the listener is not
                // fired.
                scRemind.setChecked(false);
            }

            @Override
            public void onFailed(String s, String s1) {
                // Turn-off failed, so push is still on. The switch goes back to checked without
                // reopening the confirmation dialog.
                scRemind.setOnCheckedChangeListener(null);
                scRemind.setChecked(true);
                initListener();
                showToast("关闭失败,请查看网络");
            }
        });
    }

    /**
     * All three ids reach this method through the binding class's debouncing listeners.
     */
    @OnClick({R.id.iv_left, R.id.ll_clear_cache, R.id.iv_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_clear_cache:
                showDialog();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
        }
    }

    private void showDialog() {
        if (dialog == null) {
            // The cancel button only closes the dialog. The sure button closes it and starts the
            // clear.
            dialog = new SelectDialog(this, R.style.DialogStyle, R.string.dialog_clear_cache, v -> {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                    case R.id.tv_sure:
                        dialog.dismiss();
                        initDialog();
                        break;
                }
            });
        }
        dialog.show();
    }

    private void initDialog() {
        myDialog = new DialogView(this);
        myDialog.show();
        myDialog.setMessage("正在清除");
        // The image cache is cleared at once. The delay below governs only the progress dialog,
        // the row deletion and the size refresh.
        GlideCacheUtil.getInstance().clearImageAllCache(this);
        // The Handler is created on the UI thread, so the Runnable runs there after 2000 ms, by
        // which point the activity may already be gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) {
                    // The screen has gone with its dialog and views; the cached rows still go.
                    MyApplication.getInstance().getDaoSession().getUaaDataDao().deleteAll();
                    return;
                }
                myDialog.dismiss();
                MyApplication.getInstance().getDaoSession().getUaaDataDao().deleteAll();
                // The size is read again after clearing, so the label shows what remains.
                tvShowData.setText(GlideCacheUtil.getInstance().getCacheSize(SystemSettingActivity.this));
            }
        }, 2000);
    }
    private void noticeDialog() {
        if (noticeDialog == null) {
            noticeDialog = new SelectDialog(this, R.style.DialogStyle, R.string.dialog_give_up_notice, v -> {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        noticeDialog.dismiss();
                        // Push is still on, so the switch is rechecked without calling the listener.
                        scRemind.setOnCheckedChangeListener(null);
                        scRemind.setChecked(true);
                        initListener();
                        break;
                    case R.id.tv_sure:
                        noticeDialog.dismiss();
                        turnOffPushChannel();
                        break;
                }
            });
        }
        // A touch outside cannot close this dialog. Its two buttons are the paths that bring the
        // switch back in line with the push state.
        noticeDialog.setCanceledOnTouchOutside(false);
        noticeDialog.show();
    }
}
