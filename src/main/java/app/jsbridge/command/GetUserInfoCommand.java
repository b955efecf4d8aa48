/*
 * Runs a bridge command through the CommandInvoker and returns, on success, only the inner data of
 * a GetUserInfoResponse instead of the whole reply. execute logs its parameters, invokes the
 * command, and after the ApiResult arrives unwraps it; a local continuation carries label and
 * result so that a suspended invoke resumes into execute to finish.
 */
package app.jsbridge.command;

import com.normetra.lib.js_bridge.biz.model.BaseCommandResponse;
import com.normetra.lib.js_bridge.biz.model.GetUserInfoResponse;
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

public final class GetUserInfoCommand implements JsCommand {
    public static final String NAME = "getUserInfo";
    public static final Companion Companion = new Companion();

    /**
     * Injected invoker; its invoke call is the sole suspension point.
     */
    private final CommandInvoker invoke;

    public GetUserInfoCommand(CommandInvoker invoke) {
        this.invoke = invoke;
    }

    @Override
    public String name() {
        return AppUtils.unscramble("geortfnesIU");
    }

    @Override
    public Object execute(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        // Holds the state of this suspending call across its single suspension point
        final class jsCommand$getUserInfo$1 extends ContinuationImpl {
            public int label;
            public Object result;

            public jsCommand$getUserInfo$1(Continuation completion) {
                super(completion);
            }

            @Override
            public Object invokeSuspend(Object result) {
                this.result = result;
                label |= Integer.MIN_VALUE;
                return GetUserInfoCommand.this.execute(null, this);
            }
        }
        jsCommand$getUserInfo$1 jsCommand$getUserInfo$1;
        Object data;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if ((((Continuation) continuation) instanceof jsCommand$getUserInfo$1) && ((jsCommand$getUserInfo$1 = (jsCommand$getUserInfo$1) ((Continuation) continuation)).label & Integer.MIN_VALUE) != 0) {
            // Clears the resume flag through overflow: 0x80000001 plus MIN_VALUE gives label 1.
            jsCommand$getUserInfo$1.label += Integer.MIN_VALUE;
        } else {
            jsCommand$getUserInfo$1 = new jsCommand$getUserInfo$1(continuation);
        }
        Object obj = jsCommand$getUserInfo$1.result;
        int i = jsCommand$getUserInfo$1.label;
        // Null unless the success data is a GetUserInfoResponse.
        GetUserInfoResponse getUserInfoResponse = null;
        // Label 0 is the first entry and label 1 the resume; any other value throws.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            AppLogger.logParams("fe08d82", map, MapAppender.INSTANCE, "9d9374bfa3d");
            CommandInvoker commandInvoker = this.invoke;
            String commandName = AppUtils.unscramble("geortfnesIU");
            // Set before invoke so that a resume skips logging and invoking; invokeSuspend passes
            // a null map, which only label 0 reads.
            jsCommand$getUserInfo$1.label = 1;
            obj = commandInvoker.invoke(commandName, map, jsCommand$getUserInfo$1);
            // A suspended invoke returns the marker, and this method returns it unchanged.
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        ApiResult apiResult = (ApiResult) obj;
        if (apiResult.isSuccess()) {
            BaseCommandResponse baseCommandResponse = apiResult.data;
            if (baseCommandResponse instanceof GetUserInfoResponse) {
                getUserInfoResponse = (GetUserInfoResponse) baseCommandResponse;
            }
            // Data of another type gives null, and a success response is still built with that
            // null.
            if (getUserInfoResponse != null) {
                data = getUserInfoResponse.getData();
            } else {
                data = null;
            }
            return ResponseUtil.success(data, null);
        } else {
            // On failure the raw data is forwarded with code and message, not unwrapped.
            return ResponseUtil.create(apiResult.data, apiResult.code, apiResult.message);
        }
    }

    public static final class Companion {
    }
}
