package app.camera2

import analytics.ListAppender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import app.analytics2.EventBuilder
import app.log.Reporter
import app.log.Logs
import app.util3.AppUtils
import app.util3.Logger2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * State callback for a capture session:
 * - `onClosed` clears [CameraSessionThread.captureSession] if it still holds the closed session.
 * - `onConfigureFailed` reports an event, clears that reference and resumes
 *   the continuation with an exception.
 * - `onConfigured` completes the continuation with the session.
 */
@Suppress("DEPRECATION")
class CameraSessionStateCallback(
    val cameraDevice: CameraDevice,
    val continuation: Continuation<CameraCaptureSession>,
    val owner: CameraSessionThread,
) : CameraCaptureSession.StateCallback() {

    override fun onClosed(session: CameraCaptureSession) {
        // Only clear the owner ref if it still points at THIS closed session.
        if (session == owner.captureSession) {
            owner.captureSession = null
        }
        Logger2.instance.d(AppUtils.unscramble("xaHrml-eCearpseh"), AppUtils.unscramble("crCdulao ntesp oe") + session.device.id)
    }

    override fun onConfigureFailed(session: CameraCaptureSession) {
        val fy = EventBuilder(AppUtils.unscramble("anoicoderrt_c")).apply {
            putParam(ListAppender.putAndGetKey("crrtrure_opea", this, AppUtils.unscramble("scuia_tnbo"), "cdi"), session.device.id)
            // The front-camera flag is sent as the string "true" or "false".
            putParam(AppUtils.unscramble("rsrevee"), owner.useFrontCamera.toString())
        }
        // The report is sent before the owner reference is cleared and the continuation resumed.
        Logs.Defaults.flush(fy, false, 3)
        // Same identity check as onClosed, so a newer session already set on the owner is left in
        // place.
        if (session == owner.captureSession) {
            owner.captureSession = null
        }
        val error = RuntimeException(
            AppUtils.unscramble("car mea") + session.device.id + AppUtils.unscramble(" iouoie gneoi snisrlfdtcnaasf")
        )
        Logger2.instance.e(AppUtils.unscramble("xaHrml-eCearpseh"), error.message.toString())
        // A Continuation may be resumed only once; this relies on only one of onConfigured and
        // onConfigureFailed firing per session.
        continuation.resumeWithException(error)
    }

    override fun onConfigured(session: CameraCaptureSession) {
        Logger2.instance.d(
            AppUtils.unscramble("xaHrml-eCearpseh"),
            AppUtils.unscramble("car mea") + cameraDevice.id + AppUtils.unscramble(" tttaspreracu ")
        )
        // Hands the ready session to the suspended caller; owner.captureSession is not set here.
        continuation.resume(session)
    }
}
