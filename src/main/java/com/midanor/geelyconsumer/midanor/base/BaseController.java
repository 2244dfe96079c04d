/*
 * Base for controllers that act for an activity or fragment: they start screens, show and hide two
 * kinds of loading dialog, turn server status codes into toasts or a jump to login, and read and
 * write key-value strings through greenDAO. Helpers that need a context pick either the stored
 * activity or the fragment's activity.
 */
package com.midanor.geelyconsumer.midanor.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.data.local.entity.UaaData;
import com.midanor.geelyconsumer.common.data.local.greendao.UaaDataDao;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.dialog.DialogView;
import com.midanor.geelyconsumer.common.utils.LoadingUtil;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.midanor.utils.MyToast;
import com.midanor.geelyconsumer.midanor.utils.Tools;

import java.lang.ref.WeakReference;

public abstract class BaseController {

    public BaseActivity mBaseActivity;
    public BaseFragment mBaseFragment;
    private Dialog loadingDialog;
    protected DialogView dialogView;

    public BaseController(BaseActivity baseActivity) {
        WeakReference<BaseActivity> weakReference = new WeakReference<BaseActivity>(
                baseActivity);
        mBaseActivity = weakReference.get();
    }

    public BaseController(BaseFragment baseFragment) {
        WeakReference<BaseFragment> weakReference = new WeakReference<BaseFragment>(
                baseFragment);
        mBaseFragment = weakReference.get();
        // getActivity() returns null if the fragment is not attached yet, leaving mBaseActivity
        // null so only the fragment-based branches below can work.
        mBaseActivity = (BaseActivity) baseFragment.getActivity();
    }

    public void turnToActivity(Class<?> targetActivity) {
        Intent mIntent = new Intent(mBaseActivity, targetActivity);
        mBaseActivity.startActivity(mIntent);
        // Finishing after starting the target removes the current screen from the back stack;
        // turnToNextActivity keeps it.
        mBaseActivity.finish();
    }

    public void turnToNextActivity(Class<?> targetActivity) {
        Intent mIntent = new Intent(mBaseActivity, targetActivity);
        mBaseActivity.startActivity(mIntent);
    }

    public void turnToNextActivity(Class<?> targetActivity, Bundle bundle) {
        Intent mIntent = new Intent(mBaseActivity, targetActivity);
        mIntent.putExtras(bundle);
        mBaseActivity.startActivity(mIntent);
    }

    /**
     * Builds the DialogView once and reuses it, bound to the fragment's activity when one exists;
     * if showing throws, the dialog is dismissed instead of letting the error escape.
     */
    public void showLoadDialog() {
        try {
            if (dialogView == null) {
                if (mBaseFragment != null) {
                    dialogView = new DialogView(mBaseFragment.getActivity());
                } else {
                    dialogView = new DialogView(mBaseActivity);
                }
            }
            dialogView.show();
            dialogView.setMessage("loading");
        } catch (Exception e) {
            if (dialogView != null) {
                dialogView.dismiss();
            }
        }
    }

    public void dissMissDialog() {
        try {
            if (dialogView != null && dialogView.isShowing()) {
                dialogView.close();
            }
        } catch (Exception e) {
        }
    }

    public abstract void cancelRequest();

    /**
     * Climbs getParent() to the outermost activity so the dialog attaches to the top-level window
     * when this activity is embedded; mBaseActivity must be non-null. The dialog is created on
     * first call and then reused.
     */
    protected void showDialog() {
        Activity mActivity = mBaseActivity;
        while (mActivity.getParent() != null) {
            mActivity = mActivity.getParent();
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingUtil.createCircleLoadingDialog(mActivity, "加载中");
        }
        loadingDialog.show();
    }

    protected void dismissDialog() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Routes by status code: 602 toasts a re-login notice then opens login, 604 and 601 open login
     * silently, 401 is ignored, and -610 and every other code toast the server message; e.g. code
     * 500 only shows its message.
     */
    protected void showErrorMsg(CallbackMessage message) {
        if (message.getStatusCode() == -610) {
            showTocast(message);
        } else if (message.getStatusCode() == 602) {
            Tools.showToast("登录已失效, 需要重新登录");
            loginActivity();
        } else if (message.getStatusCode() == 604) {
            loginActivity();
        } else if (message.getStatusCode() == 601) {
            loginActivity();
        } else if (message.getStatusCode() == 401) {
        } else {
            showTocast(message);
        }
    }

    protected void showTocast(CallbackMessage message) {
        try {
            if (mBaseActivity != null) {
                MyToast.showMsg((mBaseActivity), message.getMessage());
            } else {
                MyToast.showMsg(mBaseFragment.getActivity(), message.getMessage());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Clears stored data before opening LoginActivity; the current activity is not finished, so it
     * stays below login on the back stack.
     */
    private void loginActivity(){
        Intent intent = new Intent();
        Tools.clearSp();
        if(mBaseActivity != null){
            intent.setClass(mBaseActivity, LoginActivity.class);
            mBaseActivity.startActivity(intent);
        } else {
            intent.setClass(mBaseFragment.getActivity(), LoginActivity.class);
            mBaseFragment.getActivity().startActivity(intent);
        }
    }

    protected String readingLocalData(String key) {
        // saveTheLocal replaces rows by this Id, so at most one row matches and unique() returns
        // it, or null when the key was never saved.
        UaaData unique = MyApplication.getInstance().getDaoSession().getUaaDataDao().queryBuilder().where(UaaDataDao.Properties.Id.eq(key)).unique();
        if (unique == null) {
            return null;
        }
        return unique.getData();
    }

    protected void saveTheLocal(String key, String value) {
        UaaData uaaData = new UaaData(key, value);
        // insertOrReplace overwrites any row with the same key, so readingLocalData returns the
        // last value saved.
        MyApplication.getInstance().getDaoSession().getUaaDataDao().insertOrReplace(uaaData);
    }
}
