/*
 * Passes a bridge command straight through: execute logs the parameter map, asks the
 * CommandInvoker to run the command under its name, and maps the ApiResult onto a success or error
 * JsResponseBody. The local continuation stores label and result, so a suspended invoke later
 * re-enters execute through invokeSuspend to complete the mapping.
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

public final class OpenCheckoutCommand implements JsCommand {
    public static final String NAME = "openCheckout";
    public static final Companion Companion = new Companion();

    private final CommandInvoker invoke;

    public OpenCheckoutCommand(CommandInvoker invoke) {
        this.invoke = invoke;
    }

    @Override
    public String name() {
        // Produced from the same literal that execute hands to the invoker.
        return AppUtils.unscramble("ohuCtcneeopk");
    }

    @Override
    public Object execute(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        // Holds the state of this suspending call across its single suspension point
        final class jsCommand$openCheckout$1 extends ContinuationImpl {
            public int label;
            public Object result;

            public jsCommand$openCheckout$1(Continuation completion) {
                super(completion);
            }

            @Override
            public Object invokeSuspend(Object result) {
                this.result = result;
                // The sign bit distinguishes a resume from a fresh call so re-entry does not wrap
                // this object again.
                label |= Integer.MIN_VALUE;
                return OpenCheckoutCommand.this.execute(null, this);
            }
        }
        jsCommand$openCheckout$1 jsCommand$openCheckout$1;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if ((((Continuation) continuation) instanceof jsCommand$openCheckout$1) && ((jsCommand$openCheckout$1 = (jsCommand$openCheckout$1) ((Continuation) continuation)).label & Integer.MIN_VALUE) != 0) {
            // Overflow clears the flag: 0x80000001 plus MIN_VALUE is 1.
            jsCommand$openCheckout$1.label += Integer.MIN_VALUE;
        } else {
            jsCommand$openCheckout$1 = new jsCommand$openCheckout$1(continuation);
        }
        Object obj = jsCommand$openCheckout$1.result;
        int i = jsCommand$openCheckout$1.label;
        // 0 starts the command, 1 continues after the invoker resumes; other labels throw.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // Rethrows any failure the invoker resumed with, before the cast below.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            AppLogger.logParams("c859615f661", map, MapAppender.INSTANCE, "aa6b286c");
            CommandInvoker commandInvoker = this.invoke;
            String commandName = AppUtils.unscramble("ohuCtcneeopk");
            // Written before invoke so a resume takes the label 1 path, where the null map from
            // invokeSuspend is not used.
            jsCommand$openCheckout$1.label = 1;
            obj = commandInvoker.invoke(commandName, map, jsCommand$openCheckout$1);
            // The suspension marker propagates to the caller; the ApiResult comes back in result.
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        ApiResult apiResult = (ApiResult) obj;
        // Success passes data alone; failure adds code and message.
        if (apiResult.isSuccess()) {
            return ResponseUtil.success(apiResult.data, null);
        } else {
            return ResponseUtil.create(apiResult.data, apiResult.code, apiResult.message);
        }
    }

    public static final class Companion {
    }
}
