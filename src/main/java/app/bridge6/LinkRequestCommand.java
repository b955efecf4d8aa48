/*
 * Checks four required string arguments from the bridge map, builds a CallRequest from text, link
 * and the optional params map, and sends it through the shared SessionProvider. The checks run in
 * a fixed order, and the first one that fails ends the call. It returns code 20001 with a message
 * built by AnchorConfigHelper.quoteTag from that argument's key, and the service is never reached.
 * handle is a hand-written suspend state machine: label 0 does the checks and the call. A
 * suspension re-enters handle with label 1, and there only the stored outcome is inspected before
 * the ApiResult is turned into a code, timestamp, message and data map.
 */
package app.bridge6;

import com.normetra.lib.js_bridge.biz.model.BaseCommandResponse;

import app.anchor.util.AnchorConfigHelper;
import app.logging3.SessionProvider;
import app.util3.AppUtils;
import app.game.loader.LogFacade;

import java.util.Map;

import model3.ApiResult;
import model3.CallRequest;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Checks the required arguments and passes a request with the link to the service.
 */
public final class LinkRequestCommand implements BridgeCommand {
    /**
     * Service that receives the built CallRequest; it is set once by the constructor.
     */
    public final SessionProvider service;
    /**
     * Log tag for the argument dump written on each first pass.
     */
    public final String tag = LinkRequestCommand.class.getSimpleName();

    public LinkRequestCommand(SessionProvider service) {
        this.service = service;
    }

    @Override
    public String name() {
        // The command name is the result of AppUtils.unscramble on this fixed literal.
        return AppUtils.unscramble("shrea");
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
                // The result is kept on the frame and the high bit of label marks the frame as
                // resumed. handle is then called again with null args, because the arguments were
                // consumed before the method suspended.
                this.result = result;
                label |= Integer.MIN_VALUE;
                return LinkRequestCommand.this.handle(null, this);
            }
        }
        HandleContinuation frame;
        resume:
        {
            // Only a HandleContinuation whose high bit is set is reused: the bit is cleared and
            // label returns to 1. Every other continuation gets a new frame with label 0 that
            // wraps it as its completion.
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
            // A resumed frame skips all the argument checks. A label that is neither 0 nor 1 is an
            // impossible state and throws IllegalStateException.
            if (frame.label != 0) {
                if (frame.label != 1) {
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                try {
                    // If the stored result is a failure, its exception is caught here and reported
                    // through the 20001 error map.
                    ResultKt.throwOnFailure(outcome);
                } catch (Exception err) {
                    error = err;
                    break attempt;
                }
            } else {
                // A new frame has a null result, so this check passes on the first pass.
                ResultKt.throwOnFailure(outcome);
                // Logs the full argument map, after a fixed prefix, under the class tag.
                LogFacade.INSTANCE.d(tag, kotlin.jvm.internal.Intrinsics.stringPlus("bf987", args));
                try {
                    Object paramsObj = args != null ? args.get(AppUtils.unscramble("etx")) : null;
                    // A value of the wrong type under this key throws on the cast, and the catch
                    // turns it into the error map. An absent key leaves params null.
                    Map params = (Map) paramsObj;
                    Object textObj = args != null ? args.get(AppUtils.unscramble("tilet")) : null;
                    String text = (String) textObj;
                    // A null text is replaced by the unscrambled empty literal before the length
                    // check. A value that is not a String fails the cast and goes to the error
                    // map.
                    if (text == null) {
                        text = AppUtils.unscramble("");
                    }
                    // Each check that fails returns at once. If text is present and detail is
                    // empty, the message is built from the detail key, and importance and link are
                    // never read.
                    if (text.length() == 0) {
                        return MapsKt.mapOf
                                (new Pair<>(AppUtils.unscramble("code"), new Integer(20001)),
                                 new Pair<>(AppUtils.unscramble("ttmpmisae"), new Long(System.currentTimeMillis())),
                                 new Pair<>(AppUtils.unscramble("mgs"),
                                         AnchorConfigHelper.quoteTag(AppUtils.unscramble("tilet"))),
                                 new Pair<>(AppUtils.unscramble("data"), kotlin.collections.MapsKt.emptyMap()));
                    }

                    // Second required argument; it is checked the same way as text.
                    Object detailObj = args != null ? args.get(AppUtils.unscramble("cnetnto")) : null;
                    String detail = (String) detailObj;
                    if (detail == null) {
                        detail = AppUtils.unscramble("");
                    }
                    if (detail.length() == 0) {
                        return MapsKt.mapOf(
                                new Pair<>(AppUtils.unscramble("code"), new Integer(20001)),
                                new Pair<>(AppUtils.unscramble("ttmpmisae"), new Long(System.currentTimeMillis())),
                                new Pair<>(AppUtils.unscramble("mgs"),
                                        AnchorConfigHelper.quoteTag(AppUtils.unscramble("cnetnto"))),
                                new Pair<>(AppUtils.unscramble("data"), kotlin.collections.MapsKt.emptyMap()));
                    }

                    // Third required argument; it must be non-empty before the link is looked at.
                    Object importanceObj = args != null ? args.get(AppUtils.unscramble("ilmUrg")) : null;
                    String importance = (String) importanceObj;
                    if (importance == null) {
                        importance = AppUtils.unscramble("");
                    }
                    if (importance.length() == 0) {
                        return MapsKt.mapOf(
                                new Pair<>(AppUtils.unscramble("code"), new Integer(20001)),
                                new Pair<>(AppUtils.unscramble("ttmpmisae"), new Long(System.currentTimeMillis())),
                                new Pair<>(AppUtils.unscramble("mgs"),
                                        AnchorConfigHelper.quoteTag(AppUtils.unscramble("ilmUrg"))),
                                new Pair<>(AppUtils.unscramble("data"), kotlin.collections.MapsKt.emptyMap()));
                    }

                    // Last required argument; an empty link is rejected with its own key as the
                    // message.
                    Object linkObj = args != null ? args.get(AppUtils.unscramble("link")) : null;
                    String link = (String) linkObj;
                    if (link == null) {
                        link = AppUtils.unscramble("");
                    }
                    if (link.length() == 0) {
                        return MapsKt.mapOf(
                                new Pair<>(AppUtils.unscramble("code"), new Integer(20001)),
                                new Pair<>(AppUtils.unscramble("ttmpmisae"), new Long(System.currentTimeMillis())),
                                new Pair<>(AppUtils.unscramble("mgs"),
                                        AnchorConfigHelper.quoteTag(AppUtils.unscramble("link"))),
                                new Pair<>(AppUtils.unscramble("data"), kotlin.collections.MapsKt.emptyMap()));
                    }

                    // The request is built from text, link and params. By this point all four
                    // required strings have passed their checks.
                    CallRequest shareCall = new CallRequest(text, link, params);
                    // label is set to 1 before the service call, so that a resumption skips
                    // straight past the checks.
                    frame.label = 1;
                    outcome = service.sendCall(shareCall);
                    // When the service suspends, the marker is returned unchanged to the caller of
                    // handle.
                    if (outcome == suspended) {
                        return suspended;
                    }
                } catch (Exception err) {
                    error = err;
                    break attempt;
                }
            }
            try {
                // A result of the wrong type throws ClassCastException, and the catch below turns
                // it into the error map.
                ApiResult apiResult = (ApiResult) outcome;
                Pair[] pairArr = new Pair[4];
                String codeKey = AppUtils.unscramble("code");
                // 200 maps to 1 and other statuses are kept, so 200 gives 1 and 500 gives 500.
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

                // Kotlin's mapOf keeps the pairs in the order given: code, timestamp, message,
                // data.
                return MapsKt.mapOf(pairArr);
            } catch (Exception err) {
                error = err;
            }
        }
        // Every path that breaks out of attempt has stored an exception in error first, so
        // getMessage is always called on a real exception, though its message may be null.
        return MapsKt.mapOf(
                new Pair<>(AppUtils.unscramble("code"), new Integer(20001)),
                new Pair<>(AppUtils.unscramble("ttmpmisae"), new Long(System.currentTimeMillis())),
                new Pair<>(AppUtils.unscramble("mgs"), error.getMessage()),
                new Pair<>(AppUtils.unscramble("data"), kotlin.collections.MapsKt.emptyMap()));
    }
}
