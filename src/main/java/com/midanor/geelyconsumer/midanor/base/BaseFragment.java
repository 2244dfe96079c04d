/*
 * Base fragment that inflates and binds its layout once, keeps the root view for reuse, and calls
 * updateView when it is created while visible or later becomes visible and still needs loading.
 */
package com.midanor.geelyconsumer.midanor.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.midanor.geelyconsumer.midanor.dialog.DialogView;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment{
    private View mRootView;
    protected DialogView dialogView;
    Unbinder bind;
    protected BaseActivity mActivity;
    public boolean mLoad;
    public boolean mForceLoad;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        mActivity = (BaseActivity) context;
    }

    @LayoutRes
    public abstract int initLayout();

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public abstract void updateView();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated only on the first call; later calls return the same view after
        // detaching it from its old parent, because Android refuses to add a view that already has
        // a parent.
        if (null == mRootView) {
            mRootView = inflater.inflate(initLayout(), null);
            bind = ButterKnife.bind(this, mRootView);
            initView(savedInstanceState);
            if (getUserVisibleHint()) {
                updateView();
            }
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (null != parent) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    public void showLoadDialog() {
        if (dialogView == null) {
            dialogView = new DialogView(getActivity());
        }
        dialogView.show();
    }

    public void dissMissDialog() {
        if (dialogView != null && dialogView.isShowing()) {
            dialogView.dismiss();
        }
    }

    /**
     * fragment可见且未加载或需强制刷新时更新视图
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This class never sets mLoad to true, so unless other code does, updateView runs each
        // time the fragment becomes visible; mForceLoad is cleared after one forced refresh.
        if (isVisibleToUser && isVisible() && (!mLoad || mForceLoad)) {
            updateView();
            mForceLoad = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 显示提示信息
     */
    public void showToast(String toast) {
        // Does nothing when the fragment is detached or hosted by another activity type.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showCenterToast(toast);
        }
    }

}
