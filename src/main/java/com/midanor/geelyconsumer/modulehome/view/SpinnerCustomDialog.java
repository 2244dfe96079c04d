/*
 * Builds a dialog with a title, a message, a Spinner of choice strings and up to two buttons; the
 * caller's layout must have the ids dialog_title, dialog_message, dialog_spinner, dialog_positive
 * and dialog_negative. The setters only store values; create makes the dialog, fills the texts,
 * loads the spinner from the item list and wires the buttons. The Builder keeps the spinner it
 * found, so getSelectedItem on the same Builder reads the user's current pick, for example inside
 * a button listener.
 */
package com.midanor.geelyconsumer.modulehome.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;

import java.util.ArrayList;
import java.util.List;

/** A dialog that asks a question and lets the user pick one of several reasons (layout ios_customdialog_spinner). */
public class SpinnerCustomDialog extends Dialog {

    public SpinnerCustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private final int layoutId;
        private String title;
        private String message;
        /**
         * Starts as an empty list, so a dialog created without setItems shows an empty spinner.
         */
        private List<String> items = new ArrayList<>();
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Set by create; if create runs twice, getSelectedItem follows the newer dialog's spinner.
         */
        private Spinner spinner;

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

        public Builder setItems(List<String> items) {
            this.items = items;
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

        /** The reason picked in the spinner, or null before the dialog is created. */
        public String getSelectedItem() {
            // The cast holds because the adapter holds the item strings; with an empty item list
            // nothing is selected and this also gives null.
            return spinner == null ? null : (String) spinner.getSelectedItem();
        }

        public SpinnerCustomDialog create() {
            final SpinnerCustomDialog dialog = new SpinnerCustomDialog(context);
            dialog.setContentView(layoutId);
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
            spinner = (Spinner) dialog.findViewById(R.id.dialog_spinner);
            // The spinner preselects the first item, so a non-empty list always has a pick even if
            // the user never opens it.
            spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, items));
            bindButton(dialog, (Button) dialog.findViewById(R.id.dialog_positive), positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, (Button) dialog.findViewById(R.id.dialog_negative), negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private static void bindButton(final Dialog dialog, Button button, String text, final DialogInterface.OnClickListener listener, final int which) {
            // A button without text is hidden; with text but no listener a tap just closes the
            // dialog, while a listener gets the dialog and the button constant and must dismiss it
            // itself.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
