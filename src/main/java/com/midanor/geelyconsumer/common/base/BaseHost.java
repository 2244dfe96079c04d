/*
 * Gives screen helper classes a shared base tied to one BaseActivity, and optionally a
 * BaseFragment, covering screen navigation, two independent loading dialogs, API error handling
 * and a small key-value cache kept in the greenDAO UaaData table. The fragment constructor reads
 * the activity from the fragment at construction time, so that field can be null. showErrorMessage
 * and logoutAndRedirect then fall back to the fragment's current activity. Each show method pairs
 * with its own hide method. Subclasses must implement cancelRequest.
 */
package com.midanor.geelyconsumer.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.data.local.entity.UaaData;
import com.midanor.geelyconsumer.common.data.local.greendao.UaaDataDao;
import com.midanor.geelyconsumer.common.dialog.DialogView;
import com.midanor.geelyconsumer.common.utils.LoadingUtil;
import com.midanor.geelyconsumer.common.utils.MyToast;
import com.midanor.geelyconsumer.common.utils.Tools;

import java.lang.ref.WeakReference;

/**
 * 本类说明：所有Host所持公共的方法
 */

public abstract class BaseHost {
    public BaseActivity activity;
    /**
     * Stays null when the host is built from an activity; showLoadingDialog tests it to choose the
     * dialog's context.
     */
    public BaseFragment fragment;
    /**
     * Created lazily on the first showLoadingDialog call and reused afterwards; hideLoadingDialog
     * closes it but never clears it.
     */
    protected DialogView dialogView;

    public BaseHost(BaseActivity activity) {
        this.activity = new WeakReference<BaseActivity>(activity).get();
    }

    public BaseHost(BaseFragment fragment) {
        this.fragment = new WeakReference<BaseFragment>(fragment).get();
        // The cast throws ClassCastException if the fragment sits in an activity that is not a
        // BaseActivity, and yields null if the fragment is not attached yet.
        this.activity = (BaseActivity)fragment.getActivity();
    }

    /**
     * startActivity with finish
     */
    public void startActivityAndFinish(Class<?> activityClass) {
        Intent intent = new Intent(activity, activityClass);
        // The new activity is started before finish() so that the current screen is removed from
        // the back stack once the switch is made.
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * just startActivity
     */
    public void startActivity(Class<?> activityClass) {
        Intent intent = new Intent(activity, activityClass);
        activity.startActivity(intent);
    }

    /**
     * startActivity with value
     */
    public void startActivityWithExtras(Class<?> activityClass, Bundle bundle) {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 显示加载提示对话框
     */
    public void showLoadingDialog() {
        try {
            // Only the first call builds the dialog, so a context chosen here stays with it for
            // the host's lifetime.
            if (dialogView == null) {
                if(fragment != null){
                    //若为Fragment则用Fragment所在的Activity作为其显示提示框的Context
                    dialogView = new DialogView(fragment.getActivity());
                }else{
                    dialogView = new DialogView(activity);
                }
            }
            dialogView.show();
            dialogView.setMessage("loading");
        } catch (Exception e) {
            // Any failure while building or showing dismisses whatever was created, and the
            // exception is then swallowed, so callers never see it.
            if (dialogView != null) {
                dialogView.dismiss();
            }
        }
    }

    /**
     * 隐藏加载提示对话框
     */
    public void hideLoadingDialog() {
        try {
            // Closing only a visible dialog keeps a repeated hide from acting on a dismissed one;
            // any exception is ignored.
            if (dialogView != null && dialogView.isShowing()) {
                dialogView.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Separate from dialogView: showCircleLoading and hideCircleLoading manage it on their own, so
     * hiding one kind of loader leaves the other alone.
     */
    private Dialog loadingDialog;

    protected void showCircleLoading() {
        Activity context = activity;
        // use the top-level parent activity as the dialog's context
        while (context.getParent() != null) {
            context = context.getParent();
        }
        String message = "加载中";
        // Built once with the fixed message and the context found above; later calls only re-show
        // it.
        if (loadingDialog == null) {
            loadingDialog = LoadingUtil.createCircleLoadingDialog(context, message);
        }
        loadingDialog.show();
    }

    protected void hideCircleLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
    /**
     * Dispatches on the error code: -610 and any unlisted code show the message, 601, 602 and 604
     * show the re-login toast and then log out, and 401 does nothing. For example, code 602 clears
     * preferences and opens LoginActivity, while code 500 only shows apiError's message.
     */
    protected void handleRequestError(ApiError apiError) {
        if(apiError.getCode() == -610){
            showErrorMessage(apiError);
        }
        else if(apiError.getCode()==602){
            Tools.showToast("登录已失效, 需要重新登录");
            logoutAndRedirect();
        }else if(apiError.getCode()==604){
            Tools.showToast("登录已失效, 需要重新登录");
            logoutAndRedirect();
        }else if(apiError.getCode()==601){
            Tools.showToast("登录已失效, 需要重新登录");
            logoutAndRedirect();
        }
        else if (apiError.getCode() == 401) {
            // 401 is ignored
        } else {
            showErrorMessage(apiError);
        }
    }

    protected void showErrorMessage(ApiError apiError) {
        try{
            // Prefers the stored activity and falls back to the fragment's current one; a null
            // fragment or any other failure is swallowed, so no toast appears.
            if(activity != null){
                MyToast.showMsg(activity, apiError.getMessage());
            }else{
                MyToast.showMsg(fragment.getActivity(), apiError.getMessage());
            }
        } catch (Exception e){
        }
    }

    private void logoutAndRedirect() {
        Intent intent = new Intent();
        // Preferences are cleared before the login screen opens; the current screen is not
        // finished, so it remains on the back stack.
        Tools.clearSp();
        if (activity != null) {
            intent.setClass(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else {
            intent.setClass(fragment.getActivity(), LoginActivity.class);
            fragment.getActivity().startActivity(intent);
        }
    }

    protected String getCachedValue(String key) {
        // unique() returns null when no row has this Id, which this method passes on as null,
        // meaning nothing cached.
        UaaData cacheData = MyApplication.getInstance().getDaoSession().getUaaDataDao().queryBuilder().where(UaaDataDao.Properties.Id.eq(key)).unique();
        if (null == cacheData){
            return null;
        }else {
            return cacheData.getData();
        }
    }

    protected void cacheValue(String key, String value) {
        UaaData cacheData = new UaaData(key, value);
        // insertOrReplace overwrites any row with the same key, so a later getCachedValue returns
        // the most recent value.
        MyApplication.getInstance().getDaoSession().getUaaDataDao().insertOrReplace(cacheData);
    }

    public abstract void cancelRequest();
}
