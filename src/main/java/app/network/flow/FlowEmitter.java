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
import rYo.kg_2;

import sUb.sh_2;

/**
 * Flow body that enqueues the call, suspends until a callback resumes it, then emits the data
 * once. FlowCallAdapter uses it when no dispatcher context is given.
 */
public final class FlowEmitter extends kO implements pw_2 {

    public int label;
    public FlowCollector collector;
    private Object spilledValue;
    public final sUb.de call;

    public FlowEmitter(sUb.de call, aZ_2 completion) {
        super(2, completion);
        this.call = call;
    }

    @Override
    public final aZ_2<qI> create(Object value, aZ_2<?> completion) {
        FlowEmitter emitter = new FlowEmitter(call, completion);
        emitter.spilledValue = value;
        return (aZ_2<qI>) (aZ_2) emitter;
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        return ((FlowEmitter) (Object) this.create(collector, (aZ_2) completion)).invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object coroutineSuspended = rFr.aB.COROUTINE_SUSPENDED;
        FlowCollector collector;
        switch (label) {
            case 0:
                jp.y(value);
                collector = (FlowCollector) spilledValue;
                // The collector moves into a field so it survives the suspension. case 1 reads it
                // back.
                spilledValue = this;
                this.collector = collector;
                // The label moves to 1 before enqueueing, so the resume after the callback
                // continues at case 1 with the result.
                label = 1;
                final kg_2 continuation = new kg_2<>(1, aUf.fy.eI(this));
                continuation.pw();
                call.ab(new sUb.aZ_2<ApiResponse<Object>>() {
                    @Override
                    public void ab(sUb.de<ApiResponse<Object>> call, sh_2<ApiResponse<Object>> response) {
                        Response raw = response.y;
                        if (!raw.isSuccessful()) {
                            NetException error = new NetException(String.valueOf(raw.code()), raw.message());
                            // Each callback path resumes the continuation once. The data goes back
                            // on success, a NetException on HTTP or body failure, and the raw
                            // throwable on transport failure.
                            continuation.resumeWith(new rCY.kg_2.de(error));
                        } else {
                            ApiResponse<Object> body = response.ab;
                            if (body != null && body.isSuccess()) {
                                continuation.resumeWith(body != null ? body.getData() : null);
                            } else {
                                Integer code;
                                String codeText;
                                if (body != null && (code = body.getCode()) != null) {
                                    codeText = String.valueOf(code.intValue());
                                } else {
                                    codeText = AppUtils.unscramble("0");
                                }

                                NetException error = new NetException(codeText, body != null ? body.getMsg() : null);
                                continuation.resumeWith(new rCY.kg_2.de(error));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        continuation.resumeWith(new rCY.kg_2.de(t));
                    }
                });
                // When getResult does not return the suspend marker, the result is used at once
                // and the body goes straight on to emit.
                value = continuation.getResult();
                if (value == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                collector = this.collector;
                jp.y(value);
                break;
            case 2:
                jp.y(value);
                return qI.y;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        // The fields are cleared before emit, so the collector is not held afterwards. Label 2
        // makes a resume after emit just finish.
        spilledValue = null;
        this.collector = null;
        label = 2;
        if (collector.emit(value, this) == coroutineSuspended) {
            return coroutineSuspended;
        }

        return qI.y;
    }
}
