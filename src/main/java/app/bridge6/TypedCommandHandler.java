/*
 * Handles a typed bridge command. It reads a type string and a payload map from the params and
 * refuses the call when the type is empty; otherwise it sends the payload, wrapped in
 * ParamsWrapper, to the session provider. handle is a hand-written suspend state machine like the
 * sibling handlers, and HandleContinuation re-enters it with null params after the provider
 * resumes. Every reply is a map with a code, the current time, a message and data, and 20001 marks
 * an error.
 */
package app.bridge6;

import app.anchor.util.AnchorConfigHelper;
import app.game.loader.LogFacade;
import app.logging3.SessionProvider;
import model3.ApiResult;
import model3.ParamsWrapper;
import app.util3.StringDecoder;

import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TypedCommandHandler implements BridgeCommand {

    public final String TAG = TypedCommandHandler.class.getSimpleName();
    public final SessionProvider sessionProvider;

    public TypedCommandHandler(SessionProvider sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final String name() {
        return StringDecoder.unscramble("udoVledpaio");
    }

    @Override
    public final Object handle(Map<?, ?> params, Continuation<? super Map<?, ?>> $completion) {
        // 挂起函数的状态机：label 0 发起请求，label 1 为恢复后取回的结果
        final class HandleContinuation extends ContinuationImpl {
            public int label;
            public Object result;

            public HandleContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // The sign bit marks a resumption, which handle detects and clears before reading
                // label.
                label |= Integer.MIN_VALUE;
                return TypedCommandHandler.this.handle(null, this);
            }
        }
        HandleContinuation continuation;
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
        // Only labels 0 and 1 exist; anything else means the state machine was misused.
        if (label != 0 && label != 1) {
            throw new IllegalStateException(StringDecoder.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            LogFacade.INSTANCE.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus("bf987", params));
        }

        try {
            if (label == 0) {
                // A type value that is not a string throws ClassCastException inside the try,
                // giving a 20001 reply.
                String type = params == null ? null : (String) params.get(StringDecoder.unscramble("type"));
                // A missing type falls back to a decoded default, which must be non-empty for the
                // call to go on.
                if (type == null) type = StringDecoder.unscramble("");
                Map<?, ?> payload = params == null ? null : (Map<?, ?>) params.get(StringDecoder.unscramble("etx"));

                // Checked before label is set to 1, so an empty type returns at once and the
                // provider is never called; the message comes from AnchorConfigHelper.quoteTag.
                if (type.length() == 0) {
                    return MapsKt.mapOf(
                            new Pair(StringDecoder.unscramble("code"), 20001),
                            new Pair(StringDecoder.unscramble("ttmpmisae"), System.currentTimeMillis()),
                            new Pair(StringDecoder.unscramble("mgs"), AnchorConfigHelper.quoteTag(StringDecoder.unscramble("type"))),
                            new Pair(StringDecoder.unscramble("data"), kotlin.collections.MapsKt.emptyMap()));
                }

                // Set before the call so the resumed pass reads the provider's value from result.
                continuation.label = 1;
                result = sessionProvider.handleParams(new ParamsWrapper(payload), continuation);
                if (result == coroutineSuspended) {
                    return coroutineSuspended;
                }
            } else {
                // A failed provider result is rethrown here and caught below as a 20001 reply.
                ResultKt.throwOnFailure(result);
            }

            ApiResult r = (ApiResult) result;
            // Code 200 becomes 1 and other codes pass through, e.g. 401 stays 401.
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
