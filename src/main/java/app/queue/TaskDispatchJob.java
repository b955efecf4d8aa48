/*
 * Coroutine body that runs one prioritized request through TaskScheduler.processTask and passes
 * the resulting RpcResponse to the request's own continuation callback. It is a two-state machine:
 * label 0 starts processing, and label 1 resumes with the response after a suspension.
 */
package app.queue;

import app.model5.RpcResponse;

import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TaskDispatchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrioritizedRequest task;

    public final TaskScheduler owner;

    public int label;

    public TaskDispatchJob(TaskScheduler scheduler, PrioritizedRequest request, Continuation completion) {
        super(2, completion);
        this.owner = scheduler;
        this.task = request;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TaskDispatchJob(this.owner, this.task, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh copy bound to the given continuation and starts it with
        // Unit, so this instance's own label is not reused.
        return ((TaskDispatchJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        PrioritizedRequest prioritizedRequest = this.task;
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            // Set before the call so that, if processTask suspends, the resume lands in the label
            // 1 branch.
            this.label = 1;
            obj = TaskScheduler.processTask(this.owner, prioritizedRequest, this);
            if (obj == suspended) {
                return suspended;
            }
        }
        RpcResponse rpcResponse = (RpcResponse) obj;
        ContactRequest contactRequest = ContactRequest.INIT;
        prioritizedRequest.getClass();
        // Runs on both paths: directly when processTask finished without suspending, and after
        // resumption.
        prioritizedRequest.continuation.invoke(rpcResponse);
        return Unit.INSTANCE;
    }
}
