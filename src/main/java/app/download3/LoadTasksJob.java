package app.download3;

import app.download.db.TaskRecord;

import app.util3.AppUtils;

import com.normetra.lib.downloader.publish.TaskInfo;

import java.util.ArrayList;


import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Loads segment records with a fixed status, converts them to TaskInfo, adds them to
 * TaskQueue.completedTasks and then refreshes the queue.
 */
public final class LoadTasksJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public LoadTasksJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadTasksJob(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadTasksJob) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);
        // If getByKeys returns null, only the log line runs and completedTasks is left unchanged.
        ArrayList list = TaskQueue.database.getSegmentDao().getByKeys(AppUtils.unscramble("SSESCCU"));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder = stringBuilder.append(AppUtils.unscramble("lotkDanopamd CTboae tlo=sCeurmdFo l"));
        Integer count = null;
        if (list != null) {
            final int size = list.size();
            count = new Integer(size);
        }

        // When list is null, count stays null and append writes "null".
        stringBuilder = stringBuilder.append(count);
        app.device.AppUtils.logInfo(stringBuilder.toString());

        if (list != null) {
            ArrayList taskInfos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (TaskRecord record : (ArrayList<TaskRecord>) list) {
                int defaultFlags = TaskInfo.DEFAULT_FLAGS;
                final TaskInfo fromRecord = TaskInfo.Factory.fromRecord(record);
                taskInfos.add(fromRecord);
            }

            TaskQueue queue = TaskQueue.INSTANCE;
            // Conversion happens outside the lock. Only addAll is guarded, and refreshCompletedLiveData
            // runs after the lock is released.
            synchronized (TaskQueue.lock) {
                TaskQueue.completedTasks.addAll(taskInfos);
            }
            queue.refreshCompletedLiveData();
        }
        return Unit.INSTANCE;
    }
}
