/*
 * Saved state for a suspended TaskScheduler.processTask call.
 */
package app.queue;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TaskQueueContinuation extends ContinuationImpl {
    public PrioritizedRequest task;
    public final TaskScheduler owner;
    public Object result;
    public int label;

    public TaskQueueContinuation(TaskScheduler scheduler, Continuation completion) {
        super(completion);
        this.owner = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption; processTask clears it, restoring the
        // label, and reads the request from task instead of its null argument.
        this.label |= Integer.MIN_VALUE;
        return TaskScheduler.processTask(this.owner, null, this);
    }
}
