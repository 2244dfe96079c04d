/*
 * Draws a light grey full ring with a green arc over it covering progress percent of the circle,
 * clockwise from the top, and the percentage as text in the middle. setProgress clamps the value
 * and redraws.
 */
package com.midanor.geelyconsumer.geely.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled to the given percentage (the battery charge), with the number in the middle.
 */
public class CircleProgress extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
    }

    public void setProgress(int progress) {
        // Clamps to 0..100: 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing uses the shorter side, in the top-left square. The stroke is a twelfth of it: a
        // 120 px side gives a 10 px stroke and a ring rect from 10 to 110.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        ringPaint.setStrokeWidth(stroke);
        rect.set(stroke, stroke, size - stroke, size - stroke);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(rect, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.rgb(0x2E, 0xA0, 0x4B));
        // An angle of -90 starts the arc at twelve o'clock. The sweep is 360 * progress / 100, so
        // 25 sweeps 90 degrees.
        canvas.drawArc(rect, -90, 360 * progress / 100f, false, ringPaint);
        textPaint.setTextSize(size / 4f);
        // The baseline is moved down by a third of the text size so the digits sit near the
        // vertical centre.
        canvas.drawText(progress + "%", size / 2, size / 2 + textPaint.getTextSize() / 3, textPaint);
    }
}
