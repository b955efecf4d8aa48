/*
 * Handles one bridge command. It sends the map found under a decoded key of the params to the
 * session provider as a PdfPickRequest, then turns the ApiResult into a reply map. handle is a
 * hand-written suspend state machine. If the request suspends, HandleContinuation later re-enters
 * handle with null params to build the reply. Any exception inside the try becomes an error reply
 * with code 20001.
 */
package app.bridge6;

import requests.PdfPickRequest;

import app.game.loader.LogFacade;
import app.logging3.SessionProvider;
import model3.ApiResult;
import app.util3.StringDecoder;

import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventCommandHandler implements BridgeCommand {
    public final String TAG = EventCommandHandler.class.getSimpleName();
    public final SessionProvider sessionProvider;

    public EventCommandHandler(SessionProvider sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final String name() {
        return StringDecoder.unscramble("udlFDpaPo");
    }

    @Override
    public final Object handle(Map<?, ?> params, Continuation<? super Map<?, ?>> $completion) {
        // 挂起函数的状态机：label 0 发起请求，label 1 为恢复后取回的结果
        final class HandleContinuation extends ContinuationImpl {
            public int label;
            /**
             * Holds the value or failure the provider resumed with; it is read back as result on
             * re-entry.
             */
            public Object result;

            public HandleContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit marks this as a resumption, so handle reuses this
                // continuation instead of wrapping it again.
                label |= Integer.MIN_VALUE;
                return EventCommandHandler.this.handle(null, this);
            }
        }
        HandleContinuation continuation;
        // Without the sign bit, even a continuation of this class is wrapped afresh. With it, the
        // bit is cleared, e.g. 1 | MIN_VALUE = -2147483647 becomes 1 again.
        if ((Object) $completion instanceof HandleContinuation
                && (((HandleContinuation) (Object) $completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (HandleContinuation) (Object) $completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new HandleContinuation($completion);
        }
        Object result = continuation.result;
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        if (label != 0 && label != 1) {
            throw new IllegalStateException(StringDecoder.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // Only the first pass logs; on re-entry params is null.
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            LogFacade.INSTANCE.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus("bf987", params));
        }
        try {
            if (label == 0) {
                // A value under that key that is not a map throws ClassCastException, which the
                // catch turns into code 20001.
                Map<?, ?> payload = params == null ? null : (Map<?, ?>) params.get(StringDecoder.unscramble("etx"));
                continuation.label = 1;
                result = sessionProvider.handleResult(new PdfPickRequest(payload), continuation);
                if (result == coroutineSuspended) {
                    return coroutineSuspended;
                }
            } else {
                // A failed request is rethrown here and so ends in the 20001 reply.
                ResultKt.throwOnFailure(result);
            }

            ApiResult r = (ApiResult) result;

            // Code 200 is reported as 1 and any other code as is, e.g. 404 stays 404; the time is
            // when the reply is built.
            return MapsKt.mapOf(
                    new Pair(StringDecoder.unscramble("code"), r.code == 200 ? 1 : r.code),
                    new Pair(StringDecoder.unscramble("ttmpmisae"), System.currentTimeMillis()),
                    new Pair(StringDecoder.unscramble("mgs"), r.message),
                    new Pair(StringDecoder.unscramble("data"), r.data));
        } catch (Exception e) {
            return MapsKt.mapOf(
                    new Pair(StringDecoder.unscramble("code"), 20001),
                    new Pair(StringDecoder.unscramble("ttmpmisae"), System.currentTimeMillis()),
                    new Pair(StringDecoder.unscramble("mgs"), e.getMessage()),
                    new Pair(StringDecoder.unscramble("data"), kotlin.collections.MapsKt.emptyMap()));
        }
    }
}
