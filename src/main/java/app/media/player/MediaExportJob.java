/*
 * Runs an offline media export on a shared worker thread. A job owns a NodeGraph and posts start,
 * stop, release and error messages to BaseProvider.worker. On that thread, ExportTask.run checks
 * the request, makes the source readable as a local file and clears a cache directory. It then
 * wires a video chain and, when the source has audio, an audio chain, both ending in one muxer,
 * through a mixer if audio exists. After pipeline.prepare succeeds it records the source duration,
 * notifies pending listeners and runs queued completions; otherwise it packs the failure into one
 * numeric code for reportError. The Timestamps startTime, earliestTime and totalTime are shared
 * with ProgressListener, which turns sink timestamps into a 0..1 progress fraction.
 */
package app.media.player;

import app.camera.dispatch.FieldAppender;

import app.live.dispatch.ErrorCodes;

import app.share.util.Formatter;

import android.content.ContentResolver;
import android.media.MediaFormat;
import android.net.Uri;
import android.text.TextUtils;

import app.util3.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingDeque;

import app.audio.graph.AudioDecodeFilter;
import app.audio.graph.EncoderFilter;
import app.audio.graph.AudioTimingFilter;
import app.audio.graph.FallbackFilter;
import app.audio.graph.MixerFilter;
import app.audio.graph.RangeFilter;
import app.audio.graph.SampleFormatConverter;
import app.audio.graph.VideoRenderer;
import app.audio.graph.SurfaceSink;
import app.audio.graph.TimestampTrackingStage;
import app.audio.graph.VideoEncoder;

import app.audio2.PinQuery;
import app.audio2.Timestamp;

import audio.AudioConfig;
import app.config17.TimeDefaults;
import app.config19.FrameConfig;

import app.diagnostics4.NodeGraph;
import app.diagnostics4.ReportSession;

import app.logging.AppLogger;
import app.media.api.MediaInfo;
import app.media.listener.Completion;
import app.net2.ConnectionResult2;
import app.offline.resource.OfflineResourceWorker;
import app.report3.SnapshotBuilder;
import app.result2.CodecBase;
import app.result2.CodecResult;
import app.session6.SessionConfig;
import app.session6.SessionDefaults;
import app.state2.Format2;
import app.state2.ScaleMode;
import com.sydatro.Infrastructure.media.sdk.utils.BaseProvider.WorkerThread;
import app.support.Analytics;
import kotlin.jvm.internal.Intrinsics;
import audio.echo.BroadcastingProcessor;
import gl.egl.SharedEglHolder;
import sinks.StreamSink;
import app.media.listener.MediaListener;
import media.pin.BasePin;
import model4.AudioDecoderLink;
import model4.Pair2;
import model4.SampleFormatLink;
import settings2.TrackSettings;

import contracts.Callbacks;
import contracts.ConnectStatus;
import contracts.ConnectionStates.ConnectionState;
import contracts.FrameInfo;
import contracts.PairListener;
import contracts.Pin;
import contracts.Stream;

import com.sydatro.Infrastructure.media.sdk.utils.BaseProvider;
import com.sydatro.Infrastructure.media.sdk.utils.CurrencyType;

import app.media.api.TimeBound;

/**
 * Base for export jobs that listens for pipeline connection-state pairs and acts as the pipeline's
 * proxy. ProgressListener and ExportTask.run cast the owner to MediaPlayer2, so those paths work
 * only for jobs of that type.
 */
public abstract class MediaExportJob<T> implements PairListener, Callbacks.PipelineProxy {

    /**
     * Zero delay used by enqueue, so each message is posted to run as soon as the worker reaches
     * it in order.
     */
    public static final Timestamp ZERO_TIME = Timestamp.fromMillis(0L);
    /**
     * Throws NullPointerException with a fixed message when o is null; otherwise has no effect.
     */
    public static void requireNonNull(Object o ) {
        if (o == null)
            throw new NullPointerException(AppUtils.unscramble("ot blcn jnn  eeablctuo"));
    }



    /**
     * Label used in log lines and as an analytics attribute value, and given to the NodeGraph as
     * its name.
     */
    public final String name;
    /**
     * Created in the constructor; ExportTask.run adds and connects its nodes later, on the worker
     * thread.
     */
    public final NodeGraph pipeline;
    /**
     * Per-job provider stamped onto every message this job posts; its queued collection records
     * only messages the worker accepted.
     */
    public final BaseProvider executor = new BaseProvider();
    /**
     * Becomes true only at the end of a successful ExportTask.run; while false, the next task
     * builds the whole graph again from its request.
     */
    public boolean prepared;
    /**
     * Listeners that receive onItem after each successful preparation; the deque is iterated, not
     * drained.
     */
    public final LinkedBlockingDeque<MediaListener> pending = new LinkedBlockingDeque<>();
    public final Object lock = new Object();
    /**
     * Reference point for progress; ProgressListener subtracts it from each sink timestamp.
     */
    public final Timestamp startTime = new Timestamp(0);
    /**
     * Starts at Long.MAX_VALUE nanoseconds and is lowered in run to the source duration when a
     * track format reports a smaller one; totalTime is derived from it.
     */
    public final Timestamp earliestTime = new Timestamp(Long.MAX_VALUE);
    /**
     * Also starts at Long.MAX_VALUE and is overwritten with the source duration in nanoseconds
     * whenever run finds a positive one.
     */
    public final Timestamp latestTime = new Timestamp(Long.MAX_VALUE);
    /**
     * Recomputed from earliestTime and startTime both in run and on every progress write, and used
     * as the progress denominator.
     */
    public final Timestamp totalTime = new Timestamp(0);
    /**
     * Sink attached to the pipeline in the constructor: write turns each timestamp into a progress
     * fraction for the player's listeners; flush calls their onError and deletes the cached source
     * copy.
     */
    public static final class ProgressListener implements StreamSink {
        public final Timestamp elapsed = new Timestamp(0);
        public final MediaExportJob<?> owner;
        public ProgressListener(MediaExportJob<?> owner ) {
            this.owner = owner;
        }
        /**
         * Progress is elapsed over total, both in microseconds, capped at 1. For example, a
         * timestamp 5,000,000 µs past startTime with a 10,000,000 µs total gives 0.5, while
         * 12,000,000 µs gives 1.2, clamped to 1.0.
         */
        @Override
        public final void write( Timestamp when ) {
            // The same elapsed object is reused on every call, so it is reset from when before
            // subtracting startTime.
            elapsed.nanos = when.nanos;
            elapsed.subtract(owner.startTime);
            // Refreshed on every write, so a duration found by run after attachment is used by
            // later progress values.
            owner.earliestTime.subtractTo(owner.startTime, owner.totalTime);
            // The cast needs the owner to be a MediaPlayer2; any other subclass throws
            // ClassCastException here.
            MediaPlayer2 player = (MediaPlayer2) owner;
            float progress = (float) ((double) elapsed.toMicros() / owner.totalTime.toMicros());
            if (progress > 1.0F) {
                progress = 1.0F;
            }
            // Each listener's onProgress is called while the player's progressLock is held.
            synchronized (player.progressLock) {
                for (int i = 0; i < player.listeners.size(); i++) {
                    player.listeners.get(i).onProgress(progress);
                }
            }
        }
        /** Flush data to sink **/
        @Override
        public final void flush() {
            // Each listener's onError receives currentUrl, the output file path chosen in run,
            // rather than an error object.
            MediaPlayer2 player = (MediaPlayer2) owner;
            OfflineResourceWorker.logInfo(player.name,  AppUtils.unscramble("one)srncdisrEl s:eotT an(ne d=")+player.listeners.size());
            synchronized(player.listeners) {
                for(int i = 0; i < player.listeners.size(); i++) {
                    player.listeners.get(i).onError(player.currentUrl);
                }
            }

            // lastError holds the path of the source copy that run writes into the cache
            // directory, set only for sources with a scheme; when it is null the source was read
            // in place and nothing is deleted.
            if(player.lastError != null) {
                File errFile = new File(player.lastError);
                errFile.delete();
            }
        }
    }
    /**
     * Passed to the NodeGraph as its settings object, giving the graph a reference back to this
     * job.
     */
    public static final class OwnerRef implements ReportSession.Settings2 {
        public final MediaExportJob<?> owner;
        public OwnerRef(MediaExportJob<?> owner) { this.owner=owner; }
    }

    /**
     * sink is a directory path that is created with its parents when missing. A second directory
     * path is built by AppLogger.appendDecoded from a fixed segment and the sanitized sink,
     * created with mkdir and handed to the NodeGraph.
     */
    public MediaExportJob(String name, String sink) {
        this.name = name;
        File cacheFileDir = new File(sink);
        if(!cacheFileDir.exists()){
            cacheFileDir.mkdirs();
        }
        // mkdirs can fail without throwing, so existence and type are checked again; a
        // non-directory or missing path throws IllegalArgumentException.
        boolean isDirectory = cacheFileDir.isDirectory();
        boolean exists = cacheFileDir.exists();
        if(!isDirectory || !exists ){
            throw new IllegalArgumentException( AppUtils.unscramble("iarrgeldyieotl cl"));
        }
        String s = AppLogger.appendDecoded("/dmpu", ErrorCodes.sanitize(sink));

        // mkdir creates only the last path element and its result is not checked; the same path
        // string is computed again and passed to the NodeGraph below.
        File file = new File(s);
        if(!file.exists()){
            file.mkdir();
        }

        // The graph runs on the shared BaseProvider.worker thread with the default clock; this is
        // the thread that enqueue refuses to be called from.
        this.pipeline = new NodeGraph(name,
                BaseProvider.worker,
                AppLogger.appendDecoded("/dmpu", ErrorCodes.sanitize(sink)),
                NodeGraph.defaultClock,
                new OwnerRef(this));
        // The job registers in the graph's owners list under that list's lock, then becomes the
        // graph's owner before its progress sink is attached.
        synchronized(pipeline.owners) {
            pipeline.owners.add(this);
        }
        pipeline.owner = this;
        pipeline.attach(new ProgressListener(this));
    }
    /** Put a message to the export thread */
    public final void enqueue(BaseProvider.BaseMessage msg ) {
        // Posted with zero delay, so messages run in the worker's posting order.
        Timestamp delay = ZERO_TIME;
        WorkerThread worker = BaseProvider.worker;
        // enqueue must be called from a client thread; calling it on the worker throws
        // RuntimeException before anything is queued.
        if (Thread.currentThread() == worker) {
            throw new RuntimeException(AppUtils.unscramble("coln onatdt eh eenmm gacg,rnad  enaoat aramrlh"));
        }
        BaseProvider executor = this.executor;
        msg.provider = executor;
        // The message is added to queued and posted under one lock; if the worker rejects the post
        // it is removed again, so queued keeps only accepted messages.
        synchronized (executor.queued) {
            executor.queued.add(msg);
            if (!worker.post(msg, delay)) {
                executor.queued.remove(msg);
            }
        }
    }

    /**
     * Submits an analytics snapshot at level 0 and priority 100 with the job name and a second
     * attribute value that differs between start, stop and cancel, logs, then queues a StartTask.
     * The work itself happens on the worker, and enqueue throws if this is called there.
     */
    public final void start(){
        SnapshotBuilder snapshot = new SnapshotBuilder(AppUtils.unscramble("snaade_drlicteecl_fk"));
        snapshot.level = 0;
        snapshot.priority = 100;
        snapshot.putAttribute(AppUtils.unscramble( "tga" ), String.valueOf(name));
        snapshot.putAttribute(AppUtils.unscramble("mdehot"),
                AppUtils.unscramble("strta"));
        Analytics.submit(snapshot.build());

        OfflineResourceWorker.logInfo(name,  AppUtils.unscramble("s(lactatder l)"));
        enqueue(new StartTask(this));
    }

    /**
     * Same reporting pattern as start, then queues a StopTask for the worker.
     */
    public final void stop(){
        SnapshotBuilder snapshot = new SnapshotBuilder(AppUtils.unscramble("snaade_drlicteecl_fk"));
        snapshot.level = 0;
        snapshot.priority = 100;
        snapshot.putAttribute(AppUtils.unscramble( "tga" ), String.valueOf(name));
        snapshot.putAttribute( AppUtils.unscramble("mdehot"),
                AppUtils.unscramble("stop"));
        Analytics.submit(snapshot.build());

        OfflineResourceWorker.logInfo(name,  AppUtils.unscramble("s)lpl(daceo t"));
        enqueue(new StopTask(this));
    }

    /**
     * Same reporting pattern with its own second attribute value, then queues a ReleaseTask for
     * the worker.
     */
    public final void cancel(){
        SnapshotBuilder snapshot = new SnapshotBuilder(AppUtils.unscramble("snaade_drlicteecl_fk"));
        snapshot.level = 0;
        snapshot.priority = 100;
        snapshot.putAttribute(AppUtils.unscramble( "tga" ), String.valueOf(name));
        snapshot.putAttribute( AppUtils.unscramble("mdehot"),
                AppUtils.unscramble("rsaelee"));
        Analytics.submit(snapshot.build());

        OfflineResourceWorker.logInfo(name,  AppUtils.unscramble("rscdeleaae )ll(e"));
        enqueue( new ReleaseTask(this) );
    }

    /**
     * Submits a snapshot carrying code, logs the error state with code and label, then posts a
     * DispatchTask. There is no worker-thread check, unlike enqueue, so ExportTask.run can call
     * this while already on the worker.
     */
    public final void reportError(Object subject, String label, long code) {
        SnapshotBuilder snapshot = new SnapshotBuilder(AppUtils.unscramble("eeodnrnreriocge__"));
        snapshot.level = 0;
        snapshot.priority = 100;
        snapshot.putAttribute(AppUtils.unscramble("rteuls"), String.valueOf(code));
        Analytics.submit(snapshot.build());

        OfflineResourceWorker.logInfo(name, hashCode()+ AppUtils.unscramble(" aaoeet\uff1ahtSCgnn")+ ConnectionState.STATE_ERROR+ AppUtils.unscramble(" r:Credeoor")+code+
                AppUtils.unscramble(" mg:s")+label);

        // Error dispatch goes to the front of the worker queue
        BaseProvider.PriorityMessage message = new DispatchTask(this, code, label, subject);
        // Same bookkeeping as enqueue: the message is added to queued under its lock and removed
        // if postAtFront is rejected.
        BaseProvider executor = this.executor;
        message.provider = executor;
        synchronized (executor.queued) {
            executor.queued.add(message);
            if (!BaseProvider.worker.postAtFront(message)) {
                executor.queued.remove(message);
            }
        }
    }

    /**
     * Reports only a transition into STATE_ERROR from another state, so repeated error-to-error
     * notifications do not report the same failure twice. The current pipeline clock reading is
     * passed as the code, with a null subject.
     */
    @Override
    public final void onPair(ConnectionState oldState, ConnectionState newState) {
        if (ConnectionState.STATE_ERROR != oldState) {
            if (newState == ConnectionState.STATE_ERROR) {
                reportError(null, AppUtils.unscramble("Eetriao enrtgns re"), pipeline.clock.now());
            }
        }
    }
    /**
     * Base for work that runs on the worker thread. run builds the graph if the job is not yet
     * prepared, otherwise only prepares the pipeline again, then either announces readiness or
     * reports a packed error code.
     */
    public static abstract class ExportTask extends BaseProvider.BaseMessage {
        public final MediaExportJob<?> owner;
        /**
         * The constructor sets this to null; it is what listeners receive in onItem and what
         * reportError receives as its subject.
         */
        public final Object state;

        public ExportTask(MediaExportJob<?> owner ) {
            this.owner = owner;
            this.state = null;
        }

        /**
         * Two labeled blocks shape the flow. Leaving prepare early skips pipeline.prepare and
         * keeps the build failure in result; build ends at the first failing construction step.
         * Exceptions thrown during validation propagate out of run.
         */
        @Override
        public final void run() {
            ConnectionResult2 result;
            prepare: {
                // First run only: the request is checked, the source is made available as a local
                // file, and the full graph is built. A task that reaches this branch must be a
                // MediaPlayer2.SessionTask, because of the cast below.
                if(!owner.prepared){
                    MediaPlayer2.SessionTask sessionTask= (MediaPlayer2.SessionTask)this;
                    MediaInfo mediaInfo = sessionTask.request;
                    // Intrinsics.checkNotNull throws NullPointerException when the context or the
                    // work directory is missing.
                    Intrinsics.checkNotNull(mediaInfo.getContext());
                    Intrinsics.checkNotNull(mediaInfo.getWorkDir());
                    // The work directory must already exist and be a directory; unlike the
                    // constructor, nothing is created here.
                    String sessionPath = mediaInfo.getWorkDir();
                    File sessionRootPath = new File(sessionPath);
                    if(!sessionRootPath.exists()){
                        throw new RuntimeException(AppLogger.appendDecoded( " esxotsn it",ErrorCodes.sanitize(sessionPath)));
                    }else if(!sessionRootPath.isDirectory()){
                        throw new RuntimeException(AppLogger.appendDecoded( " dto rni",ErrorCodes.sanitize(sessionPath)));

                    }

                    // A URI with a non-empty scheme must use the one accepted scheme, compared
                    // without case, or it is rejected. A URI without a scheme is treated as a file
                    // path that must exist and be a regular file.
                    Uri streamUri = mediaInfo.getUri();

                    if(null!= streamUri.getScheme()&&!streamUri.getScheme().isEmpty()) {
                        if (!streamUri.getScheme().equalsIgnoreCase( AppUtils.unscramble("cnetnto"))) {

                            throw new RuntimeException(streamUri.getEncodedPath()+ AppUtils.unscramble("nutptroosp "));

                        }
                    }else{
                        // getPath of a scheme-less URI is used directly as the local file path.
                        String localPath = streamUri.getPath();
                        File localMediaFile = new File(localPath);
                        if (!localMediaFile.exists()) {
                            throw new RuntimeException(AppLogger.appendDecoded( " esxotsn it",ErrorCodes.sanitize(localPath)));

                        } else if (!localMediaFile.isFile()) {
                            throw new RuntimeException(AppLogger.appendDecoded( " foeln it",ErrorCodes.sanitize(localPath)));

                        }
                    }
                    // Both trim bounds are required. The end may equal the start but not come
                    // before it; otherwise the exception message holds both nanosecond values.
                    TimeBound extractTimestamp = mediaInfo.getStartTime();
                    TimeBound trimEndTimestamp = mediaInfo.getEndTime();
                    Intrinsics.checkNotNull(extractTimestamp);
                    Intrinsics.checkNotNull(trimEndTimestamp);
                    if (trimEndTimestamp.timestamp.isBefore(extractTimestamp.timestamp)) {
                        StringBuilder exceptionbuilder = new StringBuilder();
                        exceptionbuilder.append( AppUtils.unscramble("tr ndremgi T nvt aate ies asi=iiml"));
                        FieldAppender.appendValue(exceptionbuilder, extractTimestamp.timestamp.nanos, " i mn= eTed");
                        exceptionbuilder.append(trimEndTimestamp.timestamp.nanos);
                        throw new RuntimeException(exceptionbuilder.toString());
                    }

                    // Quality is an integer percent from 1 to 100 inclusive, so 0 and 101 are
                    // rejected; it later scales the bitrate.
                    if (mediaInfo.getQuality() <= 0 || mediaInfo.getQuality() > 100) {
                        throw new IllegalArgumentException( AppUtils.unscramble("iia:llnq uaytv id")+ mediaInfo.getQuality());
                    }


                    // The cache directory sits directly under the work directory and is created
                    // with mkdir, which works because the parent's existence was checked above.
                    String cachePathDir = mediaInfo.getWorkDir() +  AppUtils.unscramble("/eccha");
                    File cacheFileDir = new File(cachePathDir);

                    if (!cacheFileDir.exists()) {
                        final boolean created = cacheFileDir.mkdir();
                        if (!created) {
                            throw new RuntimeException(AppLogger.appendDecoded( " neaa en dbcrtoce t",ErrorCodes.sanitize(cachePathDir)));

                        }
                    } else if (!cacheFileDir.isDirectory()) {
                        throw new RuntimeException(AppLogger.appendDecoded( " orrneidyi ots ct",ErrorCodes.sanitize(cachePathDir)));

                    } else {
                        // An existing cache directory is emptied first. File.delete fails on
                        // non-empty subdirectories, so such an entry aborts preparation with a
                        // RuntimeException; if listFiles returns null, nothing is deleted.
                        File[] files = cacheFileDir.listFiles();
                        if (files != null) {
                            boolean deleted;
                            for (File file : files) {
                                deleted = file.delete();
                                if (!deleted) {

                                    throw new RuntimeException(AppLogger.appendDecoded( " neea ln dbcetode t",ErrorCodes.sanitize(cachePathDir)));

                                }
                            }
                        }
                    }
                    // Resolved local path of the source. The scheme is checked a second time here,
                    // with its own error message.
                    String sessionPathLocal="";
                    Uri sourceUri = mediaInfo.getUri();
                    if(null!= sourceUri.getScheme()&&!sourceUri.getScheme().isEmpty()){
                        if (!sourceUri.getScheme().equalsIgnoreCase( AppUtils.unscramble("cnetnto"))) {
                            String upath = AppUtils.unscramble("nutesaopc    ,ipmmoctasehsh rs") + sourceUri.getScheme();
                            throw new RuntimeException(upath);
                        }
                        // Content sources are copied into the cache directory so they can be read as a file
                        String streamPath = cachePathDir;
                        // The copy target is an output file that CurrencyType.outputFile chooses
                        // inside the cache directory; the source node later reads from this path.
                        sessionPathLocal = CurrencyType.outputFile(streamPath, CurrencyType.OutputFormat.FILE_MP4).getAbsolutePath();
                        ContentResolver cr = mediaInfo.getContext().getContentResolver();

                        // Try-with-resources closes both streams even on failure. Each read fills
                        // at most 4096 bytes, and exactly the returned count is written until read
                        // returns -1.
                        try (InputStream in = cr.openInputStream(sourceUri); FileOutputStream out = new FileOutputStream(sessionPathLocal)) {
                            byte[] buf = new byte[4096];
                            int len;
                            while ((len = in.read(buf, 0, buf.length)) != -1) {
                                out.write(buf, 0, len);
                            }

                            out.flush();

                        } catch (Exception ex) {
                            // Any failure is rethrown as a RuntimeException that carries only the
                            // original message, not the cause.
                            throw new RuntimeException(ex.getMessage());
                        }
                        // Recorded so that ProgressListener.flush can delete this copy later.
                        sessionTask.player.lastError = sessionPathLocal;
                    }else{
                        // Scheme-less sources are read in place and lastError keeps its previous
                        // value.
                        sessionPathLocal = sourceUri.getPath();
                    }



                    // The export result goes to an output file inside the work directory, separate
                    // from the cache copy; flush reports this path to listeners.
                    sessionTask.player.currentUrl = CurrencyType.outputFile(mediaInfo.getWorkDir(), CurrencyType.OutputFormat.FILE_MP4).getAbsolutePath();
                    NodeGraph uexporter = sessionTask.player.pipeline;
                    // TrackSettings gathers the graph-building inputs: the graph, local source
                    // path, output path, cache directory, quality fraction, requested size,
                    // frame-rate cap and trim bounds in nanoseconds.
                    TrackSettings trackSettings = new TrackSettings();
                    trackSettings.source = uexporter;
                    trackSettings.title = sessionPathLocal;
                    trackSettings.path = sessionTask.player.currentUrl;
                    trackSettings.label = cachePathDir;
                    // Quality as a fraction; for example, 75 becomes 0.75.
                    trackSettings.volume = mediaInfo.getQuality() / 100.0f;
                    trackSettings.format = mediaInfo.getSize();
                    trackSettings.count = mediaInfo.getMaxFrameRate();
                    Timestamp extractClock = mediaInfo.getStartTime().timestamp;
                    Timestamp trimEndClock = mediaInfo.getEndTime().timestamp;
                    trackSettings.minimum.nanos = extractClock.nanos;
                    trackSettings.maximum.nanos = trimEndClock.nanos;
                    // Assigns a new CodecResult to channel, sets its sourcePath to the local
                    // source path and tests that value. TextUtils.isEmpty is true for null and for
                    // an empty string, and both throw here.
                    if (TextUtils.isEmpty((trackSettings.channel = new CodecResult(AppUtils.unscramble("TcordcoeSsnerau"), true, CodecBase.Mode.BOTH)).sourcePath = trackSettings.title)) {
                        throw new NullPointerException( AppUtils.unscramble("fasltne Pli ulhi"));
                    }
                    // Every prepare in this method returns a FrameInfo whose isKeyFrame is the
                    // success test; a false value is wrapped in ConnectionResult2 and ends the
                    // current block.
                    FrameInfo channelInfo = trackSettings.channel.prepare();
                    build: {
                        if (!channelInfo.isKeyFrame()) {
                            result = new ConnectionResult2(channelInfo);
                            break build;
                        }
                        // Track formats are copied into a local list before scanning. When the
                        // list is empty or no format passes the checks below, control falls past
                        // this block to the -3 result.
                        ArrayList formats = new ArrayList<>(trackSettings.channel.formats);
                        if (!formats.isEmpty()) {
                            FrameConfig.Builder frameBuilder = new FrameConfig.Builder();
                            // mode starts at -1 and is set to 2 only once the video configuration
                            // is complete.
                            frameBuilder.mode = -1;
                            MediaFormat format = null;
                            // Picks the first format whose string entry under the tested key
                            // starts with the tested prefix; later matches are ignored.
                            for (int i = 0; i < formats.size(); i++) {
                                MediaFormat candidate = (MediaFormat) formats.get(i);
                                if (candidate.containsKey(AppUtils.unscramble("mime"))
                                        && candidate.getString(AppUtils.unscramble("mime")).startsWith(AppUtils.unscramble("vieod"))) {
                                    format = candidate;
                                    break;
                                }
                            }
                            // All four values read below must be present; rotation is optional and
                            // defaults to 0.
                            if (format != null && format.containsKey(AppUtils.unscramble("withd"))
                                    && format.containsKey(AppUtils.unscramble("hteghi"))
                                    && format.containsKey(AppUtils.unscramble("f-raemreat"))
                                    && format.containsKey(AppUtils.unscramble("btaetri"))) {
                                int width = format.getInteger(AppUtils.unscramble("withd"));
                                int height = format.getInteger(AppUtils.unscramble("hteghi"));
                                int bitRate = format.getInteger(AppUtils.unscramble("btaetri"));
                                int frameRate = format.getInteger(AppUtils.unscramble("f-raemreat"));
                                int rotation;
                                if (format.containsKey(AppUtils.unscramble("riesoragted-etno"))) {
                                    rotation = format.getInteger(AppUtils.unscramble("riesoragted-etno"));
                                } else {
                                    rotation = 0;
                                }
                                int outputWidth;
                                // Without a requested size, the source width and height are kept
                                // unchanged.
                                if (trackSettings.format == null) {
                                    outputWidth = width;
                                } else {
                                    // Fit into the requested size, swapped for rotated sources
                                    int maxWidth;
                                    int maxHeight;
                                    // Rotation is compared by absolute value, so -90 and -270 also
                                    // swap the limits.
                                    if (Math.abs(rotation) != 90 && Math.abs(rotation) != 270) {
                                        maxWidth = trackSettings.format.width;
                                        maxHeight = trackSettings.format.height;
                                    } else {
                                        maxWidth = trackSettings.format.height;
                                        maxHeight = trackSettings.format.width;
                                    }
                                    double sourceWidth = width;
                                    double sourceHeight = height;
                                    // Each limit is first capped at the source dimension, so scale
                                    // never exceeds 1 and the output is never enlarged, and the
                                    // smaller ratio keeps the aspect. Example: a 640x480 source
                                    // with a 300x300 request gives min(300/640, 300/480) =
                                    // 0.46875, which yields width 300 and height 225. A 4000x4000
                                    // request gives scale 1 and keeps 640x480.
                                    double scale = Math.min((maxWidth > width ? width : maxWidth) * 1.0 / sourceWidth,
                                            (maxHeight > height ? height : maxHeight) * 1.0 / sourceHeight);
                                    outputWidth = (int) (sourceWidth * scale);
                                    // An odd result is rounded up to the next even number. In the
                                    // example above, width 300 stays and height 225 becomes 226.
                                    if ((outputWidth & 1) == 1) {
                                        outputWidth++;
                                    }
                                    int scaledHeight = (int) (sourceHeight * scale);
                                    height = (scaledHeight & 1) == 1 ? scaledHeight + 1 : scaledHeight;
                                }
                                // Bitrate scales with quality: 8,000,000 at quality 50 gives
                                // 4,000,000, with the result truncated to int.
                                int targetBitRate = (int) (bitRate * trackSettings.volume);
                                // Frame rate is capped by the request's maximum. A cap of zero or
                                // less gives a non-positive minimum, and the source rate is used
                                // instead: source 30 with cap 24 gives 24, and with cap 0 gives
                                // 30.
                                int cappedFrameRate = Math.min(frameRate, trackSettings.count);
                                int targetFrameRate = cappedFrameRate > 0 ? cappedFrameRate : frameRate;
                                frameBuilder.width = outputWidth;
                                frameBuilder.height = height;
                                frameBuilder.frameRate = targetFrameRate;
                                frameBuilder.bitRate = targetBitRate;
                                // Every export sets keyFrameInterval to 1.
                                frameBuilder.keyFrameInterval = 1;
                                // colorFormat carries the rotation value, and the muxer below is
                                // built with this same field.
                                frameBuilder.colorFormat = rotation;
                                frameBuilder.mode = 2;
                                trackSettings.type = new FrameConfig(frameBuilder);
                                NodeGraph graph = (NodeGraph) trackSettings.source;
                                // The source channel is added to the graph only after a usable
                                // video format was found.
                                graph.add(trackSettings.channel);

                                // The mixer and the audio chain are only needed when the source has audio
                                Vector<Pin.OutputPin> sourceOutputs = PinQuery.findOutputPins(trackSettings.channel, PinQuery.PinFlag.PIN_NOT_CONNECTED);
                                // Only the first preferred format of each unconnected output is
                                // checked, and the scan stops at the first audio one.
                                boolean hasAudio = false;
                                for (int i = 0; i < sourceOutputs.size(); i++) {
                                    Vector<Format2> pinFormats = sourceOutputs.get(i).getPreferredFormats();
                                    if (!pinFormats.isEmpty() && pinFormats.get(0).mediaType == Format2.MediaType2.AUDIO) {
                                        hasAudio = true;
                                        break;
                                    }
                                }
                                // With no audio, manager stays null and the video encoder later
                                // links straight to the muxer.
                                MixerFilter manager;
                                if (hasAudio) {
                                    manager = new MixerFilter(AppUtils.unscramble("TciannrdsyinmSzomoecapsrtehrTe"));
                                    FrameInfo mixerInfo = manager.prepare();
                                    if (!mixerInfo.isKeyFrame()) {
                                        result = new ConnectionResult2(mixerInfo);
                                        break build;
                                    }
                                    ((NodeGraph) trackSettings.source).add(manager);
                                } else {
                                    manager = null;
                                }
                                // The muxer is built with the output path, the cache directory and
                                // the rotation taken from the frame config.
                                BroadcastingProcessor muxer = new BroadcastingProcessor(AppUtils.unscramble("TcuaerMsrendxo"), trackSettings.path, trackSettings.label, trackSettings.type.colorFormat);
                                FrameInfo muxerInfo = muxer.prepare();
                                if (!muxerInfo.isKeyFrame()) {
                                    result = new ConnectionResult2(muxerInfo);
                                    break build;
                                }
                                ((NodeGraph) trackSettings.source).add(muxer);

                                // SessionDefaults bundles what the video chain needs: the graph,
                                // source, optional mixer, muxer, frame config and trim bounds. Its
                                // rangeFilter is read from the object, not built here.
                                SessionDefaults trackEntities = new SessionDefaults();
                                trackEntities.handlerRef = trackSettings.source;
                                trackEntities.clockRef = trackSettings.channel;
                                trackEntities.graphRef = manager;
                                trackEntities.storeRef = muxer;
                                trackEntities.sessionInfo = trackSettings.type;
                                trackEntities.minDelayDefault.nanos = trackSettings.minimum.nanos;
                                trackEntities.maxDelayDefault.nanos = trackSettings.maximum.nanos;
                                trackSettings.kind = trackEntities;

                                // Video chain: source -> timestamps -> range -> scale -> surface -> encoder -> (mixer) -> muxer
                                videoChain: {
                                    // Each step prepares a node, adds it to the graph and connects
                                    // it to the previous node. The first failure stores its cause
                                    // in result and leaves the block, and nodes added before the
                                    // failure stay in the graph.
                                    NodeGraph videoGraph = (NodeGraph) trackEntities.handlerRef;
                                    // The timestamp, scale and surface stages share the EGL holder
                                    // returned by SharedEglHolder.getInstance.
                                    TimestampTrackingStage timestampStage = new TimestampTrackingStage(AppUtils.unscramble("VTcerrddoeiseoeocdnDa"), SharedEglHolder.getInstance());
                                    FrameInfo stageInfo = timestampStage.prepare();
                                    if (!stageInfo.isKeyFrame()) {
                                        result = new ConnectionResult2(stageInfo);
                                        break videoChain;
                                    }
                                    int chainFrameRate = trackEntities.sessionInfo.frameRate;
                                    // Only a stage still in STATE_NONE or STATE_PREPARED gets one
                                    // frame interval as its previous timestamp. For example, at 30
                                    // fps this is 1,000,000,000 / 30 = 33,333,333 ns after integer
                                    // division.
                                    if (timestampStage.isState(ConnectionState.STATE_NONE)
                                            || timestampStage.isState(ConnectionState.STATE_PREPARED)) {
                                        long frameInterval = 1000000000 / chainFrameRate;
                                        timestampStage.previousTimestamp = new Timestamp(frameInterval);
                                    }
                                    videoGraph.add(timestampStage);
                                    // connect links two nodes; connectPins, used further down,
                                    // links two chosen pins.
                                    ConnectStatus status = videoGraph.connect(trackEntities.clockRef, timestampStage);
                                    if (!ConnectStatus.isConnected(status)) {
                                        result = new ConnectionResult2(SessionDefaults.class, trackEntities.clockRef, timestampStage, status);
                                        break videoChain;
                                    }
                                    RangeFilter rangeFilter = trackEntities.rangeFilter;
                                    FrameInfo rangeInfo = rangeFilter.prepare();
                                    if (!rangeInfo.isKeyFrame()) {
                                        result = new ConnectionResult2(rangeInfo);
                                        break videoChain;
                                    }
                                    videoGraph.add(rangeFilter);
                                    status = videoGraph.connect(timestampStage, rangeFilter);
                                    if (!ConnectStatus.isConnected(status)) {
                                        result = new ConnectionResult2(SessionDefaults.class, timestampStage, rangeFilter, status);
                                        break videoChain;
                                    }
                                    // Bounds are applied after the range filter is connected,
                                    // using the trim start and end copied from the request.
                                    rangeFilter.setRange(trackEntities.minDelayDefault, trackEntities.maxDelayDefault);
                                    FrameConfig frameConfig = trackEntities.sessionInfo;
                                    VideoRenderer scaleFilter = new VideoRenderer(AppUtils.unscramble("VTcruOtrderinaedofcebafseBmjoFe"), frameConfig.width, frameConfig.height, SharedEglHolder.getInstance());
                                    FrameInfo scaleInfo = scaleFilter.prepare();
                                    if (!scaleInfo.isKeyFrame()) {
                                        result = new ConnectionResult2(scaleInfo);
                                        break videoChain;
                                    }
                                    videoGraph.add(scaleFilter);
                                    status = videoGraph.connect(rangeFilter, scaleFilter);
                                    if (!ConnectStatus.isConnected(status)) {
                                        result = new ConnectionResult2(SessionDefaults.class, rangeFilter, scaleFilter, status);
                                        break videoChain;
                                    }
                                    // Keep-aspect scaling is configured only when the scale
                                    // filter's input is connected, using the size of the format on
                                    // that input.
                                    ScaleMode scaleMode = ScaleMode.KEEP_ASPECT;
                                    BasePin scaleInput = scaleFilter.inputPort;
                                    if (scaleInput.isConnected()) {
                                        scaleFilter.configureScale(scaleMode, scaleInput.format.size);
                                    }
                                    SurfaceSink surfaceSink = new SurfaceSink(AppUtils.unscramble("VTcnedesSWincnrOoonaieoddewr"), SharedEglHolder.getInstance());
                                    FrameInfo surfaceInfo = surfaceSink.prepare();
                                    if (!surfaceInfo.isKeyFrame()) {
                                        result = new ConnectionResult2(surfaceInfo);
                                        break videoChain;
                                    }
                                    videoGraph.add(surfaceSink);
                                    status = videoGraph.connect(scaleFilter, surfaceSink);
                                    if (!ConnectStatus.isConnected(status)) {
                                        result = new ConnectionResult2(SessionDefaults.class, scaleFilter, surfaceSink, status);
                                        break videoChain;
                                    }
                                    // The encoder is built from the frame config: output size,
                                    // capped frame rate, scaled bitrate and key frame interval 1.
                                    VideoEncoder videoEncoder = new VideoEncoder(AppUtils.unscramble("VTcnrrddoeiseoeocdnEa"), trackEntities.sessionInfo);
                                    FrameInfo encoderInfo = videoEncoder.prepare();
                                    if (!encoderInfo.isKeyFrame()) {
                                        result = new ConnectionResult2(encoderInfo);
                                        break videoChain;
                                    }
                                    videoGraph.add(videoEncoder);
                                    status = videoGraph.connect(surfaceSink, videoEncoder);
                                    if (!ConnectStatus.isConnected(status)) {
                                        result = new ConnectionResult2(SessionDefaults.class, surfaceSink, videoEncoder, status);
                                        break videoChain;
                                    }
                                    // The remaining links are made pin by pin, each time taking
                                    // the first pin returned for PIN_NOT_CONNECTED. No free
                                    // encoder output gives code -2; no free mixer or muxer input
                                    // gives -1.
                                    PinQuery.PinFlag notConnected = PinQuery.PinFlag.PIN_NOT_CONNECTED;
                                    Vector<Pin.OutputPin> encoderOutputs = PinQuery.findOutputPins(videoEncoder, notConnected);
                                    if (encoderOutputs.isEmpty()) {
                                        result = new ConnectionResult2(SessionDefaults.class, videoEncoder, (short) -2);
                                        break videoChain;
                                    }
                                    Pin.OutputPin videoOutput = encoderOutputs.get(0);
                                    MixerFilter videoMixer = trackEntities.graphRef;
                                    // With a mixer, the encoder feeds the mixer's first free
                                    // input, and the mixer output at that input's index continues
                                    // to the muxer. If the mixer does not list that input,
                                    // videoOutput becomes null.
                                    if (videoMixer != null) {
                                        Vector mixerInputs = PinQuery.findInputPins(videoMixer, notConnected);
                                        if (mixerInputs.isEmpty()) {
                                            result = new ConnectionResult2(SessionDefaults.class, trackEntities.graphRef, (short) -1);
                                            break videoChain;
                                        }
                                        ConnectStatus linkStatus = videoGraph.connectPins(videoOutput, (Pin.InputPin) mixerInputs.get(0));
                                        if (!ConnectStatus.isConnected(linkStatus)) {
                                            result = new ConnectionResult2(SessionDefaults.class, videoOutput,
                                                    (Pin.InputPin) mixerInputs.get(0), linkStatus);
                                            break videoChain;
                                        }
                                        MixerFilter linkedMixer = trackEntities.graphRef;
                                        Pin.InputPin mixerInput = (Pin.InputPin) mixerInputs.get(0);
                                        if (!linkedMixer.inputPins.contains(mixerInput)) {
                                            videoOutput = null;
                                        } else {
                                            videoOutput = linkedMixer.outputPins.get(((MixerFilter.MixerInput) mixerInput).index);
                                        }
                                    }
                                    // The link to the muxer's first free input finishes the video
                                    // chain; only this path sets the shared success INSTANCE.
                                    Vector muxerInputs = PinQuery.findInputPins(trackEntities.storeRef, notConnected);
                                    if (muxerInputs.isEmpty()) {
                                        result = new ConnectionResult2(SessionDefaults.class, trackEntities.storeRef, (short) -1);
                                    } else {
                                        ConnectStatus linkStatus = videoGraph.connectPins(videoOutput, (Pin.InputPin) muxerInputs.get(0));
                                        if (!ConnectStatus.isConnected(linkStatus)) {
                                            result = new ConnectionResult2(SessionDefaults.class, videoOutput,
                                                    (Pin.InputPin) muxerInputs.get(0), linkStatus);
                                        } else {
                                            result = ConnectionResult2.INSTANCE;
                                        }
                                    }
                                }
                                // The audio chain is built only after a fully successful video
                                // chain, and its outcome replaces result.
                                if (result.succeeded && hasAudio) {
                                    // Audio chain: source -> decoder -> range -> (converter) -> timing -> encoder -> mixer -> muxer
                                    SessionConfig sessionTask1 = new SessionConfig();
                                    // SessionConfig holds the same graph, source, mixer and muxer
                                    // as the video chain, plus the trim bounds. Its rangeFilter
                                    // comes with the object, and encoder is filled in only once
                                    // the encoder connects.
                                    sessionTask1.graph = trackSettings.source;
                                    sessionTask1.channel = trackSettings.channel;
                                    sessionTask1.mixer = manager;
                                    sessionTask1.store = muxer;
                                    sessionTask1.minDelay.nanos = trackSettings.minimum.nanos;
                                    sessionTask1.maxDelay.nanos = trackSettings.maximum.nanos;
                                    trackSettings.mode = sessionTask1;
                                    NodeGraph audioGraph = (NodeGraph) sessionTask1.graph;
                                    CodecBase audioSource = sessionTask1.channel;
                                    String decoderName = AppUtils.unscramble("AMnleruBrexioodukduicDdieL");
                                    // If the decoder connects to the source, it is used. If that
                                    // connection fails, the decoder is removed and released, and a
                                    // FallbackFilter with the same name is tried. A failed prepare
                                    // does not trigger the fallback; it ends the audio chain
                                    // directly.
                                    AudioDecodeFilter decoder = new AudioDecodeFilter(decoderName);
                                    FrameInfo decoderInfo = decoder.prepare();
                                    Pair2 decoderLink;
                                    if (!decoderInfo.isKeyFrame()) {
                                        decoderLink = new Pair2(new ConnectionResult2(decoderInfo), null);
                                    } else {
                                        audioGraph.add(decoder);
                                        if (ConnectStatus.isConnected(audioGraph.connect(audioSource, decoder))) {
                                            decoderLink = new Pair2(ConnectionResult2.INSTANCE, decoder);
                                        } else {
                                            audioGraph.remove(decoder);
                                            decoder.release();
                                            FallbackFilter fallback = new FallbackFilter(decoderName);
                                            FrameInfo fallbackInfo = fallback.prepare();
                                            if (!fallbackInfo.isKeyFrame()) {
                                                decoderLink = new Pair2(new ConnectionResult2(fallbackInfo), null);
                                            } else {
                                                audioGraph.add(fallback);
                                                if (ConnectStatus.isConnected(audioGraph.connect(audioSource, fallback))) {
                                                    decoderLink = new Pair2(ConnectionResult2.INSTANCE, fallback);
                                                } else {
                                                    audioGraph.remove(fallback);
                                                    fallback.release();
                                                    // Both decoders failed to connect, so the failure is
                                                    // reported with CONNECTED_FAILED and
                                                    // AudioDecoderLink as the class, and no node.
                                                    decoderLink = new Pair2(new ConnectionResult2(AudioDecoderLink.class, audioSource, fallback,
                                                            ConnectStatus.CONNECTED_FAILED), null);
                                                }
                                            }
                                        }
                                    }
                                    // Each later step runs only if the previous one succeeded, and
                                    // audioResult holds the first failure.
                                    ConnectionResult2 audioResult = decoderLink.result;
                                    if (audioResult.succeeded) {
                                        RangeFilter audioRange = sessionTask1.rangeFilter;
                                        FrameInfo audioRangeInfo = audioRange.prepare();
                                        if (!audioRangeInfo.isKeyFrame()) {
                                            audioResult = new ConnectionResult2(audioRangeInfo);
                                        } else {
                                            audioGraph.add(audioRange);
                                            Stream decoderNode = decoderLink.node;
                                            ConnectStatus status = audioGraph.connect(decoderNode, audioRange);
                                            if (!ConnectStatus.isConnected(status)) {
                                                audioResult = new ConnectionResult2(SessionConfig.class, decoderNode, audioRange, status);
                                            } else {
                                                // The audio range uses the same trim bounds as the
                                                // video range.
                                                audioRange.setRange(sessionTask1.minDelay, sessionTask1.maxDelay);
                                                AudioConfig.Encoding pcm = AudioConfig.Encoding.PCM_16_BIT;
                                                String linkName = AppUtils.unscramble("AMnldLiikriuuxuBeod");
                                                // The range filter must expose exactly one free
                                                // output; zero or several give code -2.
                                                Vector<Pin.OutputPin> rangeOutputs = PinQuery.findOutputPins(audioRange,
                                                        PinQuery.PinFlag.PIN_NOT_CONNECTED);
                                                Pair2 formatLink;
                                                if (rangeOutputs.size() != 1) {
                                                    formatLink = new Pair2(new ConnectionResult2(SampleFormatLink.class, audioRange, (short) -2), null);
                                                } else {
                                                    Pin.OutputPin rangeOutput = rangeOutputs.get(0);
                                                    Vector<Format2> outputFormats = rangeOutput.getPreferredFormats();
                                                    // A converter is only inserted when the output offers formats but none is 16-bit PCM
                                                    boolean needsConverter = false;
                                                    if (!outputFormats.isEmpty()) {
                                                        needsConverter = true;
                                                        for (int i = 0; i < outputFormats.size(); i++) {
                                                            if (outputFormats.get(i).audioConfig.encoding == pcm) {
                                                                needsConverter = false;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    // Without a converter, the link's node is the range
                                                    // output's owner, so the timing filter connects
                                                    // straight to the range filter.
                                                    if (!needsConverter) {
                                                        formatLink = new Pair2(ConnectionResult2.INSTANCE, rangeOutput.owner);
                                                    } else {
                                                        String converterName = linkName.concat(AppUtils.unscramble("ASeeumnrprovaooCtild"));
                                                        // The converter targets PCM_16_BIT, and its first
                                                        // free input is linked to the range output. If that
                                                        // link fails, the converter is removed and released,
                                                        // and the link carries no node.
                                                        SampleFormatConverter converter = new SampleFormatConverter(converterName, pcm);
                                                        FrameInfo converterInfo = converter.prepare();
                                                        if (!converterInfo.isKeyFrame()) {
                                                            formatLink = new Pair2(new ConnectionResult2(converterInfo), null);
                                                        } else {
                                                            audioGraph.add(converter);
                                                            Vector converterInputs = PinQuery.findInputPins(converter,
                                                                    PinQuery.PinFlag.PIN_NOT_CONNECTED);
                                                            ConnectStatus linkStatus = audioGraph.connectPins(rangeOutput, (Pin.InputPin) converterInputs.get(0));
                                                            ConnectionResult2 linkResult = ConnectionResult2.INSTANCE;
                                                            if (!ConnectStatus.isConnected(linkStatus)) {
                                                                audioGraph.remove(converter);
                                                                converter.release();
                                                                linkResult = new ConnectionResult2(SampleFormatLink.class, rangeOutput,
                                                                        (Pin.InputPin) converterInputs.get(0), linkStatus);
                                                            }
                                                            SampleFormatConverter linkedConverter = !ConnectStatus.isConnected(linkStatus) ? null : converter;
                                                            formatLink = new Pair2(linkResult, linkedConverter);
                                                        }
                                                    }
                                                }
                                                ConnectionResult2 formatResult = formatLink.result;
                                                if (!formatResult.succeeded) {
                                                    audioResult = formatResult;
                                                } else {
                                                    // The timing filter starts from Timestamp.ZERO and
                                                    // is connected to whichever node the format step
                                                    // produced.
                                                    AudioTimingFilter timingFilter = new AudioTimingFilter(AppUtils.unscramble("AMnlyciidcuLeauihknxCuodBSer"), Timestamp.ZERO);
                                                    FrameInfo timingInfo = timingFilter.prepare();
                                                    if (!timingInfo.isKeyFrame()) {
                                                        audioResult = new ConnectionResult2(timingInfo);
                                                    } else {
                                                        audioGraph.add(timingFilter);
                                                        Stream formatNode = formatLink.node;
                                                        ConnectStatus timingStatus = audioGraph.connect(formatNode, timingFilter);
                                                        if (!ConnectStatus.isConnected(timingStatus)) {
                                                            audioResult = new ConnectionResult2(SessionConfig.class, formatNode, timingFilter, timingStatus);
                                                        } else {
                                                            EncoderFilter audioEncoder = new EncoderFilter(AppUtils.unscramble("AMnlnruBrexioodukduicEdieL"));
                                                            FrameInfo audioEncoderInfo = audioEncoder.prepare();
                                                            if (!audioEncoderInfo.isKeyFrame()) {
                                                                audioResult = new ConnectionResult2(audioEncoderInfo);
                                                            } else {
                                                                audioGraph.add(audioEncoder);
                                                                ConnectStatus encoderStatus = audioGraph.connect(timingFilter, audioEncoder);
                                                                if (!ConnectStatus.isConnected(encoderStatus)) {
                                                                    audioResult = new ConnectionResult2(SessionConfig.class, timingFilter, audioEncoder, encoderStatus);
                                                                } else {
                                                                    // Recorded only on success; the pin lookup below
                                                                    // reads it.
                                                                    sessionTask1.encoder = audioEncoder;
                                                                    audioResult = ConnectionResult2.INSTANCE;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The audio encoder joins the mixer the same way as the video
                                    // encoder: first free mixer input, mixer output at that
                                    // input's index, then first free muxer input. These lookups
                                    // run after the video chain has already connected its pins.
                                    if (audioResult.succeeded) {
                                        PinQuery.PinFlag notConnected = PinQuery.PinFlag.PIN_NOT_CONNECTED;
                                        Vector<Pin.OutputPin> encoderOutputs = PinQuery.findOutputPins(sessionTask1.encoder, notConnected);
                                        if (encoderOutputs.isEmpty()) {
                                            audioResult = new ConnectionResult2(SessionConfig.class, sessionTask1.encoder, (short) -2);
                                        } else {
                                            Pin.OutputPin audioOutput = encoderOutputs.get(0);
                                            Vector mixerInputs = PinQuery.findInputPins(sessionTask1.mixer, notConnected);
                                            if (mixerInputs.isEmpty()) {
                                                audioResult = new ConnectionResult2(SessionConfig.class, sessionTask1.mixer, (short) -1);
                                            } else {
                                                ConnectStatus linkStatus = audioGraph.connectPins(audioOutput, (Pin.InputPin) mixerInputs.get(0));
                                                if (!ConnectStatus.isConnected(linkStatus)) {
                                                    audioResult = new ConnectionResult2(SessionConfig.class, audioOutput,
                                                            (Pin.InputPin) mixerInputs.get(0), linkStatus);
                                                } else {
                                                    MixerFilter audioMixer = sessionTask1.mixer;
                                                    Pin.InputPin mixerInput = (Pin.InputPin) mixerInputs.get(0);
                                                    Pin.OutputPin mixerOutput;
                                                    if (!audioMixer.inputPins.contains(mixerInput)) {
                                                        mixerOutput = null;
                                                    } else {
                                                        mixerOutput = audioMixer.outputPins.get(((MixerFilter.MixerInput) mixerInput).index);
                                                    }
                                                    Vector muxerInputs = PinQuery.findInputPins(sessionTask1.store, notConnected);
                                                    if (!muxerInputs.isEmpty()) {
                                                        ConnectStatus muxerStatus = audioGraph.connectPins(mixerOutput, (Pin.InputPin) muxerInputs.get(0));
                                                        if (!ConnectStatus.isConnected(muxerStatus)) {
                                                            audioResult = new ConnectionResult2(SessionConfig.class, mixerOutput,
                                                                    (Pin.InputPin) muxerInputs.get(0), muxerStatus);
                                                        } else {
                                                            audioResult = ConnectionResult2.INSTANCE;
                                                        }
                                                    } else {
                                                        audioResult = new ConnectionResult2(SessionConfig.class, sessionTask1.store, (short) -1);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The audio outcome, success or first failure, becomes the
                                    // overall result.
                                    result = audioResult;
                                }
                                // Leaves build with the video or audio outcome, skipping the -3
                                // result below.
                                break build;
                            }
                        }
                        // Reached when the format list is empty or no format passed the checks:
                        // code -3 for the source channel.
                        result = new ConnectionResult2(TrackSettings.class, trackSettings.channel, (short) -3);
                    }
                    // On success, the player keeps trackSettings as its renderer and receives both
                    // range filters; the audio filter is null when no audio chain was built.
                    if (result.succeeded) {
                        MediaPlayer2 player = sessionTask.player;
                        player.renderer = trackSettings;
                        SessionConfig audioChain = trackSettings.mode;
                        RangeFilter audioRangeFilter = audioChain == null ? null : audioChain.rangeFilter;
                        RangeFilter videoRangeFilter = trackSettings.kind.rangeFilter;
                        MediaPlayer2.RangeFilters rangeFilters = player.rangeFilters;
                        rangeFilters.audioFilter = audioRangeFilter;
                        rangeFilters.videoFilter = videoRangeFilter;
                        sessionTask.request.getContext().getApplicationContext();
                    }
                    // A failed build leaves prepare without calling pipeline.prepare, so result
                    // carries the build failure.
                    if (!result.succeeded) {
                        break prepare;
                    }
                }
                // Runs on every task: after a successful build on the first run, and by itself on
                // later runs, since prepared skips the build.
                result = new ConnectionResult2(owner.pipeline.prepare());
            }
            if (result.succeeded) {
                MediaPlayer2 player = (MediaPlayer2) owner;

                // renderer is the trackSettings stored by this run or an earlier successful build.
                CodecBase t = player.renderer.channel;
                if(null!=t){
                    ArrayList trackList = new ArrayList<>(t.formats);
                    // Duration values in the channel's track formats are treated as microseconds,
                    // and the largest positive one is multiplied by 1000 into nanoseconds; for
                    // example, 6,500,000 becomes 6,500,000,000 ns. latestTime always takes that
                    // value. earliestTime takes it only if it is smaller, and its Long.MAX_VALUE
                    // start is about 9.2e15 µs.
                    long maxOutputTime = 0L;
                    for(int i = 0; i < trackList.size(); i++) {
                        MediaFormat fm = (MediaFormat) trackList.get(i);
                        if(fm.containsKey(AppUtils.unscramble("diuntaosrU"))) {
                            maxOutputTime = Math.max(maxOutputTime, fm.getLong(AppUtils.unscramble("diuntaosrU")));
                        }
                    }

                    if(maxOutputTime > 0L) {
                        long outputNanos = 1000L * maxOutputTime;
                        owner.latestTime.nanos = new Timestamp(outputNanos).nanos;
                        if(maxOutputTime < owner.earliestTime.toMicros()) {
                            owner.earliestTime.nanos = new Timestamp(outputNanos).nanos;
                        }
                    }
                }

                OfflineResourceWorker.logInfo(player.name, player.hashCode()+ AppUtils.unscramble(" aaoeet\uff1ahtSCgnn")+ ConnectionState.STATE_PREPARED);
                // Each pending listener receives state, which is null. The deque is not drained,
                // so the same listeners are called again on later successful runs.
                for(MediaListener listener: player.pending) {
                    listener.onItem(state);
                }
                // totalTime is recomputed now that earliestTime may hold the duration, then logged
                // with the number of pending completions.
                player.earliestTime.subtractTo(player.startTime, player.totalTime);
                long totalMicros = player.totalTime.toMicros();
                StringBuilder builder = new StringBuilder();
                Formatter.appendFields("nyaaCe onotundic rtnmoiDac ehrti:fgdo=)rm(eSs", builder, totalMicros, ",tsle rs =in e");
                LinkedBlockingDeque<Completion> pendingEvents = player.pendingEvents;
                OfflineResourceWorker.logInfo(player.name, builder.append(pendingEvents.size()).toString());

                // Completions run in deque order on the worker and remain in the deque afterward.
                for(Completion runnable: pendingEvents) {
                    runnable.execute();
                }

                // Set last, so an exception or failure above leaves the job unprepared.
                owner.prepared = true;
            } else {
                // Pack the failure details into a single error code
                FrameInfo failure = result.cause;
                // A FrameInfo cause supplies the code directly through its timestamp; otherwise
                // the connection details are packed into one long.
                long code;
                if (failure != null) {
                    code = failure.timestamp();
                } else {
                    long flag = result.retryable ? 4096L : 0L;
                    // Layout from high to low: the class id in 12 bits with the retry flag just
                    // above it (bit 60 overall), the sender id in bits 32-47, the receiver id in
                    // bits 16-31, and the status or error code in bits 0-15. Example: class 0x005,
                    // retryable, sender 0x12, receiver 0x34 and error code -1 give
                    // 0x1005_0012_0034_FFFF.
                    long packed = ((result.classId & 0xfff | flag) << 16 | result.senderId & 0xffff) << 16 | result.receiverId & 0xffff;
                    ConnectStatus status = result.status;
                    // A present status takes precedence over errorCode; either value is masked to
                    // 16 bits, so -1 becomes 0xFFFF.
                    code = packed << 16 | (status == null ? result.errorCode : status.code()) & 0xffff;
                }
                // Sent through reportError, which posts at the front of the worker queue, with the
                // null state as subject.
                owner.reportError(state, AppUtils.unscramble("eepenperrrn  orarieg"), code);
            }
        }

    }
}
