/*
 * Settings screen whose list opens system settings, feedback and about pages by list position, and
 * which logs the user out through a confirmation dialog. Confirming calls LoginOutController,
 * clears shared preferences, logs out of Unicorn and broadcasts ACTION_MAIN_LOGINOUT. It then
 * resets the home menu selection and restarts MainActivity in a new task. A separate action sheet
 * picks one of four server environments through ApiContext and then opens LoginActivity.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.activity.MainActivity;
import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.dialog.SelectDialog;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.SettingAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.LoginOutController;
import com.midanor.geelyconsumer.midanor.utils.Tools;
import com.midanor.geelyconsumer.midanor.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.view.NoScrollListView;
import com.midanor.geelyconsumer.geely.netapi.BroadcastAction;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.ns_no_list_view)
    NoScrollListView noScrollListView;
    private SelectDialog dialog;
    private LoginOutController mController;
    private SettingAdapter adapter;

    private String P_AVATAR="environment";

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_setting;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.u_setting_title));
        // The order of the u_setting_list array must match the click positions 0 to 2 below; rows
        // past position 2 do nothing.
        String[] sports=getResources().getStringArray(R.array.u_setting_list);
        adapter=new SettingAdapter(this,sports);
        noScrollListView.setAdapter(adapter);
        mController = new LoginOutController(this);
        noScrollListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                switch (position){
                    case 0:
                        startActivity(new Intent(SettingActivity.this,SystemSettingActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(SettingActivity.this,FeedBackActivity.class));

                        break;
                    case 2:
                        startActivity(new Intent(SettingActivity.this,AboutUsActivity.class));
                        break;
                }
            }
        });

    }


    /**
     * Builds an environment action sheet titled 选择环境 whose taps go to alertViewClick.
     */
    private void initAlertView(String[] content, final String tag ){

        AlertView.Builder builder = new AlertView.Builder();

        builder.setContext(this)
                .setStyle(AlertView.Style.ActionSheet)
                .setDestructive(content)
                .setCancelText("取消")
                .setTitle("选择环境")
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        alertViewClick(o,position);
                    }
                }).build();

        AlertView alertView=new AlertView(builder);

        alertView.show();

    }
    private void alertViewClick(Object o, int position){
        // Positions 0 to 3 pass the same index to ApiContext.selectBaseUrl, and cancel only
        // dismisses the sheet.
        switch (position) {
            case AlertView.CANCELPOSITION:
                ((AlertView)o).dismiss();
                break;
            case 0:
                ApiContext.selectBaseUrl(0);
                break;
            case 1:
                ApiContext.selectBaseUrl(1);
                break;
            case 2:
                ApiContext.selectBaseUrl(2);
                break;
            case 3:
                ApiContext.selectBaseUrl(3);
                break;

        }

        // Reached for every position, cancel included, so LoginActivity opens even when no
        // environment was chosen.
        startActivity(new Intent(this, LoginActivity.class));


    }
    @OnClick({R.id.iv_right, R.id.iv_left, R.id.btn_logout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            //退出登录
            case R.id.btn_logout:
                showDialog();
                break;

        }
    }

    /**
     * The dialog is built on first use and reused afterwards, so its listener is set only once.
     */
    private void showDialog() {
        if (dialog == null) {
            dialog = new SelectDialog(this, R.style.DialogStyle, R.string.dialog_exit,
                    new SelectDialog.OnSelectListener() {

                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.tv_sure:
                                    // Logs out of the server first, then clears local preferences
                                    // and the Unicorn session, so no stored user data survives.
                                    mController.loginOut();
                                    Tools.clearSp();
                                    Unicorn.logout();

                                    //通知退出登录，并重新启动MainActivity
                                    Intent intent = new Intent();
                                    intent.setAction(BroadcastAction.ACTION_MAIN_LOGINOUT);
                                    sendBroadcast(intent);

                                    // Resets the menu selection to the first entry and
                                    // MyApplication.positionList to 0, matching the restarted
                                    // MainActivity.
                                    Tools.setMenuList(0, true, R.drawable.dt_icon_menu_home_white);
                                    MyApplication.positionList = 0;
                                    Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                                    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    mainIntent.setAction(Intent.ACTION_MAIN);
                                    // FLAG_ACTIVITY_NEW_TASK is required because the intent is
                                    // started with the application context, not this activity.
                                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
                                            Intent.FLAG_ACTIVITY_NEW_TASK);

                                    startActivity(mainIntent);
                                    finish();
                                    // The dialog is dismissed after finish() so it is not left
                                    // attached to the closing window.
                                    dialog.dismiss();
                                    break;
                                case R.id.tv_cancel:
                                    dialog.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
        }
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
