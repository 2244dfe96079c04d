/*
 * Shows the settings screen: a non-scrolling list built from a string array, where rows 0, 1 and 2
 * open system settings, feedback and about. The logout button opens a confirm dialog that logs the
 * user out. The title view and list view are filled in by SettingActivity_ViewBinding. That same
 * binding routes the left arrow, the right icon and the logout button to onClick. initView sets up
 * the adapter, the presenter and the row click handling, and onClick and the dialog depend on that
 * setup.
 */
package com.midanor.geelyconsumer.common.activity;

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
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.adapter.SettingAdapter;
import com.midanor.geelyconsumer.common.controller.LogoutPresenter;
import com.midanor.geelyconsumer.common.data.action.ActionKeys;
import com.midanor.geelyconsumer.common.dialog.SelectDialog;
import com.midanor.geelyconsumer.common.utils.AppHelper;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.AboutUsActivity;
import com.qiyukf.unicorn.api.Unicorn;

public class SettingActivity extends BaseActivity {

    /**
     * These fields are assigned by the binding class, so they must stay non-private.
     */
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.ns_no_list_view)
    NoScrollListView noScrollListView;
    private SettingAdapter adapter;
    private LogoutPresenter mController;
    private SelectDialog dialog;
    private String P_AVATAR = "environment";

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_setting;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.u_setting_title));
        // The order of the array entries must match the positions in the item-click switch below.
        // A tap on any entry past index 2 does nothing.
        String[] stringarray = getResources().getStringArray(R.array.u_setting_list);
        adapter = new SettingAdapter(this, stringarray);
        noScrollListView.setAdapter(adapter);
        // The presenter is created here, before any click can reach showDialog, because the logout
        // confirmation calls it.
        mController = new LogoutPresenter(this);

        noScrollListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        startActivity(new Intent(SettingActivity.this, SystemSettingActivity.class));
                        break;
                    case 1:
                        // The feedback screen is addressed by an action string. setPackage limits
                        // resolution to components in this app's package, so no other installed
                        // app can receive the intent.
                        Intent intent = new Intent
                                ("com.midanor.geelyconsumer.midanor.moduleuser.activity.FeedBackActivity");
                        intent.setPackage(AppHelper.getPackageName(SettingActivity.this));
                        startActivity(intent);
                        break;
                    case 2:
                        startActivity(new Intent(SettingActivity.this, AboutUsActivity.class));
                        break;
                }
            }
        });
    }

    private void initAlertView(String[] name, String title){
        AlertView.Builder builder = new AlertView.Builder();
        builder.setContext(SettingActivity.this).setStyle(AlertView.Style.ActionSheet).setDestructive(name)
                .setCancelText("取消").setTitle("选择环境").setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                alertViewClick(o, position);
            }
        }).
                build();
        AlertView alertView = new AlertView(builder);
        alertView.show();
    }

    private void alertViewClick(Object o, int position) {
        switch (position){
            case 0:
                AppConfig.setEnvironment(0);
                break;
            case 1:
                AppConfig.setEnvironment(1);
                break;
            case 2:
                AppConfig.setEnvironment(2);
                break;
            case 3:
                AppConfig.setEnvironment(3);
                break;
            case -1:
                ((AlertView) o).dismiss();
                break;
        }
        startActivity(new Intent(SettingActivity.this, LoginActivity.class));
    }

    /**
     * The ids listed here must match the cases below. The method is package-private so that the
     * binding class can call it.
     */
    @OnClick({R.id.iv_right, R.id.iv_left, R.id.btn_logout})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_logout:
                showDialog();
                break;
        }
    }

    /**
     * The dialog is created only on the first call and reused after that. Its listener reads the
     * dialog field, which has been assigned by the time a button can be tapped.
     */
    private void showDialog() {
        if (dialog == null) {
            dialog = new SelectDialog(this, R.style.DialogStyle, R.string.dialog_exit, new SelectDialog.OnSelectListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_sure:
                            // 退出
                            mController.logoutAndRedirect();
                            Tools.clearSp();
                            //退出七鱼
                            Unicorn.logout();
                            Intent menuIntent = new Intent();
                            menuIntent.setAction(ActionKeys.actionMainLoginout);
                            menuIntent.setPackage(getPackageName());
                            sendBroadcast(menuIntent);
                            // The menu selection is reset to the first, home entry, both in Tools
                            // and in MyApplication.positionList, so MainActivity reopens on that
                            // entry.
                            Tools.setMenuList(0, true, R.drawable.dt_icon_menu_home_white);
                            MyApplication.positionList = 0;
                            // Starts MainActivity with the same action and category a home-screen
                            // launch uses, together with NEW_TASK and RESET_TASK_IF_NEEDED, and
                            // then finishes the settings screen.
                            Intent i = new Intent(getApplicationContext(), MainActivity.class);
                            i.addCategory(Intent.CATEGORY_LAUNCHER);
                            i.setAction(Intent.ACTION_MAIN);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            SettingActivity.this.startActivity(i);
                            finish();

                            // The dialog is dismissed even though finish() has been called.
                            // finish() does not tear the activity down immediately, and an open
                            // dialog window at destruction time is reported as leaked.
                            dialog.dismiss();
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
     * Back does the same thing as the left arrow, finish(), without any extra work from the
     * superclass.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
