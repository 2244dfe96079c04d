/*
 * Gives fragments a shared base: it inflates the subclass layout once and caches the root view,
 * binds it, runs initView a single time, and calls updateView when the fragment becomes visible.
 * onCreateView and setUserVisibleHint together decide when updateView runs. The host must be a
 * BaseActivity, because onAttach casts to it.
 */
package com.midanor.geelyconsumer.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.midanor.geelyconsumer.common.dialog.DialogView;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment {
    protected BaseActivity mActivity;
    public boolean mLoad;
    Unbinder bind;
    private View mRootView;


    protected DialogView dialogView;
    /**
     * While set, this lets setUserVisibleHint call updateView again even if mLoad is true. It is
     * cleared after that call.
     */
    public boolean mForceLoad;

    @LayoutRes
    public abstract int initLayout();

    //初始化view操作
    public abstract void initView(@Nullable Bundle savedInstanceState);

    /**
     * view创建完成并完成初始化,以及fragment顯示并回到視圖裡的時候
     * 将會調用此方法，這時候不會再調用其他的初始化方法。
     */
    public abstract void updateView();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity makes this cast throw.
        mActivity = (BaseActivity) context;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The root view is inflated and initialized only once per fragment instance. When the view
        // is recreated, the cached root is detached from its old parent so it can be returned and
        // attached again.
        if (mRootView == null) {
            mRootView = inflater.inflate(initLayout(), null);
            bind = ButterKnife.bind(this, mRootView);
            initView(savedInstanceState);
            //如果可见，执行相应的操作
            if (getUserVisibleHint()) {
                updateView();
            }
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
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
        if (dialogView != null && dialogView.isShowing())
            dialogView.dismiss();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //如果不可见，不进行刷新等操作
        //这里判断是否多次调用刷新界面
        if (isVisibleToUser && isVisible()) {
            if (!mLoad || mForceLoad) {
                updateView();
                mForceLoad = false;
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void showToast(String msg) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.showCenterToast(msg);
        }
    }
}
