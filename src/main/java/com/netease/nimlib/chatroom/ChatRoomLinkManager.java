/*
 * Keeps per-room link address state for chat rooms. requestLinkAddress gets a LinkResponse in one
 * of two ways: from the server through a TimeoutRequest, or in async mode from the app's
 * independent-mode callback on the misc handler. handleLinkResponse stores successful addresses as
 * an LbsDispatcher keyed by room id, reports the result code once to the caller's TokenCallback,
 * and drops the pending entry. getLinkAddress then takes the next address from that dispatcher and
 * caches it in roomTokens, which getCachedToken reads. Each map is guarded by synchronizing on the
 * map itself.
 */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.biz.BizConfig;
import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.biz.timeout.TimeoutConfig;
import com.netease.nimlib.biz.timeout.TimeoutRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.net.lbs.LbsDispatcher;
import com.netease.nimlib.push.net.lbs.LbsRequest;
import com.netease.nimlib.push.packet.PushPacket;
import com.netease.nimlib.push.protocol.request.LinkRequest;
import com.netease.nimlib.push.protocol.response.LinkResponse;
import com.netease.nimlib.report.ReportTracker;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.thread.HandlerManager;

import app.util3.AppUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天室链接管理
 */
public class ChatRoomLinkManager {

    /**
     * Holds one LbsDispatcher per room id, replaced by each successful response that carries
     * addresses.
     */
    private final Map<String, LbsDispatcher> linkAddressMap = new HashMap<>();
    /**
     * Holds in-flight requests by room id; a newer request for the same room overwrites the older
     * entry.
     */
    private final Map<String, PendingLinkRequest> pendingCallbacks = new HashMap<>();
    private final Map<String, String> roomTokens = new HashMap<>();

    private ChatRoomLinkManager() {
    }

    public static ChatRoomLinkManager getInstance() {
        return instance;
    }

    private void removePendingCallback(String roomId) {
        synchronized (pendingCallbacks) {
            pendingCallbacks.remove(roomId);
        }
    }

    /**
     * Returns null both when no address has been handed out for the room and when the stored value
     * is null.
     */
    public String getCachedToken(String roomId) {
        synchronized (roomTokens) {
            if (roomTokens.containsKey(roomId)) {
                return roomTokens.get(roomId);
            }
            return null;
        }
    }

    public void refreshLinks(String roomId) {
        LbsDispatcher dispatcher;
        synchronized (linkAddressMap) {
            dispatcher = linkAddressMap.get(roomId);
        }
        if (dispatcher != null) {
            dispatcher.reset();
        }
    }

    public void removeLinkAddress(String roomId) {
        synchronized (linkAddressMap) {
            linkAddressMap.remove(roomId);
        }
    }

    public void clearLinkAddresses() {
        synchronized (linkAddressMap) {
            linkAddressMap.clear();
            Logger.info(AppUtils.unscramble("e    c  nhohloncmsriaielt%or,kwmterato r"));
        }
    }

    public static interface TokenCallback {
        public void onGetRoomToken(int code);
    }

    /**
     * Ties a room id to the caller's callback for one link request. The callback is cleared after
     * it fires, so it runs at most once.
     */
    public class PendingLinkRequest {
        String roomId;
        TokenCallback callback;

        private PendingLinkRequest() {
        }
    }

    /**
     * Static bridge that lets the anonymous TimeoutRequest deliver the server response to the
     * given manager's handleLinkResponse.
     */
    public static void dispatchLinkResult(ChatRoomLinkManager self, LinkResponse response, PendingLinkRequest request) {
        self.handleLinkResponse(response, request);
    }

    public void requestLinkAddress(final String roomId, final TokenCallback callback, final boolean async) {

        final PendingLinkRequest request = new PendingLinkRequest();
        request.roomId = roomId;
        request.callback = callback;

        putPendingCallback(roomId, request);

        // Converts the configured timeout from milliseconds to whole seconds, with a floor of 15.
        // For example, 10000 ms gives 10, which is raised to 15, while 30000 ms gives 30.
        int timeout = NimClient.getTimeoutSettings().getTimeout() / 1000; /* 毫秒转秒 */
        if (timeout < 15) {
            timeout = 15;
        }

        if (async) {
            // The enter data is read on the calling thread before posting, so the handler works
            // with the room data present at request time.
            final EnterChatRoomData enterData = ChatRoomCache.getInstance().getEnterData(roomId);
            HandlerManager.getInstance().getMiscHandler().post(new Runnable() {
                @Override
                public void run() {
                    requestLinkAddressFor(enterData, request);
                }
            });
        } else {
            LinkRequest linkRequest = new LinkRequest(roomId);
            TimeoutRequest timeoutRequest = new TimeoutRequest(linkRequest, new TimeoutConfig(0, timeout)) {
                @Override
                public void onResponse(Response2 response) {
                    ChatRoomLinkManager.dispatchLinkResult(ChatRoomLinkManager.this, (LinkResponse) response, request);
                }
            };
            BizConfig.getInstance().send(timeoutRequest);
        }
        Logger.info(AppUtils.unscramble("srt esit oe,t=ontmnkseoq m eudtreeu o") + timeout * 1000 + AppUtils.unscramble(",m ioo =rd") + roomId + AppUtils.unscramble(",eein dd=tnenp") + async);
    }

    private void requestLinkAddressFor(EnterChatRoomData enterData, final PendingLinkRequest request) {
        LinkResponse response = buildLinkRequest(enterData);
        handleLinkResponse(response, request);
    }

    /**
     * Addresses are stored only on success. The callback receives the result code either way, and
     * the pending entry is removed last.
     */
    private void handleLinkResponse(LinkResponse response, PendingLinkRequest request) {
        if (response.isSuccess()) {
            storeLinkAddresses(request.roomId, response.getAddresses());
        }

        TokenCallback callback = request.callback;
        if (callback != null) {
            callback.onGetRoomToken(response.getResCode());
            request.callback = null;
        }

        // 请求结束,删除pending
        removePendingCallback(request.roomId);
    }

    /**
     * Builds a LinkResponse locally from the addresses returned by the app-supplied
     * independent-mode callback. In independent mode the account argument is null; otherwise the
     * entered account is passed.
     */
    private LinkResponse buildLinkRequest(EnterChatRoomData enterData) {
        LinkResponse response = new LinkResponse();
        PushPacket packet = new PushPacket();
        response.setPacket(packet);

        // Any Throwable is caught and logged, including a NullPointerException from null enter
        // data or a missing callback, so the request still completes through handleLinkResponse.
        try {
            List<String> addresses = enterData.getIndependentModeCallback()
                    .getChatRoomLinkAddresses(enterData.getRoomId(), enterData.isIndependentMode() ? null : enterData.getAccount());
            if (addresses != null && !addresses.isEmpty()) {
                response.setAddresses(addresses);
                Logger.info(AppUtils.unscramble("goofauskat  pct  kmcoemoenrrsres  ens top e,") + Arrays.toString(addresses.toArray()));
                return response;
            } else {
                Logger.info(AppUtils.unscramble("goofaa,gm I trpe poe ofaeorn sy=eitmkltop, em  tdm rd") + enterData.getRoomId());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (enterData == null) {
                Logger.info(AppUtils.unscramble("goofaxie   uM rheebeoemeotoalye eeornppnms ha e   ,o bonf  ndl brker!mtttttsrearoasmi   rtoeecnp"));
            } else {
                Logger.info(AppUtils.unscramble("goofaxirdrko toe renImmeoo ot ,tc pn=mep p") + enterData.getRoomId() + AppUtils.unscramble(",orer= r") + e.getMessage() + AppUtils.unscramble(",bel wcoahbheiyck n as! rtaxeotptceml "));
            }
        }

        // Reached when the callback returned no addresses or threw. The response then carries no
        // addresses and has its packet timeout set to 1001.
        packet.setTimeout((short) 1001);
        return response;
    }

    /**
     * Returns null until addresses have been stored for the room. After that, each call takes
     * dispatcher.nextAddress() and records the result as the room's cached token.
     */
    public LbsRequest getLinkAddress(String roomId) {
        LbsDispatcher dispatcher;
        synchronized (linkAddressMap) {
            dispatcher = linkAddressMap.get(roomId);
        }
        if (dispatcher != null) {
            String token = dispatcher.nextAddress();
            synchronized (roomTokens) {
                roomTokens.put(roomId, token);
            }
            return new LbsRequest(token);
        } else {
            return null;
        }
    }

    private void putPendingCallback(String roomId, PendingLinkRequest request) {
        synchronized (pendingCallbacks) {
            pendingCallbacks.put(roomId, request);
        }
    }

    /**
     * A null or empty list leaves any previous dispatcher in place. Otherwise the addresses are
     * reported to ReportTracker and a fresh dispatcher replaces the old one.
     */
    private void storeLinkAddresses(String roomId, List<String> addresses) {
        if (addresses == null || addresses.size() == 0) {
            return;
        }

        ReportTracker.getInstance().setResolvedIps(roomId, addresses);

        LbsDispatcher dispatcher = new LbsDispatcher(roomId, null, null, 3);
        String[] array = new String[addresses.size()];
        dispatcher.setAddresses(addresses.toArray(array));

        synchronized (linkAddressMap) {
            linkAddressMap.put(roomId, dispatcher);
        }
    }

    private static ChatRoomLinkManager instance = new ChatRoomLinkManager();
}
