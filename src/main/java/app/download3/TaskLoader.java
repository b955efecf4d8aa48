package app.download3;

import app.download.db.TaskRecord;

import com.normetra.lib.downloader.publish.TaskInfo;

import runtime.ResultKt;
import runtime.Unit;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import suspending.SuspendLambda;

import functions.Function2;

/**
 * Looks up one segment record by taskId and, if it exists, hands its TaskInfo to owner.fl.
 */
public final class TaskLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaskLiveData owner;
    public final String taskId;

    public TaskLoader(TaskLiveData owner, Continuation2 continuation, String taskId) {
        super(2, continuation);
        this.owner = owner;
        this.taskId = taskId;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        // create ignores obj and copies owner and taskId into a fresh instance.
        return (Continuation2<Unit>) (Continuation2) new TaskLoader(this.owner, (Continuation2) continuation, this.taskId);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TaskLoader) (Object) create(p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);

        // A missing record leaves owner untouched, and the job still completes normally.
        TaskRecord record = TaskQueue.database.getSegmentDao().get(taskId);
        if (record != null) {
            int defaultFlags = TaskInfo.DEFAULT_FLAGS;
            final TaskInfo fromRecord = TaskInfo.Factory.fromRecord(record);
            this.owner.fl(fromRecord);
        }
        return Unit.INSTANCE;
    }
}
