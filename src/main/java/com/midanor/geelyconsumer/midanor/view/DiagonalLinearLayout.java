/*
 * A LinearLayout whose top and bottom edges are cut on a slant by erasing two triangles after the
 * children have drawn. The constructor reads the angle (default 5 degrees) and the side (default
 * LEFT) from styled attributes. onLayout rebuilds the triangle paths whenever the bounds change.
 * dispatchDraw draws the children into an offscreen layer, clears the triangles with a CLEAR
 * transfer mode, and then composites the layer back.
 */
package com.midanor.geelyconsumer.midanor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.midanor.geelyconsumer.R;

public class DiagonalLinearLayout extends LinearLayout {

    /**
     * Values of the position attribute. Any value other than LEFT takes the RIGHT branch in
     * setClipPath.
     */
    private static final int LEFT = 1;
    private static final int RIGHT = 2;
    private Paint mPaint;
    private PorterDuffXfermode mPdMode;
    private int mAngle;
    private int mPosition;
    private Path[] mClipPath;
    private int mWidth;
    private int mHeight;

    public DiagonalLinearLayout(Context context) {
        this(context, null);
    }

    public DiagonalLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiagonalLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        initLayoutSetting(context, attrs);
    }

    private void initLayoutSetting(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.DiagonalLinearLayoutLayout, 0, 0);
        // Indices refer to entries of the DiagonalLinearLayoutLayout styleable, read here as angle
        // first and then position.
        mAngle = typedArray.getInt(0, 5);
        mPosition = typedArray.getInt(1, LEFT);
        typedArray.recycle();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // The colour has no visible effect, because CLEAR turns every pixel the path covers fully
        // transparent.
        mPaint.setColor(0xffffffff);
        mPdMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The paths depend only on size and padding, so they are rebuilt only when onLayout
        // reports changed bounds.
        if (changed) {
            calculateLayoutPath();
        }
    }

    private void calculateLayoutPath() {
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        // At zero size mClipPath is left as it was. It is null before the first non-empty layout,
        // in which case dispatchDraw skips the erase.
        if (mWidth > 0 && mHeight > 0) {
            mClipPath = setClipPath();
        }
    }

    private Path[] setClipPath() {
        // Vertical drop of a line at mAngle across the full width. For example, width 400 at 5
        // degrees gives 400 * tan(5°) ≈ 400 * 0.0875 ≈ 35 px.
        final float delta = (float) (mWidth * Math.tan(Math.toRadians(mAngle)));

        Path[] paths = new Path[2];
        // LEFT clears the bottom-right and top-left triangles, so both cut edges rise from left to
        // right in parallel. The else branch mirrors this by clearing the bottom-left and
        // top-right triangles. Corners sit on the padding edges, but delta is measured over the
        // full width.
        if (LEFT == mPosition) {
            paths[0] = new Path();
            paths[0].moveTo(
                    mWidth - getPaddingRight(), mHeight - delta - getPaddingBottom());
            paths[0].lineTo(
                    mWidth - getPaddingRight(), mHeight - getPaddingBottom());
            paths[0].lineTo(
                    getPaddingLeft(), mHeight - getPaddingBottom());
            paths[0].close();
            paths[1] = new Path();
            paths[1].moveTo(
                    mWidth - getPaddingRight(),getPaddingTop());
            paths[1].lineTo(
                    getPaddingLeft(), delta + getPaddingTop());
            paths[1].lineTo(
                    getPaddingLeft(),getPaddingTop());
            paths[1].close();
        } else {
            paths[0] = new Path();
            paths[0].moveTo(
                    getPaddingLeft(), mHeight - delta - getPaddingBottom());
            paths[0].lineTo(
                    getPaddingLeft(), mHeight - getPaddingBottom());
            paths[0].lineTo(
                    mWidth - getPaddingRight(), mHeight - getPaddingBottom());
            paths[0].close();
            paths[1] = new Path();
            paths[1].moveTo(
                    mWidth - getPaddingRight(),getPaddingTop());
            paths[1].lineTo(
                    mWidth - getPaddingRight(),delta + getPaddingTop());
            paths[1].lineTo(
                    getPaddingLeft(),getPaddingTop());
            paths[1].close();
        }
        return paths;

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The layer makes CLEAR leave transparent pixels that are then composited over whatever
        // lies behind the view. Only what dispatchDraw paints (the children) falls inside the
        // layer. The view's own background is drawn earlier and is not cut.
        int layerID = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        mPaint.setXfermode(mPdMode);
        if (mClipPath != null) {
            canvas.drawPath(mClipPath[0], mPaint);
            canvas.drawPath(mClipPath[1], mPaint);
        }
        canvas.restoreToCount(layerID);
        mPaint.setXfermode(null);
    }
}
