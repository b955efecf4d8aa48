/*
 * Coroutine body that loads one task's record by taskId through TaskQueue.database's segment DAO.
 * A found record is converted with TaskInfo.Factory.fromRecord and posted to the owning
 * TaskLiveData. A missing record posts nothing, so the live data keeps its current value.
 */
package app.download3;

import app.download.db.TaskRecord;

import com.normetra.lib.downloader.publish.TaskInfo;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class TaskLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaskLiveData owner;
    public final String taskId;

    public TaskLoader(TaskLiveData owner, Continuation continuation, String taskId) {
        super(2, continuation);
        this.owner = owner;
        this.taskId = taskId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance gets owner and taskId, so each start of the coroutine has its own
        // state.
        return (Continuation<Unit>) (Continuation) new TaskLoader(this.owner, (Continuation) continuation, this.taskId);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TaskLoader) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);

        // A null result means no stored record exists for this taskId.
        TaskRecord record = TaskQueue.database.getSegmentDao().get(taskId);
        if (record != null) {
            int defaultFlags = TaskInfo.DEFAULT_FLAGS;
            final TaskInfo fromRecord = TaskInfo.Factory.fromRecord(record);
            // postValue hands the value to the main thread; if several posts arrive before it
            // runs, observers see only the last one.
            this.owner.postValue(fromRecord);
        }
        return Unit.INSTANCE;
    }
}
