/*
 * Renders a rotating compass from two bitmaps. The compass face turns with the north angle, and a
 * needle is placed by a matrix. initCompassView runs in every constructor and sizes the view from
 * the background bitmap. setDirections then rebuilds the needle matrix and asks for a redraw, and
 * onDraw rotates the whole canvas before drawing both bitmaps. The needle bitmap must already be
 * loaded before setDirections runs, which the constructors guarantee.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.qibla;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import ixlezo.ismailaga.ezanvakti.R;

/**
 * Using Matrix for rotate Compass Needle, and also use Canvas for draw background  and Compass Needle in the Canvas
 */
public class DrawCompass extends View {

    private float directionNorth = 0;// North Pole of the magnetic field Direction
    private float directionQibla = 0; // The Qibla of the angle between the magnetic field

    /**
     * Maps the needle bitmap into view coordinates; setDirections replaces it on every update.
     */
    private Matrix rotateNeedle = new Matrix(); // The rotate of the compass

    private Bitmap compassNeedle, compassBackground;

    /**
     * View size and centre; every rotation and placement is relative to the centre.
     */
    private int width, height;
    private float centre_x, centre_y;

    /**
     * The 200 values are only placeholders, because initCompassView overwrites them from the
     * loaded bitmap.
     */
    public DrawCompass(Context context) {
        super(context);
        width = height = 200;
        centre_x = width * 0.5f;
        centre_y = height * 0.5f;
        initCompassView();
    }

    public DrawCompass(Context context, AttributeSet attrs) {
        super(context, attrs);
        width = height = 200;
        centre_x = width * 0.5f;
        centre_y = height * 0.5f;
        initCompassView();
    }

    public DrawCompass(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        width = height = 200;
        centre_x = width * 0.5f;
        centre_y = height * 0.5f;
        initCompassView();
    }

    /**
     * Ignores the parent's measure specs and always reports the size derived from the background
     * bitmap.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(width,height);
    }

    private void initCompassView() {
        // Load the Bitmaps and allow Directions to be set from outside the class
        compassNeedle = getBitmapFromVectorDrawable(getContext(), R.mipmap.compass_needle);
        compassBackground = getBitmapFromVectorDrawable(getContext(), R.drawable.bg_compass);

        // Adds 50 px of width, drawn as 25 px on each side, and 120 px of height. With a 300x300
        // background this gives 350x420 and a centre of (175, 210).
        width = 50 + compassBackground.getWidth();
        height = 120 + compassBackground.getHeight();
        centre_x = width * 0.5f;
        centre_y = height * 0.5f;

        // Centres the needle horizontally and puts its bottom edge 60 px below the view centre.
        // For a 40x200 needle with centre (175, 210), it lands at (155, 70).
        rotateNeedle.postTranslate(centre_x - (compassNeedle.getWidth() / 2),
                            60 + centre_y - compassNeedle.getHeight());

        invalidate();
    }

    /**
     * qiblaRotate turns the needle, while northPos turns the whole face in onDraw.
     */
    public void setDirections(float northPos, float qiblaPos, float qiblaRotate){

        directionNorth = northPos;
        directionQibla = qiblaPos;
        // A fresh matrix keeps rotations from piling up across calls.
        rotateNeedle = new Matrix();
        // Rotation runs before translation, so the pivot, 75 px above the needle's bottom at its
        // horizontal middle, is in the bitmap's own coordinates.
        rotateNeedle.postRotate(qiblaRotate, compassNeedle.getWidth() / 2, compassNeedle.getHeight() - 75 );
        rotateNeedle.postTranslate(centre_x - (compassNeedle.getWidth() / 2),
                                   60 + centre_y - compassNeedle.getHeight());
        invalidate();

    }

    /**
     * The canvas rotation applies to both draws, so the needle turns with the face, plus its own
     * matrix rotation.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Paint needleP = new Paint();
        // Rotate the compass
        canvas.rotate(-directionNorth, centre_x, centre_y);
        // Draw compass background
        canvas.drawBitmap(compassBackground, 25, (height/2) - (compassBackground.getHeight()/2), needleP);
        // Draw compass needle
        canvas.drawBitmap(compassNeedle, rotateNeedle, needleP);

    }

    /**
     * Rasterises a drawable at its intrinsic size into an ARGB_8888 bitmap, so vector resources
     * can be drawn with Canvas.drawBitmap.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);

        // Below Lollipop the drawable is wrapped and mutated through the compat library before
        // drawing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = (DrawableCompat.wrap(drawable)).mutate();
        }

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }
}
