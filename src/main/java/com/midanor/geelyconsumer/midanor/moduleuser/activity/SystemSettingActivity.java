/*
 * Runs the settings screen: it shows the app version and image cache size, clears cached data, and
 * switches push notifications through the Alibaba Cloud push service. initView fills the texts,
 * gets the push service and asks for the channel status. The switch listener is attached only
 * after that status answer arrives, so setting the first checked state does not itself turn push
 * on or off. Unchecking opens a confirm dialog whose choice either turns push off or re-checks the
 * switch. Clearing the cache goes through a confirm dialog and then a timed progress dialog.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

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
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.dialog.DialogView;
import com.midanor.geelyconsumer.midanor.dialog.SelectDialog;
import com.midanor.geelyconsumer.midanor.utils.GlideCacheUtil;
import com.midanor.geelyconsumer.midanor.utils.Tools;
import com.midanor.geelyconsumer.midanor.view.MicrosoftYaHeiUIBoldTextView;

/**
 * description：系统设置
 */
public class SystemSettingActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;

    @BindView(R.id.tv_show_data)
    TextView tvShowData;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.sc_remind)
    SwitchCompat scRemind;

    /**
     * Both dialogs are built on first use and kept, so later taps reuse the same instance and
     * listener.
     */
    private SelectDialog dialog,noticeDialog;

    private DialogView myDialog;

    /**
     * Set in initView before any callback or listener can use it.
     */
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
        checkPushChannelStatus();
    }

    private void checkPushChannelStatus() {
        pushService.checkPushChannelStatus(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                // Only the exact status "on" checks the switch; any other value, null included,
                // leaves it unchecked.
                if("on".equals(s)){
                    scRemind.setChecked(true);
                }else {
                    scRemind.setChecked(false);
                }
                // The listener is attached here, after the state is set, because setChecked would
                // otherwise fire it and send a turn-on or turn-off request.
                initListener();
            }

            @Override
            public void onFailed(String s, String s1) {
                // On failure the switch keeps its layout default but still gets its listener, so
                // the user can toggle it.
                initListener();
            }
        });
    }

    private void initListener() {
        scRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Turning off is never sent directly: it first asks for confirmation, while
                // turning on is sent at once.
                if(!b){
                    noticeDialog();
                }else {
                    turnOnPushChannel();
                }
            }
        });
    }

    private void turnOnPushChannel() {
        pushService.turnOnPushChannel(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                // The switch is already checked here, so this call changes nothing and does not
                // fire the listener again.
                scRemind.setChecked(true);
            }

            @Override
            public void onFailed(String s, String s1) {
                // On failure the switch stays checked even though the channel was not opened.
                showToast("打开失败,请查看网络");
            }
        });
    }

    private void turnOffPushChannel() {
        pushService.turnOffPushChannel(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                scRemind.setChecked(false);
            }

            @Override
            public void onFailed(String s, String s1) {
                showToast("关闭失败,请查看网络");
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.ll_clear_cache})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:         //返回
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.ll_clear_cache:     //清除缓存

                showDialog();
                break;
        }
    }

    private void showDialog() {
        if (dialog == null) {
            // The listener refers to the field, which is assigned by the time any button can be
            // clicked.
            dialog = new SelectDialog(this, R.style.DialogStyle, R.string.dialog_clear_cache, new SelectDialog.OnSelectListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_sure:
                            dialog.dismiss();
                            // The confirm dialog is dismissed first, then the progress dialog and
                            // the clearing start.
                            initDialog();
                            break;
                        case R.id.tv_cancel:
                            dialog.dismiss();
                            break;
                    }
                }
            });
        }
        dialog.show();
    }

    /**
     * The image cache is cleared right away. After a fixed 2000 ms the progress dialog closes,
     * every UaaData row is deleted, and the size text is read again; if the screen has gone by
     * then, only the rows are deleted.
     */
    private void initDialog() {
        myDialog = new DialogView(this);
        myDialog.show();
        myDialog.setMessage("正在清除");
        GlideCacheUtil.getInstance().clearImageAllCache(this);
        // A Handler made with no looper argument binds to the current (main) thread, so run
        // executes on the UI thread.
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
                // The size is read again after the clear, so the label shows what is left.
                tvShowData.setText(GlideCacheUtil.getInstance().getCacheSize(SystemSettingActivity.this));
            }
        }, 2000);
    }

    private void noticeDialog() {
        if (noticeDialog == null) {
            noticeDialog = new SelectDialog(this, R.style.DialogStyle, R.string.dialog_give_up_notice, new SelectDialog.OnSelectListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_sure:
                            noticeDialog.dismiss();
                            turnOffPushChannel();
                            break;
                        case R.id.tv_cancel:
                            noticeDialog.dismiss();
                            // Re-checking the switch fires the listener with true, which calls
                            // turnOnPushChannel.
                            scRemind.setChecked(true);
                            break;
                    }
                }
            });
        }
        // A tap outside cannot close this dialog, so the switch is not left unchecked by that
        // route without a choice.
        noticeDialog.setCanceledOnTouchOutside(false);
        noticeDialog.show();
    }
}
