/*
 * Turns each private-room operation into one request and one awaited reply. Each public method
 * builds a request object from its arguments and calls one RPC method that returns a Flow of
 * MessageEnvelope. That RPC is on PublishApi2, except fetchUserTheme, which uses AnchorService.
 * The Flow goes to a matching nested SuspendLambda, run through BuildersKt.withContext on the
 * unconfined dispatcher. The lambda waits for the first envelope with FlowKt.first, unwraps or
 * converts its payload, and returns a Success carrying the value with the envelope's receivedAt
 * and headers. An Exception raised while waiting or converting goes to
 * DiagnosticsInitializer.logAndReturnError, whose return value becomes the result; the only state
 * shared between calls is the four final fields set in the constructor.
 */
package app.lazy.c0;

import app.anchor.AnchorService;
import app.anchor.SpecieSettleInfo;
import app.anchor.SpecieSettleRecord;
import app.live.dispatch.DiagnosticsInitializer;
import app.currency2.SpecieSettleScene;
import app.live.model.Result2;
import app.lazy.call.PrivateRoomCallMapper;
import app.live.model.RoomTimer;
import app.live.model.Success;
import app.live.proto.CalleeInfo;
import app.live.proto.EmptyMessage;
import app.live.proto.EmptyMessage2;
import app.live.proto.EmptyRequest;
import app.live.proto.EmptyRequest2;
import app.live.proto.EmptyResponse2;
import app.live.proto.BeldaFenParam;
import app.live.proto.BeldaFenPlayType;
import app.live.proto.BeldaFenRequest;
import app.live.proto.BeldaFenRoomCall;
import app.live.proto.BeldaFenRoomState;
import app.live.proto.PageHolder;
import app.live.proto.PageTitleList;
import app.live.proto.PriceRule;
import app.live.proto.PriceSlot;
import app.live.proto.PrivateRoomAction;
import app.live.proto.PrivateRoomAgoraReportAction;
import app.live.proto.PrivateRoomCall;
import app.live.proto.PrivateRoomCallAbilityStatus;
import app.live.proto.PrivateRoomCallEvent;
import app.live.proto.PrivateRoomCallInfoMessage;
import app.live.proto.PrivateRoomCallRequest;
import app.live.proto.PrivateRoomCallScene;
import app.live.proto.PrivateRoomCallStatus;
import app.live.proto.PrivateRoomEndReason;
import app.live.proto.PrivateRoomInfo2;
import app.live.proto.PrivateRoomInfo3;
import app.live.proto.PrivateRoomPage;
import app.live.proto.PrivateRoomPermission;
import app.live.proto.PrivateRoomReport;
import app.live.proto.PrivateRoomTheme;
import app.live.proto.PublishApi2;
import app.live.proto.QuestionGroupList;
import app.live.proto.QuestionListMessage;
import app.live.proto.RoomCallHeartbeat;
import app.live.proto.RoomCallQuestions;
import app.live.proto.RoomCallState;
import app.live.proto.RoomInfo2;
import app.live.proto.RoomInfoMessage;
import app.live.proto.RoomInfoWrapper;
import app.live.proto.ReportWindow;
import app.live.proto.RoomPageTheme;
import app.live.proto.TargetUidMessage;
import app.live.proto.TopicPage;
import app.live.proto.UserPriceSetting;
import app.model5.Address;
import app.model5.RequestOptions;
import app.model6.MessageEnvelope;
import app.rpc.RpcService;
import app.util3.AppUtils;
import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo;
import com.normetra.app.live.data.model.privat.PrivateRoomInfo;
import com.normetra.app.live.data.model.privat.PrivateRoomPriceSetting;
import com.normetra.app.live.data.model.privat.PrivateRoomThemeInfo;
import com.normetra.lib.scommon.RPCReason;
import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import model.PrivateRoomList;
import model.PrivateRoomTagList;

/**
 * Repository for private room related operations
 */
public final class PrivateRoomRepository implements PrivateRoomApi {

    /**
     * Main RPC client. Every request method except fetchUserTheme calls exactly one of its methods
     * and passes the returned Flow to a nested lambda.
     */
    public final PublishApi2 service;

    public final RpcService helper;

    /**
     * Integer code of RPC_REASON_USER_ACTION, read once per instance. It is passed as the second
     * argument of every RPC in this class, so all requests carry the same reason code.
     */
    public final int rpcReason = RPCReason.RPC_REASON_USER_ACTION.getValue();

    /**
     * AnchorService client, read only by fetchUserTheme; no other method routes through it.
     */
    public final AnchorService dataSource;

    /**
     * Stores the three collaborators without null checks. A null client only fails later, when a
     * method first calls it and the call throws before any Flow exists.
     */
    public PrivateRoomRepository(PublishApi2 privateRoomService,
                                 AnchorService anchorService,
                                 RpcService serviceHelper) {
        this.service = privateRoomService;
        this.dataSource = anchorService;
        this.helper = serviceHelper;
    }

    /**
     * Asks for one user's price setting. The result is a Success whose value is null when the
     * reply holds no price rule (see PriceSettingFetch).
     */
    @Override
    public Object fetchPriceSetting(String uid,
                                    Continuation<? super Result2<PrivateRoomPriceSetting>> callback) {
        CalleeInfo request;
        // An empty uid is sent as 0L. Any other text must parse as a long: "1024" becomes 1024L,
        // while "abc" throws NumberFormatException out of this method before any request is made.
        if (uid.length() > 0) {
            long targetUid = Long.parseLong(uid);
            request = new CalleeInfo(targetUid, okio.ByteString.EMPTY);
        } else {
            request = new CalleeInfo(0L, okio.ByteString.EMPTY);
        }
        
        // The third and fourth RPC arguments are null here, as in every call in this class except
        // fetchZone, which passes an Address in the third slot.
        Flow<MessageEnvelope<UserPriceSetting>> response = service.fetchHistory(
                request,
                rpcReason,
                null,
                null,
                RequestOptions.MIDDLE,
                AppUtils.unscramble("")
        );
        
        // withContext on the unconfined dispatcher starts PriceSettingFetch in the caller's
        // thread, and it continues in whatever thread first() resumes on. This method returns
        // COROUTINE_SUSPENDED while waiting, otherwise the lambda's Success or error result.
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new PriceSettingFetch(response, null), callback);
    }

    /**
     * Sends a call action with its time window, end reason and client condition. It returns the
     * call info from the reply, converted by CallStatusFetch, or a Success holding null when the
     * reply carries no call.
     */
    @Override
    public Object fetchCallInfo(String callId,
                                PrivateRoomAction action,
                                long reportBeginTime,
                                long reportEndTime,
                                PrivateRoomEndReason endReason,
                                String clientCondition,
                                Continuation<? super Result2<PrivateRoomCallInfo>> callback) {
        // The end time goes in the second constructor slot and the begin time in the third.
        // fetchZone builds its ReportWindow in the same order, so both places must change together
        // if ReportWindow's parameters change.
        ReportWindow reportTime = new ReportWindow(okio.ByteString.EMPTY, reportEndTime, reportBeginTime);
        
        // A null endReason is sent as PRIVATE_ROOM_END_REASON_NONE and a null clientCondition is
        // replaced by the AppUtils.unscramble result. callId and action are passed exactly as
        // given.
        PrivateRoomCallEvent request = new PrivateRoomCallEvent(
                callId,
                action,
                reportTime,
                endReason != null ? endReason : PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE,
                clientCondition != null ? clientCondition : AppUtils.unscramble(""),
                okio.ByteString.EMPTY
        );
        
        // The reply type is PrivateRoomCallInfoMessage, which only CallStatusFetch knows how to
        // read; a different lambda here would fail at its payload cast.
        Flow<MessageEnvelope<PrivateRoomCallInfoMessage>> response = service.fetchAttachments(
                request,
                rpcReason,
                null,
                null,
                RequestOptions.MIDDLE,
                AppUtils.unscramble("")
        );
        // The lambda gets only the Flow, so nothing from the request is available when the reply
        // is converted.
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new CallStatusFetch(response, null), callback);
    }

    /**
     * Sends the play type, call id and parameters as one request. On a reply it succeeds with
     * Unit, because StatusFetch drops the EmptyMessage2 payload.
     */
    @Override
    public Object fetchRoomState(BeldaFenPlayType beldaFenPlayType,
                                 String callId,
                                 BeldaFenParam beldaFenParams,
                                 Continuation<? super Result2<? extends Object>> callback) {
        // The three arguments go into the request unchanged and unchecked, so a null here is sent
        // as null.
        BeldaFenRequest request = new BeldaFenRequest(
                beldaFenPlayType, callId, beldaFenParams, okio.ByteString.EMPTY
        );
        
        Flow<MessageEnvelope<EmptyMessage2>> response = service.uploadBatch(
                request,
                rpcReason,
                null,
                null,
                RequestOptions.MIDDLE,
                AppUtils.unscramble("")
        );
        // The declared result type is Result2 of Object, and on success the value is
        // Unit.INSTANCE.
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new StatusFetch(response, null), callback);
    }

    /**
     * Asks for question groups for a call, sending usedQuestionIdList as given. RoomListFetch
     * turns each group in the reply into a PrivateRoomTagList.
     */
    @Override
    public Object fetchRoomList(String callId,
                                List<String> usedQuestionIdList,
                                Continuation<? super Result2<? extends List<PrivateRoomTagList>>> callback) {
        RoomCallQuestions request = new RoomCallQuestions(
                callId,
                usedQuestionIdList,
                okio.ByteString.EMPTY
        );
        
        // fetchItems returns the Flow lazily; the reply is only read when RoomListFetch calls
        // first() on it inside withContext.
        Flow<MessageEnvelope<QuestionGroupList>> response = service.fetchItems(
                request,
                rpcReason,
                null,
                null,
                RequestOptions.MIDDLE,
                AppUtils.unscramble("")
        );
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new RoomListFetch(response, null), callback);
    }

    /**
     * Sends play type and call id and succeeds with Unit on any reply, because RoomStateFetch
     * drops the EmptyResponse2 payload.
     */
    @Override
    public Object fetchRoomDetail(BeldaFenPlayType beldaFenPlayType,
                                  String callId,
                                  Continuation<? super Result2<? extends Object>> callback) {
        BeldaFenRoomCall request = new BeldaFenRoomCall(
                beldaFenPlayType, callId, okio.ByteString.EMPTY
        );
        
        Flow<MessageEnvelope<EmptyResponse2>> response = service.sendMessage(
                request,
                rpcReason,
                null,
                null,
                RequestOptions.MIDDLE,
                AppUtils.unscramble("")
        );
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new RoomStateFetch(response, null), callback);
    }

    /**
     * Loads a page of rooms for a theme. The PrivateRoomPage reply is converted into a
     * PrivateRoomList by ThemeResultFetch through BaseProvider.toPrivateRoomList.
     */
    @Override
    public Object fetchThemeInfo(RoomTimer timerType,
                                 PrivateRoomTheme roomTheme,
                                 Continuation<? super Result2<PrivateRoomList>> callback) {
        // BaseProvider.toPage maps the timer to the page field. A null roomTheme is sent as
        // PRIVATE_ROOM_THEME_NONE, the same default fetchThemeSettings uses.
        RoomPageTheme request = new RoomPageTheme(
                BaseProvider.toPage(timerType),
                roomTheme == null ? PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE : roomTheme,
                okio.ByteString.EMPTY
        );
        Flow<MessageEnvelope<PrivateRoomPage>> response = this.service.submitRequest(
                request,
                this.rpcReason,
                null,
                null,
                RequestOptions.MIDDLE,
                AppUtils.unscramble("")
        );
        
        // The conversion to PrivateRoomList happens inside the lambda, so a conversion failure
        // comes back as the logged error result, not as a thrown exception.
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new ThemeResultFetch(response, null), callback);
    }

    /**
     * Sends one report action code. The EmptyRequest2 payload comes back as the value itself, not
     * Unit, because RoomInfoFetch returns it unchanged.
     */
    @Override
    public Object fetchRoomSettings(PrivateRoomAgoraReportAction orderEventCode,
                                    Continuation<? super Result2<? extends Object>> callback) {
        PrivateRoomReport request = new PrivateRoomReport(
                orderEventCode,
                okio.ByteString.EMPTY
        );
        
        // orderEventCode is not checked for null and goes into PrivateRoomReport as given.
        Flow<MessageEnvelope<EmptyRequest2>> response = service.syncState(
                request,
                rpcReason,
                null,
                null,
                RequestOptions.MIDDLE,
                AppUtils.unscramble("")
        );
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new RoomInfoFetch(response, null), callback);
    }

    /**
     * Copies the title, call ability status and theme from roomInfo into a PrivateRoomInfo2,
     * replacing each missing one with a default. It returns the room info from the reply,
     * converted by RoomStatusFetch.
     */
    @Override
    public Object updateRoomInfo(PrivateRoomInfo roomInfo,
                                 Continuation<? super Result2<PrivateRoomInfo>> callback) {
        PrivateRoomInfo2.Companion companion = PrivateRoomInfo2.Companion;
        String titleValue = roomInfo.getTitle();
        // A null title is replaced by the AppUtils.unscramble result, the same call used for the
        // other default strings in this class.
        if (titleValue == null) {
            titleValue = AppUtils.unscramble("");
        }
        
        PrivateRoomCallAbilityStatus abilityOption = roomInfo.getCallAbilityStatus();
        PrivateRoomCallAbilityStatus callAbilityStatus;
        // For example, getValue() of 2 gives PRIVATE_ROOM_CALL_ABILITY_OFF. An unlisted value such
        // as 5 falls to default, leaves the status null, and then takes values()[0], whichever
        // constant is declared first.
        if (abilityOption != null) {
            // Map the numeric ability value to its status, falling back to the first constant
            switch (abilityOption.getValue()) {
                case 0:
                    callAbilityStatus = PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE;
                    break;
                case 1:
                    callAbilityStatus = PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_ON;
                    break;
                case 2:
                    callAbilityStatus = PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_OFF;
                    break;
                default:
                    callAbilityStatus = null;
                    break;
            }
            if (callAbilityStatus == null) {
                callAbilityStatus = PrivateRoomCallAbilityStatus.values()[0];
            }
            if (callAbilityStatus == null) {
                callAbilityStatus = PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE;
            }
        } else {
            // A missing ability status on roomInfo is sent as PRIVATE_ROOM_CALL_ABILITY_NONE
            // without going through the switch.
            callAbilityStatus = PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE;
        }
        
        PrivateRoomThemeInfo themeInfoWrapper = roomInfo.getUseTheme();
        PrivateRoomTheme themeType;
        PrivateRoomTheme roomTheme;
        // The short-circuit chain stops at the first null. No theme info, no theme type, or a type
        // that BaseProvider.toPrivateRoomTheme maps to null all give PRIVATE_ROOM_THEME_NONE, so
        // roomTheme is assigned on every path before it is read.
        if (themeInfoWrapper == null || (themeType = themeInfoWrapper.getThemeType()) == null
                || (roomTheme = BaseProvider.toPrivateRoomTheme(themeType)) == null) {
            roomTheme = PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE;
        }
        
        // The fourth field is always the unscramble result and the permission is always
        // PRIVATE_ROOM_PERMISSION_NONE, so neither is taken from roomInfo; only title, ability and
        // theme carry its values.
        PrivateRoomInfo2 request = new PrivateRoomInfo2(
                titleValue,
                callAbilityStatus,
                roomTheme,
                AppUtils.unscramble(""),
                PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE,
                okio.ByteString.EMPTY
        );
        
        // fetchNotifications is the RPC that takes the PrivateRoomInfo2 request; its
        // RoomInfoMessage reply is read by RoomStatusFetch.
        Flow<MessageEnvelope<RoomInfoMessage>> response = this.service.fetchNotifications(
                request,
                this.rpcReason,
                null,
                null,
                RequestOptions.MIDDLE,
                AppUtils.unscramble("")
        );
        // Because the reply is converted back into a PrivateRoomInfo, the caller gets the room as
        // the server returns it, not the roomInfo object passed in.
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new RoomStatusFetch(response, null), callback);
    }

    /**
     * Asks for a user's PriceSlot and returns the payload unchanged through RoomFetch, with no
     * conversion step.
     */
    @Override
    public Object fetchOwnerInfo(String uid,
                                 Continuation<? super Result2<PriceSlot>> callback) {
        // An empty uid is sent as 0, as in fetchPriceSetting and fetchCallStatus. A non-numeric
        // uid throws NumberFormatException out of this method instead of coming back as an error
        // result.
        TargetUidMessage request = new TargetUidMessage(
                uid.length() > 0 ? Long.parseLong(uid) : 0L,
                okio.ByteString.EMPTY
        );
        
        // fetchConfig is the RPC that takes a TargetUidMessage, and its reply type is PriceSlot,
        // the same type RoomFetch casts to.
        Flow<MessageEnvelope<PriceSlot>> response = service.fetchConfig(
                request,
                rpcReason,
                null,
                null,
                RequestOptions.MIDDLE,
                AppUtils.unscramble("")
        );
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new RoomFetch(response, null), callback);
    }

    /**
     * Asks for a call to a callee in a given scene and from a given source. It returns the call
     * info converted by CallInfoFetch, or a Success holding null when the reply has no call.
     */
    @Override
    public Object fetchCallStatus(String calleeUid,
                                  PrivateRoomCallScene callScene,
                                  String from,
                                  Continuation<? super Result2<PrivateRoomCallInfo>> callback) {
        
        PrivateRoomCallRequest request;
        // calleeUid follows the same rule as uid in fetchPriceSetting. Empty means 0L, otherwise
        // Long.parseLong, which throws for non-numeric text before any request. callScene and from
        // are passed without null checks.
        if (calleeUid.length() > 0) {
            long calleeUidLong = Long.parseLong(calleeUid);
            request = new PrivateRoomCallRequest(calleeUidLong, callScene, from, okio.ByteString.EMPTY);
        } else {
            request = new PrivateRoomCallRequest(0L, callScene, from, okio.ByteString.EMPTY);
        }
        
        // fetchProfile on the service, not this class's own fetchProfile, is what carries this
        // request; its reply type is PrivateRoomCallStatus.
        Flow<MessageEnvelope<PrivateRoomCallStatus>> response = service.fetchProfile(
                request,
                rpcReason,
                null,
                null,
                RequestOptions.MIDDLE,
                AppUtils.unscramble("")
        );
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new CallInfoFetch(response, null), callback);
    }

    /**
     * Sends the state of a call with its report window and an integer processStatus. It returns
     * the RoomCallHeartbeat payload unchanged through ExtraFetch.
     */
    @Override
    public Object fetchZone(String callId,
                            long reportBeginTime,
                            long reportEndTime,
                            int processStatus,
                            Continuation<? super Result2<RoomCallHeartbeat>> callback) {
        // Same slot order as in fetchCallInfo: end time second, begin time third.
        ReportWindow reportTime = new ReportWindow(okio.ByteString.EMPTY, reportEndTime, reportBeginTime);
        
        // processStatus is sent as a raw int with no range check here.
        RoomCallState roomCallState = new RoomCallState(
                callId,
                reportTime,
                processStatus,
                okio.ByteString.EMPTY
        );
        
        // The third argument is Address.PERSISTENT_PRECEDE here, while every other RPC in this
        // class passes null in that slot.
        Flow<MessageEnvelope<RoomCallHeartbeat>> response = service.fetchUpdates(
                roomCallState,
                rpcReason,
                Address.PERSISTENT_PRECEDE,
                null,
                RequestOptions.MIDDLE,
                AppUtils.unscramble("")
        );
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new ExtraFetch(response, null), callback);
    }

    /**
     * Despite the method name, this sends a BeldaFenRoomState and succeeds with Unit through
     * ZoneFetch, which drops the EmptyRequest payload.
     */
    @Override
    public Object fetchProfile(BeldaFenPlayType beldaFenPlayType,
                               String callId,
                               Continuation<? super Result2<? extends Object>> callback) {
        BeldaFenRoomState request = new BeldaFenRoomState(
                beldaFenPlayType, callId, okio.ByteString.EMPTY
        );
        
        Flow<MessageEnvelope<EmptyRequest>> response = service.fetchSummary(
                request,
                rpcReason,
                null,
                null,
                RequestOptions.MIDDLE,
                AppUtils.unscramble("")
        );
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new ZoneFetch(response, null), callback);
    }

    /**
     * Sends an empty request and returns the current room converted by CurrentRoomFetch, or a
     * Success holding null when the reply has no room info.
     */
    @Override
    public Object fetchCurrentRoom(Continuation<? super Result2<PrivateRoomInfo>> callback) {
        // The request carries only an empty unknown-fields ByteString, so the reply depends on the
        // caller's session, not on arguments.
        EmptyMessage request = new EmptyMessage(okio.ByteString.EMPTY);
        
        Flow<MessageEnvelope<RoomInfoWrapper>> response = service.fetchRecords(
                request,
                rpcReason,
                null,
                null,
                RequestOptions.MIDDLE,
                AppUtils.unscramble("")
        );
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new CurrentRoomFetch(response, null), callback);
    }

    /**
     * The only call routed to dataSource, through queryAnchorB, instead of service. The
     * SpecieSettleRecord payload is returned unchanged by ThemeInfoFetch.
     */
    @Override
    public Object fetchUserTheme(SpecieSettleScene userTheme,
                                 String playToken,
                                 Continuation<? super Result2<SpecieSettleRecord>> callback) {
        // userTheme and playToken go into the request as given; neither is checked for null here.
        SpecieSettleInfo request = new SpecieSettleInfo(
                userTheme,
                playToken,
                okio.ByteString.EMPTY
        );
        Flow<MessageEnvelope<SpecieSettleRecord>> response = this.dataSource.queryAnchorB(
                request,
                this.rpcReason,
                null,
                null,
                RequestOptions.MIDDLE,
                AppUtils.unscramble("")
        );
        
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new ThemeInfoFetch(response, null), callback);
    }

    /**
     * Builds the same page and theme pair as fetchThemeInfo, but in a RoomInfo2 sent through
     * fetchDetails. It returns the PageTitleList payload unchanged.
     */
    @Override
    public Object fetchThemeSettings(RoomTimer timerType,
                                     PrivateRoomTheme roomTheme,
                                     Continuation<? super Result2<PageTitleList>> callback) {
        // A null roomTheme again becomes PRIVATE_ROOM_THEME_NONE; the page comes from
        // BaseProvider.toPage(timerType).
        RoomInfo2 request = new RoomInfo2(
                BaseProvider.toPage(timerType),
                roomTheme == null ? PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE : roomTheme,
                okio.ByteString.EMPTY
        );
        Flow<MessageEnvelope<PageTitleList>> response = this.service.fetchDetails(
                request,
                this.rpcReason,
                null,
                null,
                RequestOptions.MIDDLE,
                AppUtils.unscramble("")
        );
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new ThemeFetch(response, null), callback);
    }

    /**
     * Sends only the page derived from the timer and returns the TopicPage payload unchanged
     * through ProfileFetch.
     */
    @Override
    public Object fetchRoomConfig(RoomTimer timerType,
                                  Continuation<? super Result2<TopicPage>> callback) {
        // PageHolder has no theme field, so this is the one page request here that does not
        // default a theme.
        PageHolder request = new PageHolder(
                BaseProvider.toPage(timerType),
                okio.ByteString.EMPTY
        );
        Flow<MessageEnvelope<TopicPage>> response = this.service.sendEvent(
                request,
                this.rpcReason,
                null,
                null,
                RequestOptions.MIDDLE,
                AppUtils.unscramble("")
        );
        
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new ProfileFetch(response, null), callback);
    }

    /**
     * Suspend lambda used by fetchRoomConfig. It waits for the first TopicPage envelope and wraps
     * the payload in a Success, using the two-state layout shared by every nested lambda below.
     */
    public static final class ProfileFetch extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * Resume point: 0 before the first run and 1 once first() has been called. It is kept on
         * the instance, so a resumption through this continuation re-enters invokeSuspend at case
         * 1.
         */
        public int label;
        /**
         * Response flow captured from fetchRoomConfig; only its first element is ever read.
         */
        public final Flow<MessageEnvelope<TopicPage>> $roomConfigFlow;

        /**
         * Arity 2 matches the two arguments, scope and continuation, that withContext passes to
         * invoke. $completion is the continuation that receives the final value.
         */
        public ProfileFetch(Flow<MessageEnvelope<TopicPage>> $roomConfigFlow, Continuation $completion) {
            super(2, $completion);
            this.$roomConfigFlow = $roomConfigFlow;
        }

        /**
         * withContext calls this with the scope and continuation. It builds a fresh instance
         * through create and starts it with Unit, so every run begins at label 0 no matter what
         * state this instance is in.
         */
        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((ProfileFetch) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        /**
         * The scope argument is ignored because the body never uses it; only the flow is carried
         * into the new instance.
         */
        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
            return (Continuation) (new ProfileFetch(this.$roomConfigFlow, $completion));
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            // Sentinel that first() returns when it has to wait. Returning it up the chain tells
            // withContext that the call is suspended and will finish later.
            Object state = CoroutineSingletons.COROUTINE_SUSPENDED;
            Exception error;
            // Each break failure jumps past the success code to the error tail below this block,
            // with error already set.
            failure: {
                switch (this.label) {
                    case 0:
                        // On a fresh start $result is Unit, so this only throws for a failed
                        // Result. It sits outside the try, so such a failure propagates instead of
                        // becoming an error result.
                        ResultKt.throwOnFailure($result);
                        try {
                            Flow photoTagListFlow = this.$roomConfigFlow;
                            Continuation photoCntContinuation = this;
                            // label must be set before first() is called: if first() suspends, the
                            // later resume must land in case 1, not start the request again.
                            this.label = 1;
                            // first() returns the first envelope and stops collecting. If the flow
                            // completes without emitting it throws NoSuchElementException, which
                            // is caught just below and becomes the error result.
                            $result = FlowKt.first(photoTagListFlow, photoCntContinuation);
                            if ($result == state) {
                                return state;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    case 1:
                        // Resumed after first() suspended
                        try {
                            // $result now holds what first() resumed with. A failure carried in it
                            // is rethrown here so that it reaches the catch.
                            ResultKt.throwOnFailure($result);
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    default:
                        // Only reached if invokeSuspend is entered with a label other than 0 or 1.
                        // This exception is thrown as is and not logged.
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                try {
                    MessageEnvelope wrapper = (MessageEnvelope) $result;
                    // A payload of another type throws ClassCastException, which the catch turns
                    // into the error result.
                    TopicPage photoCnt = (TopicPage) wrapper.payload;
                    // Success keeps the envelope's receivedAt and headers alongside the value, so
                    // callers see reply metadata as well as the payload.
                    return new Success(photoCnt, wrapper.receivedAt, wrapper.headers);
                } catch (Exception e) {
                    error = e;
                }
            }
            // Error tail. error is definitely assigned here, either by a break failure or by the
            // conversion catch, and the result of logAndReturnError is returned in place of a
            // Success.
            String errorMessage = AppUtils.unscramble("zudslneysp-");
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), error, errorMessage, error);
        }
    }

    /**
     * Suspend lambda used by fetchRoomList. It waits for the first QuestionGroupList envelope and
     * maps each question group, in reply order, to a PrivateRoomTagList.
     */
    public static final class RoomListFetch extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * Same resume-point role as ProfileFetch.label: 0 on a fresh run, 1 after first() has been
         * called.
         */
        public int label;
        /**
         * Flow from fetchItems in fetchRoomList.
         */
        public final Flow<MessageEnvelope<QuestionGroupList>> $callZoneFlow;

        public RoomListFetch(Flow<MessageEnvelope<QuestionGroupList>> $callZoneFlow, Continuation $completion) {
            super(2, $completion);
            this.$callZoneFlow = $callZoneFlow;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            // Each invoke builds a new RoomListFetch, so one instance is never run twice from
            // label 0.
            return ((RoomListFetch) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
            return (Continuation) (new RoomListFetch(this.$callZoneFlow, $completion));
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object state = CoroutineSingletons.COROUTINE_SUSPENDED;
            Exception error;
            failure: {
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        try {
                            Flow photoTagListFlow = this.$callZoneFlow;
                            Continuation photoCntContinuation = this;
                            this.label = 1;
                            // If the RPC fails before emitting, the exception is thrown here or
                            // delivered to case 1, and either way ends in the error tail.
                            $result = FlowKt.first(photoTagListFlow, photoCntContinuation);
                            if ($result == state) {
                                return state;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    case 1:
                        try {
                            // Rethrows a failure delivered on resume so it is logged, not returned
                            // as a value.
                            ResultKt.throwOnFailure($result);
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    default:
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                try {
                    MessageEnvelope wrapper = (MessageEnvelope) $result;
                    // If the group list is a Collection, its size sizes the ArrayList; otherwise
                    // collectionSizeOrDefault gives 10. For example, three groups give capacity 3
                    // and a three-element result.
                    Iterable<QuestionListMessage> questionGroups = (Iterable) ((QuestionGroupList) wrapper.payload).getQuestion_group_list();
                    List<PrivateRoomTagList> tagList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(questionGroups, 10));
                    for (QuestionListMessage questionGroup : questionGroups) {
                        // Each group goes through BaseProvider.toTagList. An exception from any
                        // one group drops the whole list and yields the error result, never a
                        // partial list.
                        tagList.add(BaseProvider.toTagList(questionGroup));
                    }
                    // An empty group list gives a Success with an empty list, not an error.
                    return new Success(tagList, wrapper.receivedAt, wrapper.headers);
                } catch (Exception e) {
                    error = e;
                }
            }
            // The same fixed tag is passed to logAndReturnError by every lambda here, so failures
            // from different calls are logged under one label.
            String errorMessage = AppUtils.unscramble("zudslneysp-");
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), error, errorMessage, error);
        }
    }

    /**
     * Suspend lambda used by fetchPriceSetting. It waits for the first UserPriceSetting envelope
     * and copies its price rule into a PrivateRoomPriceSetting.
     */
    public static final class PriceSettingFetch extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * 0 before first() is called, 1 while waiting for or resuming from it.
         */
        public int label;
        /**
         * Flow from fetchHistory in fetchPriceSetting.
         */
        public final Flow<MessageEnvelope<UserPriceSetting>> $priceSettingFlow;

        public PriceSettingFetch(Flow<MessageEnvelope<UserPriceSetting>> $priceSettingFlow, Continuation $completion) {
            super(2, $completion);
            this.$priceSettingFlow = $priceSettingFlow;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            // invoke always starts the copy made by create, so the state of this instance does not
            // carry over.
            return ((PriceSettingFetch) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
            return (Continuation) (new PriceSettingFetch(this.$priceSettingFlow, $completion));
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object state = CoroutineSingletons.COROUTINE_SUSPENDED;
            Exception error;
            failure: {
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        try {
                            Flow responseFlow = this.$priceSettingFlow;
                            Continuation responseContinuation = this;
                            // Set before the call so a suspended first() resumes into case 1.
                            this.label = 1;
                            // The value here is either the first envelope or the suspension
                            // sentinel, which is checked next.
                            $result = FlowKt.first(responseFlow, responseContinuation);
                            if ($result == state) {
                                return state;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    case 1:
                        try {
                            // The resume value may wrap an exception from the RPC flow; throwing
                            // it here routes it to the error tail.
                            ResultKt.throwOnFailure($result);
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    default:
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                try {
                    MessageEnvelope response = (MessageEnvelope) $result;
                    // getPrice_setting may return null; that case yields a Success holding null,
                    // not an error.
                    PriceRule rule = ((UserPriceSetting) response.payload).getPrice_setting();
                    // The three rule values are passed in the order base minute, base price, price
                    // per minute, straight from the rule without conversion.
                    PrivateRoomPriceSetting data = rule != null ? new PrivateRoomPriceSetting(
                            rule.getBaseMinute(),
                            rule.getBasePrice(),
                            rule.getPricePerMin()
                    ) : null;
                    // receivedAt and headers come from the envelope, not from the rule.
                    return new Success(data, response.receivedAt, response.headers);
                } catch (Exception e) {
                    error = e;
                }
            }
            // Same error path as the other lambdas; only the local name differs.
            String tag = AppUtils.unscramble("zudslneysp-");
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), error, tag, error);
        }
    }

    /**
     * Suspend lambda used by fetchRoomState. It waits for the EmptyMessage2 reply and reports only
     * that it arrived.
     */
    public static final class StatusFetch extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * 0 on a fresh run, 1 after first() has been called.
         */
        public int label;
        /**
         * Flow from uploadBatch in fetchRoomState.
         */
        public final Flow<MessageEnvelope<EmptyMessage2>> $roomStateFlow;

        public StatusFetch(Flow<MessageEnvelope<EmptyMessage2>> $roomStateFlow, Continuation $completion) {
            super(2, $completion);
            this.$roomStateFlow = $roomStateFlow;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((StatusFetch) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
            return (Continuation) (new StatusFetch(this.$roomStateFlow, $completion));
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object state = CoroutineSingletons.COROUTINE_SUSPENDED;
            Exception error;
            failure: {
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        try {
                            Flow photoTagListFlow = this.$roomStateFlow;
                            Continuation photoCntContinuation = this;
                            this.label = 1;
                            // An empty flow makes first() throw, so a missing reply is reported as
                            // an error, not as success.
                            $result = FlowKt.first(photoTagListFlow, photoCntContinuation);
                            if ($result == state) {
                                return state;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    case 1:
                        try {
                            // A failure passed in on resume is rethrown and caught on the next
                            // line.
                            ResultKt.throwOnFailure($result);
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    default:
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                try {
                    MessageEnvelope wrapper = (MessageEnvelope) $result;
                    // The cast only checks the payload type; the value itself is not returned.
                    EmptyMessage2 photoCnt = (EmptyMessage2) wrapper.payload;
                    // Unit stands for a reply with nothing to return. receivedAt and headers are
                    // still passed on.
                    return new Success(Unit.INSTANCE, wrapper.receivedAt, wrapper.headers);
                } catch (Exception e) {
                    error = e;
                }
            }
            String errorMessage = AppUtils.unscramble("zudslneysp-");
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), error, errorMessage, error);
        }
    }

    /**
     * Suspend lambda used by fetchCallInfo. It waits for the PrivateRoomCallInfoMessage reply and
     * converts its call through PrivateRoomCallMapper.convert.
     */
    public static final class CallStatusFetch extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * Resume point, 0 or 1, as in the other lambdas.
         */
        public int label;
        /**
         * Flow from fetchAttachments in fetchCallInfo.
         */
        public final Flow<MessageEnvelope<PrivateRoomCallInfoMessage>> $statusFlow;

        public CallStatusFetch(Flow<MessageEnvelope<PrivateRoomCallInfoMessage>> $statusFlow, Continuation $completion) {
            super(2, $completion);
            this.$statusFlow = $statusFlow;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((CallStatusFetch) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
            return (Continuation) (new CallStatusFetch(this.$statusFlow, $completion));
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object state = CoroutineSingletons.COROUTINE_SUSPENDED;
            Exception error;
            failure: {
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        try {
                            Flow photoTagListFlow = this.$statusFlow;
                            Continuation photoCntContinuation = this;
                            this.label = 1;
                            // Suspends until the first envelope arrives, or returns it directly if
                            // the flow emits without suspending.
                            $result = FlowKt.first(photoTagListFlow, photoCntContinuation);
                            if ($result == state) {
                                return state;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    case 1:
                        try {
                            // Turns a failed resume value into an exception handled by the error
                            // tail.
                            ResultKt.throwOnFailure($result);
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    default:
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                try {
                    MessageEnvelope wrapper = (MessageEnvelope) $result;
                    // A reply without call info gives null here, which the next step checks before
                    // converting.
                    PrivateRoomCall call = ((PrivateRoomCallInfoMessage) wrapper.payload).callInfo();
                    // PrivateRoomCallMapper is called only for a non-null call, so a missing call never
                    // reaches the converter.
                    PrivateRoomCallInfo callInfo = call != null ? PrivateRoomCallMapper.convert(call) : null;
                    // The Success may hold null; callers must handle a missing call as a normal
                    // outcome.
                    return new Success(callInfo, wrapper.receivedAt, wrapper.headers);
                } catch (Exception e) {
                    error = e;
                }
            }
            String errorMessage = AppUtils.unscramble("zudslneysp-");
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), error, errorMessage, error);
        }
    }

    /**
     * This lambda is used by updateRoomInfo. It returns the room info from the response, converted
     * by PrivateRoomCallMapper, or a Success holding null when the response has none.
     */
    public static final class RoomStatusFetch extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * Resume point: 0 before first() is called, 1 after.
         */
        public int label;
        /**
         * Flow from fetchNotifications in updateRoomInfo.
         */
        public final Flow<MessageEnvelope<RoomInfoMessage>> $updateFlow;

        public RoomStatusFetch(Flow<MessageEnvelope<RoomInfoMessage>> $updateFlow, Continuation $completion) {
            super(2, $completion);
            this.$updateFlow = $updateFlow;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((RoomStatusFetch) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
            return (Continuation) (new RoomStatusFetch(this.$updateFlow, $completion));
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object state = CoroutineSingletons.COROUTINE_SUSPENDED;
            Exception error;
            failure: {
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        try {
                            Flow photoTagListFlow = this.$updateFlow;
                            Continuation photoCntContinuation = this;
                            this.label = 1;
                            // Waits for the single reply to the update request.
                            $result = FlowKt.first(photoTagListFlow, photoCntContinuation);
                            if ($result == state) {
                                return state;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    case 1:
                        try {
                            // A failed resume value is rethrown so the update's failure reaches
                            // logAndReturnError.
                            ResultKt.throwOnFailure($result);
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    default:
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                try {
                    MessageEnvelope wrapper = (MessageEnvelope) $result;
                    PrivateRoomInfo3 privateRoomResult = ((RoomInfoMessage) wrapper.payload).getRoom_info();
                    // PrivateRoomCallMapper.toRoomInfo is also used by CurrentRoomFetch, so both
                    // calls return rooms converted the same way.
                    PrivateRoomInfo privateRoom = privateRoomResult != null ? PrivateRoomCallMapper.toRoomInfo(privateRoomResult) : null;
                    return new Success(privateRoom, wrapper.receivedAt, wrapper.headers);
                } catch (Exception e) {
                    error = e;
                }
            }
            String errorMessage = AppUtils.unscramble("zudslneysp-");
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), error, errorMessage, error);
        }
    }

    /**
     * Suspend lambda used by fetchProfile. It waits for the EmptyRequest reply and succeeds with
     * Unit.
     */
    public static final class ZoneFetch extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * 0 on a fresh run, 1 after first() has been called.
         */
        public int label;
        /**
         * Flow from fetchSummary in fetchProfile.
         */
        public final Flow<MessageEnvelope<EmptyRequest>> $roomInfoFlow;

        public ZoneFetch(Flow<MessageEnvelope<EmptyRequest>> $roomInfoFlow, Continuation $completion) {
            super(2, $completion);
            this.$roomInfoFlow = $roomInfoFlow;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((ZoneFetch) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
            return (Continuation) (new ZoneFetch(this.$roomInfoFlow, $completion));
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object state = CoroutineSingletons.COROUTINE_SUSPENDED;
            Exception error;
            failure: {
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        try {
                            Flow photoTagListFlow = this.$roomInfoFlow;
                            Continuation photoCntContinuation = this;
                            this.label = 1;
                            // A flow that completes without emitting makes first() throw, and that
                            // lands in the error tail.
                            $result = FlowKt.first(photoTagListFlow, photoCntContinuation);
                            if ($result == state) {
                                return state;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    case 1:
                        try {
                            // Rethrows a failure delivered on resume.
                            ResultKt.throwOnFailure($result);
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    default:
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                try {
                    MessageEnvelope wrapper = (MessageEnvelope) $result;
                    // Type check only; a payload of another type throws ClassCastException and is
                    // logged.
                    EmptyRequest photoCnt = (EmptyRequest) wrapper.payload;
                    // The caller gets Unit plus reply metadata, never the payload object.
                    return new Success(Unit.INSTANCE, wrapper.receivedAt, wrapper.headers);
                } catch (Exception e) {
                    error = e;
                }
            }
            String errorMessage = AppUtils.unscramble("zudslneysp-");
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), error, errorMessage, error);
        }
    }

    /**
     * Suspend lambda used by fetchCurrentRoom. It waits for the RoomInfoWrapper reply and converts
     * its room info with PrivateRoomCallMapper.toRoomInfo.
     */
    public static final class CurrentRoomFetch extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * Resume point, 0 or 1.
         */
        public int label;
        /**
         * Flow from fetchRecords in fetchCurrentRoom.
         */
        public final Flow<MessageEnvelope<RoomInfoWrapper>> $currentRoomFlow;

        public CurrentRoomFetch(Flow<MessageEnvelope<RoomInfoWrapper>> $currentRoomFlow, Continuation $completion) {
            super(2, $completion);
            this.$currentRoomFlow = $currentRoomFlow;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((CurrentRoomFetch) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
            return (Continuation) (new CurrentRoomFetch(this.$currentRoomFlow, $completion));
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object state = CoroutineSingletons.COROUTINE_SUSPENDED;
            Exception error;
            failure: {
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        try {
                            Flow photoTagListFlow = this.$currentRoomFlow;
                            Continuation photoCntContinuation = this;
                            this.label = 1;
                            // Suspends until the reply to the empty request arrives.
                            $result = FlowKt.first(photoTagListFlow, photoCntContinuation);
                            if ($result == state) {
                                return state;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    case 1:
                        try {
                            // A failed resume value is rethrown here and becomes the error result.
                            ResultKt.throwOnFailure($result);
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    default:
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                try {
                    MessageEnvelope wrapper = (MessageEnvelope) $result;
                    // RoomInfoWrapper is read the same way as RoomInfoMessage in RoomStatusFetch.
                    // A null room info leads to a Success holding null.
                    PrivateRoomInfo3 privateRoomResult = ((RoomInfoWrapper) wrapper.payload).getRoom_info();
                    PrivateRoomInfo privateRoom = privateRoomResult != null ? PrivateRoomCallMapper.toRoomInfo(privateRoomResult) : null;
                    // The converted room, or null, travels with the reply's receivedAt and
                    // headers.
                    return new Success(privateRoom, wrapper.receivedAt, wrapper.headers);
                } catch (Exception e) {
                    error = e;
                }
            }
            String errorMsg = AppUtils.unscramble("zudslneysp-");
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), error, errorMsg, error);
        }
    }

    /**
     * Suspend lambda used by fetchUserTheme. It waits for the SpecieSettleRecord reply from
     * AnchorService and returns the payload unchanged.
     */
    public static final class ThemeInfoFetch extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * 0 on a fresh run, 1 after first() has been called.
         */
        public int label;
        /**
         * Flow from queryAnchorB on dataSource; it is the only lambda fed by AnchorService rather
         * than PublishApi2.
         */
        public final Flow<MessageEnvelope<SpecieSettleRecord>> $infoFlow;

        public ThemeInfoFetch(Flow<MessageEnvelope<SpecieSettleRecord>> $infoFlow, Continuation $completion) {
            super(2, $completion);
            this.$infoFlow = $infoFlow;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((ThemeInfoFetch) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
            return (Continuation) (new ThemeInfoFetch(this.$infoFlow, $completion));
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object state = CoroutineSingletons.COROUTINE_SUSPENDED;
            Exception error;
            failure: {
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        try {
                            Flow photoTagListFlow = this.$infoFlow;
                            Continuation photoCntContinuation = this;
                            this.label = 1;
                            // An empty flow makes first() throw, which becomes the error result.
                            $result = FlowKt.first(photoTagListFlow, photoCntContinuation);
                            if ($result == state) {
                                return state;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    case 1:
                        try {
                            // Rethrows a failure carried in the resume value.
                            ResultKt.throwOnFailure($result);
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    default:
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                try {
                    MessageEnvelope wrapper = (MessageEnvelope) $result;
                    // The record is passed through without conversion; a wrong payload type ends
                    // in the catch.
                    SpecieSettleRecord photoCnt = (SpecieSettleRecord) wrapper.payload;
                    return new Success(photoCnt, wrapper.receivedAt, wrapper.headers);
                } catch (Exception e) {
                    error = e;
                }
            }
            String errorMessage = AppUtils.unscramble("zudslneysp-");
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), error, errorMessage, error);
        }
    }

    /**
     * Suspend lambda used by fetchThemeSettings. It waits for the PageTitleList reply and returns
     * the payload unchanged.
     */
    public static final class ThemeFetch extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * Resume point, 0 or 1.
         */
        public int label;
        /**
         * Flow from fetchDetails in fetchThemeSettings.
         */
        public final Flow<MessageEnvelope<PageTitleList>> $settingFlow;

        public ThemeFetch(Flow<MessageEnvelope<PageTitleList>> $settingFlow, Continuation $completion) {
            super(2, $completion);
            this.$settingFlow = $settingFlow;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((ThemeFetch) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
            return (Continuation) (new ThemeFetch(this.$settingFlow, $completion));
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object state = CoroutineSingletons.COROUTINE_SUSPENDED;
            Exception error;
            failure: {
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        try {
                            Flow photoTagListFlow = this.$settingFlow;
                            Continuation photoCntContinuation = this;
                            this.label = 1;
                            // Suspends until the first envelope arrives.
                            $result = FlowKt.first(photoTagListFlow, photoCntContinuation);
                            if ($result == state) {
                                return state;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    case 1:
                        try {
                            // A failed resume value is routed to the error tail.
                            ResultKt.throwOnFailure($result);
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    default:
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                try {
                    MessageEnvelope wrapper = (MessageEnvelope) $result;
                    // Unlike ThemeResultFetch, no BaseProvider conversion is applied; the caller
                    // receives the raw PageTitleList.
                    PageTitleList photoCnt = (PageTitleList) wrapper.payload;
                    return new Success(photoCnt, wrapper.receivedAt, wrapper.headers);
                } catch (Exception e) {
                    error = e;
                }
            }
            String errorMessage = AppUtils.unscramble("zudslneysp-");
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), error, errorMessage, error);
        }
    }

    /**
     * Suspend lambda used by fetchRoomSettings. It waits for the EmptyRequest2 reply, and unlike
     * StatusFetch and ZoneFetch it returns the payload object itself rather than Unit.
     */
    public static final class RoomInfoFetch extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * 0 on a fresh run, 1 after first() has been called.
         */
        public int label;
        /**
         * Flow from syncState in fetchRoomSettings.
         */
        public final Flow<MessageEnvelope<EmptyRequest2>> $settingFlow;

        public RoomInfoFetch(Flow<MessageEnvelope<EmptyRequest2>> $settingFlow, Continuation $completion) {
            super(2, $completion);
            this.$settingFlow = $settingFlow;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((RoomInfoFetch) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
            return (Continuation) (new RoomInfoFetch(this.$settingFlow, $completion));
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object state = CoroutineSingletons.COROUTINE_SUSPENDED;
            Exception error;
            failure: {
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        try {
                            Flow photoTagListFlow = this.$settingFlow;
                            Continuation photoCntContinuation = this;
                            this.label = 1;
                            // An empty flow makes first() throw, caught right below.
                            $result = FlowKt.first(photoTagListFlow, photoCntContinuation);
                            if ($result == state) {
                                return state;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    case 1:
                        try {
                            // Rethrows a failure delivered on resume.
                            ResultKt.throwOnFailure($result);
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    default:
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                try {
                    MessageEnvelope wrapper = (MessageEnvelope) $result;
                    EmptyRequest2 photoCnt = (EmptyRequest2) wrapper.payload;
                    // The Success value is the EmptyRequest2 instance, so callers get an object
                    // here where the similar calls give Unit.
                    return new Success(photoCnt, wrapper.receivedAt, wrapper.headers);
                } catch (Exception e) {
                    error = e;
                }
            }
            String errorMessage = AppUtils.unscramble("zudslneysp-");
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), error, errorMessage, error);
        }
    }

    /**
     * Suspend lambda used by fetchZone. It waits for the RoomCallHeartbeat reply and returns the
     * payload unchanged.
     */
    public static final class ExtraFetch extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * Resume point, 0 or 1.
         */
        public int label;
        /**
         * Flow from fetchUpdates in fetchZone, the one RPC here sent with
         * Address.PERSISTENT_PRECEDE.
         */
        public final Flow<MessageEnvelope<RoomCallHeartbeat>> $heartbeatFlow;

        public ExtraFetch(Flow<MessageEnvelope<RoomCallHeartbeat>> $heartbeatFlow, Continuation $completion) {
            super(2, $completion);
            this.$heartbeatFlow = $heartbeatFlow;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((ExtraFetch) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
            return (Continuation) (new ExtraFetch(this.$heartbeatFlow, $completion));
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object state = CoroutineSingletons.COROUTINE_SUSPENDED;
            Exception error;
            failure: {
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        try {
                            Flow photoTagListFlow = this.$heartbeatFlow;
                            Continuation photoCntContinuation = this;
                            this.label = 1;
                            // Suspends until the heartbeat reply arrives; only the first emission
                            // is used.
                            $result = FlowKt.first(photoTagListFlow, photoCntContinuation);
                            if ($result == state) {
                                return state;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    case 1:
                        try {
                            // A failed resume value is rethrown and logged through the error tail.
                            ResultKt.throwOnFailure($result);
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    default:
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                try {
                    MessageEnvelope wrapper = (MessageEnvelope) $result;
                    // No conversion is applied; a wrong payload type throws ClassCastException
                    // into the catch.
                    RoomCallHeartbeat photoCnt = (RoomCallHeartbeat) wrapper.payload;
                    return new Success(photoCnt, wrapper.receivedAt, wrapper.headers);
                } catch (Exception e) {
                    error = e;
                }
            }
            String errorMessage = AppUtils.unscramble("zudslneysp-");
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), error, errorMessage, error);
        }
    }

    /**
     * Suspend lambda used by fetchThemeInfo. It waits for the PrivateRoomPage reply and converts
     * it into a PrivateRoomList.
     */
    public static final class ThemeResultFetch extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * 0 on a fresh run, 1 after first() has been called.
         */
        public int label;
        /**
         * Flow from submitRequest in fetchThemeInfo.
         */
        public final Flow<MessageEnvelope<PrivateRoomPage>> $queryFlow;

        public ThemeResultFetch(Flow<MessageEnvelope<PrivateRoomPage>> $queryFlow, Continuation $completion) {
            super(2, $completion);
            this.$queryFlow = $queryFlow;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((ThemeResultFetch) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
            return (Continuation) (new ThemeResultFetch(this.$queryFlow, $completion));
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object state = CoroutineSingletons.COROUTINE_SUSPENDED;
            Exception error;
            failure: {
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        try {
                            Flow photoTagListFlow = this.$queryFlow;
                            Continuation photoCntContinuation = this;
                            this.label = 1;
                            // An empty flow makes first() throw, which becomes the error result.
                            $result = FlowKt.first(photoTagListFlow, photoCntContinuation);
                            if ($result == state) {
                                return state;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    case 1:
                        try {
                            // Rethrows a failure delivered on resume.
                            ResultKt.throwOnFailure($result);
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    default:
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                try {
                    MessageEnvelope wrapper = (MessageEnvelope) $result;
                    PrivateRoomPage data = (PrivateRoomPage) wrapper.payload;
                    // BaseProvider.toPrivateRoomList does the page conversion. An exception from
                    // it is caught and logged the same way as a failed RPC.
                    PrivateRoomList result = BaseProvider.toPrivateRoomList(data);
                    return new Success(result, wrapper.receivedAt, wrapper.headers);
                } catch (Exception e) {
                    error = e;
                }
            }
            String errorTag = AppUtils.unscramble("zudslneysp-");
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), error, errorTag, error);
        }
    }

    /**
     * Suspend lambda used by fetchRoomDetail. It waits for the EmptyResponse2 reply and succeeds
     * with Unit.
     */
    public static final class RoomStateFetch extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * Resume point, 0 or 1.
         */
        public int label;
        /**
         * Flow from sendMessage in fetchRoomDetail.
         */
        public final Flow<MessageEnvelope<EmptyResponse2>> $roomDetailFlow;

        public RoomStateFetch(Flow<MessageEnvelope<EmptyResponse2>> $roomDetailFlow, Continuation $completion) {
            super(2, $completion);
            this.$roomDetailFlow = $roomDetailFlow;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((RoomStateFetch) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
            return (Continuation) (new RoomStateFetch(this.$roomDetailFlow, $completion));
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object state = CoroutineSingletons.COROUTINE_SUSPENDED;
            Exception error;
            failure: {
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        try {
                            Flow photoTagListFlow = this.$roomDetailFlow;
                            Continuation photoCntContinuation = this;
                            this.label = 1;
                            // Suspends until the reply arrives; any later emissions are not read.
                            $result = FlowKt.first(photoTagListFlow, photoCntContinuation);
                            if ($result == state) {
                                return state;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    case 1:
                        try {
                            // A failed resume value is routed to the error tail.
                            ResultKt.throwOnFailure($result);
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    default:
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                try {
                    MessageEnvelope wrapper = (MessageEnvelope) $result;
                    // Type check only; the payload is not returned.
                    EmptyResponse2 photoCnt = (EmptyResponse2) wrapper.payload;
                    // The caller sees Unit with the reply's receivedAt and headers.
                    return new Success(Unit.INSTANCE, wrapper.receivedAt, wrapper.headers);
                } catch (Exception e) {
                    error = e;
                }
            }
            String errorMessage = AppUtils.unscramble("zudslneysp-");
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), error, errorMessage, error);
        }
    }

    /**
     * Suspend lambda used by fetchOwnerInfo. It waits for the PriceSlot reply and returns the
     * payload unchanged.
     */
    public static final class RoomFetch extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * 0 on a fresh run, 1 after first() has been called.
         */
        public int label;
        /**
         * Flow from fetchConfig in fetchOwnerInfo.
         */
        public final Flow<MessageEnvelope<PriceSlot>> $ownerInfoFlow;

        public RoomFetch(Flow<MessageEnvelope<PriceSlot>> $ownerInfoFlow, Continuation $completion) {
            super(2, $completion);
            this.$ownerInfoFlow = $ownerInfoFlow;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((RoomFetch) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
            return (Continuation) (new RoomFetch(this.$ownerInfoFlow, $completion));
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object state = CoroutineSingletons.COROUTINE_SUSPENDED;
            Exception error;
            failure: {
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        try {
                            Flow ownerInfoFlow = this.$ownerInfoFlow;
                            Continuation continuation = this;
                            this.label = 1;
                            // An empty flow makes first() throw, caught right below.
                            $result = FlowKt.first(ownerInfoFlow, continuation);
                            if ($result == state) {
                                return state;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    case 1:
                        try {
                            // Rethrows a failure carried in the resume value.
                            ResultKt.throwOnFailure($result);
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    default:
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                try {
                    MessageEnvelope wrapper = (MessageEnvelope) $result;
                    // No conversion is applied; a payload of another type ends in the catch.
                    PriceSlot priceSlot = (PriceSlot) wrapper.payload;
                    return new Success(priceSlot, wrapper.receivedAt, wrapper.headers);
                } catch (Exception e) {
                    error = e;
                }
            }
            String errorMessage = AppUtils.unscramble("zudslneysp-");
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), error, errorMessage, error);
        }
    }

    /**
     * Suspend lambda used by fetchCallStatus. It waits for the PrivateRoomCallStatus reply and
     * converts its call with PrivateRoomCallMapper.convert, as CallStatusFetch does for
     * fetchCallInfo.
     */
    public static final class CallInfoFetch extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * Resume point, 0 or 1.
         */
        public int label;
        /**
         * Flow from the service's fetchProfile, called by fetchCallStatus.
         */
        public final Flow<MessageEnvelope<PrivateRoomCallStatus>> $callStatusFlow;

        public CallInfoFetch(Flow<MessageEnvelope<PrivateRoomCallStatus>> $callStatusFlow, Continuation $completion) {
            super(2, $completion);
            this.$callStatusFlow = $callStatusFlow;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((CallInfoFetch) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
            return (Continuation) (new CallInfoFetch(this.$callStatusFlow, $completion));
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object state = CoroutineSingletons.COROUTINE_SUSPENDED;
            Exception error;
            failure: {
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        try {
                            Flow callStatusFlow = this.$callStatusFlow;
                            Continuation continuation = this;
                            this.label = 1;
                            // Suspends until the reply to the call request arrives.
                            $result = FlowKt.first(callStatusFlow, continuation);
                            if ($result == state) {
                                return state;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    case 1:
                        try {
                            // A failed resume value is rethrown and becomes the error result.
                            ResultKt.throwOnFailure($result);
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        break;
                    default:
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                try {
                    MessageEnvelope wrapper = (MessageEnvelope) $result;
                    // getCall_info reads the call from PrivateRoomCallStatus, the reply type of
                    // fetchCallStatus, and may give null.
                    PrivateRoomCall call = ((PrivateRoomCallStatus) wrapper.payload).getCall_info();
                    // PrivateRoomCallMapper is called only for a non-null call. A missing call gives a
                    // Success holding null.
                    PrivateRoomCallInfo callInfo = call != null ? PrivateRoomCallMapper.convert(call) : null;
                    return new Success(callInfo, wrapper.receivedAt, wrapper.headers);
                } catch (Exception e) {
                    error = e;
                }
            }
            // Same shared error tail: the caught exception goes to logAndReturnError, and its
            // result is what fetchCallStatus returns.
            String errorMessage = AppUtils.unscramble("zudslneysp-");
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), error, errorMessage, error);
        }
    }
}
