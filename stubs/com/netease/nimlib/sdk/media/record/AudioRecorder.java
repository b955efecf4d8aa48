// Stand-in for the IM SDK's voice recorder (the SDK is not served past 3.2.0): records the
// microphone with the platform's MediaRecorder into the app's cache, for at most maxDuration
// seconds, and reports each step to its callback.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable maxTimeReached = new Runnable() {
        @Override
        public void run() {
            if (recorder != null) {
                callback.onRecordReachedMaxTime(maxDuration);
            }
        }
    };
    private MediaRecorder recorder;
    private File file;
    private long startedAt;

    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context.getApplicationContext();
        this.recordType = recordType;
        this.maxDuration = maxDuration;
        this.callback = callback;
    }

    /** Starts a recording unless one runs; a recorder that can't start reports a failure. */
    public void startRecord() {
        if (recorder != null) {
            return;
        }
        callback.onRecordReady();
        file = new File(context.getCacheDir(), "record_" + System.currentTimeMillis() + recordType.getFileSuffix());
        MediaRecorder created = new MediaRecorder();
        try {
            created.setAudioSource(MediaRecorder.AudioSource.MIC);
            created.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            created.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            created.setOutputFile(file.getAbsolutePath());
            created.prepare();
            created.start();
        } catch (Exception e) {
            created.release();
            file.delete();
            callback.onRecordFail();
            return;
        }
        recorder = created;
        startedAt = SystemClock.elapsedRealtime();
        handler.postDelayed(maxTimeReached, maxDuration * 1000L);
        callback.onRecordStart(file, recordType);
    }

    /** Ends the recording: with cancel the file is dropped, else it goes to the callback. */
    public void completeRecord(boolean cancel) {
        end(cancel, -1L);
    }

    /** Ends a recording that reached its limit (isMax) and keeps it, with the limit as its length. */
    public void handleEndRecord(boolean isMax, int maxTime) {
        end(false, isMax ? maxTime * 1000L : -1L);
    }

    /** Stops the running recorder; a length of -1 means the time it ran. */
    private void end(boolean cancel, long length) {
        MediaRecorder running = recorder;
        if (running == null) {
            return;
        }
        recorder = null;
        handler.removeCallbacks(maxTimeReached);
        long ran = SystemClock.elapsedRealtime() - startedAt;
        boolean stopped = true;
        try {
            running.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        running.release();
        if (cancel) {
            file.delete();
            callback.onRecordCancel();
        } else if (!stopped || ran <= 0) {
            file.delete();
            callback.onRecordFail();
        } else {
            callback.onRecordSuccess(file, length < 0 ? ran : length, recordType);
        }
    }

    /** Drops a running recording and lets go of the microphone. */
    public void destroyAudioRecorder() {
        completeRecord(true);
        handler.removeCallbacksAndMessages(null);
    }
}
