/*
 * Runs account activation for the current vehicle as a screen made only of dialogs. On creation it
 * shows a confirmation, and the positive button asks ActivatePresenter to activate with the VIN,
 * user id and push alias held by the application. The presenter reports back through the View
 * methods here: it toggles the loading dialog, toasts errors or shows a result dialog. Dismissing
 * either dialog finishes the activity.
 */
package com.midanor.geelyconsumer.geely.activity.activate;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.geely.application.PushHelper;
import com.midanor.geelyconsumer.geely.dialog.GeelyAlertDialog;
import com.midanor.geelyconsumer.geely.dialog.GeelyOnClickListener;

public class ActivateActivity extends BaseActivity implements ActivateContract.View {

    private ActivateContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter=new ActivatePresenter(this,this);
        final GeelyAlertDialog geelyAlertDialog=new GeelyAlertDialog(this);
        // Touching outside dismisses the confirmation, and the listener below then finishes the
        // activity without activating.
        geelyAlertDialog.setCanceledOnTouchOutside(true);
        geelyAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
        geelyAlertDialog.setTitle(R.string.active_confirm);
        geelyAlertDialog.setPositiveButton(new GeelyOnClickListener() {
            @Override
            public boolean onClick() {
                // VIN and user id come from application-wide state and the alias from PushHelper;
                // the presenter sends all three in one request.
                presenter.activate(MyApplication.getVin(),MyApplication.getUserId_2(),
                        PushHelper.getAlias(ActivateActivity.this));
                return false;
            }
        });
        geelyAlertDialog.show();
    }
    @Override
    protected int initLayout() {
        return R.layout.gl_activity_active;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }


    @Override
    protected void onDestroy() {
        presenter.unSubscribe();
        super.onDestroy();
    }

    @Override
    public void showError(String msg) {
        super.showCenterToast(msg);
    }

    @Override
    public void showResult(int result) {
        final GeelyAlertDialog geelyAlertDialog=new GeelyAlertDialog(this);
        // Outside touches are ignored, so the outcome message stays until the user closes it from
        // the dialog.
        geelyAlertDialog.setCanceledOnTouchOutside(false);
        geelyAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
        // The presenter forwards only 0 or 1, so 1 reaches the else branch here.
        if(result==0){
            geelyAlertDialog.setMessage(R.string.active_hint2);
        }else{
            geelyAlertDialog.setMessage(R.string.activate_hint);
        }
        geelyAlertDialog.show();
    }

    @Override
    public void showLoading(boolean isShow) {
        if(isShow){
            showLoadDialog();
        }else{
            dissMissDialog();
        }
    }
}
