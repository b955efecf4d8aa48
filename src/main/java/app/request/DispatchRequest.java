/*
 * Coroutine body that sends one RPC frame, choosing the route from the ordinal of the frame's call
 * type. Ordinal 0 requires a method name and a trace id. It registers a ResultCallback in
 * RpcRegistry.pendingCalls, launches ResultDelivery to fetch the result, and suspends on a
 * cancellable continuation until something resumes it. Every other ordinal requires a service name
 * and awaits RequestSender.sendEncrypted. A missing name or trace id becomes an error response
 * carrying the request's id instead of an exception.
 */
package app.request;

import app.model5.Address;
import app.model5.Dispatcher;
import app.model5.RpcFrame;
import app.model5.RpcRequest;
import app.model5.RpcResponse;
import com.normetra.lib.scommon.CompressType;

import app.engine.DeviceInfoUtils;

import app.events8.RpcRegistry;

import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class DispatchRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RpcFrame config;
    public final Dispatcher.DispatchTarget kind;
    public final RequestSender scheduler;
    public int label;

    public DispatchRequest(RpcFrame rpcFrameConfig, RequestSender taskScheduler, Dispatcher.DispatchTarget dispatchTarget, Continuation completion) {
        super(2, completion);
        this.config = rpcFrameConfig;
        this.scheduler = taskScheduler;
        this.kind = dispatchTarget;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DispatchRequest(this.config, this.scheduler, this.kind, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DispatchRequest) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Object result;
        // Label 1 resumes the ordinal 0 route with its response; label 2 resumes the sendEncrypted
        // route, which returns directly.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                ResultKt.throwOnFailure(obj);
                return (RpcResponse) obj;
            }
            ResultKt.throwOnFailure(obj);
            result = obj;
        } else {
            ResultKt.throwOnFailure(obj);
            RpcFrame rpcFrameConfig = this.config;
            Address callType = rpcFrameConfig.callType;
            int ordinal = callType.ordinal();
            RpcRequest rpcRequest = rpcFrameConfig.request;
            Dispatcher.DispatchTarget dispatchTarget = this.kind;
            RequestSender taskScheduler = this.scheduler;
            switch (ordinal) {
                case 0: {
                    String methodName = rpcFrameConfig.methodName;
                    if (methodName == null || methodName.length() == 0) {
                        // Returned without suspending, so the caller receives code 100001
                        // immediately.
                        return new RpcResponse(100001, AppUtils.unscramble("ps en noprnn almsciw yets ic tol!ornerttuleu"), -1L, null, null, null, null, CompressType.COMPRESS_TYPE_NONE, 0L, rpcRequest.id);
                    }
                    // The dispatch target's id doubles as the key for the pending call and the
                    // delivery job.
                    long requestId = dispatchTarget.id();
                    this.label = 1;
                    taskScheduler.getClass();
                    // Resume mode 1 makes this continuation cancellable, and initCancellability
                    // links it to the caller's job so cancelling the caller cancels this wait.
                    kotlinx.coroutines.CancellableContinuationImpl continuation = new kotlinx.coroutines.CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(this), 1);
                    continuation.initCancellability();
                    String traceId = rpcFrameConfig.traceId;
                    if (traceId != null && traceId.length() != 0) {
                        kotlin.Lazy client = RpcRegistry.client;
                        ResultCallback resultCallback = new ResultCallback(requestId, continuation, taskScheduler);
                        Long key = requestId;
                        // The callback is registered before the delivery job launches, so it is
                        // already findable by request id when the job runs.
                        RpcRegistry.pendingCalls.put(key, resultCallback);
                        String token = rpcFrameConfig.methodName;
                        // The job runs in a new scope on the Default dispatcher, not as a child of
                        // the caller, so only the cancellation handler below ties it to this wait.
                        kotlinx.coroutines.Job deliveryJob = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResultDelivery(taskScheduler, token, rpcFrameConfig, requestId, continuation, null));
                        // CancelHandler is given the request id and the delivery job.
                        continuation.invokeOnCancellation(new CancelHandler(requestId, deliveryJob));
                    } else {
                        // Without a trace id nothing is sent. The continuation is resumed at once
                        // with code 100008, so getResult below returns the response instead of
                        // suspending.
                        continuation.resumeWith(new RpcResponse(100008, AppUtils.unscramble("rs itnmhte rnesenbsou uectky  qt enoeetspcvta"), -1L, null, null, null, null, CompressType.COMPRESS_TYPE_NONE, 0L, rpcRequest.id));
                    }
                    // getResult yields COROUTINE_SUSPENDED until the continuation is resumed, at
                    // which point invokeSuspend is re-entered at label 1.
                    result = continuation.getResult();
                    if (result == suspended) {
                        return suspended;
                    }
                    break;
                }
                default: {
                    String serviceName = rpcFrameConfig.serviceName;
                    if (serviceName == null || serviceName.length() == 0) {
                        return new RpcResponse(100001, AppUtils.unscramble("is en nopcnn almociw yats nc tol!ornerttulnu"), -1L, null, null, null, null, CompressType.COMPRESS_TYPE_NONE, 0L, rpcRequest.id);
                    }
                    long requestId = dispatchTarget.id();
                    // Label 2 is set before the call so a suspended send resumes in the branch
                    // that returns the response as is.
                    this.label = 2;
                    Object response = RequestSender.sendEncrypted(taskScheduler, requestId, rpcFrameConfig, this);
                    if (response == suspended) {
                        return suspended;
                    }
                    return (RpcResponse) response;
                }
            }
        }
        return (RpcResponse) result;
    }
}
