/*
 * Checks the server for a newer build of this app and offers it. checkVersion queries by the
 * installed package name and terminal type 1. handleVersion compares the server's inner version
 * with the installed version code; when the server's is newer, it stores the version code,
 * download URL and notes in SharedPreferences and shows the dialog. A forced update gets a dialog
 * the back key cannot close, while an optional one can be dismissed; the confirm button of either
 * starts DownLoadService with the URL.
 */
package com.midanor.geelyconsumer.common.controller;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.bean.AppServerVersionBean;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.service.DownLoadService;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.dialog.UploadDialog;
import com.google.gson.Gson;

public class VersionChecker {
    private Activity activity;
    private UploadDialog uploadDialog;
    private int terminalType = 1;
    /**
     * Only a starting value; checkVersion replaces it with the real package name before building
     * the query.
     */
    private String bundleId = "com.midanor.lynkconsumer";
    private String tag = "";

    public VersionChecker(Activity activity) {
        this.activity = activity;
    }
    public void checkVersion(){
        tag = "getVersonCode";
        bundleId = activity.getPackageName();
        // Plain request without a token; failures are ignored, so no dialog appears when the
        // server cannot be reached.
        VolleyRequests.get(AppConfig.versionBase+"/api/app/queryVersion?bundleId="+bundleId+"&terminalType="+terminalType, tag, new IRequestCallback() {

            @Override
            public void onFetchSuccess(String result) {
                parseVersion(result);
            }

            @Override
            public void onFetchFail(ApiError error) {
            }
        });
    }
    private void parseVersion(String s) {
        Gson gson = new Gson();
        try {
            AppServerVersionBean appServerVersionBean = gson.fromJson(s, AppServerVersionBean.class);
            handleVersion(appServerVersionBean);
        } catch (Exception e) {
        }
    }

    public boolean isNewerVersion(int versionCode) {
        // Strictly greater: a server value of 12 against an installed 11 returns true, while 11
        // against 11 returns false.
        return versionCode > Tools.getVersionCode(activity);
    }
    /**
     * Check the version info after fetched successfully
     */
    private void handleVersion(AppServerVersionBean appServerVersionBean) {
        if (isNewerVersion(appServerVersionBean.getResult().getInnerVersion())) {
            SharedPreferencesUtil.putInt("versionCode", appServerVersionBean.getResult().getInnerVersion());
            SharedPreferencesUtil.putString("updateURL",appServerVersionBean.getResult().getUrl());
            SharedPreferencesUtil.putString("versionIntroduce", appServerVersionBean.getResult().getIntroduce());
            showUpdateDialog(appServerVersionBean.getResult().getUrl(),appServerVersionBean.getResult().getIntroduce(),appServerVersionBean.getResult().isForceUpdate());
        }
    }
    /**
     * Popup a dialog to remind update system
     */
    public void showUpdateDialog(String updateURL, String introdece, boolean forceUpdate) {
        if (forceUpdate) {
            // 对话框监听: cancelling a forced update exits the app
            uploadDialog = new UploadDialog(activity,R.style.DialogStyle_can_sure,R.string.dialog_need_upate_sure,new UploadDialog.OnSelectListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()){
                        case R.id.tv_sure:
                        {
                            // The download service receives this activity through a static field,
                            // which is set before the service starts.
                            DownLoadService.activity = activity;
                            Intent intent = new Intent(MyApplication.getInstance().getApplicationContext(), DownLoadService.class);
                            intent.putExtra("url", updateURL);
                            activity.startService(intent);
                            // The same dialog instance is shown again after the service starts.
                            uploadDialog.show();
                            break;
                        }
                        case R.id.tv_cancel:
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                            break;
                        default:
                            break;
                    }
                }
            });
            // With cancelable off, the back key cannot close the forced dialog; only its buttons
            // act.
            uploadDialog.setCancelable(false);
        }else{
            // 对话框监听: cancelling an optional update only closes the dialog
            uploadDialog = new UploadDialog(activity,R.style.DialogStyle_can_select,R.string.dialog_need_upate_select,new UploadDialog.OnSelectListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()){
                        case R.id.tv_sure:
                        {
                            DownLoadService.activity = activity;
                            Intent intent = new Intent(MyApplication.getInstance().getApplicationContext(), DownLoadService.class);
                            intent.putExtra("url", updateURL);
                            activity.startService(intent);
                            uploadDialog.show();
                            break;
                        }
                        case R.id.tv_cancel:
                            // Only closes the dialog; the stored update info stays in
                            // SharedPreferences.
                            uploadDialog .dismiss();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        // Shared by both branches; each call builds a new dialog, replacing any earlier one held
        // in the field.
        uploadDialog .show();
    }
}
