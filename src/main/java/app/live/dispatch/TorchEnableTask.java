package app.live.dispatch;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;

/**
 * Applies a requested torch state and keeps the completer pending until the change is confirmed.
 */
public final class TorchEnableTask implements Runnable {

    /**
     * Fields are read on the task's executor; the camera, completer and requested state are fixed
     * when the task is created.
     */
    public final TorchController camera;
    public final CallbackToFutureAdapter.Completer completer;
    public final boolean enable;

    public TorchEnableTask(
            TorchController camera,
            CallbackToFutureAdapter.Completer completer,
            boolean enable) {
        this.camera = camera;
        this.completer = completer;
        this.enable = enable;
    }

    @Override
    public final void run() {
        TorchController controller = camera;
        MutableLiveData<Integer> torchState = controller.torchState;
        // An inactive camera reports torch off (0) and fails this request at once. torchEnabled
        // and any older pending completer are left as they were.
        if (!controller.isActive) {
            TorchController.postTorchState(torchState, 0);
            completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
            return;
        }

        boolean enabled = enable;
        // Set before setTorch so that the capture-result listener compares incoming requests
        // against the new target state.
        controller.torchEnabled = enabled;
        controller.control.setTorch(enabled);
        TorchController.postTorchState(torchState, enabled ? 1 : 0);

        // Cancel the previous pending torch future, if any.
        if (controller.pendingTorchCallback != null) {
            // Only one completer is held at a time. An older request is failed here rather than
            // being confirmed by a later capture result.
            controller.pendingTorchCallback.setException(new CameraControl.OperationCanceledException("There is a new "
                    + "enableTorch being set"));
        }
        // Keep the new request pending until a capture result confirms it.
        controller.pendingTorchCallback = completer;
    }
}
