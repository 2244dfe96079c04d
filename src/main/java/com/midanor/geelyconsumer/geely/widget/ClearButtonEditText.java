/*
 * Provides an editable text field that shows a clear icon at its right end while it holds text,
 * and empties itself when that area is tapped. Each constructor loads and sizes the icon, sets a
 * focus listener, then registers the text watcher. Both listeners show or hide the icon through
 * setClearButtonVisible, and onTouchEvent only treats a tap as a clear while the icon is set.
 */
package com.midanor.geelyconsumer.geely.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.midanor.geelyconsumer.R;

public class ClearButtonEditText extends AppCompatEditText {
    private Drawable clearButtonDrawable;
    /**
     * Shows the icon whenever the text becomes non-empty and hides it when the text is emptied,
     * whatever the focus state.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                setClearButtonVisible(true);
            } else {
                setClearButtonVisible(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public ClearButtonEditText(Context context) {
        super(context);
        initView(context);
        addTextChangedListener(watcher);
    }

    public ClearButtonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        addTextChangedListener(watcher);
    }

    public ClearButtonEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        addTextChangedListener(watcher);
    }

    @TargetApi(21)
    public ClearButtonEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleRes);
        initView(context);
        addTextChangedListener(watcher);
    }

    private void initView(Context context) {
        clearButtonDrawable = ContextCompat.getDrawable(context, R.mipmap.gl_ic_btn_clear);
        // The icon is a square as wide as the text size, so a 42px text size gives a 42 by 42
        // icon. setCompoundDrawables uses these bounds unchanged.
        int drawableSize = (int) getTextSize();
        clearButtonDrawable.setBounds(0, 0, drawableSize, drawableSize);
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On gaining focus the icon appears only if there is text; on losing focus it is
                // hidden in every case.
                if (b && getText().length() > 0) {
                    setClearButtonVisible(true);
                } else {
                    setClearButtonVisible(false);
                }
            }
        });
    }

    private void setClearButtonVisible(boolean visible) {
        if (visible) {
            setCompoundDrawables(null, null, clearButtonDrawable, null);
        } else {
            setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right compound drawable, which is non-null only while the clear icon is
        // shown.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Rect rect = clearButtonDrawable.getBounds();
                // The tap zone is three icon widths wide, measured from the field's right edge. A
                // 42px icon gives a 126px zone.
                if ((int) event.getX() > getWidth() - rect.width() * 3) {
                    setText("");
                    // The lifted touch is turned into a cancel before it goes to the superclass,
                    // so the superclass handles it as a cancelled gesture and not as a completed
                    // tap.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
