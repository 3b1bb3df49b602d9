/*
 * Stand-in for ArcProgress (com.github.lzyzsd.circleprogress, not served here): an arc filled in
 * proportion to progress of max, with the progress and a suffix text in its middle.
 */
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {
    private static final float ARC_ANGLE = 288f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;
    private String suffixText = "%";

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        this.progress = Math.min(progress, max);
        invalidate();
    }

    public void setSuffixText(String suffixText) {
        this.suffixText = suffixText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 12f;
        RectF bounds = new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        float start = 270 - ARC_ANGLE / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, start, ARC_ANGLE, false, paint);
        paint.setColor(Color.rgb(46, 125, 50));
        canvas.drawArc(bounds, start, ARC_ANGLE * progress / max, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getHeight() / 5f);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(progress + suffixText, getWidth() / 2f, getHeight() / 2f, paint);
    }
}
