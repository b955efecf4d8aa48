package app.network.flow;

import app.network.model.ApiResponse;
import app.util3.AppUtils;

import com.normetra.lib.frame.network.model.NetException;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.Response;

import rCY.jp;
import rCY.qI;
import rEv.aZ_2;
import rHG.kO;
import rQa.pw_2;

import sUb.sh_2;

/**
 * Flow body that runs the call directly and emits its data once. FlowCallAdapter uses it when a
 * dispatcher context is given.
 */
public final class ApiCall extends kO implements pw_2 {

    public int label;
    private Object spilledValue;
    public final sUb.de service;

    public ApiCall(sUb.de service, aZ_2 completion) {
        super(2, completion);
        this.service = service;
    }

    @Override
    public final aZ_2<qI> create(Object value, aZ_2<?> completion) {
        ApiCall apiCall = new ApiCall(service, completion);
        // The collector arrives as create's value and is kept here until the first step reads it.
        apiCall.spilledValue = value;
        return (aZ_2<qI>) (aZ_2) apiCall;
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        return ((ApiCall) (Object) this.create(collector, (aZ_2) completion)).invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        try {
            Object coroutineSuspended = rFr.aB.COROUTINE_SUSPENDED;
            switch (label) {
                case 0:
                    jp.y(value);
                    FlowCollector collector = (FlowCollector) spilledValue;
                    sh_2 response = service.execute();
                    Response raw = response.y;
                    // A non-2xx HTTP status becomes a NetException carrying the status code and
                    // message.
                    if (!raw.isSuccessful()) {
                        throw new NetException(String.valueOf(raw.code()), raw.message());
                    } else {
                        ApiResponse body = (ApiResponse) response.ab;
                        Object data;
                        // Data is emitted only when the body is present and flagged successful.
                        // Otherwise the body's code, or a fallback code when there is none, goes
                        // into a NetException.
                        if (body != null && body.isSuccess()) {
                            data = body != null ? body.getData() : null;
                        } else {
                            Integer code;
                            String codeText = body != null && (code = body.getCode()) != null ?
                                    String.valueOf(code.intValue()) : AppUtils.unscramble("0");
                            throw new NetException(codeText, body != null ? body.getMsg() : null);
                        }

                        // The label is set before emit, so a suspended emit resumes at case 1,
                        // which only finishes.
                        label = 1;
                        if (collector.emit(data, this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                    break;
                case 1:
                    jp.y(value);
                    break;
                default:
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }

            return qI.y;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
