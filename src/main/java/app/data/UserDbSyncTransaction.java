/*
 * Inside a database transaction, reads the follow record for a user id and builds a seat slot from
 * it, the uid and the user info. The callback then changes the slot, which is parsed back into a
 * group member and inserted through the entity DAO. Nothing is written when there is no follow
 * record, when the built slot is null or when parsing the changed slot gives null. Label 0 starts
 * the follow lookup, label 1 resumes after it and label 2 resumes after the insert.
 */
package app.data;

import app.chatroom3.EntityDao;
import app.chatroom3.FollowStore;
import app.group2.GroupMemberInfo;
import app.live.seat.SeatSlot;
import app.util3.AppUtils;

import com.normetra.app.live.data.model.user.UserInfo;

/**
 * It takes one argument because the transaction passes it only a continuation.
 */
public final class UserDbSyncTransaction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public int label;
    public final String userId;
    public final long uid;
    public final UserInfo userInfo;
    /**
     * Receives the slot built from the follow record and returns the slot to store.
     */
    public final kotlin.jvm.functions.Function1<SeatSlot, SeatSlot> callback;

    public UserDbSyncTransaction(String userId, long uid, UserInfo userInfo, kotlin.jvm.functions.Function1<? super SeatSlot, SeatSlot> callback, kotlin.coroutines.Continuation<? super UserDbSyncTransaction> $completion) {
        super(1, (kotlin.coroutines.Continuation) $completion);
        this.userId = userId;
        this.uid = uid;
        this.userInfo = userInfo;
        this.callback = (kotlin.jvm.functions.Function1<SeatSlot, SeatSlot>) callback;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(kotlin.coroutines.Continuation<?> $completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UserDbSyncTransaction(userId, uid, userInfo, callback, (kotlin.coroutines.Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1) {
        return ((UserDbSyncTransaction) (Object) create((kotlin.coroutines.Continuation) p1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                // Resuming after the insert: rethrow any failure, otherwise finish.
                kotlin.ResultKt.throwOnFailure($result);
                return kotlin.Unit.INSTANCE;
            }
            // Resuming after getFollow: $result now holds the follow record, or null.
            kotlin.ResultKt.throwOnFailure($result);
        } else {
            kotlin.ResultKt.throwOnFailure($result);
            FollowStore followStore = MessageRepository.getFollowStore();
            this.label = 1;
            $result = followStore.getFollow(userId, this);
            if ($result == suspended) {
                return suspended;
            }
        }
        GroupMemberInfo follow = (GroupMemberInfo) $result;
        SeatSlot slot;
        if (follow != null) {
            // A null slot here is skipped below, so nothing is written.
            slot = app.imageload.AppUtils.buildSessionInfo(follow, uid, userInfo);
        } else {
            slot = null;
        }
        if (slot != null) {
            // The callback's slot, not the original, is parsed and stored.
            GroupMemberInfo updated = GroupMemberInfo.GroupMemberInfoParser.INSTANCE.fromResponse(callback.invoke(slot));
            if (updated != null) {
                EntityDao entityDao = MessageRepository.getEntityDao();
                // The single updated member goes in as a one-element array.
                GroupMemberInfo[] entities = {updated};
                this.label = 2;
                if (entityDao.insertAll(entities, this) == suspended) {
                    return suspended;
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
