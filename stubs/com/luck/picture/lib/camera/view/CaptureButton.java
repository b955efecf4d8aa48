package com.luck.picture.lib.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for PictureSelector's capture button (the picker library is not served): a plain round
 * button whose radius, sc, the app's scale animation drives (ScaleAnimatorListener sets it and
 * invalidates). zh is the library's static value that the app's handlers read and drop.
 */
public class CaptureButton extends View {
    public static int zh;

    /** The radius of the button's circle, in pixels. */
    public float sc;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CaptureButton(Context context) {
        this(context, null);
    }

    public CaptureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, sc, paint);
    }
}
