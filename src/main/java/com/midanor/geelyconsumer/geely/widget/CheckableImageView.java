/*
 * An image view whose checked state flips on each tap. The state shows as the view's selected
 * state and its opacity: fully opaque when checked, 40% when not. Every change goes through
 * setChecked, which stores the flag and refreshes the look.
 */
package com.midanor.geelyconsumer.geely.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.Checkable;

/**
 * An image (a seat) that a tap checks or unchecks; checked shows at full strength.
 */
public class CheckableImageView extends AppCompatImageView implements Checkable {
    private boolean checked;

    public CheckableImageView(Context context) {
        this(context, null);
    }

    public CheckableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view sets its own click listener; if a caller sets another one, it replaces this one
        // and taps no longer toggle.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                toggle();
            }
        });
        // Applies the unchecked look, alpha 0.4, as soon as the view is created.
        refresh();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    private void refresh() {
        setSelected(checked);
        setAlpha(checked ? 1f : 0.4f);
    }
}
