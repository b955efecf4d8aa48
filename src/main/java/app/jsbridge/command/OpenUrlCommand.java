/*
 * Hands a bridge command to the CommandInvoker and converts its ApiResult into a JsResponseBody,
 * after logging the incoming map. Because invoke may suspend, a local continuation holds label and
 * result, and execute runs a second time through invokeSuspend to read the stored value and build
 * the response.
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

public final class OpenUrlCommand implements JsCommand {
    public static final String NAME = "openUrl";
    public static final Companion Companion = new Companion();

    /**
     * Runs the named command; its invoke call is the only point where execute can suspend.
     */
    private final CommandInvoker invoke;

    public OpenUrlCommand(CommandInvoker invoke) {
        this.invoke = invoke;
    }

    @Override
    public String name() {
        return AppUtils.unscramble("orUlenp");
    }

    @Override
    public Object execute(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        // Holds the state of this suspending call across its single suspension point
        final class jsCommand$openUrl$1 extends ContinuationImpl {
            public int label;
            public Object result;

            public jsCommand$openUrl$1(Continuation completion) {
                super(completion);
            }

            @Override
            public Object invokeSuspend(Object result) {
                this.result = result;
                // Flags this object as resuming so the next execute call reuses it.
                label |= Integer.MIN_VALUE;
                return OpenUrlCommand.this.execute(null, this);
            }
        }
        jsCommand$openUrl$1 jsCommand$openUrl$1;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if ((((Continuation) continuation) instanceof jsCommand$openUrl$1) && ((jsCommand$openUrl$1 = (jsCommand$openUrl$1) ((Continuation) continuation)).label & Integer.MIN_VALUE) != 0) {
            // Adding MIN_VALUE drops the flag by overflow, turning 0x80000001 back into 1.
            jsCommand$openUrl$1.label += Integer.MIN_VALUE;
        } else {
            jsCommand$openUrl$1 = new jsCommand$openUrl$1(continuation);
        }
        Object obj = jsCommand$openUrl$1.result;
        int i = jsCommand$openUrl$1.label;
        // Label 0 is a fresh call; label 1 a resume with the invoker's value; others throw.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            AppLogger.logParams("67e2b5f", map, MapAppender.INSTANCE, "3b62699");
            CommandInvoker commandInvoker = this.invoke;
            String commandName = AppUtils.unscramble("orUlenp");
            // Must be set before invoke; on re-entry the map argument is null, but only the label
            // 0 branch reads it.
            jsCommand$openUrl$1.label = 1;
            obj = commandInvoker.invoke(commandName, map, jsCommand$openUrl$1);
            // If invoke suspended, its marker is returned and the work continues on resume.
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        ApiResult apiResult = (ApiResult) obj;
        // Success keeps only data; failure keeps data, code and message.
        if (apiResult.isSuccess()) {
            return ResponseUtil.success(apiResult.data, null);
        } else {
            return ResponseUtil.create(apiResult.data, apiResult.code, apiResult.message);
        }
    }

    public static final class Companion {
    }
}
