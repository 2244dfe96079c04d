/*
 * Draws a grey ring with a blue arc that starts at the top, runs clockwise and sweeps the fraction
 * of the total time already used. Both setters store a time in milliseconds and recompute that
 * fraction. startCountDownTime animates the fraction linearly from its current value to full over
 * the time left and calls the listener on the frame that reaches full. Detaching from the window
 * cancels a running animation.
 */
package com.midanor.geelyconsumer.modulehome.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring that shows how much of a total time is left: setTotalTime and setCountdownTime (ms)
 * set the full time and the time left; startCountDownTime runs the rest down and reports the end.
 */
public class CountDownProgress extends View {

    private long totalTime;
    private long countdownTime;
    private float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator animator;

    public interface OnCountdownFinishListener {
        void countdownFinished();
    }

    public CountDownProgress(Context context) {
        this(context, null);
    }

    public CountDownProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
        updateProgress();
    }

    public void setCountdownTime(long countdownTime) {
        this.countdownTime = countdownTime;
        updateProgress();
    }

    private void updateProgress() {
        // Used fraction = 1 - left / total, clamped to 0..1: a total of 60000 with 15000 left
        // gives 0.75, a 270-degree arc. A total of zero or less gives 0 rather than a division by
        // zero.
        progress = totalTime <= 0 ? 0 : Math.max(0, Math.min(1, 1 - (float) countdownTime / totalTime));
        invalidate();
    }

    public void startCountDownTime(final OnCountdownFinishListener listener) {
        // Cancelling the earlier animation keeps two animators from driving progress at the same
        // time.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(progress, 1f);
        // A negative time left gives a zero duration.
        animator.setDuration(Math.max(0, countdownTime));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
                // A linear animator reaches exactly 1 on its last frame, which is when the
                // listener is told; the listener may be null.
                if (progress >= 1f && listener != null) {
                    listener.countdownFinished();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The arcs are inset by half the 8 px stroke so the stroke is not cut off at the view's
        // edges.
        float half = paint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        canvas.drawArc(rect, -90, 360 * progress, false, paint);
    }
}
