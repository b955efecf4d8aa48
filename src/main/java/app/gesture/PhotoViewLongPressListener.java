package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import uk.co.senab.photoview.fg;

/**
 * Forwards long presses to the long-click listener of {@link fg}, if one is set.
 */
public final class PhotoViewLongPressListener extends GestureDetector.SimpleOnGestureListener {

	public final fg photoView;

	public PhotoViewLongPressListener(final fg photoView) {
		this.photoView = photoView;
	}

	@Override
	public void onLongPress(final MotionEvent e) {
		// With no long-click listener set, the press is ignored and nothing is forwarded.
		if (photoView.ue != null) {
			photoView.ue.onLongClick(photoView.eN());
		}
	}
}
