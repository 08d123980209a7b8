/*
 * A seek bar that, after the normal drawing, paints bold gray centered text whose x position
 * follows the thumb. The one- and two-argument constructors chain to the three-argument one, which
 * sets up the text paint. onDraw works out the thumb centre from the padding, thumb offset, thumb
 * size and progress fraction.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import ixlezo.ismailaga.ezanvakti.R;

@SuppressLint({"RestrictedApi", "AppCompatCustomView"})
public class EcirSeekBar extends AppCompatSeekBar {

    // Thumb width in pixels, read from a dimension resource at creation, used to shift the text
    // toward the thumb's centre.
    private int mThumbSize = getResources().getDimensionPixelSize(R.dimen.thumb_size);

    //Paint instance for text.
    private TextPaint mTextPaint = new TextPaint();
    private String thumbText;


    public EcirSeekBar(Context context) {
        this(context, null);
    }

    public EcirSeekBar(Context context, AttributeSet attrs) {
        // Supplies the platform seekBarStyle attribute, so the default seek bar look applies when
        // no style is given.
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public EcirSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.thumb_text_size));
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    synchronized protected void onDraw(Canvas c) {
        super.onDraw(c);

        Rect result = new Rect();
        mTextPaint.getTextBounds("", 0, 0, result);

        final int thumbOffset = getThumbOffset();
        int left = this.getPaddingLeft() - thumbOffset;
        int right = this.getPaddingRight() - thumbOffset;

        int width = this.getWidth() - left - right;

        // rate is the progress fraction, and offset goes from +0.5 at the start to -0.5 at the
        // end, so the text stays on the thumb centre instead of running past the track ends. With
        // width 400, thumb 40 and progress 100 of 100, x is left + 400 - 20.
        final float rate = (float) getProgress() / getMax();
        final float offset = 0.5f - rate;

        c.drawText("", left + (rate * width) + (mThumbSize * offset),
                this.getHeight() / 6.0f, mTextPaint);
    }

    public void setThumbText(String text) {
        this.thumbText = text;
    }
}
