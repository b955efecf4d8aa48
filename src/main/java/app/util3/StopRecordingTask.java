/*
 * Stops an AudioRecorder2's active recording and, unless discard is set, reports the outcome on
 * the recorder's main handler.
 */
package app.util3;

import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import app.live.dispatch.DispatchTask;
import app.live.flow.TaskRunnable;

/**
 * 停止录音，并在未丢弃时回调结果。
 */
public final class StopRecordingTask implements Runnable {

    public final AudioRecorder2 recorder;
    public final boolean discard;

    public StopRecordingTask(AudioRecorder2 recorder, boolean discard) {
        this.recorder = recorder;
        this.discard = discard;
    }

    @Override
    public final void run() {
        AudioRecorder2 r = recorder;
        boolean d = discard;
        Handler mainHandler = r.mainHandler;
        AtomicBoolean recording = r.recording;
        try {
            // The stop steps run only while the recording flag is set, but release in finally runs
            // in every case, including when nothing was recording.
            if (recording.get()) {
                Logger2.INSTANCE.d(AppUtils.unscramble("AdcrirAoueeRdcoa"), AppUtils.unscramble("seisaorisRgecRt plnde=oe")+d);
                // Measured before stop, so the time spent stopping the recorder is not counted.
                long finalDuration = System.currentTimeMillis() - r.startTime.get();
                MediaRecorder mr = r.mediaRecorder;
                if (mr != null) {
                    mr.stop();
                    mr.reset();
                }
                // The flag is cleared and ticks are cancelled only after stop and reset succeed;
                // if stop throws, the catch path runs and these steps are skipped.
                recording.set(false);
                r.cancelTicks();
                if (!d) {
                    File f = r.outputFile;
                    if (f != null) {
                        // Success goes to RecordingFinishedRunnable with the duration and file;
                        // without a file, a TaskRunnable with code 5 is posted instead.
                        mainHandler.post(new RecordingFinishedRunnable(finalDuration, f, r));
                    } else {
                        mainHandler.post(new TaskRunnable(r, 5));
                    }
                }
            }
        } catch (Exception e) {
            Logger2.INSTANCE.e(AppUtils.unscramble("AdcrirAoueeRdcoa"), AppUtils.unscramble("seir cgrR td:npororeo")+e);
            if (!d) {
                // A failure is reported with DispatchTask code 6 and the exception, again only
                // when the result is not discarded.
                mainHandler.post(new DispatchTask(6, r, e));
            }
        } finally {
            r.release();
        }
    }

}
