/*
 * Answers a bridge call by passing a request string and an optional extension map from the
 * incoming map to CommandInvoker.invoke, which may suspend, and turns its ApiResult into a
 * four-entry reply map holding a code, a timestamp, a message and a data entry. handle works as a
 * resumable state machine. On first entry it checks the input and calls the invoker. If the
 * invoker suspends, HandleContinuation later re-enters handle with the outcome, and execution
 * continues at the reply-building step. Any exception from the invoker or from reading its result
 * becomes a 20001 reply carrying the exception message.
 */
package bridge;

import com.normetra.lib.js_bridge.biz.model.BaseCommandResponse;

import app.command.CommandInvoker;

import java.util.Map;

import app.util3.Logger2;

import errors.ParamErrors;

import model3.ApiResult;

import strings.Decoder;

/**
 * Bridge handler that forwards a request to the CommandInvoker and returns its result.
 */
public final class CommandHandler implements BridgeHandler {
    /**
     * Does the work behind each call; handle passes it the frame so that the invoker can resume
     * this handler later.
     */
    public final CommandInvoker executor;
    /**
     * Log tag; the simple class name, fixed at construction.
     */
    public final String tag;

    public CommandHandler(CommandInvoker executor) {
        this.executor = executor;
        tag = CommandHandler.class.getSimpleName();
    }

    @Override
    public final String name() {
        // Returns the name reported through BridgeHandler.name(), produced by Decoder.decode from
        // a constant.
        return Decoder.decode("orUlenp");
    }

    @Override
    public final Object handle(Map<?, ?> map, kotlin.coroutines.Continuation<? super Map<?, ?>> continuation) {
        // suspension state of this call
        final class HandleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            /**
             * Holds 0 before the invoker is called and 1 while waiting for its result; the top bit
             * marks a re-entry from invokeSuspend.
             */
            public int label;
            public Object result;

            public HandleContinuation(kotlin.coroutines.Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Stores the invoker's outcome and sets the top bit, so the check at the start of
                // handle reuses this frame instead of wrapping it again. map is passed as null
                // because the resumed path never reads it.
                this.result = result;
                label |= 0x80000000;
                return CommandHandler.this.handle(null, this);
            }
        }
        HandleContinuation frame;
        resume: {
            // A frame is reused only if it is this handler's own and carries the re-entry bit,
            // which is then cleared so the label reads 0 or 1 again. Any other continuation,
            // including the caller's, gets a fresh frame wrapping it.
            if ((Object) continuation instanceof HandleContinuation) {
                frame = (HandleContinuation) (Object) continuation;
                int label = frame.label;
                if ((label & 0x80000000) != 0) {
                    frame.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            frame = new HandleContinuation(continuation);
        }
        Object result = frame.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        Throwable e;
        failed: {
            // Any label other than 0 or 1 is a state this method never sets, so it fails fast.
            if (label != 0) {
                if (label != 1) {
                    String s = Decoder.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e");
                    throw new IllegalStateException(s);
                }
                try {
                    // On resumption, a failed outcome from the invoker is rethrown here and turned
                    // into the 20001 reply below.
                    kotlin.ResultKt.throwOnFailure(result);
                } catch (Exception e1) {
                    e = e1;
                    break failed;
                }
            } else {
                kotlin.ResultKt.throwOnFailure(result);
                Logger2 logger = Logger2.INSTANCE;
                // Logs the raw incoming map. map can be null, in which case both lookups below
                // yield null.
                String message = kotlin.jvm.internal.Intrinsics.stringPlus("bf987", map);
                logger.d(this.tag, message);
                try {
                    Object o = null;
                    String url = (String) (map != null ? map.get(Decoder.decode("ulr")) : null);
                    // A missing request string is treated like an empty one, so both lead to the
                    // missing-parameter reply without calling the invoker.
                    if (url == null) {
                        url = Decoder.decode("");
                    }
                    // The extension entry is cast unchecked. A non-Map value throws
                    // ClassCastException, which the catch turns into a 20001 reply.
                    Map ext = (Map) (map != null ? map.get(Decoder.decode("etx")) : o);
                    if (url.length() == 0) {
                        kotlin.Pair[] pairs = new kotlin.Pair[4];
                        String codeKey = Decoder.decode("code");
                        Integer integer = new Integer(20001);
                        pairs[0] = new kotlin.Pair<>(codeKey, integer);
                        String timeKey = Decoder.decode("ttmpmisae");
                        long currentTimeMillis = System.currentTimeMillis();
                        Long l = new Long(currentTimeMillis);
                        pairs[1] = new kotlin.Pair<>(timeKey, l);
                        String messageKey = Decoder.decode("mgs");
                        String messageValue = ParamErrors.missing(Decoder.decode("ulr"));
                        pairs[2] = new kotlin.Pair<>(messageKey, messageValue);
                        String dataKey = Decoder.decode("data");
                        java.util.Map empty = kotlin.collections.MapsKt.emptyMap();
                        pairs[3] = new kotlin.Pair<>(dataKey, empty);
                        return kotlin.collections.MapsKt.mapOf(pairs);
                    }
                    CommandInvoker commandExecutor = executor;
                    // The label must be set before invoking, so that a later resumption of the
                    // frame jumps straight to building the reply.
                    frame.label = 1;
                    result = commandExecutor.invoke(url, ext, frame);
                    // When the invoker suspends, the marker is passed up; the reply is produced
                    // later, when invokeSuspend calls handle again.
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception e1) {
                    e = e1;
                    break failed;
                }
            }
            // Reached either directly, when the invoker returned without suspending, or after
            // resumption with label 1. A result that is not an ApiResult throws here and becomes a
            // 20001 reply.
            try {
                ApiResult commandResult = (ApiResult) result;
                kotlin.Pair[] pairs = new kotlin.Pair[4];
                String codeKey = Decoder.decode("code");
                // For example, a result code of 404 is sent as 404, while 200 becomes 1.
                int code = commandResult.code;
                // HTTP 200 is reported to the page as 1
                int i = code == 200 ? 1 : code;
                Integer integer = new Integer(i);
                pairs[0] = new kotlin.Pair<>(codeKey, integer);
                String timeKey = Decoder.decode("ttmpmisae");
                long currentTimeMillis = System.currentTimeMillis();
                Long l = new Long(currentTimeMillis);
                pairs[1] = new kotlin.Pair<>(timeKey, l);
                String messageKey = Decoder.decode("mgs");
                String resultMessage = commandResult.message;
                pairs[2] = new kotlin.Pair<>(messageKey, resultMessage);
                String dataKey = Decoder.decode("data");
                // The data entry holds the BaseCommandResponse object itself, not a map.
                BaseCommandResponse response = commandResult.data;
                pairs[3] = new kotlin.Pair<>(dataKey, response);
                return kotlin.collections.MapsKt.mapOf(pairs);
            } catch (Exception e1) {
                e = e1;
            }
        }
        // Shared failure reply: code 20001, the exception's message (which may be null) and an
        // empty data map.
        kotlin.Pair[] pairs = new kotlin.Pair[4];
        String codeKey = Decoder.decode("code");
        Integer integer = new Integer(20001);
        pairs[0] = new kotlin.Pair<>(codeKey, integer);
        String timeKey = Decoder.decode("ttmpmisae");
        long currentTimeMillis = System.currentTimeMillis();
        Long l = new Long(currentTimeMillis);
        pairs[1] = new kotlin.Pair<>(timeKey, l);
        String messageKey = Decoder.decode("mgs");
        String message = e.getMessage();
        pairs[2] = new kotlin.Pair<>(messageKey, message);
        String dataKey = Decoder.decode("data");
        java.util.Map empty = kotlin.collections.MapsKt.emptyMap();
        pairs[3] = new kotlin.Pair<>(dataKey, empty);
        return kotlin.collections.MapsKt.mapOf(pairs);
    }
}
