package app.jsbridge.command;

import com.normetra.lib.js_bridge.biz.model.BaseCommandResponse;
import com.normetra.lib.js_bridge.biz.model.GetTokenResponse;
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

import kotlin.text.StringsKt;

import script.JsCommand;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs a bridge command through the CommandInvoker and, on success, reshapes the reply into a
 * small map rather than forwarding it. execute logs the parameters, invokes the command, and once
 * the ApiResult is available copies the getToken and getExt values of a GetTokenResponse into a
 * LinkedHashMap that becomes the success payload. A local continuation keeps label and result so
 * the invoker's suspension can resume into the same method.
 */
public final class GetTokenCommand implements JsCommand {
    public static final String NAME = "getToken";

    private static final String PARAM_TOKEN = "token";
    private static final String PARAM_EXT = "ext";

    public static final Companion Companion = new Companion();

    private final CommandInvoker invoke;

    public GetTokenCommand(CommandInvoker invoke) {
        this.invoke = invoke;
    }

    @Override
    public String name() {
        return AppUtils.unscramble("gkTtonee");
    }

    @Override
    public Object execute(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        // Holds the state of this suspending call across its single suspension point
        final class jsCommand$getToken$1 extends ContinuationImpl {
            public int label;
            public Object result;

            public jsCommand$getToken$1(Continuation completion) {
                super(completion);
            }

            @Override
            public Object invokeSuspend(Object result) {
                this.result = result;
                label |= Integer.MIN_VALUE;
                return GetTokenCommand.this.execute(null, this);
            }
        }
        jsCommand$getToken$1 jsCommand$getToken$1;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if ((((Continuation) continuation) instanceof jsCommand$getToken$1) && ((jsCommand$getToken$1 = (jsCommand$getToken$1) ((Continuation) continuation)).label & Integer.MIN_VALUE) != 0) {
            // Adding MIN_VALUE undoes the resume flag by overflow, e.g. 0x80000001 back to 1.
            jsCommand$getToken$1.label += Integer.MIN_VALUE;
        } else {
            jsCommand$getToken$1 = new jsCommand$getToken$1(continuation);
        }
        Object obj = jsCommand$getToken$1.result;
        int i = jsCommand$getToken$1.label;
        // Stays null unless the success data is a GetTokenResponse.
        GetTokenResponse getTokenResponse = null;
        // Label 0 begins the call and label 1 resumes it; anything else is an invalid state.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            AppLogger.logParams("a2c4e1d18e", map, MapAppender.INSTANCE, "e0e1d96acde");
            CommandInvoker commandInvoker = this.invoke;
            String commandName = AppUtils.unscramble("gkTtonee");
            // Must precede invoke so a resume reaches the label 1 branch; the null map from
            // invokeSuspend is read only on label 0.
            jsCommand$getToken$1.label = 1;
            obj = commandInvoker.invoke(commandName, map, jsCommand$getToken$1);
            // When the invoker suspends, the marker goes straight back to the caller.
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        ApiResult apiResult = (ApiResult) obj;
        if (apiResult.isSuccess()) {
            BaseCommandResponse baseCommandResponse = apiResult.data;
            // Insertion order puts the token entry ahead of the ext entry.
            Map mutableMapOf = new LinkedHashMap();
            if (baseCommandResponse instanceof GetTokenResponse) {
                getTokenResponse = (GetTokenResponse) baseCommandResponse;
            }
            // Any other data type leaves the map empty, and an empty map is still sent as success.
            if (getTokenResponse != null) {
                // The token key is added only when the token is not blank.
                if (!StringsKt.isBlank(getTokenResponse.getToken())) {
                    mutableMapOf.put(AppUtils.unscramble("toenk"), getTokenResponse.getToken());
                }
                Map<String, Object> ext = getTokenResponse.getExt();
                // Null and empty ext maps are both skipped, so that key appears only with at least
                // one entry.
                if (ext != null && !ext.isEmpty()) {
                    mutableMapOf.put(AppUtils.unscramble("etx"), getTokenResponse.getExt());
                }
            }
            return ResponseUtil.success(mutableMapOf, null);
        } else {
            // Failure forwards the raw data with code and message, bypassing the map.
            return ResponseUtil.create(apiResult.data, apiResult.code, apiResult.message);
        }
    }

    public static final class Companion {
    }
}
