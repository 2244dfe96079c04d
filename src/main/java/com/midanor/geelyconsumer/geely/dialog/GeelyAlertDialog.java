/*
 * Alert dialog set up by chainable setters that may run before or after creation. Each setter
 * stores its value in a field and also updates the widget if it already exists. onCreate inflates
 * the layout and initView copies the stored values into the widgets, so both orders end the same.
 * Button clicks go to optional listeners whose boolean result decides whether the dialog closes.
 */
package com.midanor.geelyconsumer.geely.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;

/**
 * @description 用于显示弹出框
 */

public class GeelyAlertDialog extends Dialog{

    private String mTitle;

    private TextView mTxtTitle;

    private String mMessage;

    private TextView mTxtMessage;

    private String mButtonSureText;

    //确定按钮
    private Button mBtnSure;

    private String mButtonCancelText;

    //取消按钮
    private Button mBtnCancel;

    private GeelyOnClickListener onPositiveClickListener;

    private GeelyOnClickListener onNegativeClickListener;

    /**
     * Only initView reads this, so it must be set before the dialog is first shown; until then the
     * cancel button stays hidden by default.
     */
    private boolean isShowCancel;

    public GeelyAlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //设置无标题
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gl_dialog_alert_geely);
        initView();
        // Outside touches do not close this dialog.
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        mBtnCancel = ButterKnife.findById(this, R.id.btn_cancel);
        mBtnSure = ButterKnife.findById(this, R.id.btn_sure);
        mTxtMessage = ButterKnife.findById(this, R.id.txt_msg);
        mTxtMessage.setText(mMessage);
        mTxtTitle = ButterKnife.findById(this,R.id.txt_title);
        mTxtTitle.setText(mTitle);
        // Empty stored text keeps the button label from the layout, unlike a call to
        // setPositiveButton after creation, which applies any text.
        if(!TextUtils.isEmpty(mButtonSureText)){
            mBtnSure.setText(mButtonSureText);
        }
        mBtnSure.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // A listener that returns true lets the dialog close, while false keeps it open,
                // for example to reject input; with no listener the dialog always closes.
                if(onPositiveClickListener != null){
                    if(onPositiveClickListener.onClick()){
                        dismiss();
                    }
                }else{
                    dismiss();
                }
            }
        });
        if(!TextUtils.isEmpty(mButtonCancelText)){
            mBtnCancel.setText(mButtonCancelText);
        }
        mBtnCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if(onNegativeClickListener != null){
                    if(onNegativeClickListener.onClick()){
                        dismiss();
                    }
                }else{
                    dismiss();
                }
            }
        });
        if(isShowCancel){
            mBtnCancel.setVisibility(View.VISIBLE);
        }else{
            mBtnCancel.setVisibility(View.GONE);
        }
    }
    @Override
    public void setTitle(@StringRes int titleId) {
        setTitle(getContext().getString(titleId));
    }

    /**
     * Chainable twin of the overridden setTitle(int), which must return void to match Dialog.
     */
    public GeelyAlertDialog _setTitle(@StringRes int titleId){
        setTitle(getContext().getString(titleId));
        return this;
    }

    /**
     * Before onCreate, mTxtTitle is null, so the value waits in mTitle for initView.
     */
    public GeelyAlertDialog setTitle(String title){
        mTitle = title;
        if(mTxtTitle !=null){
            mTxtTitle.setText(mTitle);
        }
        return this;
    }

    /**
     * The resource overloads resolve the string at once through getContext, so an invalid id
     * throws here rather than at show time.
     */
    public GeelyAlertDialog setMessage(@StringRes int messageId){
        setMessage(getContext().getString(messageId));
        return this;
    }

    public GeelyAlertDialog setMessage(String message){
        mMessage = message;
        if(mTxtMessage !=null){
            mTxtMessage.setText(mMessage);
        }
        return this;
    }


    public GeelyAlertDialog setPositiveButton(@StringRes int sureId, GeelyOnClickListener positiveClickListener){
        setPositiveButton(getContext().getString(sureId),positiveClickListener);
        return this;
    }

    public GeelyAlertDialog setNegativeButton(@StringRes int cancelId, GeelyOnClickListener negativeClickListener){
        setNegativeButton(getContext().getString(cancelId),negativeClickListener);
        return this;
    }


    /**
     * Replaces both the listener and the label; after creation the label is set even when empty,
     * so null clears it.
     */
    public GeelyAlertDialog setPositiveButton(String sure, GeelyOnClickListener positiveClickListener){
        onPositiveClickListener = positiveClickListener;
        mButtonSureText = sure;
        if(mBtnSure !=null){
            mBtnSure.setText(mButtonSureText);
        }
        return this;
    }

    /**
     * Changes only the listener and keeps the current label.
     */
    public GeelyAlertDialog setPositiveButton(GeelyOnClickListener positiveClickListener){
        onPositiveClickListener = positiveClickListener;
        return this;
    }

    public GeelyAlertDialog setNegativeButton(String cancel, GeelyOnClickListener negativeClickListener){
        onNegativeClickListener = negativeClickListener;
        mButtonCancelText = cancel;
        if(mBtnCancel !=null){
            mBtnCancel.setText(mButtonCancelText);
        }
        return this;
    }

    public GeelyAlertDialog setNegativeButton(GeelyOnClickListener negativeClickListener){
        onNegativeClickListener = negativeClickListener;
        return this;
    }


    public GeelyAlertDialog setShowCancel(boolean isShow){
        isShowCancel = isShow;
        return this;
    }
}
