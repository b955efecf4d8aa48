/*
 * Holds one MediaRecorder session: a recording flag, the start time, an output file, and callbacks
 * for elapsed seconds, the finished file with its UploadParams, and errors. While recording is
 * true, tickRunnable runs about once a second on tickHandler and posts the elapsed whole seconds
 * to the main thread. Once maxSeconds is reached, it hands a StopRecordingTask to the
 * single-thread executor. release and cancelTicks tear down the timer and the recorder, and
 * RecordingFiles chooses where the output file goes.
 */
package app.util3;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import app.core.App;
import app.upload.UploadParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class AudioRecorder2 {
    public final Context context;
    public final AtomicBoolean recording = new AtomicBoolean(false);
    public MediaRecorder mediaRecorder;
    public File outputFile;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Function1<? super Long, Unit> onProgress; // seconds
    public Function2<? super File, ? super UploadParams, Unit> onStopped; // file, info
    public Function1<? super Exception, Unit> onError;
    public final int maxSeconds;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Handler tickHandler;
    public final AtomicLong startTime = new AtomicLong(0L);

    public AudioRecorder2(Context context, int maxDurationSeconds) {
        this.context = context;
        this.maxSeconds = maxDurationSeconds;
    }

    /**
     * tickRunnable reschedules itself. startTime must be set and recording must be true before its
     * first run, and it stops rescheduling as soon as recording is false.
     */
    public final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (!recording.get()) return;
            long elapsed = System.currentTimeMillis() - startTime.get();
            long seconds = TimeUnit.MILLISECONDS.toSeconds(elapsed);
            mainHandler.post(new DurationCallbackTask(AudioRecorder2.this, seconds));

            // A maxSeconds below 1 means no limit. With maxSeconds 30, an elapsed 30,400 ms
            // truncates to 30 seconds and triggers the stop, while 29,900 ms gives 29 and
            // schedules another tick.
            if (maxSeconds >= 1 && maxSeconds <= seconds) {
                // Stop on background executor
                StopRecordingTask task = new StopRecordingTask(AudioRecorder2.this, false);
                executor.execute(task);
            } else {
                // Schedule next tick
                Handler handler = tickHandler;
                // cancelTicks nulls tickHandler, so a tick that is already running does not post
                // itself again.
                if (handler != null) {
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    public void cancelTicks() {
        Handler handler = tickHandler;
        if (handler != null) {
            handler.removeCallbacks(tickRunnable);
        }
        tickHandler = null;
    }

    public void release() {
        try {
            Logger2.instance.debug(AppUtils.unscramble("AdcrirAoueeRdcoa"), AppUtils.unscramble("rsioeMereraceeRadedl"));
            cancelTicks();
            MediaRecorder recorder = mediaRecorder;
            if (recorder != null) {
                recorder.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared in finally, so a release that throws still leaves no recorder behind.
            mediaRecorder = null;
        }
    }

    public static final class RecordingFiles {
        public static File createOutputFile(String prefix) {
            // Prefers app-specific external storage and falls back to internal files; if both are
            // null, the file is built from the name alone.
            File baseDir = App.instance.getExternalFilesDir(null);
            if (baseDir == null) {
                baseDir = App.instance.getFilesDir();
            }
            File recordingsDir = null;
            if (baseDir != null) {
                String r = AppUtils.unscramble("rdeorc");
                recordingsDir = new File(baseDir, r);
                if (!recordingsDir.exists()) {
                    recordingsDir.mkdirs();
                }
            }
            String suffix = AppUtils.unscramble("");
            String name = prefix.concat(suffix);
            return new File(recordingsDir, name);
        }
    }
}
