package app.data;

import app.chatroom3.EntityDao;
import app.chatroom3.FollowStore;
import app.group2.GroupMemberInfo;
import app.live.seat.SeatSlot;
import app.mapper.SessionInfoMapper;
import app.util3.AppUtils;

import com.normetra.app.live.data.model.user.UserInfo;

/**
 * Transaction body: it reads the follow for userId, turns it into a seat slot, lets callback
 * rewrite the slot and stores the result. With no follow, no slot or no parsed result, nothing is
 * written.
 */
public final class UserDbSyncTransaction extends rHG.kO implements rQa.kg_2 {
    public int label;
    public final String userId;
    public final long uid;
    public final UserInfo userInfo;
    public final rQa.kg_2<SeatSlot, SeatSlot> callback;

    public UserDbSyncTransaction(String userId, long uid, UserInfo userInfo, rQa.kg_2<? super SeatSlot, SeatSlot> callback, rEv.aZ_2<? super UserDbSyncTransaction> $completion) {
        super(1, (rEv.aZ_2) $completion);
        this.userId = userId;
        this.uid = uid;
        this.userInfo = userInfo;
        this.callback = (rQa.kg_2<SeatSlot, SeatSlot>) callback;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(rEv.aZ_2<?> $completion) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new UserDbSyncTransaction(userId, uid, userInfo, callback, (rEv.aZ_2) $completion);
    }

    @Override
    public final Object invoke(Object p1) {
        return ((UserDbSyncTransaction) (Object) create((rEv.aZ_2) p1)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        int label = this.label;
        // Label 1 resumes after getFollow and label 2 after insertAll. Label 2 has nothing left to
        // do.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                rCY.jp.y($result);
                return rCY.qI.y;
            }
            rCY.jp.y($result);
        } else {
            rCY.jp.y($result);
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
            // The slot is built from the follow, the caller's uid and the user model. The model
            // may be null.
            slot = SessionInfoMapper.buildSessionInfo(follow, uid, userInfo);
        } else {
            slot = null;
        }
        if (slot != null) {
            // The callback's slot is parsed back into a member. If parsingInfo returns null, the
            // write is skipped.
            GroupMemberInfo updated = GroupMemberInfo.Companion.parsingInfo(callback.invoke(slot));
            if (updated != null) {
                EntityDao entityDao = MessageRepository.getEntityDao();
                // The member is written as a one-element array.
                GroupMemberInfo[] entities = {updated};
                this.label = 2;
                if (entityDao.insertAll(entities, this) == suspended) {
                    return suspended;
                }
            }
        }
        return rCY.qI.y;
    }
}
