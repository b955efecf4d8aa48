package sinks;

import android.view.Surface;

/**
 * Told when a video element gets a new output surface.
 */
public interface SurfaceListener {
    void onSurfaceChanged(Surface surface);
}
