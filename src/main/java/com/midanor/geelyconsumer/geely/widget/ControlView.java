/*
 * A square view, 1.4 times the button width, that draws the button's bitmap in the centre and a
 * blue ring around it. scaleBackground animates progress from 0 to 1 over 1.2 s; this grows the
 * bitmap up to 1.2 times the button width and sweeps the ring clockwise from the top. Only an
 * animation that ends without being cancelled calls onProgressFinish, so calling clearAnimation
 * before the end stops the confirmation.
 */
package com.midanor.geelyconsumer.geely.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The pressed control button drawn over a confirm dialog: its picture with a ring that fills
 * while the user keeps holding; a full ring reports OnProgressFinishListener.onProgressFinish().
 */
public class ControlView extends View {
    /**
     * Length of one full fill of the ring, in milliseconds.
     */
    private static final long PROGRESS_MILLIS = 1200;

    public interface OnProgressFinishListener {
        void onProgressFinish();
    }

    private final Bitmap bitmap;
    private final int buttonWidth;
    private final int viewWidth;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private float progress;
    private ValueAnimator animator;
    private OnProgressFinishListener listener;

    public ControlView(Context context, Bitmap bitmap, int buttonWidth) {
        super(context);
        this.bitmap = bitmap;
        this.buttonWidth = buttonWidth;
        // For example, buttonWidth 100 gives a view 140 px wide and a ring stroke of 7 px.
        this.viewWidth = Math.round(buttonWidth * 1.4f);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(viewWidth / 20f);
        ringPaint.setColor(Color.rgb(0x1E, 0x6F, 0xD9));
    }

    public void setOnProgressFinishListener(OnProgressFinishListener listener) {
        this.listener = listener;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    /**
     * Grows the picture to the ring's size and fills the ring; the end of the fill is the
     * confirmation.
     */
    public void scaleBackground() {
        // progress runs from 0 to 1, and each update triggers a redraw.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(PROGRESS_MILLIS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator calls onAnimationEnd after onAnimationCancel too, so this flag is what
            // tells a cancel apart from a finished fill.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) {
                    listener.onProgressFinish();
                }
            }
        });
        animator.start();
    }

    @Override
    public void clearAnimation() {
        // View.clearAnimation does not know about the ValueAnimator, so it is cancelled here as
        // well, which keeps onProgressFinish from running.
        super.clearAnimation();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored; the view is always viewWidth by viewWidth.
        setMeasuredDimension(viewWidth, viewWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = viewWidth / 2f;
        if (bitmap != null) {
            // The side grows from buttonWidth at progress 0 to 1.2 times it at 1. With a 100 px
            // button, half-way is 110 px, centred at 70 in a 140 px view.
            float size = buttonWidth * (1f + 0.2f * progress);
            RectF dst = new RectF(half - size / 2, half - size / 2, half + size / 2, half + size / 2);
            canvas.drawBitmap(bitmap, null, dst, null);
        }
        // The rect is inset by half the stroke so the whole stroke stays inside the view: in a 140
        // px view with a 7 px stroke, the rect runs from 3.5 to 136.5.
        float inset = ringPaint.getStrokeWidth() / 2;
        ringRect.set(inset, inset, viewWidth - inset, viewWidth - inset);
        canvas.drawArc(ringRect, -90, 360 * progress, false, ringPaint);
    }
}
