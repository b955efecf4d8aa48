/*
 * Stops an active recording once a chronometer has run for a minute. On every tick it measures the
 * time since the chronometer's base. When that reaches 60 000 ms and the recorder reports busy, it
 * updates the fragment's record icons and timer, posts a DispatchRunnable2 built with code 6 to
 * the camera handler, and logs.
 */
package app.live.screen;

import android.os.SystemClock;
import android.widget.Chronometer;

import app.camera2.CameraSessionThread;

import app.live.dispatch.DispatchRunnable2;

import app.util3.Logger2;
import app.util3.AppUtils;

public final class ChronometerTimeoutListener implements Chronometer.OnChronometerTickListener {
    public final LiveRoomFragment host;

    public ChronometerTimeoutListener(LiveRoomFragment host) {
        this.host = host;
    }

    @Override
    public final void onChronometerTick(Chronometer chron) {
        int i = LiveRoomFragment.requestCode;

        // Both values come from the elapsed-realtime clock, so a base of 1 000 and a current time
        // of 61 000 give 60 000, which triggers the stop.
        if (SystemClock.elapsedRealtime() - chron.getBase() >= 60000L) {
            LiveRoomFragment h = this.host;
            CameraSessionThread cameraThread = h.getRecorder();
            // Ticks keep arriving after the limit, but the stop path runs only while the recorder
            // reports busy.
            if (cameraThread.busy.get()) {
                h.updateRecordIcons(true);
                h.updateTimer(false);

                CameraSessionThread cam = h.getRecorder();
                cam.cameraHandler.post(new DispatchRunnable2(cam, 6));

                Logger2 logger = Logger2.INSTANCE;
                Logger2.log(AppUtils.unscramble("VRdagicladrFtUmerondoeope"),
                        AppUtils.unscramble("me  dr0ro6xca"));
            }
        }
    }
}
