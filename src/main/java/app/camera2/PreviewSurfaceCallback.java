/*
 * Reacts to the preview SurfaceView's lifecycle by sizing the view to the session's preview size
 * once its surface exists. surfaceCreated reads previewSize from the shared CameraSessionThread,
 * so that size must already be chosen when the surface is created; changed and destroyed events
 * are only logged.
 */
package app.camera2;

import android.view.SurfaceHolder;

import app.camera.dispatch.ListHasher;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.internal.widget.AutoFitSurfaceView;

public final class PreviewSurfaceCallback implements SurfaceHolder.Callback {

    public final AutoFitSurfaceView surfaceView;
    public final CameraSessionThread session;

    public PreviewSurfaceCallback(CameraSessionThread session, AutoFitSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.session = session;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        Logger2.INSTANCE.d(AppUtils.unscramble("xaHrml-eCearpseh"), ListHasher.buildMessage("scnw=eetaduahgfdirh C", new StringBuilder(), i2, ",hieg=ht", i3));
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        int width = this.session.previewSize.getWidth();
        int height = this.session.previewSize.getHeight();
        AutoFitSurfaceView autoFitSurfaceView = this.surfaceView;
        // Width over height, so 1920x1080 gives about 1.78; a zero height gives Infinity or NaN
        // rather than an exception.
        autoFitSurfaceView.aspectRatio = ((float) width) / ((float) height);
        // Fixing the buffer size makes the surface use the preview size whatever the view's layout
        // size is, and requestLayout lets the view measure again with the new ratio.
        autoFitSurfaceView.getHolder().setFixedSize(width, height);
        autoFitSurfaceView.requestLayout();
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("xaHrml-eCearpseh");
        StringBuilder message = new StringBuilder(AppUtils.unscramble("pezesrii :v ew"));
        message.append(this.session.previewSize);
        message.append(AppUtils.unscramble(" r :us\nc esez aif"));
        // The logged view size may still be the size before layout, since requestLayout only
        // schedules a new measure pass.
        message.append(this.surfaceView.getWidth());
        message.append(AppUtils.unscramble("  x"));
        message.append(this.surfaceView.getHeight());
        logger.d(tag, message.toString());
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Logger2.INSTANCE.d(AppUtils.unscramble("xaHrml-eCearpseh"), AppUtils.unscramble("sctdeofraeseyrDu"));
    }
}
