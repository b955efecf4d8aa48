package app.live.dispatch

/**
 * A capture session that CameraDeviceTracker keeps in its session sets (sessionCallbacks,
 * pendingCloses). When the camera device disconnects or fails, CallbackTask kind 0 tells each
 * one that it is closed through its own state callback.
 */
interface CaptureSession {
    fun stateCallback(): StateCallback

    /** Told of the session's close. */
    fun interface StateCallback {
        fun onClosed(session: CaptureSession)
    }
}
