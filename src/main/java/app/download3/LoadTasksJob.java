package app.download3;

import app.download.db.TaskRecord;

import app.util3.AppUtils;

import com.normetra.lib.downloader.publish.TaskInfo;

import java.util.ArrayList;

import logging.DebugLog;

import runtime.ResultKt;
import runtime.Unit;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import collections.CollectionSizes;

import suspending.SuspendLambda;

import functions.Function2;

/**
 * Loads segment records with a fixed status, converts them to TaskInfo, adds them to
 * TaskQueue.loadedTasks and then refreshes the queue.
 */
public final class LoadTasksJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public LoadTasksJob(int arity, Continuation2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new LoadTasksJob(2, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadTasksJob) (Object) create(p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);
        // If findByStatus returns null, only the log line runs and loadedTasks is left unchanged.
        ArrayList list = TaskQueue.database.getSegmentDao().findByStatus(AppUtils.unscramble("SSESCCU"));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder = stringBuilder.append(AppUtils.unscramble("lotkDanopamd CTboae tlo=sCeurmdFo l"));
        Integer count = null;
        if (list != null) {
            final int size = list.size();
            count = new Integer(size);
        }

        // When list is null, count stays null and append writes "null".
        stringBuilder = stringBuilder.append(count);
        DebugLog.logInfo(stringBuilder.toString());

        if (list != null) {
            ArrayList taskInfos = new ArrayList<>(CollectionSizes.sizeOrDefault(list));
            for (TaskRecord record : (ArrayList<TaskRecord>) list) {
                int defaultFlags = TaskInfo.DEFAULT_FLAGS;
                final TaskInfo fromRecord = TaskInfo.Factory.fromRecord(record);
                taskInfos.add(fromRecord);
            }

            TaskQueue queue = TaskQueue.INSTANCE;
            // Conversion happens outside the lock. Only addAll is guarded, and refreshLoadedTasks
            // runs after the lock is released.
            synchronized (TaskQueue.lock) {
                TaskQueue.loadedTasks.addAll(taskInfos);
            }
            queue.refreshLoadedTasks();
        }
        return Unit.INSTANCE;
    }
}
