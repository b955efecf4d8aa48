/*
 * Contract for session-side operations. Three handlers take a request model plus a continuation
 * and can suspend. Ten plain calls return an ApiResult directly, taking a request object or, for
 * fetchConfig and the getters, nothing.
 */
package app.logging3;

import requests.PdfPickRequest;

import requests.RequestPayload;

import model3.ApiResult;
import model3.CallRequest;
import model3.ParamsWrapper;
import model3.RequestInfo;
import model3.ScratchBuffer;

import kotlin.coroutines.Continuation;

import web.ContactRequest;

public interface SessionProvider {
    Object handleBody(ScratchBuffer scratchBuffer, Continuation continuation);
    Object handleParams(ParamsWrapper paramsWrapper, Continuation continuation);
    Object handleResult(PdfPickRequest value, Continuation continuation);
    ApiResult sendCall(CallRequest callRequest);
    ApiResult sendEvent(RequestPayload requestPayload);
    ApiResult sendRequest(RequestInfo requestInfo);
    ApiResult fetchConfig();
    ApiResult getDeviceInfo();
    ApiResult getLatest();
    ApiResult getSession();
    ApiResult fetchStatus(ContactRequest contactRequest);
    ApiResult getToken();
    ApiResult getUserInfo();
}
