package repository;

import com.normetra.app.live.data.model.relation.BindInfo;
import com.normetra.lib.scommon.RPCReason;
import kotlin.coroutines.Continuation;
import okio.ByteString;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import app.live.model.Result2;
import app.live.model.RoomTimer;
import app.model5.RequestOptions;
import app.relation.CloseFriendList;
import app.relation.FollowRelation;
import app.relation.IntimacyRequest;
import app.relation.IntimacySceneInfo;
import app.relation.ProfitMsgInfo;
import app.relation.RelationTargetInfo;
import app.relation.RequestTokenInfo;
import app.relation.TargetUidInfo;
import app.relation.TargetUidQuery;
import app.relation.TargetUidRequest;
import app.relation.TargetUidRequest2;
import app.relation.TargetUidResponse;
import app.relation.TokenMessage;
import app.relation.TokenRequest;
import app.relation.TokenRequest2;
import app.relation.UserRelation3;
import app.relation.UserRelationType;
import app.live.model3.GiftRecordList;
import app.live.model3.PackageBundle;
import app.live.model3.PackagePurchase;
import relationmodel.RelationScene;
import app.live.model3.SessionWrapper;
import app.live.model3.UserRole;
import app.util3.AppUtils;

/**
 * The relation calls of the RPC relation service (call and request tokens, gift records, package
 * purchases, bind, relation and follow info, intimacy, close friends, the intimacy session, online
 * status): RelationRepository implements them over the service client.
 */
public interface BaseMessage {
    Object fetchCallToken(String str, Continuation<? super Result2<? extends Object>> continuation2);

    Object fetchRequestToken(String str, Continuation<? super Result2<? extends Object>> continuation2);

    Object fetchGiftRecords(long j, UserRole userRole, RoomTimer roomTimer, Continuation<? super Result2<GiftRecordList>> continuation2);

    Object fetchPackagePurchase(long j, RelationScene relationScene, Continuation<? super Result2<PackagePurchase>> continuation2);

    Object fetchBindInfo(long j, Continuation<? super Result2<BindInfo>> continuation2);

    Object fetchRelationInfo(String str, Continuation<? super Result2<? extends Object>> continuation2);

    Object fetchFollowRelation(long j, Continuation<? super Result2<FollowRelation>> continuation2);

    Object fetchIntimacyResponse(RoomTimer roomTimer, String str, RelationScene relationScene, Continuation<? super Result2<PackageBundle>> continuation2);

    Object fetchUnknownFields(long j, Continuation<? super Result2<? extends Object>> continuation2);

    Object fetchCloseFriends(long j, Continuation<? super Result2<CloseFriendList>> continuation2);

    Object fetchSessionWrapper(long j, Continuation<? super Result2<SessionWrapper>> continuation2);

    Object fetchOnlineStatus(RoomTimer roomTimer, Continuation<? super Result2<? extends Object>> continuation2);

    Object fetchEmptyMessage(String str, Continuation<? super Result2<? extends Object>> continuation2);
}
