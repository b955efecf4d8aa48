/*
 * Serves a bridge command through a hand-written suspending method: handle runs as a small state
 * machine whose frame keeps the resume label and result across one suspension. On a first call it
 * logs the args and calls api.getDeviceInfo(); if that call suspends, handle returns the
 * suspension marker. On resumption, invokeSuspend re-enters handle with the same frame. The
 * ApiResult is turned into a map of code (200 becomes 1), time, message and data. An exception on
 * either path gives code 20001 with the exception message and empty data.
 */
package app.bridge6;

import app.game.loader.LogFacade;
import app.logging3.SessionProvider;
import app.util3.AppUtils;
import model3.ApiResult;

import java.util.Map;


/**
 * Calls the session provider and wraps its response for the game.
 */
public final class RequestHandler implements BridgeCommand {

    public final SessionProvider api;
    public final String tag;

    public RequestHandler(SessionProvider api) {
        this.api = api;
        this.tag = RequestHandler.class.getSimpleName();
    }

    @Override
    public String name() {
        return AppUtils.unscramble("cWsoeble");
    }

    @Override
    public Object handle(Map<?, ?> args, kotlin.coroutines.Continuation<? super Map<?, ?>> continuation) {
        // Frame of this suspending call; the high bit of label marks a resumed call.
        final class HandleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            /**
             * 0 before the call and 1 once the call has started; invokeSuspend sets the sign bit
             * to mark a resumption.
             */
            public int label;
            /**
             * Holds the value given to invokeSuspend, which handle reads when it re-enters.
             */
            public Object result;

            public HandleContinuation(kotlin.coroutines.Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= Integer.MIN_VALUE;
                // Re-entry passes null args; only the label 0 branch reads args, and a resumption
                // skips that branch.
                return RequestHandler.this.handle(null, this);
            }
        }
        HandleContinuation frame;
        reuse:
        {
            // A frame is reused only if it is this handler's own frame type and carries the resume
            // bit. Otherwise a new frame wraps the caller's continuation, so every first call
            // starts at label 0.
            if ((Object) continuation instanceof HandleContinuation) {
                frame = (HandleContinuation) (Object) continuation;
                int label = frame.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    // Clearing the bit restores the plain label: for example 1 | MIN_VALUE minus
                    // MIN_VALUE gives 1.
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
            // Any label other than 0 or 1 throws IllegalStateException instead of returning the
            // error map.
            if (label != 0) {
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
                // On a first call the frame's result is still null, which throwOnFailure lets
                // through.
                kotlin.ResultKt.throwOnFailure(result);
                LogFacade.INSTANCE.d(tag, kotlin.jvm.internal.Intrinsics.stringPlus("bf987", args));
                try {
                    Map<?, ?> payload = (Map<?, ?>) (args == null ? null : args.get(AppUtils.unscramble("etx")));
                    // The label is set before the call, so a resumption after suspension takes the
                    // label 1 branch.
                    frame.label = 1;
                    result = api.getDeviceInfo();
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    error = e;
                    break failure;
                }
            }
            try {
                // A result of another type fails the cast, and a null result fails at
                // response.code; both end in the 20001 map.
                ApiResult response = (ApiResult) result;
                return kotlin.collections.MapsKt.mapOf(
                        new kotlin.Pair<>(AppUtils.unscramble("code"), response.code == 200 ? 1 : response.code),
                        new kotlin.Pair<>(AppUtils.unscramble("ttmpmisae"), System.currentTimeMillis()),
                        new kotlin.Pair<>(AppUtils.unscramble("mgs"), response.message),
                        new kotlin.Pair<>(AppUtils.unscramble("data"), response.data)
                );
            } catch (Exception e) {
                error = e;
            }
        }
        // Reached from either the failure label or the mapping catch, with error set in both
        // cases.
        return kotlin.collections.MapsKt.mapOf(
                new kotlin.Pair<>(AppUtils.unscramble("code"), 20001),
                new kotlin.Pair<>(AppUtils.unscramble("ttmpmisae"), System.currentTimeMillis()),
                new kotlin.Pair<>(AppUtils.unscramble("mgs"), error.getMessage()),
                new kotlin.Pair<>(AppUtils.unscramble("data"), kotlin.collections.MapsKt.emptyMap())
        );
    }
}
