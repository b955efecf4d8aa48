/*
 * Implements the BaseMessage fetch methods on top of a ProfitMsgInfo service that returns a flow
 * of response envelopes for each request. Every method follows the same shape: it wraps its
 * arguments in a request message with ByteString.EMPTY as the last field, calls the matching
 * service method with the RPC_REASON_USER_ACTION value, two nulls, RequestOptions.MIDDLE and an
 * unscrambled string, and passes the returned flow to a coroutine body that withContext runs on
 * Dispatchers.IO. That body reads the first envelope, maps its payload, and returns the mapped
 * value or the result of DiagnosticsInitializer.logAndReturnError.
 */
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

public final class RelationRepository implements BaseMessage {
    /**
     * Source of every request flow; all fetch methods share this one service instance.
     */
    public final ProfitMsgInfo service;

    public RelationRepository(ProfitMsgInfo service) {
        this.service = service;
    }

    /**
     * The service call is evaluated on the calling thread as an argument, before withContext
     * switches to Dispatchers.IO; only reading the first envelope runs on the IO dispatcher. The
     * result value is Unit, taken from FetchFirstFlagSuspend.
     */
    @Override
    public final Object fetchCallToken(String str, Continuation<? super Result2<? extends Object>> continuation2) {
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchFirstFlagSuspend(this.service.sendTokenMessage(new TokenMessage(str, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble("")), null), continuation2);
    }

    /**
     * Sends a TokenRequest2 built from str through requestGiftResource; FetchFirstGroupSuspend
     * completes with Unit on success.
     */
    @Override
    public final Object fetchRequestToken(String str, Continuation<? super Result2<? extends Object>> continuation2) {
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchFirstGroupSuspend(this.service.requestGiftResource(new TokenRequest2(str, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble("")), null), continuation2);
    }

    /**
     * userRole is turned into a relation type by BaseProvider.toRelationType and roomTimer into a
     * page by toPage, and both go into the RelationTargetInfo with j. FetchFirstProfileSuspend
     * maps the response to a GiftRecordList.
     */
    @Override
    public final Object fetchGiftRecords(long j, UserRole userRole, RoomTimer roomTimer, Continuation<? super Result2<GiftRecordList>> continuation2) {
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchFirstProfileSuspend(this.service.requestRelationList(new RelationTargetInfo(BaseProvider.toRelationType(userRole), app.lazy.c0.BaseProvider.toPage(roomTimer), j, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble("")), null), continuation2);
    }

    /**
     * relationScene is converted by BaseProvider.toRelationScene before building the
     * IntimacyRequest; FetchFirstUserSuspend yields a PackagePurchase, or null when the response
     * has no detail.
     */
    @Override
    public final Object fetchPackagePurchase(long j, RelationScene relationScene, Continuation<? super Result2<PackagePurchase>> continuation2) {
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchFirstUserSuspend(this.service.requestRelationIntimacy(new IntimacyRequest(j, BaseProvider.toRelationScene(relationScene), ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble("")), null), continuation2);
    }

    /**
     * Asks requestUserRelation for the user j; FetchBindInfoSuspend turns the UserRelationInfo
     * payload into a BindInfo.
     */
    @Override
    public final Object fetchBindInfo(long j, Continuation<? super Result2<BindInfo>> continuation2) {
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchBindInfoSuspend(this.service.requestUserRelation(new TargetUidInfo(j, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble("")), null), continuation2);
    }

    /**
     * Sends a RequestTokenInfo with str through requestRelationInfo; the RelationInfo payload is
     * only type-checked and the result value is Unit.
     */
    @Override
    public final Object fetchRelationInfo(String str, Continuation<? super Result2<? extends Object>> continuation2) {
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchFirstRelationSuspend(this.service.requestRelationInfo(new RequestTokenInfo(str, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble("")), null), continuation2);
    }

    /**
     * Requests the follow relation for j through requestRelationResult; FetchFirstStatSuspend
     * returns the FollowRelation payload unchanged.
     */
    @Override
    public final Object fetchFollowRelation(long j, Continuation<? super Result2<FollowRelation>> continuation2) {
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchFirstStatSuspend(this.service.requestRelationResult(new TargetUidRequest(j, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble("")), null), continuation2);
    }

    /**
     * Converts roomTimer to a page and relationScene with BaseProvider.toRelationScene, adds str,
     * and hands the flow from requestIntimacyScene to AuditScene for collection.
     */
    @Override
    public final Object fetchIntimacyResponse(RoomTimer roomTimer, String str, RelationScene relationScene, Continuation<? super Result2<PackageBundle>> continuation2) {
        return BuildersKt.withContext(Dispatchers.getIO(), new AuditScene(this.service.requestIntimacyScene(new IntimacySceneInfo(app.lazy.c0.BaseProvider.toPage(roomTimer), BaseProvider.toRelationScene(relationScene), str, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble("")), null), continuation2);
    }

    /**
     * Queries requestUnknownFieldsMessage with a TargetUidResponse for j; FetchFirstNoticeSuspend
     * completes with Unit on success.
     */
    @Override
    public final Object fetchUnknownFields(long j, Continuation<? super Result2<? extends Object>> continuation2) {
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchFirstNoticeSuspend(this.service.requestUnknownFieldsMessage(new TargetUidResponse(j, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble("")), null), continuation2);
    }

    /**
     * Requests the close friend list for j; FetchFirstStatusSuspend returns the CloseFriendList
     * payload as received.
     */
    @Override
    public final Object fetchCloseFriends(long j, Continuation<? super Result2<CloseFriendList>> continuation2) {
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchFirstStatusSuspend(this.service.requestCloseFriendList(new TargetUidRequest2(j, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble("")), null), continuation2);
    }

    /**
     * Requests the intimacy status for j; FetchUserInfoSuspend maps the status fields into a
     * SessionWrapper, using defaults for any field whose status is null.
     */
    @Override
    public final Object fetchSessionWrapper(long j, Continuation<? super Result2<SessionWrapper>> continuation2) {
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchUserInfoSuspend(this.service.requestIntimacyStatus(new TargetUidQuery(j, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble("")), null), continuation2);
    }

    /**
     * The relation type is fixed at USER_RELATION_TYPE_NONE, so only the page from roomTimer
     * varies between calls; ContactRequest collects the resulting flow.
     */
    @Override
    public final Object fetchOnlineStatus(RoomTimer roomTimer, Continuation<? super Result2<? extends Object>> continuation2) {
        return BuildersKt.withContext(Dispatchers.getIO(), new ContactRequest(this.service.requestRelationMessageList(new UserRelation3(UserRelationType.USER_RELATION_TYPE_NONE, app.lazy.c0.BaseProvider.toPage(roomTimer), ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble("")), null), continuation2);
    }

    /**
     * Sends a TokenRequest built from str through sendTokenRequest; FetchFirstPresenceSuspend
     * completes with Unit on success.
     */
    @Override
    public final Object fetchEmptyMessage(String str, Continuation<? super Result2<? extends Object>> continuation2) {
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchFirstPresenceSuspend(this.service.sendTokenRequest(new TokenRequest(str, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble("")), null), continuation2);
    }
}
