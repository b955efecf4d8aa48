/*
 * Keeps the torch state of one camera. The constructor registers a capture-result listener on the
 * holder's session callback. TorchEnableTask sets torchEnabled, turns the torch on or off, and
 * parks its completer in pendingTorchCallback. The listener settles that completer once a capture
 * request's flash mode matches torchEnabled. torchState publishes 1 for on and 0 for off.
 */
package app.live.dispatch;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Looper;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import executors.SerialExecutor;

import java.util.concurrent.Executor;

public final class TorchController {
    public final CameraHolder control;
    public final Executor executor;
    /**
     * False when the characteristics lack FLASH_INFO_AVAILABLE or report false.
     */
    public final boolean hasFlash;
    public final MutableLiveData<Integer> torchState;
    /**
     * While false, TorchEnableTask publishes 0 and fails its completer without touching the torch.
     */
    public boolean isActive = false;
    // Future for tracking pending callback of enableTorch
    public CallbackToFutureAdapter.Completer<Void> pendingTorchCallback;
    /**
     * The last requested torch state, which capture results are compared against.
     */
    public boolean torchEnabled = false;

    public TorchController(CameraHolder control,
                                CameraCharacteristicsCompat cameraCharacteristicsCompat,
                                SerialExecutor executor) {
        CameraHolder.CaptureResultListener listener = new CameraHolder.CaptureResultListener() {
            @Override
            public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
                // check if the torch mode completed
                if (pendingTorchCallback != null) {
                    Integer flashMode = totalCaptureResult.getRequest()
                            .get(CaptureRequest.FLASH_MODE);
                    // A request without FLASH_MODE counts as torch off. For example, with
                    // torchEnabled true, a result whose request has FLASH_MODE_OFF leaves the
                    // completer pending, and the next result with FLASH_MODE_TORCH completes it
                    // with null.
                    boolean enabled = flashMode != null && flashMode == CaptureResult.FLASH_MODE_TORCH;

                    if (enabled == torchEnabled) {
                        pendingTorchCallback.set(null);
                        pendingTorchCallback = null;
                    }
                }
                return false;
            }
        };
        this.control = control;
        this.executor = executor;
        Boolean flashInfoAvailable = cameraCharacteristicsCompat.get(
                CameraCharacteristics.FLASH_INFO_AVAILABLE);
        hasFlash = flashInfoAvailable != null && flashInfoAvailable;
        torchState = new MutableLiveData<>(Integer.valueOf(0));
        // The listener is added only after every field is assigned, because it reads
        // pendingTorchCallback and torchEnabled.
        control.sessionCallback.listeners.add(listener);
    }

    public static void postTorchState(MutableLiveData<Integer> torchState,
            Integer state) {
        // LiveData allows setValue only on the main thread. From any other thread, postValue
        // queues the update for the main thread instead.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            torchState.setValue(state);
        } else {
            torchState.postValue(state);
        }
    }
}
