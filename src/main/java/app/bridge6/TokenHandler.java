/*
 * Serves a bridge command that fetches a token through a hand-written suspending method, run as a
 * two-state machine. The frame keeps the label and the resumed result across one suspension. The
 * first pass logs the args and calls api.getToken(), returning the suspension marker if that call
 * suspends. The resumed pass re-enters handle through invokeSuspend with the same frame. The
 * ApiResult becomes a map of code (200 becomes 1), time, message and data; any exception gives
 * code 20001 with the exception message and empty data.
 */
package app.bridge6;

import app.game.loader.LogFacade;
import app.logging3.SessionProvider;
import app.util3.AppUtils;
import model3.ApiResult;

import java.util.Map;


/**
 * Fetches the token from the session provider and wraps it for the game.
 */
public final class TokenHandler implements BridgeCommand {
    public final SessionProvider api;
    public final String tag;

    public TokenHandler(SessionProvider api) {
        this.api = api;
        this.tag = TokenHandler.class.getSimpleName();
    }

    @Override
    public String name() {
        return AppUtils.unscramble("gkTtonee");
    }

    @Override
    public Object handle(Map<?, ?> args, kotlin.coroutines.Continuation<? super Map<?, ?>> continuation) {
        // Frame of this suspending call; the high bit of label marks a resumed call.
        final class HandleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            /**
             * Label 0 means the token call has not started and 1 means it has; the sign bit is set
             * only by invokeSuspend.
             */
            public int label;
            /**
             * The value delivered to invokeSuspend, kept here so handle can read it when it
             * re-enters.
             */
            public Object result;

            public HandleContinuation(kotlin.coroutines.Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= Integer.MIN_VALUE;
                // Null args are passed on re-entry; the label 1 branch never reads them.
                return TokenHandler.this.handle(null, this);
            }
        }
        HandleContinuation frame;
        reuse:
        {
            // An existing frame is reused only when it is this handler's frame and has the resume
            // bit set. Anything else is wrapped in a new frame, so a first call always begins at
            // label 0.
            if ((Object) continuation instanceof HandleContinuation) {
                frame = (HandleContinuation) (Object) continuation;
                int label = frame.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    // Example: a stored label of 1 | MIN_VALUE becomes 1 after this subtraction.
                    frame.label = label - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            frame = new HandleContinuation(continuation);
        }
        Object result = frame.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        Throwable error;
        failure:
        {
            if (label != 0) {
                // Only labels 0 and 1 are valid; any other value throws IllegalStateException,
                // which the error map does not catch.
                if (label != 1) {
                    throw new IllegalStateException(
                            AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                try {
                    // Rethrows the failure carried by the resumed result.
                    kotlin.ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    error = e;
                    break failure;
                }
            } else {
                // On a first call the frame's result is still null, which throwOnFailure accepts.
                kotlin.ResultKt.throwOnFailure(result);
                LogFacade.INSTANCE.d(tag, kotlin.jvm.internal.Intrinsics.stringPlus("bf987", args));
                try {
                    Map<?, ?> extra = (Map<?, ?>) (args == null ? null : args.get(AppUtils.unscramble("etx")));
                    // Set before getToken, so a suspension resumes into the label 1 branch.
                    frame.label = 1;
                    result = api.getToken();
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    error = e;
                    break failure;
                }
            }
            try {
                // A null result throws at r.code and a non-ApiResult throws at the cast; both go
                // to the 20001 map.
                ApiResult r = (ApiResult) result;
                return kotlin.collections.MapsKt.mapOf(
                        new kotlin.Pair<>(AppUtils.unscramble("code"), r.code == 200 ? 1 : r.code),
                        new kotlin.Pair<>(AppUtils.unscramble("ttmpmisae"), System.currentTimeMillis()),
                        new kotlin.Pair<>(AppUtils.unscramble("mgs"), r.message),
                        new kotlin.Pair<>(AppUtils.unscramble("data"), r.data)
                );
            } catch (Exception e) {
                error = e;
            }
        }
        return kotlin.collections.MapsKt.mapOf(
                new kotlin.Pair<>(AppUtils.unscramble("code"), 20001),
                new kotlin.Pair<>(AppUtils.unscramble("ttmpmisae"), System.currentTimeMillis()),
                new kotlin.Pair<>(AppUtils.unscramble("mgs"), error.getMessage()),
                new kotlin.Pair<>(AppUtils.unscramble("data"), kotlin.collections.MapsKt.emptyMap())
        );
    }
}
