/*
 * Reads a required type string and an optional params map from the bridge arguments, wraps them in
 * a ScratchBuffer and sends it through the shared SessionProvider's handleBody, passing its own
 * frame. The ApiResult it gets back is turned into a map of code, timestamp, message and data, and
 * status 200 is reported as 1. handle is a hand-built suspend state machine: label 0 checks the
 * arguments and calls the service, and label 1 resumes with the service's stored result. An empty
 * type and any exception caught inside handle both return code 20001 with an empty data map.
 */
package app.bridge6;

import com.normetra.lib.js_bridge.biz.model.BaseCommandResponse;

import app.anchor.util.AnchorConfigHelper;
import app.logging3.SessionProvider;
import app.util3.AppUtils;
import app.game.loader.LogFacade;

import java.util.Map;

import model3.ApiResult;
import model3.ScratchBuffer;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Passes a typed request payload to the service.
 */
public final class TypedRequestCommand implements BridgeCommand {
    /**
     * Service whose handleBody does the work; it is set once by the constructor.
     */
    public final SessionProvider service;
    /**
     * Tag used when logging the incoming arguments.
     */
    public final String tag = TypedRequestCommand.class.getSimpleName();

    public TypedRequestCommand(SessionProvider service) {
        this.service = service;

    }

    @Override
    public String name() {
        // The command name comes from AppUtils.unscramble applied to a fixed literal.
        return AppUtils.unscramble("udeIlgapamo");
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
                // Keeps the service's result and sets the high bit of label so that the re-entry
                // below reuses this frame. args is null on that re-entry because the arguments
                // were consumed before the method suspended.
                this.result = result;
                label |= Integer.MIN_VALUE;
                return TypedRequestCommand.this.handle(null, this);
            }
        }
        HandleContinuation frame;
        resume:
        {
            // A frame is reused only when its high bit is set. Clearing the bit restores label 1,
            // and any other continuation is wrapped in a new frame starting at label 0.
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
            // On resumption the arguments are not read again. Labels other than 0 and 1 throw.
            if (frame.label != 0) {
                if (frame.label != 1) {
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                try {
                    // A failure result delivered by the service is rethrown here and becomes the
                    // 20001 error map.
                    ResultKt.throwOnFailure(outcome);
                } catch (Exception err) {
                    error = err;
                    break attempt;
                }
            } else {
                // The result of a new frame is null, so nothing is thrown here.
                ResultKt.throwOnFailure(outcome);
                LogFacade.INSTANCE.d(tag, kotlin.jvm.internal.Intrinsics.stringPlus("bf987", args));
                try {
                    Object typeObj = args != null ? args.get(AppUtils.unscramble("type")) : null;
                    // A value that is not a String fails this cast, and the catch returns the
                    // error map. A null value is replaced by the unscrambled empty literal.
                    String type = (String) typeObj;
                    if (type == null) {
                        type = AppUtils.unscramble("");
                    }
                    Object paramsObj = args != null ? args.get(AppUtils.unscramble("etx")) : null;
                    // params is read before type is checked, so a value that is not a Map under
                    // this key throws even when type is also missing.
                    Map params = (Map) paramsObj;
                    // When type is empty, the method returns 20001 with a message that
                    // AnchorConfigHelper.quoteTag builds from the type key, and the service is not
                    // called.
                    if (type.length() == 0) {
                        return MapsKt.mapOf(
                                new Pair<>(AppUtils.unscramble("code"), new Integer(20001)),
                                new Pair<>(AppUtils.unscramble("ttmpmisae"), new Long(System.currentTimeMillis())),
                                new Pair<>(AppUtils.unscramble("mgs"),
                                        AnchorConfigHelper.quoteTag(AppUtils.unscramble("type"))),
                                new Pair<>(AppUtils.unscramble("data"), kotlin.collections.MapsKt.emptyMap()));
                    }

                    ScratchBuffer request = new ScratchBuffer(type, params);

                    frame.label = 1;
                    // The frame is passed, so the service can resume this method through
                    // invokeSuspend when it finishes later.
                    outcome = service.handleBody(request, frame);
                    // The suspended marker is returned as is, and the frame keeps label 1 for the
                    // resumption.
                    if (outcome == suspended) {
                        return suspended;
                    }
                } catch (Exception err) {
                    error = err;
                    break attempt;
                }
            }
            try {
                // Both the direct path and the resumed path put the service's value in outcome. A
                // value that is not an ApiResult fails the cast and ends in the error map.
                ApiResult apiResult = (ApiResult) outcome;

                Pair[] pairArr = new Pair[4];
                String codeKey = AppUtils.unscramble("code");
                // Status 200 is reported as 1 and every other status passes through unchanged, so
                // 200 becomes 1 while 403 stays 403.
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
        // This is reached only after error has been set by one of the catches, and the message is
        // the exception's message, which may be null.
        return MapsKt.mapOf(
                new Pair<>(AppUtils.unscramble("code"), new Integer(20001)),
                new Pair<>(AppUtils.unscramble("ttmpmisae"), new Long(System.currentTimeMillis())),
                new Pair<>(AppUtils.unscramble("mgs"), error.getMessage()),
                new Pair<>(AppUtils.unscramble("data"), kotlin.collections.MapsKt.emptyMap()));

    }


}
