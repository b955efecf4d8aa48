package app.logging3;

import androidx.transition.vv_2;

import cr2.CallStateTransferChain;

import model3.ApiResult;
import model3.CallRequest;
import model3.ParamsWrapper;
import model3.RequestInfo;
import model3.ScratchBuffer;

import rHG.ContinuationImpl;

import sDt.ContactRequest;

/**
 * The three handle methods take a continuation and may suspend. The rest return an ApiResult
 * directly.
 */
public interface SessionProvider {
    Object handleBody(ScratchBuffer scratchBuffer, ContinuationImpl continuation);
    Object handleParams(ParamsWrapper paramsWrapper, ContinuationImpl continuation);
    Object handleResult(vv_2 value, ContinuationImpl continuation);
    ApiResult sendCall(CallRequest callRequest);
    ApiResult sendEvent(CallStateTransferChain callStateTransferChain);
    ApiResult sendRequest(RequestInfo requestInfo);
    ApiResult fetchConfig();
    ApiResult getDeviceInfo();
    ApiResult getLatest();
    ApiResult getSession();
    ApiResult fetchStatus(ContactRequest contactRequest);
    ApiResult getToken();
    ApiResult getUserInfo();
}
