/*
 * Two-button confirm dialog: the constructor binds the title, description and both buttons from
 * the base class's view, and wires each button to report to the optional callback and then
 * dismiss. Callers then fill in text with setTitle, setDesc and setButton, where empty values hide
 * parts of the dialog.
 */
package com.midanor.geelyconsumer.geely.dialog;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.geely.base.BaseDialog;

public class ConfirmDialog extends BaseDialog {
    private TextView tvTitle, tvCancel, tvOk, tvDesc;
    private View vMiddleLine;

    public ConfirmDialog(@NonNull Context context, final OnConfirmCallback callback) {
        super(context);

        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        vMiddleLine = view.findViewById(R.id.v_middle_line);

        // The callback may be null; the dialog closes after the callback either way.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onSure();
                }
                dismiss();

            }
        });

    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    /**
     * Null or empty text hides the description with GONE, so it takes no space; otherwise the
     * description is shown with the text.
     */
    public void setDesc(CharSequence desc) {
        if (!TextUtils.isEmpty(desc)) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(desc);
        } else {
            tvDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Each empty label hides its button, and the divider follows only the positive button:
     * setButton("Cancel", null) shows a lone Cancel with no divider, while setButton(null, "OK")
     * keeps the divider beside OK.
     */
    public void setButton(CharSequence textNegative, CharSequence textPositive) {
        if (TextUtils.isEmpty(textNegative)) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(textNegative);
        }
        if (TextUtils.isEmpty(textPositive)) {
            vMiddleLine.setVisibility(View.GONE);
            tvOk.setVisibility(View.GONE);
        } else {
            vMiddleLine.setVisibility(View.VISIBLE);
            tvOk.setVisibility(View.VISIBLE);
            tvOk.setText(textPositive);
        }
    }


    @LayoutRes
    @Override
    protected int getLayout() {
        return R.layout.gl_dialog_confirm;
    }

    /**
     * onSure fires from the OK view and onCancel from the cancel view, each just before dismissal.
     */
    public interface OnConfirmCallback {
        void onSure();//确定按钮回调

        void onCancel();//取消按钮回调
    }
}
