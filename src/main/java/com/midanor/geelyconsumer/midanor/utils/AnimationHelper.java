/*
 * Builds view animations: scale-and-shift sets that shrink or grow a view, a vertical stretch to
 * double height and back, and a background fade through six red shades, all timed by the shared
 * DURATION. The create methods return unstarted Animation objects for the caller to run, while the
 * two color methods start an ObjectAnimator on the given view at once.
 */
package com.midanor.geelyconsumer.midanor.utils;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {

    /**
     * Read each time an animation is built, so a change affects only animations created
     * afterwards.
     */
    public static int DURATION = 500;

    public static Animation createShrinkSet() {
        // Scales both axes from full size to zero around a pivot at x 0 and y 1.0 of the parent's
        // size; fill-after keeps the view at zero size once finished.
        Animation animation1 = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                1.0f);
        animation1.setDuration(DURATION);
        animation1.setFillAfter(true);

        // Absolute pixel deltas: x goes from 2 to 0 while y stays at 2.
        final Animation animation3 = new TranslateAnimation(2f, 0f, 2f, 2f);
        animation3.setDuration(DURATION);

        // false lets each child keep its own interpolator.
        AnimationSet set2 = new AnimationSet(false);
        set2.addAnimation(animation1);
        set2.setFillAfter(true);
        set2.addAnimation(animation3);

        return set2;
    }

    public static Animation createGrowSet() {
        // Mirror of the shrink scale, from zero to full size around the same pivot.
        Animation animation1 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                1.0f);
        animation1.setDuration(DURATION);
        animation1.setFillAfter(true);

        final Animation animation3 = new TranslateAnimation(0f, 2f, 2f, 2f);
        animation3.setDuration(DURATION);

        AnimationSet set2 = new AnimationSet(false);
        set2.addAnimation(animation1);
        set2.setFillAfter(true);
        set2.addAnimation(animation3);

        return set2;
    }

    public static Animation createScaleUpAnimation() {
        // Only Y changes, from 1 to 2, pivoting on the view's own bottom-left, so the view
        // stretches upward while its bottom edge stays put.
        Animation animation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 2.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                1.0f);
        animation.setDuration(DURATION);
        animation.setFillAfter(true);

        return animation;
    }

    public static Animation createScaleDownAnimation() {
        Animation animation = new ScaleAnimation(1.0f, 1.0f, 2.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                1.0f);
        animation.setDuration(DURATION);
        animation.setFillAfter(true);

        return animation;
    }

    public static void animateToRed(View view) {
        int c0 = Color.parseColor("#FFECEC");
        int c1 = Color.parseColor("#FFD2D2");
        int c2 = Color.parseColor("#FFB5B5");
        int c3 = Color.parseColor("#FF9797");
        int c4 = Color.parseColor("#FF5151");
        int c5 = Color.parseColor("#FF0000");
        // The "backgroundColor" property drives setBackgroundColor; six values split the duration
        // into five steps, 100 ms each at 500 ms.
        ObjectAnimator backgroundColorAnimator = ObjectAnimator.ofInt(view, "backgroundColor", c0, c1, c2, c3, c4, c5);
        backgroundColorAnimator.setDuration(DURATION);
        // ArgbEvaluator blends each color channel separately; plain int interpolation would pass
        // through unrelated colors.
        backgroundColorAnimator.setEvaluator(new ArgbEvaluator());
        backgroundColorAnimator.start();
    }

    public static void animateFromRed(View view) {
        int c0 = Color.parseColor("#FFECEC");
        int c1 = Color.parseColor("#FFD2D2");
        int c2 = Color.parseColor("#FFB5B5");
        int c3 = Color.parseColor("#FF9797");
        int c4 = Color.parseColor("#FF5151");
        int c5 = Color.parseColor("#FF0000");
        ObjectAnimator backgroundColorAnimator = ObjectAnimator.ofInt(view, "backgroundColor", c5, c4, c3, c2, c1, c0);
        backgroundColorAnimator.setDuration(DURATION);
        backgroundColorAnimator.setEvaluator(new ArgbEvaluator());
        backgroundColorAnimator.start();
    }
}
