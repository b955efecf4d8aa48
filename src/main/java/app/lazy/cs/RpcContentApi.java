/*
 * Implements ContentApi on top of a GameService client: each method builds a request message, asks
 * the client for a flow of MessageEnvelope replies, and runs a matching Fetch call body under
 * withContext to turn the first reply into a Result2. All six requests pass the same extra
 * arguments: the value of RPC_REASON_USER_ACTION, two nulls, RequestOptions.MIDDLE and a string
 * from AppUtils.unscramble. The class keeps no state beyond the client.
 */
package app.lazy.cs;

import com.normetra.lib.scommon.Page;
import com.normetra.lib.scommon.RPCReason;

import app.game.CurrencyRateChange;
import app.game.DeeplinkNotice;
import app.game.EmptyMessage;
import app.game.EmptyMessage2;
import app.game.EmptyMessage3;
import app.game.EmptyMessage4;
import app.game.EmptyMessage5;
import app.game.GameLobbyInfo;
import app.game.GameLobbyListPage;
import app.game.GameRankGuide;
import app.game.GameService;
import app.game.GameSpecieGuideScene;
import app.game.GroupPage;
import app.game.CallStateTransferReason;

import kotlinx.coroutines.flow.Flow;

import app.model6.MessageEnvelope;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;

import app.model5.RequestOptions;

import app.live.model.Result2;

import app.util3.AppUtils;

public final class RpcContentApi implements ContentApi {
    /**
     * Source of every reply flow; each method calls a different subscribe method on it.
     */
    public final GameService client;

    public RpcContentApi(GameService client) {
        this.client = client;
    }

    @Override
    public final Object getCurrentUser(Continuation<? super Result2<EmptyMessage2>> continuation) {
        // The flow is only built here; it is read inside FetchCurrentUserCall, which withContext
        // starts with the continuation it supplies.
        Flow<MessageEnvelope<EmptyMessage2>> flow = client.subscribeSettle(new EmptyMessage(okio.ByteString.EMPTY),
                RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE,
                AppUtils.unscramble(""));
        // The Unconfined dispatcher starts the body in the calling thread; the lambda gets a null
        // continuation because withContext supplies the real one when it starts it. The returned
        // Object is the Result2 or the suspension marker.
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new FetchCurrentUserCall(flow, null), continuation);
    }

    @Override
    public final Object getGuideScene(Continuation<? super Result2<CurrencyRateChange>> continuation) {
        // The request carries the GAME_SPECIE_GUIDE_SCENE_POP value and an empty ByteString.
        Flow<MessageEnvelope<CurrencyRateChange>> flow = client.subscribeSeat(
                new CallStateTransferReason(GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_POP, okio.ByteString.EMPTY),
                RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE,
                AppUtils.unscramble(""));
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new FetchGuideSceneCall(flow, null), continuation);
    }

    @Override
    public final Object getPageItem(String str, Page page, Continuation<? super Result2<GameLobbyListPage>> continuation) {
        // str and page are passed through unchanged into the GroupPage request.
        Flow<MessageEnvelope<GameLobbyListPage>> flow = client.subscribeResult(new GroupPage(str, page, okio.ByteString.EMPTY),
                RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE,
                AppUtils.unscramble(""));
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new FetchPageItemCall(flow, null), continuation);
    }

    @Override
    public final Object getSettings(Continuation<? super Result2<GameLobbyInfo>> continuation) {
        // Pairs subscribeAction with FetchSettingsCall, which casts replies to GameLobbyInfo.
        Flow<MessageEnvelope<GameLobbyInfo>> flow = client.subscribeAction(new EmptyMessage4(okio.ByteString.EMPTY),
                RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE,
                AppUtils.unscramble(""));
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new FetchSettingsCall(flow, null), continuation);
    }

    @Override
    public final Object getConfig(Continuation<? super Result2<DeeplinkNotice>> continuation) {
        // Pairs subscribeTable with FetchConfigCall, which expects DeeplinkNotice payloads.
        Flow<MessageEnvelope<DeeplinkNotice>> flow = client.subscribeTable(new EmptyMessage5(okio.ByteString.EMPTY),
                RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE,
                AppUtils.unscramble(""));
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new FetchConfigCall(flow, null), continuation);
    }

    @Override
    public final Object getProfile(Continuation<? super Result2<GameRankGuide>> continuation) {
        // Pairs subscribeRoom with FetchProfileCall, which expects GameRankGuide payloads.
        Flow<MessageEnvelope<GameRankGuide>> flow = client.subscribeRoom(new EmptyMessage3(okio.ByteString.EMPTY),
                RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE,
                AppUtils.unscramble(""));
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new FetchProfileCall(flow, null), continuation);
    }
}
