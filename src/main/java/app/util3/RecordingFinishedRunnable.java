/*
 * Runnable that builds UploadParams for a finished recording from its duration in milliseconds,
 * the file's MD5 or a fallback string, and the file length. It then passes the file and these
 * params to the recorder's onStopped callback if one is set.
 */
package app.util3;

import app.upload.UploadParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class RecordingFinishedRunnable implements Runnable {
    public final long durationMillis;
    public final File file;
    public final AudioRecorder2 recorder;

    public RecordingFinishedRunnable(long durationMillis, File file, AudioRecorder2 recorder) {
        this.durationMillis = durationMillis;
        this.file = file;
        this.recorder = recorder;
    }

    @Override
    public void run() {
        // Converting milliseconds to milliseconds returns the same value, so duration equals
        // durationMillis.
        long duration = TimeUnit.MILLISECONDS.toMillis(durationMillis);
        String md5 = app.util.AppUtils.md5OfFile(file);
        String md5OrEmpty = md5 != null ? md5 : AppUtils.unscramble("");
        String k = AppUtils.unscramble("");
        // The int cast wraps any length above 2,147,483,647 bytes.
        int length = (int) file.length();

        // The call passes its arguments with the default mask 4 (mimeType left at its default).
        UploadParams info = new UploadParams((int) duration, md5OrEmpty, AppUtils.unscramble(""), k, length);

        // onStopped is read when this runs, so whichever callback is set at that moment receives
        // the result.
        Function2<? super File, ? super UploadParams, Unit> callback = recorder.onStopped;
        if (callback != null) {
            callback.invoke(file, info);
        }
    }
}
