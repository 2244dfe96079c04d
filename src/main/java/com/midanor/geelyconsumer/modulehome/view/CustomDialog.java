/*
 * Builds a dialog from a layout passed by the caller, which must contain views with the ids
 * dialog_title, dialog_message, dialog_positive and dialog_negative. The Builder setters only
 * store values; create, or build, which calls it, makes a new dialog, fills both texts and wires
 * the two buttons. A button whose text was never set is hidden, and one with text but no listener
 * just closes the dialog.
 */
package com.midanor.geelyconsumer.modulehome.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;

/** A message dialog with a title, a message and up to two buttons (layout ios_customdialog_infor). */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private final int layoutId;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context, int layoutId) {
            this.context = context;
            this.layoutId = layoutId;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // The content must be set before the findViewById lookups below, since they search
            // this layout.
            dialog.setContentView(layoutId);
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
            // Each button passes its own DialogInterface constant as which, so one listener can
            // tell a positive tap from a negative one.
            bindButton(dialog, (Button) dialog.findViewById(R.id.dialog_positive), positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, (Button) dialog.findViewById(R.id.dialog_negative), negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        /**
         * Same as create; each call makes a separate dialog.
         */
        public CustomDialog build() {
            return create();
        }

        private static void bindButton(final Dialog dialog, Button button, String text, final DialogInterface.OnClickListener listener, final int which) {
            // Null text means the button was never set up, so it is taken out of the layout (GONE)
            // rather than left blank.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener replaces the default close: the dialog stays open unless the
                    // listener dismisses it.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
