/*
 * Prepares a MediaPlayer2 session on a cache directory and queues one task on it for each
 * scheduled download. The static block picks the external cache directory, and the constructor
 * falls back to the internal cache when that is missing. It flushes an analytics event on the
 * fallback path and on each failure path. scheduleDownload derives a quality from the measured
 * transfer speed, builds a DownloadConfig, checks its time range, sets the session's time window
 * and enqueues the task. cachePath and pendingCount are static, so every instance shares them.
 */
package hot;

import app.analytics2.EventBuilder;
import app.audio2.Timestamp;
import app.camera.dispatch.FieldAppender;
import app.coroutine.BooleanAppender;
import appcontext.AppContext;
import app.live.dispatch.DiagnosticsInitializer;
import app.live.dispatch.ErrorCodes;
import app.log.Reporter;
import app.log.Logs;
import app.media.player.MediaPlayer2;
import app.offline.resource.OfflineResourceWorker;
import app.util3.AppUtils;
import app.util3.Logger2;

import android.content.Context;

import app.media.api.TimeBound;

import java.io.File;

public final class DownloadManager2 {

    /**
     * Static, so a fallback chosen by one constructor call is kept for every later instance.
     */
    public static String cachePath;
    public final Context context;
    static {
        // Left null when there is no external cache, so the constructor falls back to the internal one
        File externalCacheDir = AppContext.context.getExternalCacheDir();
        cachePath = externalCacheDir == null ? null : externalCacheDir.toString();
    }
    /**
     * Stays null when building MediaPlayer2 throws; scheduleDownload then skips the enqueue.
     */
    public MediaPlayer2 session;

    public DownloadManager2(Context context) {
        this.context = context;
        try {
            // An empty string is treated the same as null and sends the constructor to the
            // internal cache directory.
            if (cachePath == null || cachePath.length() == 0) {
                cachePath = AppContext.context.getCacheDir().toString();
                EventBuilder builder = new EventBuilder(AppUtils.unscramble("anoitpviaolc_u_deod"));
                builder.putParam(AppUtils.unscramble("path"), cachePath);
                builder.putParam(AppUtils.unscramble("scuia_tnbo"), AppUtils.unscramble("dmrytiep_"));
                Logs.Defaults.flush(builder, false, 3);
                Logger2.Logger.d(AppUtils.unscramble("ddadinqTerVoc-ose"), AppUtils.unscramble("e eapcPtD=hmracihyt") + cachePath);
            }
            // If this throws, the catch below logs the error, creates the directory if it is
            // missing and reports whether it exists. No retry is made, so session stays null.
            session = new MediaPlayer2(cachePath);
            Logger2.Logger.d(AppUtils.unscramble("ddadinqTerVoc-ose"), AppUtils.unscramble("cDthae=Prhcia") + cachePath);
        } catch (Exception e) {
            // The nested try reports a second failure if the recovery itself throws, for example
            // when cachePath is still null and new File throws.
            try {
                Logger2.Logger.d(AppUtils.unscramble("ddadinqTerVoc-ose"), AppUtils.unscramble("etcDte i=oexaanhhipcPcr") + cachePath);
                File dir = new File(cachePath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                EventBuilder builder = new EventBuilder(AppUtils.unscramble("anoitpviaolc_u_deod"));
                builder.putParam(AppUtils.unscramble("erorr"), String.valueOf(e.getMessage()));
                builder.putParam(AppUtils.unscramble("path"), cachePath);
                // Records the outcome of mkdirs, whose own return value is not checked.
                builder.putParam(AppUtils.unscramble("exsti"), String.valueOf(dir.exists()));
                builder.putParam(AppUtils.unscramble("scuia_tnbo"), AppUtils.unscramble("drrroier_"));
                Logs.Defaults.flush(builder, false, 3);
            } catch (Exception e2) {
                Logger2.Logger.e(AppUtils.unscramble("ddadinqTerVoc-ose"), AppUtils.unscramble("e=") + e2);
                EventBuilder builder = new EventBuilder(AppUtils.unscramble("anoitpviaolc_u_deod"));
                builder.putParam(AppUtils.unscramble("erorr"), String.valueOf(e2.getMessage()));
                builder.putParam(AppUtils.unscramble("path"), cachePath);
                builder.putParam(AppUtils.unscramble("scuia_tnbo"), AppUtils.unscramble("erorr"));
                Logs.Defaults.flush(builder, false, 3);
            }
        }
    }

    public static int pendingCount;

    /**
     * 184320 is 180 × 1024. In scheduleDownload it is the byte count whose transfer time, in
     * hundredths of a second, becomes the quality.
     */
    public static final int chunkSize = 184320;

    /**
     * Logs the current pendingCount and then sets it to 0, so the next report counts from zero.
     */
    public static void reportAndReset() {
        String tag = AppUtils.unscramble("ddadinqTerVoc-ose");
        BooleanAppender.appendAndLog(new StringBuilder().append(AppUtils.unscramble("car=euttS")), pendingCount, tag);
        pendingCount = 0;
    }

    public DownloadConfig downloader;

    public final void scheduleDownload(long duration, long bytes, String audioPath) {
        // Bytes per second when duration is in milliseconds. A duration of 0 gives Infinity, or
        // NaN when bytes is also 0; both end at quality 4 below.
        float speed = bytes / (duration / 1000f);

        Logger2.info(AppUtils.unscramble("ddadinqTerVoc-ose"), AppUtils.unscramble("ociidrSe=eSnzo")
                + speed + AppUtils.unscramble(",SDE__OO=NEZINCSE")
                + DownloadManager2.chunkSize + AppUtils.unscramble(",tdoari=un") + duration);

        // Equals 100 × (seconds to move chunkSize bytes), capped at 100. For example, 368640 bytes
        // in 2000 gives speed 184320 and quality 100, while 3686400 bytes in 2000 gives 10. With
        // speed 0 the division is Infinity, the cast gives Integer.MAX_VALUE, and the cap makes it
        // 100.
        int quality = Math.min((int) ((float) DownloadManager2.chunkSize * 100 / speed), 100);
        // Floor of 4: a very fast transfer, say speed 92160000, yields 0.2, which the cast makes 0
        // and this raises to 4.
        if (quality <= 4) quality = 4;
        Logger2.info(AppUtils.unscramble("ddadinqTerVoc-ose"), AppUtils.unscramble("tsR:ctcanoediaor") + quality);
        // Each call replaces the previous config in this field.
        downloader = new DownloadConfig(quality, context, audioPath, cachePath);
        String tag = AppUtils.unscramble("ddadinqTerVoc-ose");
        DiagnosticsInitializer.logWithInt("ttiraale=ygutQ", new StringBuilder(), quality, tag);
        // Without a session, after a failed constructor, nothing is enqueued and no error is
        // raised.
        if (downloader != null && session != null) {
            OfflineResourceWorker.logInfo(session.name, AppUtils.unscramble("prcdelpaae )le(r"));
            TimeBound start = downloader.getStartTime();
            TimeBound end = downloader.getEndTime();
            OfflineResourceWorker.logInfo(session.name, AppUtils.unscramble("sag t Pnsieatey:=eTRm)lt(r a")
                    + start.timestamp.toMicros()
                    + AppUtils.unscramble(",T=d mnei  e") + end.timestamp.toMicros());

            // Throws IllegalArgumentException, with both nanosecond values in the message, for a
            // negative start or a start after the end.
            if (start.timestamp.isNegative() || start.timestamp.isAfter(end.timestamp)) {
                StringBuilder builder = new StringBuilder();
                builder.append(AppUtils.unscramble("Ians eat   lgtr=:lgerla"));
                FieldAppender.appendField(builder, start.timestamp.nanos, "nns e d ,=");
                String message = ErrorCodes.appendAndBuild(builder, end.timestamp.nanos, "ns");
                throw new IllegalArgumentException(message);
            }

            session.startTime.nanos = start.timestamp.nanos;
            // Takes the smaller of the end and the session's latestTime in microseconds, then
            // multiplies by 1000 for the new Timestamp. For an end of 9,000,000 and a latestTime
            // of 4,000,000, it passes 4,000,000,000.
            session.earliestTime.nanos = new Timestamp(
                    Math.min(end.timestamp.toMicros(), session.latestTime.toMicros()) * 1000L).nanos;

            // Built from this session and config, so each call enqueues a separate task.
            MediaPlayer2.SessionTask task = new MediaPlayer2.SessionTask(session, downloader);
            session.enqueue(task);
        }
    }
}
