/*
 * Base for download task runners, holding the download database and a TaskInfoCallback. saveTask
 * launches a coroutine on the default scope, and that coroutine logs the record and inserts it
 * through the segment DAO. updateProgress adds uptime since lastUpdate to the record's elapsed
 * time and saves it at most once per 5 seconds, unless the save is forced. Nothing in this class
 * moves lastUpdate off zero, so progress is tracked only after code elsewhere sets it.
 */
package app.download3;

import android.os.SystemClock;

import app.download.db.TaskRecord;

import app.util3.AppUtils;

import com.normetra.lib.downloader.db.DownloadDatabase;
import com.normetra.lib.downloader.publish.TaskInfo;


import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class AbstractTaskRunner {

    public final DownloadDatabase database;
    public final TaskInfoCallback queue;
    /**
     * Uptime in milliseconds at the last saved progress; 0 marks "not started" and turns
     * updateProgress into a no-op.
     */
    public long lastUpdate;

    public AbstractTaskRunner(TaskInfoCallback taskInfoCallback, DownloadDatabase downloadDatabase) {
        this.queue = taskInfoCallback;
        this.database = downloadDatabase;
    }

    public final void saveTask(TaskRecord taskRecord) {
        // Returns at once and the insert runs later, so callers cannot tell when it finishes; the
        // record is captured by reference, so changes made before the insert runs are the ones
        // saved.
        BuildersKt.launch(CoroutineScopes.INSTANCE.getDefaultScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveTaskJob(taskRecord, null));
    }

    // Adds the time since the last update and saves at most every 5 seconds unless forced.
    public final void updateProgress(TaskRecord taskRecord, boolean isImmediate) {
        // With the zero marker, no time is added and nothing is saved.
        if (this.lastUpdate == 0L)
            return;
        long currentTime = SystemClock.uptimeMillis();
        // Uptime stops during deep sleep, so sleep is not counted. Example: lastUpdate 10000 and
        // now 16000 gives 6000 > 5000, so 6000 is added; at 14000 the 4000 gap waits for a later
        // save.
        if (isImmediate || currentTime - this.lastUpdate > 5000L) {
            long elapsedTime = taskRecord.elapsedTime;
            taskRecord.elapsedTime = elapsedTime + currentTime - this.lastUpdate;
            // Moving lastUpdate forward after the add makes sure each interval is counted exactly
            // once.
            this.lastUpdate = currentTime;
            saveTask(taskRecord);
        }
    }

    public abstract TaskInfo getInfo();

    public abstract String getTag();

    /**
     * Suspending signature: the Continuation comes last, and the method may return
     * COROUTINE_SUSPENDED instead of a result.
     */
    public abstract Object refresh(boolean force, Continuation<? super Unit> continuation);

    public abstract void start();

    public abstract void cancel();

    public abstract void pause();

    /**
     * Coroutine body for saveTask that captures one record. create builds a fresh copy for each
     * start, and invokeSuspend runs straight through without suspending.
     */
    final class SaveTaskJob extends SuspendLambda implements Function2<Object, Object, Object> {
        private final TaskRecord record;

        SaveTaskJob(TaskRecord record, Continuation continuation) {
            super(2, continuation);
            this.record = record;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            SaveTaskJob saveTaskJob = new SaveTaskJob(record, (Continuation) continuation);
            return (Continuation<Unit>) (Continuation) saveTaskJob;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((SaveTaskJob) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

            // A failed resume result is rethrown before any logging or insert.
            ResultKt.throwOnFailure(obj);

            String message = AppUtils.unscramble("st av:ka se");
            TaskRecord task = record;
            app.device.AppUtils.logInfo(message + task);
            // The insert runs on whatever thread the default scope provides, after the log line.
            AbstractTaskRunner.this.database.getSegmentDao().insert(task);
            return Unit.INSTANCE;
        }
    }
}
