package app.live.dispatch;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Completes the precapture trigger's future from the capture's own result: done when the
 * request completes, failed when the session reports the capture failed. A null completer
 * reports nothing.
 */
public final class PrecaptureCallback extends CameraCaptureSession.CaptureCallback {
    public final CallbackToFutureAdapter.Completer<Void> completer;

    public PrecaptureCallback(CallbackToFutureAdapter.Completer<Void> completer) {
        this.completer = completer;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        if (completer != null) {
            completer.set(null);
        }
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        if (completer != null) {
            completer.setException(new IllegalStateException("Capture request failed with reason " + failure.getReason()));
        }
    }
}
