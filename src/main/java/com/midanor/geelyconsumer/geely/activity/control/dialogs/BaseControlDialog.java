/*
 * Abstract full-screen dialog that inflates a layout given at construction and optionally wires a
 * sure button and a cancel button from it; either one dismisses the dialog. Callers configure it
 * through chainable setters for a RemoteControlAction callback and for button labels. Labels set
 * before onCreate are kept in fields and applied once the views are bound. Subclasses supply the
 * request through createRemoteControlRequest.
 */
package com.midanor.geelyconsumer.geely.activity.control.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest;

public abstract class BaseControlDialog extends Dialog {

    /**
     * The views are nullable because a layout may leave them out, in which case the fields stay
     * null.
     */
    @Nullable
    @BindView(R.id.bottom_buttons)
    View mBottomBtns;

    @Nullable
    @BindView(R.id.btn_cancel)
    TextView mBtnCancel;

    @Nullable
    @BindView(R.id.btn_sure)
    TextView mBtnSure;

    /**
     * Callback for a built request; this class only stores it.
     */
    protected RemoteControlAction RemoteControlAction;

    private int layoutRes;

    private String sureContent;

    private String cancelContent;

    public BaseControlDialog(Context context, int layoutRes) {
        super(context, R.style.FullScreen);
        this.layoutRes = layoutRes;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is added, which is why this comes
        // before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        // Binding runs after setContentView because it looks the views up in the inflated layout.
        ButterKnife.bind(this);

        if (mBtnSure != null) {
            // A null or empty stored label leaves the layout's own text in place.
            if (!TextUtils.isEmpty(sureContent)) {
                mBtnSure.setText(sureContent);
            }
            mBtnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        if (mBtnCancel != null) {
            if (!TextUtils.isEmpty(cancelContent)) {
                mBtnCancel.setText(cancelContent);
            }
            mBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public BaseControlDialog setRemoteControlActionAndSureText(String content, RemoteControlAction remoteControlAction) {
        this.RemoteControlAction = remoteControlAction;
        this.sureContent = content;
        // Before onCreate the button is still null, so the text waits in sureContent until
        // onCreate applies it.
        if (mBtnSure != null) {
            mBtnSure.setText(sureContent);
        }
        return this;
    }

    public BaseControlDialog setRemoteControlAction(RemoteControlAction remoteControlAction) {
        this.RemoteControlAction = remoteControlAction;
        return this;
    }

    public BaseControlDialog setCancelText(String content) {
        this.cancelContent = content;
        if (mBtnCancel != null) {
            mBtnCancel.setText(cancelContent);
        }
        return this;
    }

    protected abstract RemoteControlRequest createRemoteControlRequest();

    public interface RemoteControlAction {
        void callRemoteControl(RemoteControlRequest remoteControlRequest);
    }


}
