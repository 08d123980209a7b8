/*
 * Keeps a progress value within 0..max and redraws from scratch on each frame. The track is a
 * faint arc over the whole sweep, the colored arc is proportional to progress, and the thumb sits
 * at the colored arc's end. Setters only store a value and call invalidate, so onDraw reads the
 * current state. setProgress is the only path that notifies the listener, and only when the value
 * actually changes.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Progress drawn as an arc of a circle, with a thumb at its end. The arc starts at mStartAngle
 * (degrees, clockwise from 3 o'clock) and runs clockwise to mEndAngle; equal angles make a full
 * circle. Every change of the progress, from code or from the inc/dec buttons, is reported to the
 * listener, which is how the zikir counter counts.
 */
public class CircularSeekBar extends View {

    /**
     * setMax does not clamp the stored progress. A progress above a lowered max stays stored, and
     * onDraw caps it with Math.min.
     */
    private int max = 100;
    private int progress = 0;
    /**
     * Canvas angles run clockwise from 3 o'clock, so 270 is 12 o'clock. With the equal default end
     * angle, the track is a full circle starting at the top.
     */
    private float mStartAngle = 270;
    private float mEndAngle = 270;
    private boolean isTouchEnabled = true;
    private Drawable mThumbDrawable;
    private OnCircularSeekBarChangeListener onSeekBarChangeListener;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleRect = new RectF();

    public CircularSeekBar(Context context) {
        super(context);
        init();
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 8dp converted to pixels; at density 2.0 the stroke is 16px.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(stroke);
        // Gray at alpha 80 of 255, so the track stays faint under the progress arc.
        circlePaint.setColor(Color.argb(80, 128, 128, 128));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        // Only the progress arc gets round caps; the track keeps the default butt cap.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.rgb(45, 201, 77));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    /**
     * Keeps the value within 0..max (the sun cycle passes negative times before sunrise) and
     * reports it to the listener when it changes.
     */
    public void setProgress(int progress) {
        // With max 100, a progress of -5 becomes 0 and 130 becomes 100. An unchanged value returns
        // early, with no redraw and no listener call.
        int value = Math.max(0, Math.min(progress, max));
        if (value == this.progress)
            return;
        this.progress = value;
        invalidate();
        if (onSeekBarChangeListener != null)
            onSeekBarChangeListener.onProgressChanged(this, value, false);
    }

    public void incraseProgress() {
        // At max, setProgress clamps back to the same value and returns early, so the listener is
        // not called. decraseProgress behaves the same way at 0.
        setProgress(progress + 1);
    }

    public void decraseProgress() {
        setProgress(progress - 1);
    }

    public void setIsTouchEnabled(boolean isTouchEnabled) {
        this.isTouchEnabled = isTouchEnabled;
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener onSeekBarChangeListener) {
        this.onSeekBarChangeListener = onSeekBarChangeListener;
    }

    public void setCircleProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setmThumbDrawable(Drawable thumbDrawable) {
        mThumbDrawable = thumbDrawable;
        invalidate();
    }

    public void setmStartAngle(float startAngle) {
        mStartAngle = startAngle;
        invalidate();
    }

    public void setmEndAngle(float endAngle) {
        mEndAngle = endAngle;
        invalidate();
    }

    /**
     * Touches pass through to the parent when touch is disabled; the bar never moves by dragging.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When touch is disabled, this returns false without calling super, so the view does not
        // consume the event. When enabled, View's default handling applies.
        return isTouchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the drawable's larger side, or the stroke width when no drawable is set.
        float thumbRadius = mThumbDrawable != null
                ? Math.max(mThumbDrawable.getIntrinsicWidth(), mThumbDrawable.getIntrinsicHeight()) / 2f
                : progressPaint.getStrokeWidth();
        // The inset keeps the stroke and thumb inside the view, and the circle is the largest
        // centered square shrunk by the inset on each side. For a 400x300 view with inset 16: size
        // is 300, left is 50+16=66, top is 16, and the rect is 66..334 by 16..284.
        float inset = Math.max(thumbRadius, progressPaint.getStrokeWidth());
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + inset;
        float top = (getHeight() - size) / 2f + inset;
        circleRect.set(left, top, left + size - 2 * inset, top + size - 2 * inset);

        // With start 270 and end 90: (90-270+360)%360 = 180, a half circle. With start 270 and end
        // 270 the result is 0, which becomes 360 below.
        float totalSweep = (mEndAngle - mStartAngle + 360) % 360;
        if (totalSweep == 0)
            totalSweep = 360;
        // A max of 0 or less draws no progress and avoids division by zero. With a 360 sweep,
        // progress 25 and max 100, the sweep is 90 degrees.
        float sweep = max > 0 ? totalSweep * Math.min(progress, max) / max : 0;
        // The track is drawn first, so the progress arc lies on top of it.
        canvas.drawArc(circleRect, mStartAngle, totalSweep, false, circlePaint);
        canvas.drawArc(circleRect, mStartAngle, sweep, false, progressPaint);

        // The thumb sits where the progress arc ends. Because canvas y grows downward, cos and sin
        // of the angle trace the same clockwise path that drawArc uses.
        double angle = Math.toRadians(mStartAngle + sweep);
        float x = (float) (circleRect.centerX() + circleRect.width() / 2 * Math.cos(angle));
        float y = (float) (circleRect.centerY() + circleRect.height() / 2 * Math.sin(angle));
        if (mThumbDrawable != null) {
            int halfWidth = mThumbDrawable.getIntrinsicWidth() / 2;
            int halfHeight = mThumbDrawable.getIntrinsicHeight() / 2;
            // The drawable is centered on (x, y). Odd sizes lose a pixel because the halves are
            // integers.
            mThumbDrawable.setBounds((int) x - halfWidth, (int) y - halfHeight, (int) x + halfWidth, (int) y + halfHeight);
            mThumbDrawable.draw(canvas);
        } else {
            // A copy of the paint, so switching to FILL leaves the arc's stroke paint untouched.
            // The copy is made on every frame.
            Paint thumbPaint = new Paint(progressPaint);
            thumbPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x, y, thumbRadius, thumbPaint);
        }
    }

    public interface OnCircularSeekBarChangeListener {
        /**
         * setProgress always passes false for fromUser.
         */
        void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser);

        void onStopTrackingTouch(CircularSeekBar seekBar);

        void onStartTrackingTouch(CircularSeekBar seekBar);
    }
}
