package com.midanor.geelyconsumer.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * A text button that pulses when pressed (startAnimation) before its action runs.
 */
public class AnimatedTextView extends MicrosoftYaHeiUIBoldTextView {

    public AnimatedTextView(Context context) {
        super(context);
    }

    public AnimatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        Animation pulse = new AlphaAnimation(1f, 0.4f);
        pulse.setDuration(250);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(1);
        startAnimation(pulse);
    }

    public void reset() {
        clearAnimation();
    }

    /** Called after the text changes; the pulse keeps no path of the text, so it only ends a running pulse. */
    public void initPath() {
        reset();
    }
}
