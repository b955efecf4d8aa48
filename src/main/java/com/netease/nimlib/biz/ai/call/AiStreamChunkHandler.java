/*
 * Reassembles streamed AI model replies chunk by chunk and notifies listeners with the text merged
 * so far. handleResponse drops chunks for ids that have already finished, refreshes the request's
 * timestamp and passes the packet on to processChunkPacket. processChunkPacket parses the chunk,
 * stores it in the sorted set in AIRequestCache and reports an index gap once per id before
 * merging. When the first chunk seen for an id is not index 0, sendRequest asks the server for the
 * earlier chunks, and its reply callback does the merge. inFlightRequestIds links the two paths:
 * while a fetch is pending, new chunks are stored but not merged.
 */
package com.netease.nimlib.biz.ai.call;

import android.os.SystemClock;
import android.text.TextUtils;

import com.netease.nimlib.AppKeyManager;
import com.netease.nimlib.ai.AIJsonConverter;
import com.netease.nimlib.ai.AIListenerDispatcher;
import com.netease.nimlib.ai.AIRequestCache;
import com.netease.nimlib.ai.client.ClientInfo;
import com.netease.nimlib.ai.model.AIModelRequest;
import com.netease.nimlib.ai.request.PrioritizedRequest;
import com.netease.nimlib.biz.BizConfig;
import com.netease.nimlib.biz.ai.AiBaseHandler;
import com.netease.nimlib.biz.request.cmd.AckRequest;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.handler.PacketListResponse;
import com.netease.nimlib.biz.response.handler.PacketResponse;
import com.netease.nimlib.biz.timeout.TimeoutPolicy;
import com.netease.nimlib.biz.timeout.TimeoutRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.PushPacket;
import com.netease.nimlib.push.packet.property.AIProxyPacket;
import com.netease.nimlib.report.ReportHelper;
import com.netease.nimlib.report.constant.ReportStage;
import com.netease.nimlib.report.constant.SendPriority;
import com.netease.nimlib.sdk.ai.model.NIMAIModelStreamCallChunk;
import com.netease.nimlib.sdk.ai.model.NIMAIModelStreamCallContent;
import com.netease.nimlib.sdk.ai.model.NIMAIRAGInfo;

import app.util3.AppUtils;

import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

public class AiStreamChunkHandler extends AiBaseHandler {

    /**
     * 正在网络传输中的请求
     */
    private final Set<String> inFlightRequestIds = new CopyOnWriteArraySet<>();

    /**
     * Builds the fetch for the chunks before the one just received. Field 7 is the start index,
     * always 0, and field 8 is the end index, one below the chunk's index. For chunk index 5 the
     * range is 0 to 4. An index of 0 or less would give a negative end, so it is clamped to 0.
     */
    private AckRequest buildRequest(PrioritizedRequest lastPrioritizedRequest, AIModelRequest request) {
        AIProxyPacket packet = new AIProxyPacket();
        packet.setString(2, lastPrioritizedRequest.getRequestId());
        packet.setString(3, ClientInfo.INSTANCE.getInfo());
        packet.setString(4, AppKeyManager.getAppKey());
        packet.setString(6, request.getAccountId());

        int index = 0;
        int lastIndex = lastPrioritizedRequest.getIndex() - 1;
        if (lastIndex < 0) {
            lastIndex = index;
        }
        packet.setInt(7, index);
        packet.setInt(8, lastIndex);

        return new AckRequest(packet);
    }

    @Override
    public void handleResponse(Response response) {
        if (!response.isSuccess()) {
            return;
        }

        // A response that is not a PacketResponse throws ClassCastException at this cast.
        PacketResponse packetResponse = (PacketResponse) response;
        AIProxyPacket packet = packetResponse.getProxyPacket();

        if (packet == null) {
            LogFacade.logDebug(AppUtils.decode("AnelinISCtdgaoltlatfANeHamyrre"), AppUtils.decode("prsltnp eli uoyr"));
            return;
        }

        String requestId = packet.getString(3);

        boolean isRecentId = AIRequestCache.getInstance().isRecentId(requestId);
        if (isRecentId) {  // 当前收到的回复包请求已返回结果，舍弃
            LogFacade.logDebug(AppUtils.decode("AnelinISCtdgaoltlatfANeHamyrre"), AppUtils.decode("rseIeut:qd") + requestId + AppUtils.decode("rt rntsmuusnrsal to rseertr  hgeutaeile,ish"));
            return;
        }

        // The stored time is replaced with now before processing. The logged value is therefore
        // the interval from the previously stored time, and the next chunk measures from this one.
        long mustConsumeTime = AIRequestCache.getInstance().getRequestTime(requestId);
        long now = SystemClock.elapsedRealtime();
        AIRequestCache.getInstance().updateRequestTime(requestId, now);
        long actuallyConsumeTime = now - mustConsumeTime;

        Logger.info(AppUtils.decode("AneleaItlrgaCASmt"), AppUtils.decode("rvASmNyl eeel,aegatecna eto IiiC=lAtd rft") + actuallyConsumeTime);

        processChunkPacket(packetResponse.getPacket(), packet, now);
    }

    private void processChunkPacket(PushPacket resPacket, AIProxyPacket packet, long now) {
        int type = packet.getInt(1);
        String sessionId = packet.getString(2);
        String requestId = packet.getString(3);
        String content = packet.getString(4);
        long chunkTime = packet.getLong(6);

        // 解析content
        NIMAIModelStreamCallChunk chunk = null;
        boolean isLast = false;
        // The content JSON yields message text, type, index and a flag that marks the last chunk
        // when it equals 1. optInt returns 0 for a missing key, so a chunk without an index is
        // treated as index 0.
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject chunkJSONObj = new JSONObject(content);
                String msg = chunkJSONObj.optString(AppUtils.decode("mgs"));
                int t = chunkJSONObj.optInt(AppUtils.decode("type"));
                int index = chunkJSONObj.optInt(AppUtils.decode("inexd"));
                isLast = chunkJSONObj.optInt(AppUtils.decode("fhiisn")) == 1;
                chunk = new NIMAIModelStreamCallChunk(msg, chunkTime, t, index);
            } catch (JSONException e) {
                LogFacade.logVerbose(AppUtils.decode("AnelinISCtdgaoltlatfANeHamyrre"), AppUtils.decode("p errnesnrta octoer"), e);
            }
        }

        // A chunk with empty or unparsable content is logged and dropped. It never enters the
        // sorted set, so the next chunk for this id can show up as a gap.
        if (chunk == null) {
            LogFacade.logDebug(AppUtils.decode("AnelinISCtdgaoltlatfANeHamyrre"), AppUtils.decode("smC uelilakthnllnCau rs"));
            return;
        }

        String ragJson = packet.getString(5);
        List<NIMAIRAGInfo> rags = AIJsonConverter.parseRagInfos(ragJson);
        // This PrioritizedRequest is the stored form of the chunk, and it is what mergeAndSend
        // later concatenates from.
        PrioritizedRequest lastPrioritizedRequest = new PrioritizedRequest();
        lastPrioritizedRequest.setRequestId(requestId);
        lastPrioritizedRequest.setSource(ClientInfo.INSTANCE);
        lastPrioritizedRequest.setContent(chunk.getContent());
        lastPrioritizedRequest.setType(chunk.getType());
        lastPrioritizedRequest.setIndex(chunk.getIndex());
        lastPrioritizedRequest.setChunkTime(chunk.getChunkTime());
        lastPrioritizedRequest.setLastChunk(isLast);

        SortedSet<PrioritizedRequest> sortedRequests = AIRequestCache.getInstance().getSortedRequests(requestId);
        // The new index must be exactly one past the last stored element. With a stored last index
        // of 3, index 4 passes, while 5 (a skipped chunk) or 3 (a repeat) both count as a gap.
        // addBlockedId limits the log and report to once per id until completeCall in
        // AiCallResultHandler removes the block.
        if (sortedRequests != null && !sortedRequests.isEmpty()) {
            PrioritizedRequest first = sortedRequests.last();
            int firstIdx = lastPrioritizedRequest.getIndex();
            int lastIdx = first.getIndex();
            if (lastIdx != firstIdx - 1 && !AIRequestCache.getInstance().isBlockedId(requestId)) {
                AIRequestCache.getInstance().addBlockedId(requestId);
                StringBuilder missing = describeGaps(sortedRequests, firstIdx, lastIdx);
                LogFacade.logDebug(AppUtils.decode("AnelinISCtdgaoltlatfANeHamyrre"), AppUtils.decode("i rnird:oxesedd") + missing);
                ReportHelper.sendPacketWithText(resPacket, 0, SendPriority.AI_STREAM, ReportStage.CHUNK_RECEIVE, requestId, missing.toString());
            }
        }

        // The chunk is stored before any merge, so both the direct merge below and a pending fetch
        // callback can build from a set that already holds it.
        final SortedSet<PrioritizedRequest> currSortedRequests = AIRequestCache.getInstance().addSorted(requestId, lastPrioritizedRequest);

        AIModelRequest aiModelRequestItem = AIRequestCache.getInstance().getRequest(requestId);
        // This is the first chunk seen for this id, so a new AIModelRequest is cached. A nonzero
        // index means earlier chunks were missed, and they are fetched before merging; index 0 is
        // merged and sent at once.
        if (aiModelRequestItem == null) {
            aiModelRequestItem = new AIModelRequest();
            aiModelRequestItem.setType(type);
            aiModelRequestItem.setSessionId(sessionId);
            aiModelRequestItem.setRequestId(requestId);
            aiModelRequestItem.setRags(rags);   // 更新rag引用
            aiModelRequestItem.setTime(chunkTime);

            AIRequestCache.getInstance().cacheRequest(aiModelRequestItem, now);

            if (lastPrioritizedRequest.getIndex() != 0) {
                sendRequest(lastPrioritizedRequest, aiModelRequestItem);
            } else {
                mergeAndSend(aiModelRequestItem, lastPrioritizedRequest, currSortedRequests);
            }
        } else {
            // 这里copy后再回调
            AIModelRequest aiModelRequest = aiModelRequestItem.copy();
            AIRequestCache.getInstance().cacheRequest(aiModelRequest, now);

            // While a fetch for this id is pending, the chunk is only stored and cached, and the
            // notifying is left to the callback's merge.
            if (inFlightRequestIds.contains(requestId)) {
                LogFacade.logDebug(AppUtils.decode("AnelinISCtdgaoltlatfANeHamyrre"), AppUtils.decode("nstAeurn iImsoinrkswSneiCpg  hasatew o"));
                return;
            }

            // Later chunks work on the copy, which has replaced the cached request; mergeAndSend
            // fills it and passes it to listeners.
            mergeAndSend(aiModelRequest, lastPrioritizedRequest, currSortedRequests);
        }
    }

    private void sendRequest(PrioritizedRequest lastPrioritizedRequest, final AIModelRequest request) {
        // The id is marked in flight before sending, so chunks that arrive meanwhile skip merging.
        inFlightRequestIds.add(request.getRequestId());
        AckRequest ackRequest = buildRequest(lastPrioritizedRequest, request);
        BizConfig.getInstance().send(new TimeoutRequest(ackRequest, TimeoutPolicy.DEFAULT) {

            @Override
            public void handleResponse(Response secondResponse) {
                super.handleResponse(secondResponse);
                boolean isRecentId = AIRequestCache.getInstance().isRecentId(request.getRequestId());
                if (isRecentId) {  // 当前收到的回复包请求已返回结果，舍弃
                    LogFacade.logDebug(AppUtils.decode("AnelinISCtdgaoltlatfANeHamyrre"), AppUtils.decode("rseIeut:qd") + request.getRequestId() + AppUtils.decode("rt rntsmuusnrsal to rseertr  hgeutaeile,ish"));
                    return;
                }

                SortedSet<PrioritizedRequest> sortedRequests = null;
                // On success the fetched chunks are added to the sorted set. On failure the merge
                // uses whatever is already stored, so listeners still get the text received so
                // far.
                if (secondResponse.isSuccess()) {
                    PacketListResponse packetListResponse = (PacketListResponse) secondResponse;
                    List<PrioritizedRequest> current = packetListResponse.getItems();
                    sortedRequests = AIRequestCache.getInstance().addAllSorted(request.getRequestId(), current);
                } else {
                    sortedRequests = AIRequestCache.getInstance().getSortedRequests(request.getRequestId());
                }

                // With no stored chunks there is nothing to merge, and clearing the in-flight mark
                // lets later chunks merge directly.
                if (sortedRequests == null) {
                    inFlightRequestIds.remove(request.getRequestId());
                    return;
                }

                // The last element of the set serves as the latest chunk for this merge.
                mergeAndSend(request, sortedRequests.last(), sortedRequests);
                inFlightRequestIds.remove(request.getRequestId());
            }
        });
    }

    /**
     * Listeners get content rebuilt from the whole set, not only from the new chunk. Existing
     * content is copied first; when the request has none, new content is created with the chunk's
     * type.
     */
    private void mergeAndSend(AIModelRequest request, PrioritizedRequest lastPrioritizedRequest, SortedSet<PrioritizedRequest> sortedRequests) {
        NIMAIModelStreamCallChunk chunk = toChunk(lastPrioritizedRequest);
        NIMAIModelStreamCallContent content = request.getContent();
        if (content == null) {
            content = new NIMAIModelStreamCallContent();
            if (chunk != null) {
                content.setType(chunk.getType());
            }
        } else {    // copy
            content = content.copy();
        }

        if (sortedRequests != null) {
            StringBuilder msgBuilder = new StringBuilder();
            // Text is joined in set order and null content is skipped, so entries holding "Hel"
            // and "lo" give "Hello".
            for (PrioritizedRequest prioritizedRequest : sortedRequests) {
                if (prioritizedRequest.getContent() != null) {
                    msgBuilder.append(prioritizedRequest.getContent());
                }
            }
            content.setMsg(msgBuilder.toString());

            // RAG info is taken from the first stored entry only when the request has none yet.
            if (request.getAIRAGs() == null) {
                PrioritizedRequest firstPrioritizedRequest = sortedRequests.first();
                if (firstPrioritizedRequest != null && firstPrioritizedRequest.getRags() != null) {
                    request.setRags(firstPrioritizedRequest.getRags());
                }
            }
        }

        content.setLastChunk(chunk);
        request.setContent(content);
        // Time follows the latest chunk; with no chunk the request keeps its earlier time.
        if (chunk != null) {
            request.setTime(chunk.getChunkTime());
        }
        AIListenerDispatcher.notifyStreamResult(request);
    }

    /**
     * Copies the stored entry's content, time, type and index into a chunk, or returns null for a
     * null entry.
     */
    private NIMAIModelStreamCallChunk toChunk(PrioritizedRequest lastPrioritizedRequest) {
        if (lastPrioritizedRequest == null) {
            return null;
        }
        return new NIMAIModelStreamCallChunk(lastPrioritizedRequest.getContent(), lastPrioritizedRequest.getChunkTime(), lastPrioritizedRequest.getType(), lastPrioritizedRequest.getIndex());
    }

    /**
     * Builds the text for the gap log and report. It lists the stored indices in set order, each
     * followed by a separator except the one equal to lastIdx, then appends a closing token and
     * the new chunk's index firstIdx. Because lastIdx is the index of the set's last element, no
     * separator follows the final entry.
     */
    private static StringBuilder describeGaps(SortedSet<PrioritizedRequest> sortedRequests, int firstIdx, int lastIdx) {
        StringBuilder missing = new StringBuilder();
        missing.append(AppUtils.decode("["));
        for (PrioritizedRequest prioritizedRequest : sortedRequests) {
            if (prioritizedRequest.getIndex() != lastIdx) {
                missing.append(prioritizedRequest.getIndex());
                missing.append(AppUtils.decode(","));
            } else {
                missing.append(prioritizedRequest.getIndex());
            }
        }
        missing.append(AppUtils.decode("],"));
        missing.append(firstIdx);
        return missing;
    }
}
