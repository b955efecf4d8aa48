/*
 * Coroutine that waits a given delay, hands a request to the dispatcher and suspends until a
 * callback resumes it with the outcome. The request's seq keys the dispatcher's pendingRequests
 * map, which links the later response to the callback wrapping this coroutine's continuation.
 * States run in order: 0 delays, 1 registers and sends, and 2 returns the resumed value or
 * rethrows its failure.
 */
package app.websocket;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.websocket.data.RequestParam;
import com.normetra.app.live.lib_commons.websocket.data.WsErrorCode;

import app.util3.AppResources;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

public final class ConnectRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RequestDispatcher client;
    public final RequestParam request;
    public final long delayMillis;

    public int state;

    public ConnectRequest(long delayMillis, RequestDispatcher client, RequestParam request, Continuation continuation) {
        super(2, continuation);
        this.delayMillis = delayMillis;
        this.client = client;
        this.request = request;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ConnectRequest(delayMillis, client, request, continuation);
    }

    @Override
    public final Object invoke(Object object, Object completion) {
        return ((ConnectRequest) create(object, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(object);
                this.state = 1;
                // A delay of zero or less returns without suspending, so control falls straight
                // into case 1.
                if (DelayKt.delay(delayMillis, this) == obj) {
                    return obj;
                }
            case 1:
                ResultKt.throwOnFailure(object);
                RequestDispatcher client = this.client;
                RequestParam requestParam = this.request;
                // Set before suspending so that resumption enters case 2 instead of sending again.
                this.state = 2;

                Continuation intercepted = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(this);
                // SafeContinuation lets the callback resume it either before or after getOrThrow
                // runs, and only once.
                SafeContinuation safeContinuation = new SafeContinuation(intercepted);

                ResumingCallback callback = new ResumingCallback(safeContinuation);

                // Throws NullPointerException here if the dispatcher is null, before anything is
                // sent.
                client.getClass();

                // A retry reuses the entry already stored under this seq and only swaps in the new
                // callback; a seq with no stored entry sends nothing and fails the callback.
                if (requestParam.getRetryCount() > 0) {
                    RequestEntry entry = (RequestEntry) client.pendingRequests.get(requestParam.getSeq());
                    if (entry != null) {
                        entry.tag = callback;
                        if (!client.client.sendRequest(requestParam)) {
                            callback.onFail(WsErrorCode.ClientReject.getCode(), AppResources.getAppString(R.string.tmm));
                        }
                    } else {
                        callback.onFail(WsErrorCode.ClientReject.getCode(), AppResources.getAppString(R.string.tmm));
                    }
                } else {
                    // A first attempt stores a new entry under its seq before sending, so a fast
                    // response can already find it.
                    client.pendingRequests.put(requestParam.getSeq(), new RequestEntry(requestParam, callback));
                    if (!client.client.sendRequest(requestParam)) {
                        // If onFail resumes the continuation synchronously, getOrThrow below
                        // returns that result without suspending.
                        callback.onFail(WsErrorCode.ClientReject.getCode(), AppResources.getAppString(R.string.tmm));
                    }
                }

                // Returns the suspension marker while no result has arrived, otherwise the
                // delivered value.
                object = safeContinuation.getOrThrow();
                return (object == obj) ? obj : object;
            case 2:
                ResultKt.throwOnFailure(object);
                return object;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
    }
}
