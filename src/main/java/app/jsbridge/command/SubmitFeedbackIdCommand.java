/*
 * Relays a bridge command: execute logs the parameter map, calls the CommandInvoker with the
 * command name, and wraps the ApiResult as a success or error JsResponseBody. If invoke suspends,
 * the local continuation keeps label and result, and invokeSuspend calls execute again to finish
 * from the stored value without repeating the log or the invoke.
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

public final class SubmitFeedbackIdCommand implements JsCommand {
    public static final String NAME = "submitFeedbackId";
    public static final Companion Companion = new Companion();

    /**
     * Runs the named command; invoke is the only call here that can suspend.
     */
    private final CommandInvoker invoke;

    public SubmitFeedbackIdCommand(CommandInvoker invoke) {
        this.invoke = invoke;
    }

    @Override
    public String name() {
        // Same literal as the command name passed to the invoker in execute.
        return AppUtils.unscramble("stbdFcmaiIdekbeu");
    }

    @Override
    public Object execute(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        // Holds the state of this suspending call across its single suspension point
        final class jsCommand$submitFeedbackId$1 extends ContinuationImpl {
            public int label;
            public Object result;

            public jsCommand$submitFeedbackId$1(Continuation completion) {
                super(completion);
            }

            @Override
            public Object invokeSuspend(Object result) {
                this.result = result;
                // The sign bit signals a resume, so execute reuses this continuation instead of
                // creating another.
                label |= Integer.MIN_VALUE;
                return SubmitFeedbackIdCommand.this.execute(null, this);
            }
        }
        jsCommand$submitFeedbackId$1 jsCommand$submitFeedbackId$1;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if ((((Continuation) continuation) instanceof jsCommand$submitFeedbackId$1) && ((jsCommand$submitFeedbackId$1 = (jsCommand$submitFeedbackId$1) ((Continuation) continuation)).label & Integer.MIN_VALUE) != 0) {
            // Adding MIN_VALUE clears the bit by overflow: 0x80000001 becomes 1.
            jsCommand$submitFeedbackId$1.label += Integer.MIN_VALUE;
        } else {
            jsCommand$submitFeedbackId$1 = new jsCommand$submitFeedbackId$1(continuation);
        }
        Object obj = jsCommand$submitFeedbackId$1.result;
        int i = jsCommand$submitFeedbackId$1.label;
        // Label 0 starts the call, label 1 finishes it after resume; other values throw.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            AppLogger.logParams("8e441329de5", map, MapAppender.INSTANCE, "811f7e4");
            CommandInvoker commandInvoker = this.invoke;
            String commandName = AppUtils.unscramble("stbdFcmaiIdekbeu");
            // Recorded before invoke so a resume goes to the label 1 branch, where the null map
            // from invokeSuspend is not read.
            jsCommand$submitFeedbackId$1.label = 1;
            obj = commandInvoker.invoke(commandName, map, jsCommand$submitFeedbackId$1);
            // A suspended invoke yields the marker, which is returned to the caller as is.
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        ApiResult apiResult = (ApiResult) obj;
        // Success carries data alone; failure carries data, code and message.
        if (apiResult.isSuccess()) {
            return ResponseUtil.success(apiResult.data, null);
        } else {
            return ResponseUtil.create(apiResult.data, apiResult.code, apiResult.message);
        }
    }

    public static final class Companion {
    }
}
