/*
 * Forwards a bridge command and its logged parameters to the CommandInvoker, then reports the
 * ApiResult back as a JsResponseBody. The invoke call may suspend; the local continuation records
 * label 1 before it, and invokeSuspend re-enters execute, which then skips straight to reading the
 * stored result.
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

public final class SetNavBarCommand implements JsCommand {
    public static final String NAME = "setNavBar";
    public static final Companion Companion = new Companion();

    private final CommandInvoker invoke;

    public SetNavBarCommand(CommandInvoker invoke) {
        this.invoke = invoke;
    }

    @Override
    public String name() {
        // Uses the same literal as the command name sent in execute.
        return AppUtils.unscramble("svtraeaBN");
    }

    @Override
    public Object execute(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        // Holds the state of this suspending call across its single suspension point
        final class jsCommand$setNavBar$1 extends ContinuationImpl {
            public int label;
            public Object result;

            public jsCommand$setNavBar$1(Continuation completion) {
                super(completion);
            }

            @Override
            public Object invokeSuspend(Object result) {
                this.result = result;
                // Marks a resume, so execute recognises and reuses this continuation.
                label |= Integer.MIN_VALUE;
                return SetNavBarCommand.this.execute(null, this);
            }
        }
        jsCommand$setNavBar$1 jsCommand$setNavBar$1;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if ((((Continuation) continuation) instanceof jsCommand$setNavBar$1) && ((jsCommand$setNavBar$1 = (jsCommand$setNavBar$1) ((Continuation) continuation)).label & Integer.MIN_VALUE) != 0) {
            // Overflow strips the flag again: 0x80000001 plus MIN_VALUE equals 1.
            jsCommand$setNavBar$1.label += Integer.MIN_VALUE;
        } else {
            jsCommand$setNavBar$1 = new jsCommand$setNavBar$1(continuation);
        }
        Object obj = jsCommand$setNavBar$1.result;
        int i = jsCommand$setNavBar$1.label;
        // Only labels 0 and 1 are valid: first entry and resume after invoke.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // Logging happens only on the first entry, never on resume.
            AppLogger.logParams("dbb16d737c", map, MapAppender.INSTANCE, "69e53b4");
            CommandInvoker commandInvoker = this.invoke;
            String commandName = AppUtils.unscramble("svtraeaBN");
            // Set before invoke so that resumption lands in the label 1 branch, which never
            // touches the null map passed on re-entry.
            jsCommand$setNavBar$1.label = 1;
            obj = commandInvoker.invoke(commandName, map, jsCommand$setNavBar$1);
            // The suspend marker is passed up unchanged to the caller.
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        ApiResult apiResult = (ApiResult) obj;
        // Success sends data only; any failure also sends code and message.
        if (apiResult.isSuccess()) {
            return ResponseUtil.success(apiResult.data, null);
        } else {
            return ResponseUtil.create(apiResult.data, apiResult.code, apiResult.message);
        }
    }

    public static final class Companion {
    }
}
