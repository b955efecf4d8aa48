/*
 * Watches capture results to decide when a focus-and-metering request has taken effect, then
 * completes the controller's pending future. It writes the controller's focusTriggered and
 * lastAfState, so the outcome of one result carries over to the next.
 */
package app.live.dispatch;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;

import app.camera.dispatch.FocusResult;

public final class FocusMeteringResultListener implements CameraHolder.ResultListener {
    public final MeteringRectangle[] afRegions;
    public final MeteringRectangle[] aeRegions;
    public final MeteringRectangle[] awbRegions;
    public final CameraSessionState2 controller;
    public final boolean triggerOnAfChange;

    public FocusMeteringResultListener(CameraSessionState2 cameraSessionState2, boolean z, MeteringRectangle[] meteringRectangleArr, MeteringRectangle[] meteringRectangleArr2, MeteringRectangle[] meteringRectangleArr3) {
        this.controller = cameraSessionState2;
        this.triggerOnAfChange = z;
        this.afRegions = meteringRectangleArr;
        this.aeRegions = meteringRectangleArr2;
        this.awbRegions = meteringRectangleArr3;
    }

    @Override // app.live.dispatch.CameraHolder.ResultListener
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        CameraSessionState2 cameraSessionState2 = this.controller;
        Integer num = totalCaptureResult.get(CaptureResult.CONTROL_AF_STATE);
        // With no supported AF regions this block is skipped, and the later steps act only if
        // focusTriggered was already set.
        if (cameraSessionState2.maxAfRegions.length > 0) {
            // Without AF-change triggering, or with no AF state reported, the first result counts
            // as triggered.
            if (!this.triggerOnAfChange || num == null) {
                cameraSessionState2.focusTriggered = true;
            } else if (cameraSessionState2.lastAfState.intValue() == 3) {
                if (num.intValue() == 4) {
                    cameraSessionState2.focusTriggered = true;
                } else if (num.intValue() == 5) {
                    cameraSessionState2.focusTriggered = true;
                }
            }
        }
        if (cameraSessionState2.focusTriggered) {
            // An empty region array is replaced by the controller's default, so an empty array
            // matches a request that carries the defaults.
            MeteringRectangle[] meteringRectangleArr = this.afRegions;
            if (meteringRectangleArr.length == 0) {
                meteringRectangleArr = cameraSessionState2.defaultAfRegions;
            }
            MeteringRectangle[] meteringRectangleArr2 = this.aeRegions;
            if (meteringRectangleArr2.length == 0) {
                meteringRectangleArr2 = cameraSessionState2.defaultAeRegions;
            }
            MeteringRectangle[] meteringRectangleArr3 = this.awbRegions;
            if (meteringRectangleArr3.length == 0) {
                meteringRectangleArr3 = cameraSessionState2.defaultAwbRegions;
            }
            if (totalCaptureResult.getRequest() != null) {
                CaptureRequest request = totalCaptureResult.getRequest();
                // If any of the three region sets differs, this result does not yet reflect the
                // new regions and the listener keeps waiting.
                if (!CameraSessionState2.regionsEqual(request.get(CaptureRequest.CONTROL_AF_REGIONS), meteringRectangleArr) || !CameraSessionState2.regionsEqual(request.get(CaptureRequest.CONTROL_AE_REGIONS), meteringRectangleArr2) || !CameraSessionState2.regionsEqual(request.get(CaptureRequest.CONTROL_AWB_REGIONS), meteringRectangleArr3)) {
                    if (cameraSessionState2.lastAfState.equals(num) || num == null) {
                        return false;
                    }
                    cameraSessionState2.lastAfState = num;
                    return false;
                }
                // Only a result whose request carries all three region sets completes the pending
                // future and returns true. The field is cleared so the future is completed once.
                androidx.concurrent.futures.CallbackToFutureAdapter.Completer<FocusResult> completer = cameraSessionState2.pendingFuture;
                if (completer != null) {
                    completer.set(new FocusResult());
                    cameraSessionState2.pendingFuture = null;
                }
                return true;
            }
        }
        // Records a changed, non-null AF state for the next result's transition check and reports
        // false.
        if (cameraSessionState2.lastAfState.equals(num) || num == null) {
            return false;
        }
        cameraSessionState2.lastAfState = num;
        return false;
    }
}
