/*
 * Animates a crop rectangle by moving it from its starting position, and moves a linked crop view
 * by the same amount in per-frame steps. Each frame rebuilds the overlay's rectangle from
 * startRect plus the animated fraction times the total offset, so the rectangle never drifts. The
 * linked view gets only the change since the previous frame, which is tracked in lastFraction. The
 * animated value must be a Float.
 */
package rtl;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import app.crop.result.ImageMarker;

import com.yalantis.ucrop.view.OverlayView;

public final class CropAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Example: deltaX 100 at fraction 0.25 gives dx 25, placing the rectangle 25 units right
        // of startRect.
        float dx = (float) deltaX * ((Float) animation.getAnimatedValue()).floatValue();
        float dy = (float) deltaY * ((Float) animation.getAnimatedValue()).floatValue();
        RectF nl = new RectF(startRect.left + dx, startRect.top + dy, startRect.right + dx, startRect.bottom + dy);
        overlayView.y.set(nl);
        overlayView.pw();
        // postInvalidate schedules a redraw and may be called from any thread.
        overlayView.postInvalidate();
        ImageMarker u;
        // The linked view is moved only when overlayView's FG is set; the code then casts it to
        // CropViewCallback.
        if ((u = overlayView.FG) != null) {
            float val = ((Float) animation.getAnimatedValue()).floatValue();
            // Example: going from fraction 0.25 to 0.5 with deltaX 100 passes a step of 25, so the
            // steps add up to the full offset by the end.
            float deltaXValue = (float) deltaX * (val - lastFraction);
            float deltaYValue = (float) deltaY * (val - lastFraction);
            ((CropViewCallback)u).uCropView.y.eI(deltaXValue, deltaYValue);
        }
        // Saved so the next frame measures its step from here; the constructor starts it at 0.
        lastFraction = ((Float) animation.getAnimatedValue()).floatValue();
    }

    public final OverlayView overlayView;
    public final int deltaX;
    public final int deltaY;
    public final RectF startRect;
    public float lastFraction;

    public CropAnimationUpdater(OverlayView overlayView, int deltaX, int deltaY, RectF startRect) {
        this.overlayView = overlayView;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.startRect = startRect;
        lastFraction = 0f;
    }
}
