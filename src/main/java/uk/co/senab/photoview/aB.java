/*
 * Tap handling for the held fg: a double tap picks one of three target values and passes it with
 * the tap position to iz, and a single tap calls eN and leaves the event unconsumed.
 */
package uk.co.senab.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class aB implements GestureDetector.OnDoubleTapListener {
	public final fg y;

	public aB(final fg attacher) {
		this.y = attacher;
	}

	@Override
	public boolean onDoubleTap(final MotionEvent e) {
		if (y == null) {
			return false;
		}
        try {
            final float scale = y.fl();
            final float x = e.getX();
            final float touchY = e.getY();
            // Example: fl() below field fl picks fl, a value from fl up to below kg picks kg, and
            // anything at or above kg picks ct.
            if (scale < y.fl) {
                y.iz(y.fl, x, touchY, true);
            } else if (scale >= y.fl && scale < y.kg) {
                y.iz(y.kg, x, touchY, true);
            } else {
                y.iz(y.ct, x, touchY, true);
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed(final MotionEvent e) {
		if (y == null) {
			return false;
		}
		// 只访问图片视图，不消费单击事件
		y.eN();
		return false;
	}
}
