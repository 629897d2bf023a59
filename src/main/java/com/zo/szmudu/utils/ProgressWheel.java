/*
 * Draws a thin circular progress ring: a full grey rim plus a coloured arc that starts at twelve
 * o'clock and sweeps the stored progress in degrees. setProgress clamps and stores the value, then
 * invalidates the view. onMeasure picks a 36dp default square, and onDraw fits the largest circle
 * into the padded area.
 */
package com.zo.szmudu.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形下载进度: a grey ring with a coloured arc whose sweep is the progress in degrees
 * (0..360, as DownloadAppendixAdapter sets it).
 */
public class ProgressWheel extends View {

    /**
     * Sweep angle in degrees, kept within 0..360 by setProgress.
     */
    private int progress = 0;
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ProgressWheel(Context context) {
        super(context);
        init();
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Both strokes are 2dp converted to pixels with the screen density; e.g. density 2 gives 4
        // px.
        float width = 2 * getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(width);
        rimPaint.setColor(Color.parseColor("#DDDDDD"));
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(width);
        barPaint.setColor(Color.parseColor("#D5302C"));
    }

    /**
     * 设置进度(角度, 0..360)
     */
    public void setProgress(int degrees) {
        // Example: 400 is drawn as a full circle (360), and -5 as an empty one (0).
        if (degrees < 0) {
            degrees = 0;
        } else if (degrees > 360) {
            degrees = 360;
        }
        progress = degrees;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content 时默认 36dp
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        // resolveSize keeps the 36dp-plus-padding default under wrap_content, caps it to the space
        // offered under AT_MOST, and gives way to an exact size.
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle is inset by half the stroke so the line is not clipped at the edge; e.g. a
        // 100x60 view with no padding and a 2 px stroke gives bounds from 21,1 to 79,59.
        float half = rimPaint.getStrokeWidth() / 2;
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        float left = getPaddingLeft() + (w - size) / 2 + half;
        float top = getPaddingTop() + (h - size) / 2 + half;
        bounds.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        // A start angle of -90 puts the arc's start at the top. Canvas sweeps clockwise, so a
        // progress of 90 fills the top-right quarter.
        canvas.drawArc(bounds, -90, progress, false, barPaint);
    }
}
