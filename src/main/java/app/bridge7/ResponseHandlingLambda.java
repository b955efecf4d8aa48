/*
 * Coroutine body that handles one JavaScript bridge message. A reply goes to the callback stored
 * under its id, while a request goes to JsBridge.processRequest, which may suspend. The state
 * field records whether this run is a resumption after that suspension, and errors on either path
 * end the coroutine with Unit instead of propagating.
 */
package app.bridge7;

import com.normetra.lib.js_bridge.model.JsBridgeResponseModel;

import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResponseHandlingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds 0 on first entry and 1 once processRequest has been called; any other value is
     * rejected by the default branch.
     */
    public int state;
    public final JsBridgeResponseModel response;
    public final JsBridge owner;

    public ResponseHandlingLambda(JsBridge owner, JsBridgeResponseModel response, Continuation completion) {
        super(2, completion);
        this.response = response;
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance bound to the same bridge and message, so its state
        // begins at 0.
        return (Continuation) new ResponseHandlingLambda(this.owner, this.response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResponseHandlingLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // 处理过程中的异常被忽略
                try {
                    JsBridgeResponseModel response = this.response;
                    if (response.isResponse()) {
                        // The callback map is keyed by message id; if no entry exists, the invoke
                        // is skipped.
                        Function1 function1 = (Function1) this.owner.callbacks.get(response.getId());
                        try {
                            if (function1 != null) {
                                function1.invoke(response.getData());
                            }
                        } finally {
                            // Removing the entry in finally drops it even when the callback
                            // throws, so a reply id cannot fire the same callback again.
                            this.owner.callbacks.remove(response.getId());
                        }
                    } else {
                        // Set before the call so that, if processRequest suspends, the resumption
                        // lands in case 1 instead of sending the request again.
                        this.state = 1;
                        if (JsBridge.processRequest(this.owner, response, this) == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                    }
                } catch (Throwable th) {
                }
                return Unit.INSTANCE;
            case 1:
                try {
                    // On resumption the outcome is only checked for failure, and any failure is
                    // swallowed here.
                    ResultKt.throwOnFailure(obj);
                } catch (Throwable th) {
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
    }
}
