/*
 * Flow body that enqueues a Retrofit call, suspends until the call's callback resumes it, then
 * emits the unwrapped data to the collector. An HTTP failure, a missing or unsuccessful body and a
 * transport error each resume the continuation with a failure, which the flow rethrows as an
 * exception. Cancelling the collecting coroutine cancels the request. Label 0 enqueues the call,
 * label 1 resumes with its outcome and label 2 finishes after emit.
 */
package app.network.flow;

import net.sydalor.ApiResponse;
import app.util3.AppUtils;

import com.normetra.lib.frame.network.model.NetException;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.Response;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowEmitter extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;
    /**
     * Keeps the collector across the network suspension; it is cleared just before emitting.
     */
    public FlowCollector collector;
    private Object spilledValue;
    public final retrofit2.Call call;

    public FlowEmitter(retrofit2.Call call, Continuation completion) {
        super(2, completion);
        this.call = call;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        FlowEmitter emitter = new FlowEmitter(call, completion);
        emitter.spilledValue = value;
        return (Continuation<Unit>) (Continuation) emitter;
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        return ((FlowEmitter) (Object) this.create(collector, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        FlowCollector collector;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(value);
                collector = (FlowCollector) spilledValue;
                spilledValue = this;
                this.collector = collector;
                label = 1;
                // Wraps the intercepted continuation, so the callback's resume is dispatched back
                // to the coroutine's dispatcher rather than run on the callback thread.
                final CancellableContinuationImpl<Object> continuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(this), 1);
                // Must run before the handler below and before getResult, so that the continuation
                // is linked to the parent Job and sees its cancellation.
                continuation.initCancellability();
                // An already executed Call cannot be enqueued again, so it is cloned; this lets
                // the flow be collected more than once.
                final retrofit2.Call request = call.isExecuted() ? call.clone() : call;
                // Cancelling the coroutine cancels the HTTP request; the onFailure that follows
                // resumes a continuation that is already cancelled, and that resume is ignored.
                continuation.invokeOnCancellation(cause -> {
                    request.cancel();
                    return Unit.INSTANCE;
                });
                request.enqueue(new retrofit2.Callback<ApiResponse<Object>>() {
                    @Override
                    public void onResponse(retrofit2.Call<ApiResponse<Object>> call, retrofit2.Response<ApiResponse<Object>> response) {
                        Response raw = response.raw();
                        if (!raw.isSuccessful()) {
                            NetException error = new NetException(String.valueOf(raw.code()), raw.message());
                            // An HTTP 500, for example, resumes with NetException("500", status
                            // message).
                            continuation.resumeWith(new Result.Failure(error));
                        } else {
                            ApiResponse<Object> body = response.body();
                            if (body != null && body.isSuccess()) {
                                // Kotlin's Result represents a success as the bare value, so
                                // passing the data directly resumes normally, even when the data
                                // is null.
                                continuation.resumeWith(body != null ? body.getData() : null);
                            } else {
                                Integer code;
                                String codeText;
                                // A body code of 1001 gives "1001"; a missing body or code gives
                                // the fallback code text.
                                if (body != null && (code = body.getCode()) != null) {
                                    codeText = String.valueOf(code.intValue());
                                } else {
                                    codeText = AppUtils.unscramble("0");
                                }

                                NetException error = new NetException(codeText, body != null ? body.getMsg() : null);
                                continuation.resumeWith(new Result.Failure(error));
                            }
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<ApiResponse<Object>> call, Throwable t) {
                        // Transport errors such as IOException reach the flow unchanged.
                        continuation.resumeWith(new Result.Failure(t));
                    }
                });
                // Returns COROUTINE_SUSPENDED if the callback has not fired yet; otherwise it
                // returns the data or throws the stored failure.
                value = continuation.getResult();
                if (value == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                collector = this.collector;
                // On resume the callback's failure is rethrown here, which ends the flow with that
                // exception.
                ResultKt.throwOnFailure(value);
                break;
            case 2:
                ResultKt.throwOnFailure(value);
                // Resumption after a suspended emit: it rethrows a collector failure or completes.
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        // Drops references before emitting and sets label 2, so resuming after a suspended emit
        // only completes.
        spilledValue = null;
        this.collector = null;
        label = 2;
        if (collector.emit(value, this) == coroutineSuspended) {
            return coroutineSuspended;
        }

        return Unit.INSTANCE;
    }
}
