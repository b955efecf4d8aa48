package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for CameraX's older all-in-one camera view (the camera is a device, and CameraX is
 * served by no registry this build reaches): an empty frame that keeps its capture mode.
 */
public class CameraView extends FrameLayout {
    private final CaptureMode captureMode = CaptureMode.IMAGE;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaptureMode getCaptureMode() {
        return captureMode;
    }

    /** What a capture takes: a photo, a video, or either. */
    public enum CaptureMode {
        IMAGE,
        VIDEO,
        MIXED
    }
}
