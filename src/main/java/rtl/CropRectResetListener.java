/*
 * When an animation ends, passes the overlay's current rectangle to the crop view held by the
 * overlay's attached callback, so both hold the same final crop. The start, cancel and repeat
 * callbacks do nothing.
 */
package rtl;

import android.animation.Animator;
import android.graphics.RectF;

import app.crop.result.ImageMarker;

import com.yalantis.ucrop.view.OverlayView;

public final class CropRectResetListener implements Animator.AnimatorListener {
    public final OverlayView overlayView;

    public CropRectResetListener(OverlayView overlayView) {
        this.overlayView = overlayView;
    }

    @Override
    public final void onAnimationStart(Animator animator) {

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ImageMarker u;
        // Skipped when overlayView's FG is null; otherwise it is cast to CropViewCallback to reach
        // the crop view.
        if ((u = overlayView.FG) != null) {
            RectF cur = overlayView.y;
            ((CropViewCallback)u).uCropView.y.setCropRect(cur);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
