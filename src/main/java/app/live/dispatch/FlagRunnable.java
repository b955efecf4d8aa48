/*
 * Forwards two boolean flags, captured at construction, to the camera holder's state listener when
 * run, so the notification happens on whichever thread runs it.
 */
package app.live.dispatch;

public final class FlagRunnable implements Runnable {
    public final CameraHolder manager;
    public final boolean flagA;
    public final boolean flagB;

    public FlagRunnable(CameraHolder cameraHolder, boolean z, boolean z2) {
        this.manager = cameraHolder;
        this.flagA = z;
        this.flagB = z2;
    }

    @Override
    public final void run() {
        CameraHolder cameraHolder = this.manager;
        cameraHolder.stateListener.onStateChanged(this.flagA, this.flagB);
    }
}
