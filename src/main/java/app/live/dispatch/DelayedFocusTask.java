/*
 * Defers focus follow-up work. Running it posts a DetailResponse, built from the controller and
 * the stored start time, to the controller's executor, so that work runs there whichever thread
 * calls run.
 */
package app.live.dispatch;

public final class DelayedFocusTask implements Runnable {
    public final CameraSessionState2 controller;
    public final long startTimeNanos;

    public DelayedFocusTask(CameraSessionState2 cameraSessionState2, long j) {
        this.controller = cameraSessionState2;
        this.startTimeNanos = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CameraSessionState2 cameraSessionState2 = this.controller;
        DetailResponse detailResponse = new DetailResponse(cameraSessionState2, this.startTimeNanos, 0);
        cameraSessionState2.executor.execute(detailResponse);
    }
}
