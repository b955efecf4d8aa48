/*
 * Contract for running a named command with a parameter map; the call can suspend and resumes with
 * an ApiResult.
 */
package app.command;

import com.normetra.lib.js_bridge.biz.model.BaseCommandResponse;

import java.util.Map;

import model3.ApiResult;

import kotlin.coroutines.Continuation;

public interface CommandInvoker {
    Object invoke(String method, Map<String, ? extends Object> params, Continuation<? super ApiResult<? extends BaseCommandResponse>> continuation);
}
