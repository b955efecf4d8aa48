/*
 * Flow body that runs a Retrofit call synchronously on a clone and emits the unwrapped data of a
 * successful ApiResponse to the collector. A non-success HTTP status, or a body that is missing or
 * not successful, becomes a NetException with the status or body code and message. Label 0 makes
 * the call and emits the data. Label 1 finishes after a suspended emit. Every throwable, checked
 * or not, leaves invokeSuspend unchanged.
 */
package app.network.flow;

import net.sydalor.ApiResponse;
import app.util3.AppUtils;

import com.normetra.lib.frame.network.model.NetException;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.Response;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ApiCall extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;
    /**
     * Holds the FlowCollector that create receives until the body reads it at label 0.
     */
    private Object spilledValue;
    public final retrofit2.Call service;

    public ApiCall(retrofit2.Call service, Continuation completion) {
        super(2, completion);
        this.service = service;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ApiCall apiCall = new ApiCall(service, completion);
        // For a flow body, create's value is the collector, so it is kept for invokeSuspend to
        // read.
        apiCall.spilledValue = value;
        return (Continuation<Unit>) (Continuation) apiCall;
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        return ((ApiCall) (Object) this.create(collector, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        try {
            Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            switch (label) {
                case 0:
                    ResultKt.throwOnFailure(value);
                    FlowCollector collector = (FlowCollector) spilledValue;
                    // A Retrofit Call can run only once, so each collection clones it. execute
                    // blocks, so it runs in whatever context FlowCallAdapter applies with flowOn.
                    retrofit2.Response response = service.clone().execute();
                    Response raw = response.raw();
                    if (!raw.isSuccessful()) {
                        // An HTTP 404, for example, becomes NetException("404", status message).
                        throw new NetException(String.valueOf(raw.code()), raw.message());
                    } else {
                        ApiResponse body = (ApiResponse) response.body();
                        Object data;
                        if (body != null && body.isSuccess()) {
                            // Here body is already known to be non-null; null data still counts as
                            // success and is emitted.
                            data = body != null ? body.getData() : null;
                        } else {
                            Integer code;
                            // A body code of 1001 gives "1001"; a missing body or code gives the
                            // fallback code text instead.
                            String codeText = body != null && (code = body.getCode()) != null ?
                                    String.valueOf(code.intValue()) : AppUtils.unscramble("0");
                            throw new NetException(codeText, body != null ? body.getMsg() : null);
                        }

                        // Set before emit so that, if emit suspends, resuming enters case 1.
                        label = 1;
                        if (collector.emit(data, this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                    break;
                case 1:
                    // Resumption after emit rethrows a failure from the collector; otherwise the
                    // body completes.
                    ResultKt.throwOnFailure(value);
                    break;
                default:
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }

            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the unchecked cast passes and the
        // original throwable is thrown as is; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
