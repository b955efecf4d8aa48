/*
 * Runs a UserDbSyncTransaction for one user id inside a Room transaction on the app database.
 * Before that it reads the saved uid as a long and turns the session's user info, if any, into the
 * data-model form. Label 0 starts the work and label 1 resumes after the transaction.
 */
package app.data;

import androidx.room.RoomDatabaseKt;
import app.live.seat.SeatSlot;
import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.database.ImDatabase;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.UserInfoKt;

public final class UserDbSync extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private Object L$0;
    public int label;
    public final String userId;
    /**
     * Passed on to the transaction, which uses it to change the seat slot built from the follow
     * record.
     */
    public final kotlin.jvm.functions.Function1<SeatSlot, SeatSlot> callback;

    public UserDbSync(String userId, kotlin.jvm.functions.Function1<? super SeatSlot, SeatSlot> callback, kotlin.coroutines.Continuation<? super UserDbSync> $completion) {
        super(2, (kotlin.coroutines.Continuation) $completion);
        this.userId = userId;
        this.callback = (kotlin.jvm.functions.Function1<SeatSlot, SeatSlot>) callback;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> $completion) {
        UserDbSync sync = new UserDbSync(userId, callback, (kotlin.coroutines.Continuation) $completion);
        sync.L$0 = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) sync;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UserDbSync) (Object) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Failures of the transaction are swallowed; the result is always Unit.
    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            try {
                // A failure delivered when the transaction resumes is caught here and the block
                // simply ends.
                kotlin.ResultKt.throwOnFailure($result);
            } catch (Throwable e) {
                return kotlin.Unit.INSTANCE;
            }
        } else {
            kotlin.ResultKt.throwOnFailure($result);
            String userId = this.userId;
            kotlin.jvm.functions.Function1<SeatSlot, SeatSlot> callback = this.callback;
            try {
                // A saved uid of "123" gives 123; one that does not parse as a long, such as
                // "abc", gives 0.
                Long savedUid = kotlin.text.StringsKt.toLongOrNull(UserSession.getSavedUid());
                long uid = savedUid != null ? savedUid.longValue() : 0L;
                UserInfo info = UserSession.getUserInfo2();
                // With no session user info, null is passed on as the user info.
                com.normetra.app.live.data.model.user.UserInfo pbInfo = info != null ? UserInfoKt.toPbModel(info)
                        : null;
                ImDatabase database = MessageRepository.database.getValue();
                // Built with a null completion; withTransaction runs it as a block, and its invoke
                // calls create for a fresh instance.
                UserDbSyncTransaction transaction = new UserDbSyncTransaction(userId, uid, pbInfo, callback, null);
                this.label = 1;
                // If the transaction finishes without suspending, execution falls through to
                // return Unit.
                if (RoomDatabaseKt.withTransaction(database, transaction, this) == suspended) {
                    return suspended;
                }
            } catch (Throwable e) {
                return kotlin.Unit.INSTANCE;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
