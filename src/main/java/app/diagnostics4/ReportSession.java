/*
 * Watches a stream of progress timestamps for stalls. onStart schedules an UploadTask on a
 * dedicated ProcessContext after limit. Each run compares the timestamp that write last stored
 * with the one seen at the previous run. If nothing changed, it marks pending, submits an
 * analytics snapshot and writes a zip holding a JSON dump of the node graph, node details, names
 * and threads. write records progress and, when a stall is pending, submits a state snapshot and
 * schedules the replacement task. flush, onStop and the error state replace the task. lock guards
 * stateCurrent, stateLast and pending between the writer thread and the executor thread.
 */
package app.diagnostics4;

import static codec.Scrambler.unscramble;

import app.media.player.MediaExportJob;

import app.support.Analytics;

import V2.ErrorDispatcher;

import app.util3.Logger2;

import app.marker.Marker;

import contracts.ConnectionStates;
import contracts.PairListener;
import contracts.Callbacks;

import app.report3.SnapshotBuilder;

import sinks.StreamSink;

import app.text.StringFieldAppender;

import tasks2.CancellableTask;

import app.audio2.Timestamp;

import Hashing.ListAppender;

import app.state2.ProcessContext;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;

public final class ReportSession implements Callbacks.StageSink, PairListener, StreamSink, Marker {

    /**
     * Random per session; it names the zip file and goes into every snapshot and log line.
     */
    public final String sessionId = UUID.randomUUID().toString();
    public final Object lock = new Object();
    public final Owner owner;
    public final Settings2 settings;
    public final ProcessContext executor;
    public final NodeGraph context;
    public final Timestamp limit;
    /**
     * Both start at Timestamp(0). doRun copies stateCurrent's nanos into stateLast on each run, so
     * the next run compares against this one.
     */
    public final Timestamp stateCurrent = new Timestamp(0);
    public final Timestamp stateLast = new Timestamp(0);
    /**
     * Replaced by restartTask; schedule always takes whichever instance is current when it is
     * called.
     */
    public UploadTask task;
    /**
     * Set by doRun on a stall and cleared by write or flush, so each stall gives one follow-up
     * state report.
     */
    public volatile boolean pending = false;
    public final String baseDir;

    /**
     * The executor thread starts here, but nothing is scheduled until onStart.
     */
    public ReportSession(final String path, final Owner owner, final NodeGraph context, final Timestamp limit,
                         final MediaExportJob.OwnerRef settings) {
        this.baseDir = path;
        this.owner = owner;
        this.context = context;
        this.limit = limit;
        this.settings = settings;
        this.executor = new ProcessContext(unscramble("Dtetcreo"));
        this.executor.start();
        this.task = new UploadTask(this);
    }

    public static final class UploadTask extends CancellableTask {
        public final ReportSession session;

        public UploadTask(final ReportSession session) {
            super(session.executor, session.limit);
            this.session = session;
        }

        @Override
        public final void doRun() {
            boolean timeout = false;
            synchronized (session.lock) {
                // Example: write stores 5000 ns and the next run sees 5000 against 0, copies it
                // and reports nothing; with no further write, a later run sees 5000 against 5000
                // and reports a stall.
                timeout = session.stateCurrent.equals(session.stateLast);
                session.stateLast.nanos = session.stateCurrent.nanos;
                if (timeout) {
                    session.pending = true;
                    // Replaces the task without scheduling it, under lock with pending, so the
                    // write that clears pending schedules the new task. Only write reschedules, so
                    // no second stall report comes until progress resumes.
                    session.restartTask();
                }
            }
            // The report runs outside the lock, so a slow dump never blocks write.
            final boolean report = timeout;
            if (report) {
                Logger2.warn(unscramble("Dtetcreo"),
                    unscramble("hencleagkidutnnSE"));

                final SnapshotBuilder snapshot = new SnapshotBuilder(unscramble("eecnksig_unt"));
                snapshot.level = 0;
                snapshot.priority = 100;
                // Throws ClassCastException unless settings is a MediaExportJob.OwnerRef and owner is a
                // NodeGraph.
                final MediaExportJob.OwnerRef config = (MediaExportJob.OwnerRef) session.settings;
                snapshot.putAttribute(unscramble("type"), String.valueOf(config.owner.name));
                snapshot.putAttribute(unscramble("uuid"), String.valueOf(session.sessionId));
                snapshot.putAttribute(unscramble("piistnoo"), String.valueOf(session.stateCurrent.toMillis()));
                snapshot.putAttribute(unscramble("diartnuo"), String.valueOf(config.owner.latestTime.toMillis()));
                Analytics.submit(snapshot.build());
                final StringBuilder message = new StringBuilder();
                ErrorDispatcher.appendFields(message, config.owner.name, " kis =: ucuu td", session.sessionId, ",er=ti P ee ddtoc");
                Logger2.info(unscramble("Dtetcreo"),
                    message.append(session.limit.toMillis()).append(unscramble(",i ons oi=pt "))
                        .append(session.stateCurrent.toMillis()).append(unscramble(",a unr oi=dt "))
                        .append(config.owner.latestTime.toMillis()).toString());

                final Callbacks.PipelineProxy observer = ((NodeGraph) session.owner).owner;
                if (observer != null) {
                    // waits until the engine lock is free
                    synchronized (((MediaExportJob) observer).lock) {}
                }

                // The zip path is assembled from baseDir, "/", the session id and ".zip" through
                // these helpers.
                final StringBuilder path = new StringBuilder();
                StringFieldAppender.appendField(path, session.baseDir, "/");
                final String zipFile = ListAppender.join(path, session.sessionId, ".zip");
                final NodeGraph resource = session.context;
                final DiagnosticsDumper dumper = new DiagnosticsDumper(resource, zipFile);
                final JSONObject json = new JSONObject();
                // try-with-resources closes the zip stream and its file stream even on failure. A
                // single entry holds the whole JSON as UTF-8.
                try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile))) {
                    // A new serializer brings a fresh CycleTracker, so hashes from earlier dumps
                    // do not turn objects into reference entries.
                    json.put(unscramble("eening"), new ReflectJsonSerializer(new DiagnosticsDumper.ContainerFilter()).serialize(resource));
                    json.put(unscramble("link"), dumper.dumpNodeDetails());
                    json.put(unscramble("noesd"), dumper.dumpNodeNames());
                    json.put(unscramble("tdasreh"), DiagnosticsDumper.dumpThreads());
                    final String data = json.toString();
                    final ZipEntry ze = new ZipEntry(unscramble("/.dspmjnuo"));
                    zos.putNextEntry(ze);
                    zos.write(data.getBytes(StandardCharsets.UTF_8));
                    zos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger2.error(unscramble("EeDrImiuneofpgnn"),
                            unscramble("De:  rpmrruo") + e.toString());
                    // On failure the second wait on the engine lock is skipped.
                    return;
                }

                final Callbacks.PipelineProxy observerAfter = ((NodeGraph) session.owner).owner;
                if (observerAfter != null) {
                    // waits until the engine lock is free
                    synchronized (((MediaExportJob) observerAfter).lock) {}
                }
            }
        }
    }

    /**
     * Cancels and replaces the task without scheduling the new one; only onStart and write
     * schedule.
     */
    public final void restartTask() {
        task.cancel();
        task = new UploadTask(this);
    }

    /**
     * Same attributes as the stall snapshot under a different event name. It is called from write
     * and flush once a pending stall is seen.
     */
    public final void reportState() {
        final SnapshotBuilder snapshot = new SnapshotBuilder(unscramble("eecsnsmettni_k_kaiug"));
        snapshot.level = 0;
        snapshot.priority = 100;
        final MediaExportJob.OwnerRef config = (MediaExportJob.OwnerRef) settings;
        snapshot.putAttribute(unscramble("type"), String.valueOf(config.owner.name));
        snapshot.putAttribute(unscramble("uuid"), String.valueOf(sessionId));
        snapshot.putAttribute(unscramble("piistnoo"), String.valueOf(stateCurrent.toMillis()));
        snapshot.putAttribute(unscramble("diartnuo"), String.valueOf(config.owner.latestTime.toMillis()));
        Analytics.submit(snapshot.build());
        final StringBuilder message = new StringBuilder();
        ErrorDispatcher.appendFields(message, config.owner.name, " e:diris  tmuopu=r ", sessionId, ",er=ti P ee ddtoc");
        Logger2.info(unscramble("Dtetcreo"),
            message.append(limit.toMillis()).append(unscramble(",i ons oi=pt ")).append(stateCurrent.toMillis())
                .append(unscramble(",a unr oi=dt ")).append(config.owner.latestTime.toMillis()).toString());
    }

    @Override
    public final void onStart() {
        final SnapshotBuilder snapshot = new SnapshotBuilder(unscramble("eercentegae_uictndssd_"));
        snapshot.level = 0;
        snapshot.priority = 100;
        Analytics.submit(snapshot.build());

        // The first scheduling of the current task.
        executor.schedule(task, limit);
    }

    @Override
    public final void onReleased() {
        executor.quit();
    }

    @Override
    public final void write(final Timestamp em) {
        boolean report = false;
        synchronized (lock) {
            // Only nanos is copied, and under the lock that doRun also takes.
            stateCurrent.nanos = em.nanos;
            if (pending) {
                pending = false;
                report = true;
            }
        }
        // The task scheduled here is the one doRun replaced and left unscheduled, so monitoring
        // resumes after the stall.
        if (report) {
            reportState();
            executor.schedule(task, limit);
        }
    }

    @Override
    public final void flush() {
        // The new task is not scheduled here: write schedules only when pending is set, and only
        // doRun sets it.
        restartTask();
        boolean report = false;
        synchronized (lock) {
            if (pending) {
                pending = false;
                report = true;
            }
        }
        if (report) {
            reportState();
        }
    }

    @Override
    public final void onPair(final ConnectionStates.ConnectionState oldState, final ConnectionStates.ConnectionState newState) {
        // Other state changes leave the task running.
        if (ConnectionStates.ConnectionState.STATE_ERROR == newState) {
            restartTask();
        }
    }

    @Override
    public final void onStop() {
        // Replaced like flush, but pending is left as it is and no state report is made.
        restartTask();
    }

    public interface Owner {}

    public interface Settings2 {}
}
