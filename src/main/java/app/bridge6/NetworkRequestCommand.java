/*
 * Bridge command that sends an event payload through a SessionProvider and turns the ApiResult
 * into a reply map. handle is a suspend function written as a state machine. Label 0 validates the
 * input and starts the request, and label 1 takes the request's result after a resume.
 * HandleContinuation carries the label and result between the two entries, and its invokeSuspend
 * re-enters handle with a null map. Each reply holds a code, a timestamp, a message and data, and
 * failures use code 20001 with the exception message.
 */
package app.bridge6;

import com.normetra.lib.js_bridge.biz.model.BaseCommandResponse;

import app.anchor.util.AnchorConfigHelper;
import app.game.loader.LogFacade;
import app.imageload.GlideOptionsFactory;
import app.logging3.SessionProvider;
import app.util3.AppUtils;

import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import model3.ApiResult;
import requests.RequestPayload;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Map;

// 网络请求命令
public final class NetworkRequestCommand implements BridgeCommand {

    public final SessionProvider client;
    public final String tag;

    public NetworkRequestCommand(SessionProvider client) {
        this.client = client;
        this.tag = NetworkRequestCommand.class.getSimpleName();
    }

    @Override
    public String name() {
        return AppUtils.unscramble("stbdFcmaiIdekbeu");
    }

    @Override
    public Object handle(Map<?, ?> map, Continuation<? super Map<?, ?>> continuation) {
        // Holds the state of this call across the suspended request
        final class HandleContinuation extends ContinuationImpl {
            /**
             * Holds 0 before the request and 1 after it was started. The sign bit marks a re-entry
             * from invokeSuspend.
             */
            public int label;
            public Object result;

            public HandleContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit tells handle that this continuation is being resumed, not
                // passed in by a new caller.
                label |= Integer.MIN_VALUE;
                // The map can be null here because the label 1 branch builds the reply only from
                // the result.
                return NetworkRequestCommand.this.handle(null, this);
            }
        }
        HandleContinuation state;
        resolveState:
        {
            // Reuse the continuation when this call is being resumed
            if ((Object) continuation instanceof HandleContinuation) {
                state = (HandleContinuation) (Object) continuation;
                int stateLabel = state.label;
                // Without the flag the continuation belongs to some other caller, so a new state
                // is wrapped around it instead of reusing it.
                if ((stateLabel & Integer.MIN_VALUE) != 0) {
                    // Subtracting MIN_VALUE clears the sign bit and restores the real label; for
                    // example, (1 | MIN_VALUE) - MIN_VALUE gives 1.
                    state.label = stateLabel - Integer.MIN_VALUE;
                    break resolveState;
                }
            }
            state = new HandleContinuation(continuation);
        }

        Object result = state.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.label;
        Throwable error;
        failure:
        {
            if (label != 0) {
                if (label != 1) {
                    // Any label other than 0 or 1 means the state machine was resumed in a state
                    // it does not have.
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                try {
                    // A failed request arrives as a failure result, and rethrowing it here routes
                    // it to the 20001 error reply.
                    ResultKt.throwOnFailure(result);
                } catch (Exception ex) {
                    error = ex;
                    break failure;
                }
            } else {
                ResultKt.throwOnFailure(result);
                LogFacade log = LogFacade.instance;
                String message = GlideOptionsFactory.concatMap("bf987", map);
                log.d(this.tag, message);

                try {
                    // A value that is present but not a Map throws ClassCastException, which the
                    // catch turns into an error reply.
                    Map params = (Map) (map != null ? map.get(AppUtils.unscramble("etx")) : null);
                    String event = (String) (map != null ? map.get(AppUtils.unscramble("faekbdcdeI")) : null);
                    if (event == null) {
                        event = AppUtils.unscramble("");
                    }

                    // A missing event name is treated as empty and yields code 20001, with a
                    // message built by quoteTag from the key.
                    if (event.length() == 0) {
                        Pair codePair = new Pair(AppUtils.unscramble("code"), new Integer(20001));
                        Pair timePair = new Pair(AppUtils.unscramble("ttmpmisae"), new Long(System.currentTimeMillis()));
                        Pair messagePair = new Pair(AppUtils.unscramble("mgs"), AnchorConfigHelper.quoteTag(AppUtils.unscramble("faekbdcdeI")));
                        Pair dataPair = new Pair(AppUtils.unscramble("data"), kotlin.collections.MapsKt.emptyMap());
                        return MapsKt.mapOf(new Pair[]{codePair, timePair, messagePair, dataPair});
                    }

                    SessionProvider client = this.client;
                    RequestPayload payload = new RequestPayload(event, params);
                    // The label is set before the call so that, if sendEvent suspends, the resume
                    // goes to the label 1 branch.
                    state.label = 1;
                    result = client.sendEvent(payload);
                    if (result == suspended) {
                        // Returning the marker suspends handle; the result arrives later through
                        // HandleContinuation.invokeSuspend.
                        return suspended;
                    }
                } catch (Exception ex) {
                    error = ex;
                    break failure;
                }
            }

            try {
                ApiResult apiResult = (ApiResult) result;
                // A code of 200 is reported as 1 and any other code passes through unchanged, so
                // 404 stays 404.
                Pair codePair = new Pair(AppUtils.unscramble("code"), new Integer(apiResult.code == 200 ? 1 : apiResult.code));
                Pair timePair = new Pair(AppUtils.unscramble("ttmpmisae"), new Long(System.currentTimeMillis()));
                Pair messagePair = new Pair(AppUtils.unscramble("mgs"), apiResult.message);
                BaseCommandResponse data = apiResult.data;
                return MapsKt.mapOf(new Pair[]{codePair, timePair, messagePair, new Pair(AppUtils.unscramble("data"), data)});
            } catch (Exception ex) {
                error = ex;
            }
        }

        // Reached from any caught exception, including a failed result after a resume or a failed
        // cast of the result.
        return MapsKt.mapOf(new Pair[]{new Pair(AppUtils.unscramble("code"), new Integer(20001)), new Pair(AppUtils.unscramble("ttmpmisae"), new Long(System.currentTimeMillis())), new Pair(AppUtils.unscramble("mgs"), error.getMessage()), new Pair(AppUtils.unscramble("data"), kotlin.collections.MapsKt.emptyMap())});
    }
}
