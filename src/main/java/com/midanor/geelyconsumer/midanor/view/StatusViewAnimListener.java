/*
 * Empty start and repeat callbacks, so subclasses only need to implement onAnimationEnd.
 */
package com.midanor.geelyconsumer.midanor.view;

import android.view.animation.Animation;

public abstract class StatusViewAnimListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
