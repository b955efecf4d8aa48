/*
 * Turns a final-result push for an AI model stream call into an AIModelStreamResult and hands it
 * to AIListenerDispatcher. handleResponse reads numbered fields from the proxy packet and parses
 * the content JSON. For a finished stream it records the request id as recent, so the chunk
 * handler drops later chunks for that id. Finished and unfinished results both go through
 * completeCall, which clears the request's cache entries before listeners are notified.
 */
package com.netease.nimlib.biz.ai.call;

import android.os.SystemClock;
import android.text.TextUtils;

import com.netease.nimlib.ai.AIJsonConverter;
import com.netease.nimlib.ai.AIListenerDispatcher;
import com.netease.nimlib.ai.AIRequestCache;
import com.netease.nimlib.ai.model.AIModelStreamResult;
import com.netease.nimlib.biz.ai.AiBaseHandler;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.handler.SingleResponse;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.property.AIProxyPacket;
import com.netease.nimlib.sdk.ai.enums.NIMAIModelStreamCallStatus;
import com.netease.nimlib.sdk.ai.model.NIMAIRAGInfo;
import com.netease.nimlib.sdk.ai.params.NIMAIModelCallContent;

import helper.LogHelper;
import app.util3.AppUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AiCallResultHandler extends AiBaseHandler {

    @Override
    public void handleResponse(Response response) {
        // Failed responses are dropped without logging or notifying listeners.
        if (!response.isSuccess()) {
            return;
        }

        // A response that is not a SingleResponse throws ClassCastException at this cast.
        AIProxyPacket packet = ((SingleResponse) response).getProxyPacket();

        if (packet == null) {
            LogFacade.logDebug(AppUtils.decode("AntfdAhileontyItgaNaHrCe"), AppUtils.decode("prsltnp eli uoyr"));
            return;
        }

        int type = packet.getInt(1);
        String sessionId = packet.getString(2);
        String requestId = packet.getString(3);
        String content = packet.getString(4);
        String ragJson = packet.getString(5);
        List<NIMAIRAGInfo> rags = AIJsonConverter.parseRagInfos(ragJson);
        long time = packet.getLong(6);
        NIMAIModelStreamCallStatus status = NIMAIModelStreamCallStatus.typeOfValue(packet.getInt(7));
        boolean isFinished = packet.getInt(8) == 1;

        LogFacade.logDebug(AppUtils.decode("AntfdAhileontyItgaNaHrCe"), AppUtils.decode("psp SmeosecnIrstsioAe:aRers") + isFinished + AppUtils.decode(",SmSslCaiattldtea:rlua") + status);

        // 解析content
        NIMAIModelCallContent modelCallContent = null;
        // Empty content leaves modelCallContent null. Malformed JSON is logged at verbose level
        // and also leaves it null, so the result is still delivered, only without content.
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject contentObj = new JSONObject(content);
                modelCallContent = new NIMAIModelCallContent();
                modelCallContent.setMsg(contentObj.optString(AppUtils.decode("mgs")));
                modelCallContent.setType(contentObj.optInt(AppUtils.decode("type")));
            } catch (JSONException e) {
                LogFacade.logVerbose(AppUtils.decode("AntfdAhileontyItgaNaHrCe"), AppUtils.decode("p errnesnrta octoer"), e);
            }
        }

        AIModelStreamResult result = new AIModelStreamResult(type, sessionId, requestId, modelCallContent);
        result.setRags(rags);
        result.setTime(time);
        result.setFinished(isFinished);
        result.setStatus(status);
        // Marking the id recent before completeCall lets the isRecentId checks in
        // AiStreamChunkHandler discard any chunk or fetch reply that arrives after the final
        // result.
        if (isFinished) {
            AIRequestCache.getInstance().addRecentId(requestId);

            // The chunk handler updates this stored time on every chunk, so after streamed chunks
            // the logged value is the gap since the most recent chunk, not since the call began.
            long mustConsumeTime = AIRequestCache.getInstance().getRequestTime(requestId);
            long actuallyConsumeTime = SystemClock.elapsedRealtime() - mustConsumeTime;

            String tag = AppUtils.decode("AneleaItlrgaCASmt");
            LogHelper.appendAndLog("rvAntfse=iiCtoleVti,  h teatce 2yepg aAodN", new StringBuilder(), actuallyConsumeTime, tag);
            completeCall(requestId, result);
        } else {
            completeCall(requestId, result);
        }
    }

    /**
     * Runs for unfinished results as well as finished ones. The cleanup comes before
     * notifyStreamResult, so by the time listeners see the result, the blocked mark, cached
     * request and buffered chunks for this id have already been removed.
     */
    private static void completeCall(String requestId, AIModelStreamResult result) {
        AIRequestCache.getInstance().release();
        AIRequestCache.getInstance().removeBlockedId(requestId);
        AIRequestCache.getInstance().removeRequest(requestId);
        AIRequestCache.getInstance().removeSortedRequests(requestId);
        AIListenerDispatcher.notifyStreamResult(result);
    }
}
