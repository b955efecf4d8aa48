package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.crop.result.ImageMarker;

/**
 * Stand-in for the image cropper's overlay view (uCrop as PictureSelector ships it, under the
 * shortened member names that the project's crop animations use; no registry serves that build):
 * it draws the crop rectangle y as a white frame over a dimmed outside. pw() takes the rectangle's
 * corners again after y changed; FG is told of the crop area by its owner.
 */
public class OverlayView extends View {
    /** The crop rectangle, in this view's coordinates. */
    public final RectF y = new RectF();
    /** The crop view that follows this overlay's rectangle, when one is set. */
    public ImageMarker FG;

    private final float[] corners = new float[4];
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x8C000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /** Takes the frame's corners from y again; the next draw shows the moved rectangle. */
    public void pw() {
        corners[0] = y.left;
        corners[1] = y.top;
        corners[2] = y.right;
        corners[3] = y.bottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        canvas.drawRect(0, 0, w, corners[1], dimPaint);
        canvas.drawRect(0, corners[3], w, h, dimPaint);
        canvas.drawRect(0, corners[1], corners[0], corners[3], dimPaint);
        canvas.drawRect(corners[2], corners[1], w, corners[3], dimPaint);
        canvas.drawRect(corners[0], corners[1], corners[2], corners[3], framePaint);
    }
}
