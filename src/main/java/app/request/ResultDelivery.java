/*
 * Coroutine body launched by DispatchRequest to fetch one call's result over the Transport and
 * settle the waiting cancellable continuation. It encodes the request with the frame's payload
 * type, awaits Transport.fetch, and hands the returned notify control to the RspNotifyHandler
 * service. When getEnabled is false, it removes the pending call and resumes the waiter according
 * to the level. Any throwable, including one delivered on resume, becomes a code 100000 response
 * if the waiter is still active.
 */
package app.request;

import app.model5.PayloadType;
import app.model5.RpcFrame;
import app.model5.RpcRequest;
import app.model5.RpcResponse;
import com.normetra.lib.scommon.CompressType;
import app.model5.UserProfile2;

import app.callback5.NotifySettings;

import app.chat.compose.ChatUtils;

import app.events8.RpcRegistry;

import app.notify2.RspNotifyHandler;

import app.transport2.Transport;

import app.util3.AppUtils;

import com.normetra.lib.scommon.Result;
import com.normetra.lib.scommon.RspNotifyControl;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;

public final class ResultDelivery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long requestId;
    public final CancellableContinuation continuation;
    public final RpcFrame config;
    public final RequestSender scheduler;
    public final String token;
    public int label;

    public ResultDelivery(RequestSender taskScheduler, String token, RpcFrame rpcFrameConfig, long requestId, CancellableContinuation cancellableContinuation, Continuation completion) {
        super(2, completion);
        this.scheduler = taskScheduler;
        this.token = token;
        this.config = rpcFrameConfig;
        this.requestId = requestId;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResultDelivery(this.scheduler, this.token, this.config, this.requestId, this.continuation, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResultDelivery) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        long requestId = this.requestId;
        CancellableContinuation cancellableContinuation = this.continuation;
        RpcFrame rpcFrameConfig = this.config;
        // Labels other than 0 and 1 throw before the try, so they are not converted into a
        // response.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        try {
            // On resume the fetch result is checked inside the try, so a failed fetch reaches the
            // catch below.
            if (i != 0) {
                ResultKt.throwOnFailure(obj);
            } else {
                // Obtaining the transport happens inside the try, so a failure there also becomes
                // a response.
                Transport transport = this.scheduler.serviceLazy.getValue();
                String token = this.token;
                String traceId = rpcFrameConfig.traceId;
                PayloadType payloadType = rpcFrameConfig.error;
                UserProfile2 userProfile2 = rpcFrameConfig.options;
                byte[] optionsBytes = userProfile2.getCodec().invoke(userProfile2, payloadType);
                RpcRequest rpcRequest = rpcFrameConfig.request;
                byte[] requestBytes = rpcRequest.callback.invoke(rpcRequest, payloadType);
                byte[] body = rpcFrameConfig.body;
                // Set before fetch so a suspension resumes at label 1 with the fetch result.
                this.label = 1;
                obj = transport.fetch(token, payloadType, requestBytes, body, this);
                if (obj == suspended) {
                    return suspended;
                }
            }
            NotifySettings notifySettings = (NotifySettings) obj;
            // The notify control is passed to the handler before the enabled check, so it is set
            // after every successful fetch.
            Object jointService = ChatUtils.getJointService(RspNotifyHandler.class);
            ((RspNotifyHandler) jointService).setControl(notifySettings.getNotifyControl());
            // When enabled, the pending call stays registered and the waiter is not resumed here.
            if (!notifySettings.getEnabled()) {
                RpcRegistry.pendingCalls.remove(Long.valueOf(requestId));
                int level = notifySettings.getLevel();
                if (level == 0) {
                    RspNotifyControl responsePresent = notifySettings.getNotifyControl();
                    // isActive guards against resuming a continuation that is already completed or
                    // cancelled. For example, a control whose result is null yields code 200 with
                    // result code -1 and a null message.
                    if (responsePresent != null && cancellableContinuation.isActive()) {
                        Result result;
                        Result result2;
                        RpcResponse rpcResponse = new RpcResponse(200, null, (result = responsePresent.getResult()) != null ? result.getCode() : -1L, (result2 = responsePresent.getResult()) != null ? result2.getMessage() : null, null, null, null, CompressType.COMPRESS_TYPE_NONE, 0L, rpcFrameConfig.request.id);
                        cancellableContinuation.resumeWith(rpcResponse);
                    }
                } else if (level == 100010) {
                    RpcResponse rpcResponse = new RpcResponse(100010, AppUtils.unscramble("ps en rnn ktnnecoscoo!itettio"), -1L, null, null, null, null, CompressType.COMPRESS_TYPE_NONE, 0L, rpcFrameConfig.request.id);
                    cancellableContinuation.resumeWith(rpcResponse);
                }
            }
        } catch (Throwable th) {
            // The pending entry is removed only when the waiter is still active, so a completed or
            // cancelled call is left untouched.
            if (cancellableContinuation.isActive()) {
                RpcRegistry.pendingCalls.remove(Long.valueOf(requestId));
                RpcResponse rpcResponse = new RpcResponse(100000, th.getMessage(), -1L, null, null, null, null, CompressType.COMPRESS_TYPE_NONE, 0L, rpcFrameConfig.request.id);
                cancellableContinuation.resumeWith(rpcResponse);
            }
        }
        return Unit.INSTANCE;
    }
}
