/*
 * Turns a bridge argument map into a RequestInfo, sends it through the shared SessionProvider and
 * converts the ApiResult into a map of code, timestamp, message and data. handle is a hand-built
 * coroutine state machine. The first pass reads and checks the arguments and calls the service. If
 * the service returns the suspended marker, handle is entered again later through the local
 * continuation's invokeSuspend, carrying the stored result. A missing numeric argument and any
 * exception caught inside handle both produce code 20001 with an empty data map.
 */
package app.bridge6;

import com.normetra.lib.js_bridge.biz.model.BaseCommandResponse;

import app.anchor.util.AnchorConfigHelper;
import app.logging3.SessionProvider;
import app.util3.AppUtils;
import app.game.loader.LogFacade;

import java.util.Map;

import model3.ApiResult;
import model3.RequestInfo;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Passes a request built from a required numeric value and optional string arguments to the service.
 */
public final class DetailRequestCommand implements BridgeCommand {

    /**
     * Service that performs the request; it is set once in the constructor.
     */
    public final SessionProvider service;

    /**
     * Simple class name, used as the log tag when the arguments are logged on a first pass.
     */
    public final String tag = DetailRequestCommand.class.getSimpleName();

    public DetailRequestCommand(SessionProvider service) {
        this.service = service;

    }

    @Override
    public String name() {
        // The command name is whatever AppUtils.unscramble returns for this fixed literal.
        return AppUtils.unscramble("svtraeaBN");
    }

    @Override
    public Object handle(Map<?, ?> args, Continuation<? super Map<?, ?>> continuation) {
        // Resumable frame: label 0 starts the call, label 1 resumes after the service suspended
        final class HandleContinuation extends ContinuationImpl {
            public int label;
            public Object result;

            public HandleContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Stores the service's outcome and sets the sign bit of label, so the re-entered
                // handle treats this frame as a resumption instead of wrapping it again.
                this.result = result;
                label |= Integer.MIN_VALUE;
                // args is null on re-entry because the arguments were already used before the
                // method suspended.
                return DetailRequestCommand.this.handle(null, this);
            }
        }
        HandleContinuation frame;
        resume:
        {
            // A HandleContinuation with the sign bit set is a resumption: the bit is cleared,
            // leaving label 1, and the frame is reused. Any other continuation, including a frame
            // without the bit, is wrapped in a new frame whose label starts at 0.
            if (continuation instanceof HandleContinuation) {
                frame = (HandleContinuation) continuation;
                if ((frame.label & Integer.MIN_VALUE) != 0) {
                    frame.label -= Integer.MIN_VALUE;
                    break resume;
                }
            }
            frame = new HandleContinuation(continuation);
        }
        Object outcome = frame.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Throwable error;
        attempt:
        {
            // Label 1 means the service has already answered, so only the stored outcome is
            // checked and control falls through to build the response. Any label other than 0 or 1
            // throws.
            if (frame.label != 0) {
                if (frame.label != 1) {
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                try {
                    // A failed Result from the service is rethrown here and becomes the 20001
                    // error map instead of escaping.
                    ResultKt.throwOnFailure(outcome);
                } catch (Exception err) {
                    error = err;
                    break attempt;
                }
            } else {
                // On a new frame the result is still null, so this check does not throw.
                ResultKt.throwOnFailure(outcome);
                LogFacade.INSTANCE.d(tag, kotlin.jvm.internal.Intrinsics.stringPlus("bf987", args));
                try {
                    Object paramsObj = args != null ? args.get(AppUtils.unscramble("etx")) : null;
                    // If this key holds something other than a Map, the cast throws and the catch
                    // below returns the error map. If the key is absent, null is passed on as
                    // params.
                    Map params = (Map) paramsObj;
                    Object valueObj = args != null ? args.get(AppUtils.unscramble("vlbesii")) : null;
                    // Only a Long is accepted; anything else counts as missing (-1)
                    Long value = valueObj instanceof Long ? (Long) valueObj : null;
                    // A Long of 7 gives code 7. A Long outside the int range is truncated, so
                    // 4294967297 becomes 1. A supplied -1 cannot be told apart from a missing
                    // value.
                    int code = value != null ? value.intValue() : -1;
                    Object uidObj = args != null ? args.get(AppUtils.unscramble("brCauoordgknlco")) : null;
                    String uid = (String) uidObj;
                    // The three string arguments are optional: null is replaced by the unscrambled
                    // empty literal. A value that is not a String fails the cast and ends in the
                    // error map.
                    if (uid == null) {
                        uid = AppUtils.unscramble("");
                    }
                    Object urlObj = args != null ? args.get(AppUtils.unscramble("tilet")) : null;
                    String url = (String) urlObj;
                    if (url == null) {
                        url = AppUtils.unscramble("");
                    }
                    Object headerObj = args != null ? args.get(AppUtils.unscramble("tCilelorto")) : null;
                    String header = (String) headerObj;
                    if (header == null) {
                        header = AppUtils.unscramble("");
                    }
                    // The numeric value is the only required argument. Without it the method
                    // returns code 20001, with a message that AnchorConfigHelper.quoteTag builds
                    // from that key, and the service is never called.
                    if (code == -1) {
                        return MapsKt.mapOf(
                                new Pair<>(AppUtils.unscramble("code"), new Integer(20001)),
                                new Pair<>(AppUtils.unscramble("ttmpmisae"), new Long(System.currentTimeMillis())),
                                new Pair<>(AppUtils.unscramble("mgs"),
                                        AnchorConfigHelper.quoteTag(AppUtils.unscramble("vlbesii"))),
                                new Pair<>(AppUtils.unscramble("data"), kotlin.collections.MapsKt.emptyMap()));
                    }

                    RequestInfo detail = new RequestInfo(uid, params, code, url, header);

                    // label is set before the call, so that a resumed pass goes straight to
                    // building the response.
                    frame.label = 1;
                    outcome = service.sendRequest(detail);
                    // The suspended marker is passed up unchanged, and the frame keeps label 1 for
                    // the resumption.
                    if (outcome == suspended) {
                        return suspended;
                    }
                } catch (Exception err) {
                    error = err;
                    break attempt;
                }
            }
            try {
                // Both the direct path and the resumed path arrive here with the service's value
                // in outcome. A value that is not an ApiResult fails the cast and ends in the
                // error map.
                ApiResult apiResult = (ApiResult) outcome;

                Pair[] pairArr = new Pair[4];
                String codeKey = AppUtils.unscramble("code");
                // Status 200 is reported as 1 and every other status passes through unchanged, so
                // 200 becomes 1 while 404 stays 404.
                int resultCode = apiResult.code == 200 ? 1 : apiResult.code;
                Integer codeValue = new Integer(resultCode);
                Pair pair1 = new Pair(codeKey, codeValue);
                pairArr[0] = pair1;

                String timeKey = AppUtils.unscramble("ttmpmisae");
                Long timeValue = new Long(System.currentTimeMillis());
                Pair pair2 = new Pair(timeKey, timeValue);
                pairArr[1] = pair2;

                String msgKey = AppUtils.unscramble("mgs");
                String msgValue = apiResult.message;
                Pair pair3 = new Pair(msgKey, msgValue);
                pairArr[2] = pair3;

                String dataKey = AppUtils.unscramble("data");
                BaseCommandResponse dataValue = apiResult.data;
                Pair pair4 = new Pair(dataKey, dataValue);
                pairArr[3] = pair4;

                return MapsKt.mapOf(pairArr);
            } catch (Exception err) {
                error = err;
            }
        }
        // This is reached only through break attempt or the catch above, so error is always set.
        // The message is the exception's own message, which can be null.
        return MapsKt.mapOf(
                new Pair<>(AppUtils.unscramble("code"), new Integer(20001)),
                new Pair<>(AppUtils.unscramble("ttmpmisae"), new Long(System.currentTimeMillis())),
                new Pair<>(AppUtils.unscramble("mgs"), error.getMessage()),
                new Pair<>(AppUtils.unscramble("data"), kotlin.collections.MapsKt.emptyMap()));
    }

}
