/*
 * Declares the suspending remote calls for group data. Each takes one request value and completes
 * with a Result2 of a seat-model type. Every method is in continuation-passing form: the
 * continuation receives the result, and the returned Object is either that result or the coroutine
 * suspension marker.
 */
package app.account;

import app.live.model.Result2;
import app.live.proto2.EmptyPayload;

import app.live.seat.DelayMs;
import app.live.seat.DurationMs;
import app.live.seat.IdBatch;
import app.live.seat.IdList;
import app.live.seat.Filler;
import app.live.seat.FlaggedIdList;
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


public interface GroupRemoteSource {
    /**
     * Completes with a MicSeatList, the same type GroupConverter.toGroupList builds from a
     * BizGroupInfoList.
     */
    Object fetchGroupDetail(IdList list, kotlin.coroutines.Continuation<? super Result2<MicSeatList>> continuation);

    Object fetchGroupInfo(UserIdBatch userIdBatch, kotlin.coroutines.Continuation<? super Result2<MemberList>> continuation);

    Object fetchGroupInvite(DurationMs durationMs, kotlin.coroutines.Continuation<? super Result2<Nothing>> continuation);

    Object fetchGroupJoin(NamedIdList namedIdList, kotlin.coroutines.Continuation<? super Result2<TimestampMs>> continuation);

    Object fetchGroupMembers(DelayMs delayMs, kotlin.coroutines.Continuation<? super Result2<Spacer>> continuation);

    Object fetchGroupNotice(FlaggedIdList flaggedIdList, kotlin.coroutines.Continuation<? super Result2<Sentinel>> continuation);

    Object fetchGroupRoles(IdBatch idBatch, kotlin.coroutines.Continuation<? super Result2<Void_>> continuation);

    Object fetchGroupSettings(NamedRecord namedRecord, kotlin.coroutines.Continuation<? super Result2<Filler>> continuation);

    Object fetchGroupStatus(TimedIdBatch timedIdBatch, kotlin.coroutines.Continuation<? super Result2<Stub>> continuation);

    /**
     * Completes with an EmptyPayload, the type FlowFirstCoroutine places in its Success.
     */
    Object fetchUserGroups(NamedEntry namedEntry, kotlin.coroutines.Continuation<? super Result2<EmptyPayload>> continuation);
}
