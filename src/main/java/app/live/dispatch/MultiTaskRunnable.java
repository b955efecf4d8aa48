/*
 * Registers a camera callback host with a camera holder when run with kind 0, which is the only
 * kind handled.
 */
package app.live.dispatch;

import app.camera.CameraCallbackHost;

import java.util.concurrent.Executor;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiTaskRunnable(Object obj, int i, Object obj2, Object obj3) {
        // The constructor's argument order differs from the field order, because the kind comes
        // second, after the first object.
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                {
                    CameraHolder cameraHolder = (CameraHolder) obj3;
                    Executor executor = (Executor) obj2;
                    CameraCallbackHost cameraCallbackHost = (CameraCallbackHost) obj;
                    CameraHolder.CallbackRegistry registry = cameraHolder.callbackRegistry;
                    // The host joins the callback list and is mapped to the given executor;
                    // putting the same host again replaces its executor in the map.
                    registry.callbacks.add(cameraCallbackHost);
                    registry.executors.put(cameraCallbackHost, executor);
                    return;
                }
        }
    }
}
