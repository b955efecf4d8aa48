/*
 * Turns camera device state changes into work on a serial executor. A disconnect or an error posts
 * a CallbackTask to that executor, while an open posts nothing. The tracker also carries a lock
 * object, three insertion-ordered sets and a map keyed by camera id.
 */
package app.live.dispatch;

import android.hardware.camera2.CameraDevice;

import executors.SerialExecutor;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

public final class CameraDeviceTracker {
    public final Executor executor;
    public final Object lock = new Object();
    public final LinkedHashSet openListeners = new LinkedHashSet();
    public final LinkedHashSet sessionCallbacks = new LinkedHashSet();
    public final LinkedHashSet pendingCloses = new LinkedHashSet();
    public final HashMap cameraIdMap = new HashMap();
    /**
     * Runs on the thread the camera framework delivers callbacks on. Handing each event to the
     * executor moves the follow-up work onto one serial queue.
     */
    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public final void onDisconnected(CameraDevice cameraDevice) {
            CameraDeviceTracker.this.executor.execute(new CallbackTask(CameraDeviceTracker.this, 0));
        }

        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public final void onError(CameraDevice cameraDevice, int i) {
            CameraDeviceTracker.this.executor.execute(new CallbackTask(CameraDeviceTracker.this, 0));
        }

        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public final void onOpened(CameraDevice cameraDevice) {
        }
    };

    public CameraDeviceTracker(SerialExecutor serialExecutor) {
        this.executor = serialExecutor;
    }
}
