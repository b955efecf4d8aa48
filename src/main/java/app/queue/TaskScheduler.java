/*
 * Processes prioritized requests. For each one it builds an interceptor chain from the pending
 * list plus a final RequestSender, registers a SessionState under the request's timestamp, runs
 * the chain as a suspending call, and removes the registry entry once a response arrives.
 * processTask is written as a resumable state machine whose state lives in TaskQueueContinuation,
 * and TaskDispatchJob is the coroutine body that calls it.
 */
package app.queue;

import app.model5.RpcFrame;
import app.model5.RpcResponse;

import app.chat.failure.ActionRunnable;

import app.model7.SessionRegistry;
import app.model7.SessionState;

import app.request.InterceptorChain;
import app.request.RequestSender;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs queued requests through the interceptor chain, which ends with a {@link RequestSender}.
 * Each request is tracked in {@link SessionRegistry} while it is in flight.
 */
public final class TaskScheduler implements CoroutineScope {
    /**
     * Interceptors placed before the RequestSender in every chain; processTask copies this list
     * rather than appending to it.
     */
    public final ArrayList pending = new ArrayList();

    public final CoroutineScope context;

    public final PriorityBlockingQueue<PrioritizedRequest> queue;

    public final Thread thread;

    public TaskScheduler(PriorityBlockingQueue<PrioritizedRequest> queue) {
        this.queue = queue;
        this.context = DispatchScope.scope;
        // The constructor creates the worker thread but does not start it.
        this.thread = new Thread(new ActionRunnable(this, 13), AppUtils.unscramble("sttdardh_a_kense"));
    }

    public static final Object processTask(TaskScheduler taskScheduler, PrioritizedRequest prioritizedRequest, Continuation continuation) {
        taskScheduler.getClass();
        TaskQueueContinuation taskQueueContinuation = null;
        if (continuation instanceof TaskQueueContinuation) {
            TaskQueueContinuation resumed = (TaskQueueContinuation) continuation;
            int flags = resumed.label;
            // A set sign bit means the continuation came from TaskQueueContinuation.invokeSuspend.
            // For example, label 1 arrives as 0x80000001 and is restored to 1. Any other
            // continuation is the caller's, and a new state object wraps it.
            if ((flags & Integer.MIN_VALUE) != 0) {
                resumed.label = flags - Integer.MIN_VALUE;
                taskQueueContinuation = resumed;
            }
        }
        if (taskQueueContinuation == null) {
            taskQueueContinuation = new TaskQueueContinuation(taskScheduler, continuation);
        }
        Object obj = taskQueueContinuation.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = taskQueueContinuation.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            prioritizedRequest = taskQueueContinuation.task;
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // A fresh list per task keeps the appended RequestSender out of the pending field.
            // With two pending interceptors the chain runs three dispatchers, starting at index 0.
            ArrayList arrayList = new ArrayList();
            CollectionsKt.addAll(arrayList, taskScheduler.pending);
            arrayList.add(new RequestSender());
            RpcFrame rpcFrameConfig = prioritizedRequest.payload;
            long requestId = prioritizedRequest.timestamp;
            InterceptorChain interceptorChain = new InterceptorChain(requestId, arrayList, 0, rpcFrameConfig);
            ConcurrentHashMap concurrentHashMap = SessionRegistry.sessions;
            // Registered before the chain starts, keyed by the same timestamp the chain reports as
            // its id.
            concurrentHashMap.put(Long.valueOf(requestId), new SessionState());
            taskQueueContinuation.task = prioritizedRequest;
            taskQueueContinuation.label = 1;
            obj = interceptorChain.invoke(rpcFrameConfig, taskQueueContinuation);
            if (obj == suspended) {
                return suspended;
            }
        }
        RpcResponse rpcResponse = (RpcResponse) obj;
        ConcurrentHashMap sessions = SessionRegistry.sessions;
        // Reached both without suspension and after resumption.
        sessions.remove(Long.valueOf(prioritizedRequest.timestamp));
        return rpcResponse;
    }

    /**
     * Returns the context of the shared dispatch scope.
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context.getCoroutineContext();
    }
}
