package app.lazy.c0;

import app.anchor.SpecieSettleRecord;
import app.currency2.SpecieSettleScene;
import app.live.model.Result2;
import app.live.model.RoomTimer;
import app.live.proto.BeldaFenParam;
import app.live.proto.BeldaFenPlayType;
import app.live.proto.PageTitleList;
import app.live.proto.PriceSlot;
import app.live.proto.PrivateRoomAction;
import app.live.proto.PrivateRoomAgoraReportAction;
import app.live.proto.PrivateRoomCallScene;
import app.live.proto.PrivateRoomEndReason;
import app.live.proto.PrivateRoomTheme;
import app.live.proto.RoomCallHeartbeat;
import app.live.proto.TopicPage;
import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo;
import com.normetra.app.live.data.model.privat.PrivateRoomInfo;
import com.normetra.app.live.data.model.privat.PrivateRoomPriceSetting;
import java.util.List;
import kotlin.coroutines.Continuation;
import model.PrivateRoomList;
import model.PrivateRoomTagList;

/**
 * The private room's remote calls, each a suspending request; PrivateRoomRepository is its implementation.
 */
public interface PrivateRoomApi {
    Object fetchPriceSetting(String uid, Continuation<? super Result2<PrivateRoomPriceSetting>> callback);
    Object fetchCallInfo(String callId, PrivateRoomAction action, long reportBeginTime, long reportEndTime, PrivateRoomEndReason endReason, String clientCondition, Continuation<? super Result2<PrivateRoomCallInfo>> callback);
    Object fetchRoomState(BeldaFenPlayType beldaFenPlayType, String callId, BeldaFenParam beldaFenParams, Continuation<? super Result2<? extends Object>> callback);
    Object fetchRoomList(String callId, List<String> usedQuestionIdList, Continuation<? super Result2<? extends List<PrivateRoomTagList>>> callback);
    Object fetchRoomDetail(BeldaFenPlayType beldaFenPlayType, String callId, Continuation<? super Result2<? extends Object>> callback);
    Object fetchThemeInfo(RoomTimer timerType, PrivateRoomTheme roomTheme, Continuation<? super Result2<PrivateRoomList>> callback);
    Object fetchRoomSettings(PrivateRoomAgoraReportAction orderEventCode, Continuation<? super Result2<? extends Object>> callback);
    Object updateRoomInfo(PrivateRoomInfo roomInfo, Continuation<? super Result2<PrivateRoomInfo>> callback);
    Object fetchOwnerInfo(String uid, Continuation<? super Result2<PriceSlot>> callback);
    Object fetchCallStatus(String calleeUid, PrivateRoomCallScene callScene, String from, Continuation<? super Result2<PrivateRoomCallInfo>> callback);
    Object fetchZone(String callId, long reportBeginTime, long reportEndTime, int processStatus, Continuation<? super Result2<RoomCallHeartbeat>> callback);
    Object fetchProfile(BeldaFenPlayType beldaFenPlayType, String callId, Continuation<? super Result2<? extends Object>> callback);
    Object fetchCurrentRoom(Continuation<? super Result2<PrivateRoomInfo>> callback);
    Object fetchUserTheme(SpecieSettleScene userTheme, String playToken, Continuation<? super Result2<SpecieSettleRecord>> callback);
    Object fetchThemeSettings(RoomTimer timerType, PrivateRoomTheme roomTheme, Continuation<? super Result2<PageTitleList>> callback);
    Object fetchRoomConfig(RoomTimer timerType, Continuation<? super Result2<TopicPage>> callback);
}
