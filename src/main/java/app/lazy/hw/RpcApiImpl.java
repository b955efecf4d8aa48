/*
 * Adapts LiveRoomService calls into suspending functions that produce a Result2. Every method
 * builds or takes a request object, passes it to one client method along with the same fixed
 * reason, option and trailing arguments, and wraps the returned Flow in one of the Fetch
 * continuation lambdas. BuildersKt.withContext runs that lambda on Dispatchers.Unconfined with the
 * caller's continuation, so the outcome is the first envelope turned into a Success, or the value
 * logAndReturnError produces. The only shared state is the client reference set in the
 * constructor, and the code requires no particular order of calls.
 */
package app.lazy.hw;

import com.normetra.lib.scommon.RPCReason;

import app.util3.AppUtils;


import app.live.proto2.EnterTicketInfoScene;
import app.live.proto2.GiftActionScene;
import app.live.proto2.GameLiveScene;
import app.live.proto2.EmptyMessage2;
import app.live.proto2.EmptyMessage3;
import app.live.proto2.EmptyResponse;
import app.live.proto2.GetEnterTicketInfoRequest;
import app.live.proto2.GetGiftActionRequest;
import app.live.proto2.GiftActionList;
import app.live.proto2.GiftRuleResponse;
import app.live.proto2.IntKeyedEmptyMessage;
import app.live.proto2.LiveGiftBatch;
import app.live.proto2.LiveGiftRequest;
import app.live.proto2.LiveId;
import app.live.proto2.LiveIdMessage;
import app.live.proto2.LiveIdWrapper;
import app.live.proto2.LiveRequest;
import app.live.proto2.LiveRoomService;
import app.live.proto2.LiveSidebarRequest;
import app.live.proto2.LiveSidebarUseType;
import app.live.proto2.LiveStatus;
import app.live.proto2.LiveToolboxSwitch3;
import app.live.proto2.LiveToolboxSwitchList;
import app.live.proto2.CallStateTransferReason;
import app.live.proto2.RoomType;
import app.live.proto2.ScenePage;

import app.live.model.Result2;

import app.model5.RequestOptions;

import kotlin.Unit;

import okio.ByteString;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;

/**
 * Wraps [LiveRoomService]: each call takes the first envelope of the returned
 * Flow on a background context and turns it into a Result2.
 */
public final class RpcApiImpl implements RpcApi {

    /**
     * Set once in the constructor and never reassigned. Each of the twelve methods calls a
     * different method on it.
     */
    public final LiveRoomService client;

    /**
     * The client is stored as given and shared by all calls on this instance.
     */
    public RpcApiImpl(LiveRoomService client) {
        this.client = client;
    }

    /**
     * Each method follows one shape: build the request, wrap the client's Flow in a new
     * continuation with no parent, and pass that with cont2 to BuildersKt.withContext. The Object returned is
     * whatever BuildersKt.withContext returns.
     */
    @Override
    public Object fetchDetail(String currentUid, Continuation<? super Result2<IntKeyedEmptyMessage>> cont2) {
        // Dispatchers.Unconfined starts the block on the calling thread without dispatching it.
        // The Flow is obtained from fetchRoomTheme while the arguments are evaluated, before
        // withContext runs, and the continuation collects only its first element. currentUid goes
        // into LiveId together with ByteString.EMPTY.
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new FetchDetailContinuation(
                client.fetchRoomTheme(
                        new LiveId(currentUid, ByteString.EMPTY),
                        RPCReason.RPC_REASON_USER_ACTION.getValue(),
                        null, null,
                        RequestOptions.MIDDLE,
                        AppUtils.unscramble("")), null),
                cont2);
    }

    @Override
    public Object fetchListWithFilter(String uid, RoomType roomType, Continuation<? super Result2<LiveStatus>> cont2) {
        // uid and roomType are wrapped together in a CallStateTransferReason. The Success payload
        // on this path is whatever the first envelope from fetchRoomSettings carries.
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new FetchListWithFilterContinuation(
                client.fetchRoomSettings(
                        new CallStateTransferReason(uid, roomType, okio.ByteString.EMPTY),
                        RPCReason.RPC_REASON_USER_ACTION.getValue(),
                        null, null,
                        RequestOptions.MIDDLE,
                        AppUtils.unscramble("")), null),
                cont2);
    }

    @Override
    public Object fetchSummary(String liveId, Continuation<? super Result2<LiveToolboxSwitchList>> cont2) {
        // liveId is sent to fetchRoomMembers as a LiveRequest, and FetchSummaryContinuation turns
        // the first envelope into a Success or an error value.
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new FetchSummaryContinuation(
                client.fetchRoomMembers(
                        new LiveRequest(liveId, ByteString.EMPTY),
                        RPCReason.RPC_REASON_USER_ACTION.getValue(),
                        null, null,
                        RequestOptions.MIDDLE,
                        AppUtils.unscramble("")), null),
                cont2);
    }

    @Override
    public Object fetchByUseType(int useType, String liveId, Continuation cont2) {
        // Unknown use type values fall back to LIVE_SIDEBAR_USE_TYPE_NONE.
        LiveSidebarUseType.Companion.getClass();
        LiveSidebarUseType resolved = LiveSidebarUseType.Lookup.fromValue(useType);
        if (resolved == null) resolved = LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_NONE;
        // At this point the resolved use type is not null, and it goes into a LiveSidebarRequest.
        // FetchPageContinuation keeps the envelope payload, as most of the other continuations do.
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new FetchPageContinuation(
                client.fetchRoomPlayers(
                        new LiveSidebarRequest(liveId, resolved, ByteString.EMPTY),
                        RPCReason.RPC_REASON_USER_ACTION.getValue(),
                        null, null,
                        RequestOptions.MIDDLE,
                        AppUtils.unscramble("")), null),
                cont2);
    }

    @Override
    public Object fetchOverview(String uid, Continuation<? super Result2<EmptyResponse>> cont2) {
        // uid is wrapped in a LiveIdWrapper for fetchRoomBanner. The Success carries the
        // envelope's payload object as received, whatever the declared EmptyResponse type.
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new FetchOverviewContinuation(
                client.fetchRoomBanner(
                        new LiveIdWrapper(uid, ByteString.EMPTY),
                        RPCReason.RPC_REASON_USER_ACTION.getValue(),
                        null, null,
                        RequestOptions.MIDDLE,
                        AppUtils.unscramble("")), null),
                cont2);
    }

    @Override
    public Object fetchByIdAt(String uid, long timestamp, Continuation<? super Result2<EmptyMessage3>> cont2) {
        // uid and timestamp go unchanged into a LiveGiftRequest; the long timestamp is not checked
        // or converted here.
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new FetchByIdAtContinuation(
                client.fetchRoomGifts(
                        new LiveGiftRequest(uid, timestamp, ByteString.EMPTY),
                        RPCReason.RPC_REASON_USER_ACTION.getValue(),
                        null, null,
                        RequestOptions.MIDDLE,
                        AppUtils.unscramble("")), null),
                cont2);
    }

    @Override
    public Object fetchLobbyScene(Continuation cont2) {
        // Takes no input besides the continuation. The ScenePage is built from fixed values with
        // the lobby scene, so every call sends fetchRoomMessages the same request.
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new FetchPageContinuation(
                client.fetchRoomMessages(
                        new ScenePage(1, GameLiveScene.GAME_LIVE_SCENE_LOBBY, ByteString.EMPTY),
                        RPCReason.RPC_REASON_USER_ACTION.getValue(),
                        null, null,
                        RequestOptions.MIDDLE,
                        AppUtils.unscramble("")), null),
                cont2);
    }

    @Override
    public Object fetchByRequest(LiveGiftBatch payload, Continuation<? super Result2<GiftActionList>> cont2) {
        // The caller's LiveGiftBatch is handed to fetchRoomStatus as is, and no request object is
        // built here, unlike the methods above.
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new FetchByRequestContinuation(
                client.fetchRoomStatus(payload,
                        RPCReason.RPC_REASON_USER_ACTION.getValue(),
                        null, null,
                        RequestOptions.MIDDLE,
                        AppUtils.unscramble("")), null),
                cont2);
    }

    @Override
    public Object fetchByPayload(LiveToolboxSwitch3 payload, Continuation<? super Result2<EmptyMessage2>> cont2) {
        // As in fetchByRequest, the LiveToolboxSwitch3 goes to fetchRoomEvents as is, and only the
        // first envelope of the returned Flow is used.
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new FetchByPayloadContinuation(
                client.fetchRoomEvents(payload,
                        RPCReason.RPC_REASON_USER_ACTION.getValue(),
                        null, null,
                        RequestOptions.MIDDLE,
                        AppUtils.unscramble("")), null),
                cont2);
    }

    /**
     * Here the last argument is the continuation of the auto-ticket fetch (AutoTicketFetcher), in
     * the position where the other methods pass their continuation.
     */
    @Override
    public Object fetchWithOptions(String uid, EnterTicketInfoScene session, Continuation cont2) {
        // uid and session form a GetEnterTicketInfoRequest for fetchRoomRanking. The Flow goes to
        // FetchPageContinuation, so the outcome is a Success holding the envelope payload or the
        // logged error value.
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new FetchPageContinuation(
                client.fetchRoomRanking(
                        new GetEnterTicketInfoRequest(uid, session, ByteString.EMPTY),
                        RPCReason.RPC_REASON_USER_ACTION.getValue(),
                        null, null,
                        RequestOptions.MIDDLE,
                        AppUtils.unscramble("")), null),
                cont2);
    }

    @Override
    public Object fetchPage(String uid, GiftActionScene role, Continuation<? super Result2<GiftRuleResponse>> cont2) {
        // uid and role form a GetGiftActionRequest for fetchRoomUsers, and FetchPageContinuation
        // converts the first envelope.
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new FetchPageContinuation(
                client.fetchRoomUsers(
                        new GetGiftActionRequest(uid, role, ByteString.EMPTY),
                        RPCReason.RPC_REASON_USER_ACTION.getValue(),
                        null, null,
                        RequestOptions.MIDDLE,
                        AppUtils.unscramble("")), null),
                cont2);
    }

    @Override
    public Object fetchProfile(String userId, Continuation<? super Result2<Unit>> cont2) {
        // FetchProfileContinuation puts Unit in the Success instead of the payload, which matches
        // Result2<Unit>, and still keeps the envelope's receivedAt and headers.
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new FetchProfileContinuation(
                client.fetchRoomSeats(
                        new LiveIdMessage(userId, ByteString.EMPTY),
                        RPCReason.RPC_REASON_USER_ACTION.getValue(),
                        null, null,
                        RequestOptions.MIDDLE,
                        AppUtils.unscramble("")), null),
                cont2);
    }
}
