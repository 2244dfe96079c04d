/*
 * Builds ready-to-start Android view animations and applies activity enter and exit transitions
 * from animation resources. Most factory overloads only fill in defaults and delegate. The alpha,
 * fade-in and fade-out versions all end in the four-argument createAlphaAnimation, and the scale
 * versions end in the two-argument scale methods. DEFAULT_DURATION is used when no duration is
 * given, and a null listener when none is given. The transition methods cast the given Context to
 * Activity, so any other Context throws ClassCastException. scaleOnTouch relies on the caller
 * passing it each touch event, and it gives pressed-state feedback and reports the click.
 */
package com.midanor.geelyconsumer.modulehome.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.midanor.geelyconsumer.R;

public class AnimationHelper {

    /**
     * Duration in milliseconds for the alpha, fade and scale overloads that take no duration
     * argument.
     */
    public static final long DEFAULT_DURATION = 400;

    /**
     * Creates a default layout animation with fade in and slide animations.
     *
     * @return Layout Animation
     */
    public static LayoutAnimationController createLayoutAnimation() {
        AnimationSet set;

        // Passing true makes every child animation share the set's interpolator.
        set = new AnimationSet(true);
        final Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(500);
        set.addAnimation(alphaAnimation);

        // X stays put, while Y starts one full view height above the resting place (-1.0 relative
        // to self) and slides down to 0.
        Animation slideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        // When no duration is set on it, a set lasts as long as its longest child: 800 ms here,
        // against 500 ms for the fade.
        slideAnimation.setDuration(800);
        set.addAnimation(slideAnimation);

        // The 0.5 delay is a fraction of the animation's duration, so with the 800 ms set each
        // child view starts about 400 ms after the one before it.
        LayoutAnimationController controller = new LayoutAnimationController(
                set, 0.5f);
        // Children animate in their index order within the parent.
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);

        return controller;
    }

    /**
     * Finish the activity and apply zoom transition.
     *
     * @param preActivity the activity to finish
     */
    public static void finishWithZoomOut(Context preActivity) {
        ((Activity) preActivity).finish();
        ((Activity) preActivity).overridePendingTransition(
                R.anim.zoom_enter, R.anim.zoom_exit);
    }

    /**
     * Only overrides the pending transition, so the caller must call it right after startActivity
     * or finish for the zoom animations to apply.
     */
    public static void applyZoomTransition(Context preActivity) {
        ((Activity) preActivity).overridePendingTransition(
                R.anim.zoom_enter, R.anim.zoom_exit);
    }

    /**
     * Follows the same pattern as applyZoomTransition, using fade resources; it takes effect only
     * when called straight after starting or finishing an activity.
     */
    public static void applyFadeTransition(Context activity) {
        ((Activity) activity).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public static void shakeView(Context ctx, View view) {
        // Moves along X from 0 to 10 pixels in absolute units, with no Y movement.
        Animation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(1000);
        // CycleInterpolator(7) follows a sine over seven periods. Across the 1000 ms the view
        // swings between -10 and +10 px seven times and ends back at 0.
        shake.setInterpolator(new CycleInterpolator(7));
        view.startAnimation(shake);
    }


    /**
     * Builds fresh animations on every call; both pivot on the view's centre (0.5 relative to
     * self).
     */
    public static boolean scaleOnTouch(View view, MotionEvent event, View.OnClickListener clickListener) {
        Animation scaleDownAnim = new ScaleAnimation(
                1, 0.95f, 1, 0.95f,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f
        );
        Animation scaleUpAnim = new ScaleAnimation(
                0.95f, 1, 0.95f, 1,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f
        );

        scaleDownAnim.setDuration(200);
        // Fill-after holds the view at 95% once it has shrunk, so it looks pressed until an up or
        // cancel event starts the reverse animation.
        scaleDownAnim.setFillAfter(true);

        scaleUpAnim.setDuration(200);
        scaleUpAnim.setFillAfter(true);

        // Only down, up and cancel are handled; moves and other actions leave the view unchanged
        // but still count as consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.startAnimation(scaleDownAnim);
                view.invalidate();
                break;

            // On up, the view returns to full size and then the listener, if any, is called with
            // the touched view; this is the only case that reports a click.
            case MotionEvent.ACTION_UP:
                // Set the animation
                view.startAnimation(scaleUpAnim);
                view.invalidate();

                // perform the click
                if (clickListener != null)
                    clickListener.onClick(view);
                break;

            // Cancel restores the size without reporting a click, so an aborted gesture does not
            // count as a tap.
            case MotionEvent.ACTION_CANCEL:
                view.startAnimation(scaleUpAnim);
                view.invalidate();
                break;
        }

        // Always true. Returned from an OnTouchListener, this consumes the whole gesture, so its
        // later events arrive here and the view's own click handling is not reached.
        return true;
    }

    /**
     * Pivot types take Animation constants such as RELATIVE_TO_SELF or ABSOLUTE, with each value
     * read as a fraction or as pixels. For example, 0 to 360 with RELATIVE_TO_SELF 0.5 on both
     * axes spins the view once about its centre.
     */
    public static RotateAnimation createRotateAnimation(float fromDegrees,
                                                        float toDegrees,
                                                        int pivotXType,
                                                        float pivotXValue,
                                                        int pivotYType,
                                                        float pivotYValue,
                                                        long duration,
                                                        AnimationListener animationListener) {
        RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees,
                pivotXType, pivotXValue,
                pivotYType, pivotYValue);

        rotate.setDuration(duration);
        // A null listener is skipped, leaving the animation without one.
        if (animationListener != null)
            rotate.setAnimationListener(animationListener);
        return rotate;
    }


    /**
     * The other alpha and fade overloads delegate here; alpha runs from 0 (transparent) to 1
     * (opaque).
     */
    public static AlphaAnimation createAlphaAnimation(float $fromAlpha, float $toAlpha, long $duration, AnimationListener $animationListener) {
        AlphaAnimation alphaAnim = new AlphaAnimation($fromAlpha, $toAlpha);
        alphaAnim.setDuration($duration);
        if ($animationListener != null)
            alphaAnim.setAnimationListener($animationListener);
        return alphaAnim;
    }

    /**
     * Given duration, no listener.
     */
    public static AlphaAnimation createAlphaAnimation(float $fromAlpha, float $toAlpha, long $duration) {
        return createAlphaAnimation($fromAlpha, $toAlpha, $duration, null);
    }

    /**
     * DEFAULT_DURATION of 400 ms with the given listener.
     */
    public static AlphaAnimation createAlphaAnimation(
            float $fromAlpha, float $toAlpha, AnimationListener $animationListener) {
        return createAlphaAnimation($fromAlpha, $toAlpha, DEFAULT_DURATION, $animationListener);
    }

    public static AlphaAnimation createAlphaAnimation(
            float $fromAlpha, float $toAlpha) {
        return createAlphaAnimation($fromAlpha, $toAlpha, DEFAULT_DURATION, null);
    }


    /**
     * Goes from opaque to transparent. Unless the caller sets fill-after or hides the view, the
     * view shows at full alpha again when the animation ends.
     */
    public static AlphaAnimation createFadeOutAnimation(long $duration, AnimationListener $animationListener) {
        return createAlphaAnimation(1.0f, 0.0f, $duration, $animationListener);
    }

    public static AlphaAnimation createFadeOutAnimation(long $duration) {
        return createFadeOutAnimation($duration, null);
    }

    public static AlphaAnimation createFadeOutAnimation(AnimationListener $animationListener) {
        return createFadeOutAnimation(DEFAULT_DURATION, $animationListener);
    }

    public static AlphaAnimation createFadeOutAnimation() {
        return createFadeOutAnimation(DEFAULT_DURATION, null);
    }

    /**
     * Goes from transparent to opaque; each fade-in overload calls createAlphaAnimation directly
     * rather than another fade-in overload.
     */
    public static AlphaAnimation createFadeInAnimation(long $duration, AnimationListener $animationListener) {
        return createAlphaAnimation(0.0f, 1.0f, $duration, $animationListener);
    }

    public static AlphaAnimation createFadeInAnimation(long $duration) {
        return createAlphaAnimation(0.0f, 1.0f, $duration, null);
    }

    public static AlphaAnimation createFadeInAnimation(AnimationListener $animationListener) {
        return createAlphaAnimation(0.0f, 1.0f, DEFAULT_DURATION, $animationListener);
    }

    public static AlphaAnimation createFadeInAnimation() {
        return createAlphaAnimation(0.0f, 1.0f, DEFAULT_DURATION, null);
    }

    /**
     * Creates a scale out animation which animates the view from normal to 0x0 scale.
     * You must call setFillEnabled(true) and setFillAfter(true) on this animation
     * to retain the final scale of the view.
     */

    public static ScaleAnimation createScaleOutAnimation(long $duration, AnimationListener $animationListener) {
        // The six-argument constructor takes 1.0f, 1.0f as an absolute pivot in pixels. The view
        // therefore shrinks toward the point one pixel in from its top-left corner, not toward its
        // centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f,
                0.0f, 1.0f, 1.0f);
        scaleAnimation.setDuration($duration);
        // Set even when null, in which case the animation has no listener.
        scaleAnimation.setAnimationListener($animationListener);
        return scaleAnimation;
    }

    public static ScaleAnimation createScaleOutAnimation(long $duration) {
        return createScaleOutAnimation($duration, null);
    }

    /**
     * Uses DEFAULT_DURATION, 400 ms.
     */
    public static ScaleAnimation createScaleOutAnimation(AnimationListener $animationListener) {
        return createScaleOutAnimation(DEFAULT_DURATION, $animationListener);
    }

    public static ScaleAnimation createScaleInAnimation(long $duration, AnimationListener $animationListener) {
        // Mirrors the scale-out: grows from 0 to full size about the same one-pixel absolute pivot
        // near the top-left corner.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f,
                1.0f, 1.0f, 1.0f);
        scaleAnimation.setDuration($duration);
        scaleAnimation.setAnimationListener($animationListener);
        return scaleAnimation;
    }

    /**
     * Passes a null listener.
     */
    public static ScaleAnimation createScaleInAnimation(long duration) {
        return createScaleInAnimation(duration, null);
    }

    /**
     * DEFAULT_DURATION with the given listener.
     */
    public static ScaleAnimation createScaleInAnimation(AnimationListener $animationListener) {
        return createScaleInAnimation(DEFAULT_DURATION, $animationListener);
    }

}
