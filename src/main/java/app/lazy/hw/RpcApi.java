package app.lazy.hw;

import app.live.proto2.EnterTicketInfoScene;
import app.live.proto2.GiftActionScene;
import app.live.proto2.EmptyMessage2;
import app.live.proto2.EmptyMessage3;
import app.live.proto2.EmptyResponse;
import app.live.proto2.GiftActionList;
import app.live.proto2.GiftRuleResponse;
import app.live.proto2.IntKeyedEmptyMessage;
import app.live.proto2.LiveGiftBatch;
import app.live.proto2.LiveStatus;
import app.live.proto2.LiveToolboxSwitch3;
import app.live.proto2.LiveToolboxSwitchList;
import app.live.proto2.RoomType;
import app.live.model.Result2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The live module's RPC calls, each a suspending request; RpcApiImpl is its implementation.
 */
public interface RpcApi {
    Object fetchDetail(String currentUid, Continuation<? super Result2<IntKeyedEmptyMessage>> cont2);
    Object fetchListWithFilter(String uid, RoomType roomType, Continuation<? super Result2<LiveStatus>> cont2);
    Object fetchSummary(String liveId, Continuation<? super Result2<LiveToolboxSwitchList>> cont2);
    Object fetchByUseType(int useType, String liveId, Continuation cont2);
    Object fetchOverview(String uid, Continuation<? super Result2<EmptyResponse>> cont2);
    Object fetchByIdAt(String uid, long timestamp, Continuation<? super Result2<EmptyMessage3>> cont2);
    Object fetchLobbyScene(Continuation cont2);
    Object fetchByRequest(LiveGiftBatch payload, Continuation<? super Result2<GiftActionList>> cont2);
    Object fetchByPayload(LiveToolboxSwitch3 payload, Continuation<? super Result2<EmptyMessage2>> cont2);
    Object fetchWithOptions(String uid, EnterTicketInfoScene session, Continuation cont2);
    Object fetchPage(String uid, GiftActionScene role, Continuation<? super Result2<GiftRuleResponse>> cont2);
    Object fetchProfile(String userId, Continuation<? super Result2<Unit>> cont2);
}
