/*
 * Maps each GroupRemoteSource call to one GroupService call and a one-shot read of its reply. A
 * method copies fields from its argument into a request message that ends in ByteString.EMPTY. It
 * sends the message with the user-action RPC reason value, two null arguments,
 * RequestOptions.MIDDLE and an AppUtils.unscramble result, and gets back a Flow of
 * MessageEnvelope. A method-specific SuspendLambda, run by withContext on the IO dispatcher, takes
 * the first envelope and turns it into a Result2. Calls need no particular order, and nothing but
 * api is kept between them.
 */
package app.account;

import com.normetra.lib.scommon.RPCReason;

import app.group3.BizGroupInfoList;
import app.group3.EmptyAck;
import app.group3.EmptyMessage;
import app.group3.EmptyMessage2;
import app.group3.EmptyMessage3;
import app.group3.EmptyReply;
import app.group3.EmptyRequest;
import app.group3.EmptyResponse;
import app.group3.GroupIdMessage;
import app.group3.GroupIdMessage2;
import app.group3.GroupIdsMessage;
import app.group3.GroupInfo2;
import app.group3.GroupInvite;
import app.group3.GroupInvite2;
import app.group3.GroupMemberList;
import app.group3.GroupMuteMessage;
import app.group3.GroupReasonMessage;
import app.group3.GroupRef;
import app.group3.GroupService;
import app.group3.GroupTargetMembers;
import app.group3.GroupTargetUids;

import app.live.model.Result2;
import app.live.proto2.EmptyPayload;

import app.live.seat.DelayMs;
import app.live.seat.DurationMs;
import app.live.seat.Filler;
import app.live.seat.FlaggedIdList;
import app.live.seat.IdBatch;
import app.live.seat.IdList;
import app.live.seat.MemberList;
import app.live.seat.MicSeatList;
import app.live.seat.NamedEntry;
import app.live.seat.NamedIdList;
import app.live.seat.NamedRecord;
import app.live.seat.Nothing;
import app.live.seat.Sentinel;
import app.live.seat.Spacer;
import app.live.seat.Stub;
import app.live.seat.TimedIdBatch;
import app.live.seat.TimestampMs;
import app.live.seat.UserIdBatch;
import app.live.seat.Void_;

import app.model5.RequestOptions;
import app.model6.MessageEnvelope;

import app.util3.AppUtils;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import okio.ByteString;

/**
 * Adapts each GroupRemoteSource call to one GroupService request. It builds the request from the
 * argument's fields, reads the first envelope of the returned flow on the IO dispatcher, and
 * returns the matching fetch lambda's Result2.
 */
public final class ChatRpcRepository implements GroupRemoteSource {
    /**
     * Sole piece of state, set once in the constructor and never reassigned. Each fetch method
     * reads it once per call, so concurrent calls share only this reference.
     */
    public final GroupService api;

    /**
     * Stores the service as passed, with no null check, so a null service fails only when a fetch
     * method first dereferences api.
     */
    public ChatRpcRepository(GroupService groupService) {
        this.api = groupService;
    }

    @Override // app.account.GroupRemoteSource
    public final Object fetchGroupDetail(IdList idList, Continuation<? super Result2<MicSeatList>> continuation) {
        // The id list from idList is passed whole inside a GroupIdsMessage to performAction. The
        // BizGroupInfoList reply is converted by FirstMemberFetch into the value of the result.
        Flow<MessageEnvelope<BizGroupInfoList>> flow = this.api.performAction(new GroupIdsMessage(idList.getIds(), ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble(""));
        // withContext moves the read onto Dispatchers.IO and suspends the caller until the lambda
        // finishes, so the returned Object is either the Result2 or the COROUTINE_SUSPENDED
        // marker. The lambda built here with a null continuation is never run itself, because its
        // create makes a fresh instance bound to the real continuation.
        return BuildersKt.withContext(Dispatchers.getIO(), new FirstMemberFetch(flow, null), continuation);
    }

    @Override // app.account.GroupRemoteSource
    public final Object fetchGroupStatus(TimedIdBatch timedIdBatch, Continuation<? super Result2<Stub>> continuation) {
        // manageMember receives the batch's timestamp and ids as a GroupInvite2. Its EmptyAck
        // payload is ignored, and FirstStatusFetch answers with a new Stub plus the envelope's
        // endTime and headers.
        Flow<MessageEnvelope<EmptyAck>> flow = this.api.manageMember(new GroupInvite2(timedIdBatch.getTimestamp(), timedIdBatch.getIds(), ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble(""));
        return BuildersKt.withContext(Dispatchers.getIO(), new FirstStatusFetch(flow, null), continuation);
    }

    @Override // app.account.GroupRemoteSource
    public final Object fetchGroupMembers(DelayMs delayMs, Continuation<? super Result2<Spacer>> continuation) {
        // Only delayMs.millis is sent, wrapped in a GroupRef for getGroupInfo. FirstRoomFetch
        // returns a fresh Spacer rather than anything from the reply body.
        Flow<MessageEnvelope<EmptyMessage3>> flow = this.api.getGroupInfo(new GroupRef(delayMs.millis, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble(""));
        return BuildersKt.withContext(Dispatchers.getIO(), new FirstRoomFetch(flow, null), continuation);
    }

    @Override // app.account.GroupRemoteSource
    public final Object fetchGroupRoles(IdBatch idBatch, Continuation<? super Result2<Void_>> continuation) {
        // The ids and batch id travel together in a GroupTargetUids sent by postNotice, and the
        // success value is a new Void_ built by FirstSettingsFetch.
        Flow<MessageEnvelope<EmptyReply>> flow = this.api.postNotice(new GroupTargetUids(idBatch.getIds(), idBatch.getBatchId(), ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble(""));
        return BuildersKt.withContext(Dispatchers.getIO(), new FirstSettingsFetch(flow, null), continuation);
    }

    @Override // app.account.GroupRemoteSource
    public final Object fetchUserGroups(NamedEntry namedEntry, Continuation<? super Result2<EmptyPayload>> continuation) {
        // Entry id and name become a GroupReasonMessage for updateGroup, and FlowFirstCoroutine
        // reads the resulting flow on the IO dispatcher.
        Flow<MessageEnvelope<EmptyRequest>> flow = this.api.updateGroup(new GroupReasonMessage(namedEntry.getEntryId(), namedEntry.getName(), ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble(""));
        return BuildersKt.withContext(Dispatchers.getIO(), new FlowFirstCoroutine(flow, null), continuation);
    }

    @Override // app.account.GroupRemoteSource
    public final Object fetchGroupNotice(FlaggedIdList flaggedIdList, Continuation<? super Result2<Sentinel>> continuation) {
        // List id, enabled flag and ids go, in that order, into a GroupMuteMessage for
        // updateSettings. FirstAccountFetch reports success as a new Sentinel.
        Flow<MessageEnvelope<EmptyMessage2>> flow = this.api.updateSettings(new GroupMuteMessage(flaggedIdList.getListId(), flaggedIdList.getEnabled(), flaggedIdList.getIds(), ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble(""));
        return BuildersKt.withContext(Dispatchers.getIO(), new FirstAccountFetch(flow, null), continuation);
    }

    @Override // app.account.GroupRemoteSource
    public final Object fetchGroupSettings(NamedRecord namedRecord, Continuation<? super Result2<Filler>> continuation) {
        // Record id and name form a GroupInfo2 sent through transferGroup. FirstProfileFetch drops
        // the EmptyResponse payload and returns a new Filler.
        Flow<MessageEnvelope<EmptyResponse>> flow = this.api.transferGroup(new GroupInfo2(namedRecord.getRecordId(), namedRecord.getName(), ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble(""));
        return BuildersKt.withContext(Dispatchers.getIO(), new FirstProfileFetch(flow, null), continuation);
    }

    @Override // app.account.GroupRemoteSource
    public final Object fetchGroupInvite(DurationMs durationMs, Continuation<? super Result2<Nothing>> continuation) {
        // durationMs.millis is the only field sent, as a GroupIdMessage to getMemberList, and
        // FirstDeFetch yields a new Nothing.
        Flow<MessageEnvelope<EmptyMessage>> flow = this.api.getMemberList(new GroupIdMessage(durationMs.millis, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble(""));
        return BuildersKt.withContext(Dispatchers.getIO(), new FirstDeFetch(flow, null), continuation);
    }

    @Override // app.account.GroupRemoteSource
    public final Object fetchGroupJoin(NamedIdList namedIdList, Continuation<? super Result2<TimestampMs>> continuation) {
        // Name comes before ids in the GroupInvite sent via listGroupMembers. Here the payload
        // matters, because FirstGroupFetch copies its group_id into the TimestampMs result.
        Flow<MessageEnvelope<GroupIdMessage2>> flow = this.api.listGroupMembers(new GroupInvite(namedIdList.getName(), namedIdList.getIds(), ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble(""));
        return BuildersKt.withContext(Dispatchers.getIO(), new FirstGroupFetch(flow, null), continuation);
    }

    @Override // app.account.GroupRemoteSource
    public final Object fetchGroupInfo(UserIdBatch userIdBatch, Continuation<? super Result2<MemberList>> continuation) {
        // User ids and batch id go into a GroupTargetMembers for inviteMembers. FirstListFetch
        // converts each GroupMember in the reply, so the MemberList keeps the reply's order and
        // size.
        Flow<MessageEnvelope<GroupMemberList>> flow = this.api.inviteMembers(new GroupTargetMembers(userIdBatch.getUserIds(), userIdBatch.getBatchId(), ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble(""));
        return BuildersKt.withContext(Dispatchers.getIO(), new FirstListFetch(flow, null), continuation);
    }
}
