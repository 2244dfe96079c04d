/*
 * Draws a circular progress indicator made of an optional outer ring, a solid background track,
 * and a gradient arc whose sweep follows the percent value. The colors, stroke width, start angle,
 * percent and two mode flags are read from XML attributes, and setPercent changes the value later
 * and redraws. onSizeChanged builds the two bounding ovals and the vertical gradient that onDraw
 * uses, so drawing depends on a size having been set first. In the 240-degree mode the track and a
 * full sweep both cover two thirds of a circle.
 */
package com.midanor.geelyconsumer.geely.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.midanor.geelyconsumer.R;

public class ColorfulRingProgressView extends View {
    private RectF mOval;
    private RectF mOval2;
    private Paint mPaint;
    private float mPercent = 0;
    private float mStrokeWidth = 10;
    /*------------可配置的参数------------*/
    private int mBgColor = 0xff959699;
    private float mStartAngle = 0;
    private int mFgColorStart = 0xff00c7b2;

    private LinearGradient mShader;
    private int mFgColorEnd = 0xff00c7b2;
    private int ringColor = 0x4e979797;
    private boolean hasRing = false;
    private boolean hasHalf = false; //是否是240度的进度条

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.ColorfulRingProgressView);
        if(ta != null) {

            mBgColor = ta.getColor(R.styleable.ColorfulRingProgressView_bg_color,0xff959699);
            mFgColorStart = ta.getColor(R.styleable.ColorfulRingProgressView_fg_color_start,mFgColorStart);
            mFgColorEnd = ta.getColor(R.styleable.ColorfulRingProgressView_fg_color_end,mFgColorEnd);
            mStrokeWidth = ta.getDimension(R.styleable.ColorfulRingProgressView_stroke_width,mStrokeWidth);
            // Canvas angles start at three o'clock and grow clockwise, so adding 270 makes an
            // attribute value of 0 start the arc at twelve o'clock.
            mStartAngle = ta.getFloat(R.styleable.ColorfulRingProgressView_start_angle,0)+270;
            mPercent = ta.getFloat(R.styleable.ColorfulRingProgressView_percent,0);
            hasRing = ta.getBoolean(R.styleable.ColorfulRingProgressView_has_ring,false);
            hasHalf = ta.getBoolean(R.styleable.ColorfulRingProgressView_has_half,false);
            ta.recycle();
        }

        if (hasHalf) {
            // With a start angle of 0, the 240-degree arc runs clockwise from 270 to 150 degrees.
            // Rotating the view by -120 moves it to run from 150 to 30 degrees, which centers the
            // gap at the bottom.
            setRotation(-120);
        }

        init();
    }

    private void init(){
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (hasRing) {
            // The three layers are drawn with different widths taken from the stroke width: with a
            // width of 10, the ring is 3 wide, the track 5 and the progress arc 10.
            mPaint.setStrokeWidth(mStrokeWidth - 7);
            mPaint.setColor(ringColor);// 设置圆环的背景颜色
            if (hasHalf) {
                canvas.drawArc(mOval2, mStartAngle, 240, false, mPaint);
            } else {
                canvas.drawArc(mOval2, 0, 360, false, mPaint);
            }
        }

        mPaint.setStrokeWidth(mStrokeWidth - 5);// 设置画笔宽
        // The shader is cleared so that the track is drawn in the flat background color and not
        // with the gradient set for the arc on the previous frame.
        mPaint.setShader(null);//清空
        mPaint.setColor(mBgColor);// 设置圆环的背景颜色
        if (hasHalf) {
            canvas.drawArc(mOval, mStartAngle, 240, false, mPaint);
        } else {
            canvas.drawArc(mOval, 0, 360, false, mPaint);
        }


        mPaint.setStrokeWidth(mStrokeWidth);// 设置画笔宽
        mPaint.setShader(mShader);
        if (hasHalf) {
            // Percent is on a 0 to 100 scale: 3.6 degrees per point gives 360 at 100, and the
            // two-thirds factor caps the half mode at 240, so 50 gives 180 degrees, or 120 in half
            // mode.
            canvas.drawArc(mOval, mStartAngle, mPercent*3.6f*2/3, false, mPaint);  // 根据进度画圆弧
        } else {
            canvas.drawArc(mOval, mStartAngle, mPercent*3.6f, false, mPaint);  // 根据进度画圆弧
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        updateOval();
        mShader = new LinearGradient(mOval.left,mOval.top,mOval.left,mOval.bottom,mFgColorStart,mFgColorEnd, Shader.TileMode.MIRROR);
    }

    public void setPercent(float percent){
        this.mPercent = percent;
        refreshTheLayout();
    }


    private void updateOval(){
        // The progress oval is inset by padding plus stroke width, while the ring oval ignores
        // padding and is inset by the stroke width alone.
        mOval = new RectF(getPaddingLeft()+ mStrokeWidth, getPaddingTop()+mStrokeWidth, getWidth()- mStrokeWidth-getPaddingRight(), getHeight()- mStrokeWidth-getPaddingBottom());// 设置个新的长方形，扫描测量
        mOval2 = new RectF(mStrokeWidth, mStrokeWidth, getWidth()- mStrokeWidth, getHeight()- mStrokeWidth); //ring
    }

    public void refreshTheLayout(){
        invalidate();
        requestLayout();
    }
}
