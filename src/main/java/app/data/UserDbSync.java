package app.data;

import app.db.DbTransactions;
import app.live.seat.SeatSlot;
import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.database.ImDatabase;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.UserInfoKt;

/**
 * Runs UserDbSyncTransaction inside a database transaction. The follow entry for userId is passed
 * through callback and written back.
 */
public final class UserDbSync extends rHG.kO implements rQa.pw_2 {
    private Object L$0;
    public int label;
    public final String userId;
    public final rQa.kg_2<SeatSlot, SeatSlot> callback;

    public UserDbSync(String userId, rQa.kg_2<? super SeatSlot, SeatSlot> callback, rEv.aZ_2<? super UserDbSync> $completion) {
        super(2, (rEv.aZ_2) $completion);
        this.userId = userId;
        this.callback = (rQa.kg_2<SeatSlot, SeatSlot>) callback;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> $completion) {
        UserDbSync sync = new UserDbSync(userId, callback, (rEv.aZ_2) $completion);
        sync.L$0 = value;
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) sync;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UserDbSync) (Object) create(p1, (rEv.aZ_2) p2)).invokeSuspend(rCY.qI.y);
    }

    // Failures of the transaction are swallowed; the result is always Unit.
    @Override
    public final Object invokeSuspend(Object $result) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // A throwable delivered on resume is swallowed in the same way as one from the first
            // call.
            try {
                rCY.jp.y($result);
            } catch (Throwable e) {
                return rCY.qI.y;
            }
        } else {
            rCY.jp.y($result);
            String userId = this.userId;
            rQa.kg_2<SeatSlot, SeatSlot> callback = this.callback;
            try {
                // A missing saved uid, or one the parser maps to null, becomes 0.
                Long savedUid = rVa.nu_2.PW(UserSession.getSavedUid());
                long uid = savedUid != null ? savedUid.longValue() : 0L;
                UserInfo info = UserSession.getUserInfo2();
                // With no current user info, the transaction gets a null model.
                com.normetra.app.live.data.model.user.UserInfo pbInfo = info != null ? UserInfoKt.toPbModel(info)
                        : null;
                // The uid and user info are read before the transaction starts, so the transaction
                // works on the values from this moment.
                ImDatabase database = (ImDatabase) MessageRepository.database.getValue();
                UserDbSyncTransaction transaction = new UserDbSyncTransaction(userId, uid, pbInfo, callback, null);
                // Label 1 means the transaction has already been started.
                this.label = 1;
                if (DbTransactions.withTransaction(database, transaction, this) == suspended) {
                    return suspended;
                }
            } catch (Throwable e) {
                return rCY.qI.y;
            }
        }
        return rCY.qI.y;
    }
}
