/*
 * Session state holding an executor, a cancelled flag that starts false, and a CounterLock created
 * with each instance.
 */
package app.live.dispatch;

import executors.SerialExecutor;

import java.util.concurrent.Executor;

public final class CameraSessionState {
    public Executor executor;
    public boolean cancelled = false;
    public final CounterLock lock = new CounterLock();

    public CameraSessionState(CameraHolder cameraHolder, SerialExecutor serialExecutor) {
    }
}
