/*
 * Draws a ring whose filled arc and thumb mark progress out of max, starting at the top and
 * running clockwise, with MM:SS text centred inside. setRange switches between picking, where
 * touches turn the thumb and snap to whole values, and showing a running count, where touches are
 * refused and the caller drives setProgress. Every setter stores or clamps its value and then
 * invalidates, so onDraw repaints from the fields.
 */
package com.lb.timecountdown.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Round picker and progress ring of the focus timer. Stopped (setRange(false, 1, 36, 300)) the
 * user turns the thumb to pick a length of progress x step seconds; running
 * (setRange(true, 0, duration, 1)) the ring fills with the focused seconds and the text shows the
 * time left. The text is MM:SS in both cases.
 */
public class CircleSeekBar extends View {

    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Drawable thumb;
    public boolean running;
    /**
     * These defaults match the stopped range, so the view works before setRange is called.
     */
    public int min = 1;
    public int max = 36;
    public int step = 300;
    public int progress = 1;
    private final RectF arcBounds = new RectF();

    public CircleSeekBar(Context context) {
        this(context, null);
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are in dp scaled by density: at density 2 the rings are 16 px wide and the text is
        // 60 px.
        float density = getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(8 * density);
        backgroundPaint.setColor(Color.WHITE);
        frontPaint.setStyle(Paint.Style.STROKE);
        frontPaint.setStrokeWidth(8 * density);
        frontPaint.setStrokeCap(Paint.Cap.ROUND);
        frontPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(30 * density);
        textPaint.setColor(Color.WHITE);
    }

    /**
     * A new range starts at its lowest value.
     */
    public void setRange(boolean running, int min, int max, int step) {
        this.running = running;
        this.min = min;
        this.max = max;
        this.step = step;
        this.progress = min;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to the range: with max 36, 40 becomes 36 and 0 becomes min.
        this.progress = Math.max(min, Math.min(max, progress));
        invalidate();
    }

    /**
     * The value in seconds: the picked length while stopped.
     */
    public int getTextProgress() {
        // While running, step is 1, so this returns the progress itself.
        return progress * step;
    }

    /**
     * MM:SS of the picked length while stopped, of the time left while running.
     */
    public String getProgressText() {
        // Example: stopped at 5 with step 300 gives 1500 s, "25:00"; running with max 1500 at 100
        // gives 1400 s left, "23:20". Minutes are not capped, so 36 x 300 shows "180:00".
        int seconds = running ? (max - progress) * step : progress * step;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return (minutes < 10 ? "0" : "") + minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
    }

    public void setProgressTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setProgressFrontColor(int color) {
        frontPaint.setColor(color);
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setProgressThumb(int drawableRes) {
        thumb = ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
    }

    public void setProgressTextSize(float px) {
        textPaint.setTextSize(px);
        invalidate();
    }

    /**
     * Skins 2 and 4 draw the text bold; skins 1 and 3 set Typeface.DEFAULT themselves.
     */
    public void refreshStyle() {
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float thumbSize = thumb == null ? 0 : Math.max(thumb.getIntrinsicWidth(), thumb.getIntrinsicHeight());
        // Inset by half the wider of the stroke and the thumb so neither is clipped. Example: a
        // 200 x 300 view with a 16 px stroke and a 40 px thumb gives radius 100 - 20 = 80; zero or
        // less draws nothing.
        float radius = Math.min(cx, cy) - Math.max(frontPaint.getStrokeWidth(), thumbSize) / 2f;
        if (radius <= 0) {
            return;
        }
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, backgroundPaint);
        // Example: 9 of 36 sweeps 90 degrees; the max check avoids dividing by zero. The start
        // angle of -90 is twelve o'clock.
        float sweep = max > 0 ? 360f * progress / max : 0;
        canvas.drawArc(arcBounds, -90, sweep, false, frontPaint);
        if (thumb != null) {
            // Subtracting 90 turns the top-based sweep into a canvas angle, where 0 points right
            // and angles grow clockwise because y grows downward.
            double angle = Math.toRadians(sweep - 90);
            int x = (int) (cx + radius * Math.cos(angle));
            int y = (int) (cy + radius * Math.sin(angle));
            int half = (int) (thumbSize / 2);
            thumb.setBounds(x - half, y - half, x + half, y + half);
            thumb.draw(canvas);
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting the mean of ascent and descent moves the baseline
        // down until the glyphs sit centred on cy.
        canvas.drawText(getProgressText(), cx, cy - (metrics.ascent + metrics.descent) / 2f, textPaint);
    }

    /**
     * Only the stopped picker follows the finger: the angle from the top, clockwise, picks the
     * value.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (running || !isEnabled()) {
            // Returning false hands the gesture back to the parent.
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (getParent() != null) {
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            // atan2 of (dx, -dy) puts 0 at the top and grows clockwise: a touch straight right of
            // centre gives 90, and straight left gives -90, which becomes 270.
            double degrees = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
            if (degrees < 0) {
                degrees += 360;
            }
            // Scaled by max only: 90 degrees with max 36 gives 9; near the top the value rounds to
            // 0 and setProgress clamps it to min.
            setProgress((int) Math.round(degrees / 360 * max));
        }
        // Consuming ACTION_DOWN keeps the following MOVE events coming.
        return true;
    }
}
