/*
 * Draws a progress ring. setProgress stores a value and asks for a redraw, and onDraw then paints
 * a light gray full circle with a red arc over it whose sweep follows the stored value. The one
 * Paint and RectF are reused on every draw, with the color switched between the two arcs.
 */
package com.altator.mall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top as progress goes from 0 to 100.
 */
public class CircleProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        // Insetting by half the stroke keeps the 8-pixel stroke inside the view; a 100x100 view
        // gets bounds 4 to 96 on both axes.
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(Color.RED);
        // Start angle -90 is twelve o'clock; progress 25 sweeps 25 * 360 / 100 = 90 degrees.
        canvas.drawArc(bounds, -90, progress * 360 / 100f, false, paint);
    }
}
