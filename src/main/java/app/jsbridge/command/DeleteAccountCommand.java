/*
 * Relays a bridge command: execute logs the incoming map, passes it with the command name to the
 * CommandInvoker, and converts the resulting ApiResult into a JsResponseBody. When the invoker
 * suspends, the local continuation saves label 1, and invokeSuspend later calls execute again to
 * pick up the stored result and finish the conversion.
 */
package app.jsbridge.command;

import com.normetra.lib.js_bridge.model.JsResponseBody;

import app.command.CommandInvoker;
import app.json4.ResponseUtil;
import app.logging3.AppLogger;
import app.util3.AppUtils;

import collections.MapAppender;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import model3.ApiResult;

import script.JsCommand;

import java.util.Map;

public final class DeleteAccountCommand implements JsCommand {
    public static final String NAME = "deleteAccount";
    public static final Companion Companion = new Companion();

    /**
     * Injected invoker that runs the named command; execute's only suspension point is its invoke
     * call.
     */
    private final CommandInvoker invoke;

    public DeleteAccountCommand(CommandInvoker invoke) {
        this.invoke = invoke;
    }

    @Override
    public String name() {
        return AppUtils.unscramble("deueottccnlAe");
    }

    @Override
    public Object execute(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        // Holds the state of this suspending call across its single suspension point
        final class jsCommand$deleteAccount$1 extends ContinuationImpl {
            public int label;
            public Object result;

            public jsCommand$deleteAccount$1(Continuation completion) {
                super(completion);
            }

            @Override
            public Object invokeSuspend(Object result) {
                this.result = result;
                // Flagging the sign bit tells the re-entered execute this object is a resume, not
                // a new caller continuation.
                label |= Integer.MIN_VALUE;
                return DeleteAccountCommand.this.execute(null, this);
            }
        }
        jsCommand$deleteAccount$1 jsCommand$deleteAccount$1;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if ((((Continuation) continuation) instanceof jsCommand$deleteAccount$1) && ((jsCommand$deleteAccount$1 = (jsCommand$deleteAccount$1) ((Continuation) continuation)).label & Integer.MIN_VALUE) != 0) {
            // Overflowing add removes the flag: label 0x80000001 plus MIN_VALUE is 1.
            jsCommand$deleteAccount$1.label += Integer.MIN_VALUE;
        } else {
            jsCommand$deleteAccount$1 = new jsCommand$deleteAccount$1(continuation);
        }
        Object obj = jsCommand$deleteAccount$1.result;
        int i = jsCommand$deleteAccount$1.label;
        // 0 starts the call, 1 finishes it after a resume; any other label throws.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            AppLogger.logParams("dedd202", map, MapAppender.INSTANCE, "3d741c3ff8");
            CommandInvoker commandInvoker = this.invoke;
            String commandName = AppUtils.unscramble("deueottccnlAe");
            // Recorded before invoke so resumption takes the label 1 path, where the null map
            // passed by invokeSuspend is never read.
            jsCommand$deleteAccount$1.label = 1;
            obj = commandInvoker.invoke(commandName, map, jsCommand$deleteAccount$1);
            // The suspend marker is returned up unchanged; the real value arrives later in result.
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        ApiResult apiResult = (ApiResult) obj;
        // Only data goes into a success response; a failure also carries code and message.
        if (apiResult.isSuccess()) {
            return ResponseUtil.success(apiResult.data, null);
        } else {
            return ResponseUtil.create(apiResult.data, apiResult.code, apiResult.message);
        }
    }

    public static final class Companion {
    }
}
