/*
 * Runs on the main thread to apply the thread's chosen previewSize to the view's aspect ratio and
 * fixed surface size. It registers one PreviewSurfaceCallback, only when none is set yet.
 */
package app.camera2

import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.internal.widget.AutoFitSurfaceView

/**
 * Applies the chosen preview size to the view before the preview is started.
 */
@Suppress("MemberVisibilityCanBePrivate")
internal class PreviewSizeUpdater(private val captureSession: CameraSessionThread, private val view: AutoFitSurfaceView) {
    fun run() {
        val width = captureSession.previewSize.width
        val height = captureSession.previewSize.height

        // Example: a 1280x720 preview sets the ratio to about 1.78.
        view.aspectRatio = width.toFloat() / height
        view.holder.setFixedSize(width, height)
        view.requestLayout()

        // On repeated previews the existing callback is kept and an error is logged, so the holder
        // never gets a second one.
        if (captureSession.surfaceCallback != null) {
            Logger2.logger.e(AppUtils.unscramble("xaHrml-eCearpseh"), AppUtils.unscramble("hacckl slaab"))
        } else {
            //add the callback for size tracking
            Logger2.logger.d(AppUtils.unscramble("xaHrml-eCearpseh"), AppUtils.unscramble("bis=eeSzt") + captureSession.previewSize)

            captureSession.surfaceCallback = PreviewSurfaceCallback(captureSession, view)
            view.holder.addCallback(captureSession.surfaceCallback)
        }
    }
}
