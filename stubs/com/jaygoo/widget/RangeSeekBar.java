// Stand-in for the RangeSeekBar library, which no registry serves: only the members this app calls.
// A two-thumb bar, or the left thumb alone with app:rsb_mode="single"; its range comes from android:min and
// android:max in the layout (0 to 100 when absent).
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import central.express.cu.R;

import java.text.DecimalFormat;

/**
 * Draws a grey track with an accent bar between the two thumbs, or from the track start to the
 * left thumb in single mode, and prints each thumb's value above it in the DecimalFormat pattern,
 * whole numbers until a pattern is set. Values map linearly onto the padded track, inset by the
 * thumb radius at both ends: with min 0, max 100 and a 200 px track starting at x 30, a value of
 * 25 sits at x 80. Both setProgress and dragging clamp each thumb against the range and against
 * the other thumb.
 */
public class RangeSeekBar extends View {

    private final SeekBar left = new SeekBar(), right = new SeekBar();
    private final float min, max, radius;
    private final int accent;
    private final boolean single;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DecimalFormat format = new DecimalFormat("0");
    private SeekBar dragged;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // obtainStyledAttributes needs the ids in ascending order: max, colorAccent, min, then the app's rsb_mode
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.max, android.R.attr.colorAccent, android.R.attr.min, R.attr.rsb_mode});
        max = a.getFloat(0, 100);
        accent = a.getColor(1, 0xFF2196F3);
        min = a.getFloat(2, 0);
        single = a.getInt(3, 2) == 1;
        a.recycle();
        left.progress = min;
        right.progress = max;
        float density = getResources().getDisplayMetrics().density;
        radius = 10 * density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        format = new DecimalFormat(pattern);
        invalidate();
    }

    /** Moves the left thumb, pushing the right one along if it passes it. */
    public void setProgress(float value) {
        setProgress(value, Math.max(value, right.progress));
    }

    public void setProgress(float leftValue, float rightValue) {
        left.progress = clamp(leftValue, min, max);
        right.progress = clamp(rightValue, left.progress, max);
        invalidate();
    }

    public SeekBar getLeftSeekBar() {
        return left;
    }

    public SeekBar getRightSeekBar() {
        return right;
    }

    private static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(high, value));
    }

    private float trackStart() {
        return getPaddingLeft() + radius;
    }

    private float trackWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius;
    }

    private float xOf(SeekBar bar) {
        return max > min ? trackStart() + (bar.progress - min) / (max - min) * trackWidth() : trackStart();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getPaddingTop() + paint.getFontSpacing() + 3 * radius + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - getPaddingBottom() - 1.5f * radius;
        float l = xOf(left), r = xOf(right);
        paint.setStrokeWidth(radius / 3);
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(trackStart(), y, trackStart() + trackWidth(), y, paint);
        paint.setColor(accent);
        canvas.drawLine(single ? trackStart() : l, y, single ? l : r, y, paint);
        for (SeekBar bar : single ? new SeekBar[]{left} : new SeekBar[]{left, right}) {
            float x = xOf(bar);
            paint.setColor(accent);
            canvas.drawCircle(x, y, radius, paint);
            String text = format.format(bar.progress);
            float half = paint.measureText(text) / 2;
            paint.setColor(0xFF333333);
            canvas.drawText(text, clamp(x, half, getWidth() - half), y - 2 * radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float l = xOf(left), r = xOf(right);
                // with both thumbs on one spot, take the one that can move towards the touch
                dragged = single || Math.abs(x - l) < Math.abs(x - r) || (l == r && x < l) ? left : right;
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (dragged == null) break;
                float value = trackWidth() > 0 ? min + (x - trackStart()) / trackWidth() * (max - min) : min;
                dragged.progress = dragged == left ? clamp(value, min, right.progress) : clamp(value, left.progress, max);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (dragged != null) performClick();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragged = null;
                break;
        }
        return true;
    }
}
