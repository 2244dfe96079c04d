/*
 * Builds view animations and background-colour animators that share one duration, read from a
 * public static field each time a method runs. Scale and translate pairs are combined in
 * AnimationSets that keep their final state; the stretch pair scales height about the bottom edge;
 * the colour pair walks the same six pinks in opposite orders.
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

public class AnimSetUtils {
    /**
     * Not final and read when each animation is built, so a change affects only animations created
     * afterwards.
     */
    public static int duration = 500;

    public static Animation getContractionAndMoveAnim() {

        // Shrinks both axes from 1 to 0 about a pivot at 0 × parent width and 1 × parent height.
        ScaleAnimation mScaleAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1);
        mScaleAnimation.setDuration(duration);//设置动画持续时间
        // 保持动画结束后的状态
        mScaleAnimation.setFillAfter(true);
        // The four-float constructor takes pixel deltas: x goes from 2px to 0 while y stays at
        // 2px.
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(2, 0, 2, 2);
        mTranslateAnimation.setDuration(duration);

        // false lets each child keep its own interpolator; both children run together for the same
        // duration.
        AnimationSet mAnimationSet = new AnimationSet(false);
        mAnimationSet.addAnimation(mScaleAnimation);
        // Set on the set itself so the end state stays after the whole set finishes, not only the
        // scale.
        mAnimationSet.setFillAfter(true);
        mAnimationSet.addAnimation(mTranslateAnimation);
        return mAnimationSet;
    }

    /**
     * Reverse of the contraction: scales 0 to 1 about the same pivot while x moves from 0 to 2px.
     */
    public static Animation getExpendAndMoveAnim() {
        ScaleAnimation mScaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1);
        mScaleAnimation.setDuration(duration);//设置动画持续时间
        // 保持动画结束后的状态
        mScaleAnimation.setFillAfter(true);
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(0, 2, 2, 2);
        mTranslateAnimation.setDuration(duration);

        AnimationSet mAnimationSet = new AnimationSet(false);
        mAnimationSet.addAnimation(mScaleAnimation);
        mAnimationSet.setFillAfter(true);
        mAnimationSet.addAnimation(mTranslateAnimation);
        return mAnimationSet;
    }

    /**
     * Width stays at 1; height goes from 1 to 2 with the pivot on the bottom edge, so the view
     * grows upward to double height.
     */
    public static Animation getStrechAnimation() {
        ScaleAnimation mScaleAnimation = new ScaleAnimation(1, 1, 1, 2, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        mScaleAnimation.setDuration(duration);//设置动画持续时间
        // 保持动画结束后的状态
        mScaleAnimation.setFillAfter(true);
        return mScaleAnimation;
    }

    /**
     * Reverses the stretch: height goes from 2 back to 1 with the bottom edge fixed.
     */
    public static Animation getLowAnimation() {
        ScaleAnimation mScaleAnimation = new ScaleAnimation(1, 1, 2, 1, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        mScaleAnimation.setDuration(duration);//设置动画持续时间
        // 保持动画结束后的状态
        mScaleAnimation.setFillAfter(true);
        return mScaleAnimation;
    }

    public static void fromWhiteToRedTranslation(View view) {
        int startColor = Color.parseColor("#FFECEC");
        int transfromColor1 = Color.parseColor("#FFD2D2");
        int transfromColor2 = Color.parseColor("#FFB5B5");
        int transfromColor3 = Color.parseColor("#FF9797");
        int transfromColor4 = Color.parseColor("#FF5151");
        int endColor = Color.parseColor("#FF0000");
        // Calls setBackgroundColor on each frame; the six values are evenly spaced keyframes, so
        // at 500ms each step takes 100ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(
                view,
                "backgroundColor",
                startColor,   // the 'from' color
                transfromColor1,
                transfromColor2,
                transfromColor3,
                transfromColor4,
                endColor     // the 'to' color
        );
        objectAnimator.setDuration(duration);
        // Interpolates each ARGB channel separately; plain int interpolation would pass through
        // unrelated colours between keyframes.
        objectAnimator.setEvaluator(new ArgbEvaluator());
        objectAnimator.start();
    }

    public static void fromRedToWhiteTranslation(View view) {
        int startColor = Color.parseColor("#FFECEC");
        int transfromColor1 = Color.parseColor("#FFD2D2");
        int transfromColor2 = Color.parseColor("#FFB5B5");
        int transfromColor3 = Color.parseColor("#FF9797");
        int transfromColor4 = Color.parseColor("#FF5151");
        int endColor = Color.parseColor("#FF0000");
        // Same keyframes in reverse, so it ends at #FFECEC.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(
                view,
                "backgroundColor",
                endColor,     // the 'from' color
                transfromColor4,
                transfromColor3,
                transfromColor2,
                transfromColor1,
                startColor    // the 'to' color
        );
        objectAnimator.setDuration(duration);
        objectAnimator.setEvaluator(new ArgbEvaluator());
        objectAnimator.start();
    }
}
