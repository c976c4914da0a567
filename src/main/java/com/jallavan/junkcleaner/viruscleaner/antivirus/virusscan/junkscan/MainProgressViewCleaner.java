/*
 * Custom view that draws a white stroked arc, starting at 0 degrees and spanning sweep degrees,
 * inside a rectangle recomputed whenever the view's size changes.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.junkscan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class MainProgressViewCleaner extends View {

    Paint paint;
    float sweep;
    private RectF rectF;
    /**
     * Stroke width in dp, converted to pixels with the screen density.
     */
    int widthS = 3;
    int with;
    int height;

    public MainProgressViewCleaner(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ScreenToolsCleaner.dp2px(widthS));
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(rectF, 0, sweep, false, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        with = getMeasuredWidth();
        height = getMeasuredHeight();
        // Inset by half the stroke on every side so the stroke stays inside the view. At density 2
        // the stroke is 6 px, so a 200 x 200 view gets the rectangle from 3,3 to 197,197.
        rectF = new RectF(ScreenToolsCleaner.dp2px(widthS) / 2, ScreenToolsCleaner.dp2px(widthS) / 2,
            with - ScreenToolsCleaner.dp2px(widthS) / 2,
            height - ScreenToolsCleaner.dp2px(widthS) / 2);
    }

}
