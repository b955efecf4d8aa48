/*
 * Adds pinch scaling to multi-finger dragging. Each event goes first to a ScaleGestureDetector,
 * whose scale callbacks pass the factor and focus point to the target, and then to the drag
 * handling inherited from MultiPointerTouchHandler.
 */
package gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public final class ScaleGestureHandler extends MultiPointerTouchHandler {
    public final ScaleGestureDetector scaleDetector;

    public ScaleGestureHandler(Context context) {
        super(context);
        final ScaleGestureDetector.OnScaleGestureListener listener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();

                // NaN or infinite factors are ignored and reported as not handled.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }

                ((uk.co.senab.photoview.fg) target).kg(scaleFactor, detector.getFocusX(), detector.getFocusY());
                return true;
            }

        };
        scaleDetector = new ScaleGestureDetector(context, listener);
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
        // The detector sees the event before the drag code, so isInProgress is already current
        // when TouchHandler checks it.
        scaleDetector.onTouchEvent(event);

        super.onTouchEvent(event);
    }
}
