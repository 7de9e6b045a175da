/*
 * Draws a bar under each slice of the text, where slices come from splitting the text on the
 * separator. onDraw measures each slice with its own Paint and lays the bars out left to right,
 * offset by the left padding and resting on the bottom padding edge. setPadding enlarges the
 * bottom padding by underlineHeight to make room for the bars.
 */
package com.lb.timecountdown.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lb.timecountdown.R;

import app.util.ColorUtils;

public class UnderlineTextView
        extends AppCompatTextView {
    /**
     * Color and text size are copied from the view once, in the constructor, so later text color
     * or size changes do not reach the bars.
     */
    public final Paint paint;

    public int underlineHeight;

    public String separator;

    public UnderlineTextView(Context context) {
        this(context, null);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint();
        this.underlineHeight = ColorUtils.getDimen(R.dimen.ui_H_1_100);
        this.separator = " ";
        paint.setColor(getTextColors().getDefaultColor());
        paint.setTextSize(getTextSize());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // split takes a regex. With the separator " ", "12 34" gives two slices and two bars.
        String[] slices = getText().toString().split(separator);
        float separatorWidth = paint.measureText(separator);
        float lastRight = 0;
        for (int i = 0; i < slices.length; i++) {
            String slice = slices[i];
            float left = lastRight;
            float sliceWidth = paint.measureText(slice);
            float right = lastRight + sliceWidth;
            canvas.drawRect(left + getPaddingLeft(), getHeight() - underlineHeight - getPaddingBottom(), right + getPaddingLeft(), getHeight() - getPaddingBottom(), paint);
            // The next bar starts one measured separator width after this one, matching the gap in
            // the rendered text.
            lastRight = right + separatorWidth;
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Every call adds underlineHeight to the requested bottom. With a bottom of 10 and
        // underlineHeight 4, paddingBottom is 14, and onDraw draws each bar from height-18 to
        // height-14.
        super.setPadding(left, top, right, bottom + underlineHeight);
    }
}
