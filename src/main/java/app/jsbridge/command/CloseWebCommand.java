/*
 * Serves a web-page command by logging its parameters, handing them with the command name to the
 * shared CommandInvoker, and turning the returned ApiResult into a JsResponseBody. The local
 * continuation class keeps label and result across the invoker's one suspension, so execute runs
 * twice when it suspends: once to start the call, once through invokeSuspend to finish.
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

public final class CloseWebCommand implements JsCommand {
    public static final String NAME = "closeWeb";
    public static final Companion Companion = new Companion();

    private final CommandInvoker invoke;

    public CloseWebCommand(CommandInvoker invoke) {
        this.invoke = invoke;
    }

    @Override
    public String name() {
        // Built from the same literal that execute sends to the invoker.
        return AppUtils.unscramble("cWsoeble");
    }

    @Override
    public Object execute(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        // Holds the state of this suspending call across its single suspension point
        final class jsCommand$closeWeb$1 extends ContinuationImpl {
            public int label;
            public Object result;

            public jsCommand$closeWeb$1(Continuation completion) {
                super(completion);
            }

            @Override
            public Object invokeSuspend(Object result) {
                this.result = result;
                // The sign bit marks a resumption so re-entry reuses this object.
                label |= Integer.MIN_VALUE;
                return CloseWebCommand.this.execute(null, this);
            }
        }
        jsCommand$closeWeb$1 jsCommand$closeWeb$1;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if ((((Continuation) continuation) instanceof jsCommand$closeWeb$1) && ((jsCommand$closeWeb$1 = (jsCommand$closeWeb$1) ((Continuation) continuation)).label & Integer.MIN_VALUE) != 0) {
            // Adding MIN_VALUE clears that bit by overflow: 0x80000001 becomes 1.
            jsCommand$closeWeb$1.label += Integer.MIN_VALUE;
        } else {
            jsCommand$closeWeb$1 = new jsCommand$closeWeb$1(continuation);
        }
        Object obj = jsCommand$closeWeb$1.result;
        int i = jsCommand$closeWeb$1.label;
        // Label 0 is first entry, 1 a resume after invoke; others are invalid.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            AppLogger.logParams("769c79", map, MapAppender.INSTANCE, "9b15b");
            CommandInvoker commandInvoker = this.invoke;
            String commandName = AppUtils.unscramble("cWsoeble");
            // Set before invoke so a resume lands in branch 1; map is null on that re-entry but is
            // read only here.
            jsCommand$closeWeb$1.label = 1;
            obj = commandInvoker.invoke(commandName, map, jsCommand$closeWeb$1);
            // A suspended invoker returns the marker, which is passed up unchanged.
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        ApiResult apiResult = (ApiResult) obj;
        // Success forwards only data; failure also forwards code and message.
        if (apiResult.isSuccess()) {
            return ResponseUtil.success(apiResult.data, null);
        } else {
            return ResponseUtil.create(apiResult.data, apiResult.code, apiResult.message);
        }
    }

    public static final class Companion {
    }
}
