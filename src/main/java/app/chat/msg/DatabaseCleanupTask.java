/*
 * Coroutine body that calls deleteAll on the block DAO of the app database singleton. Any
 * Exception from that call is logged and swallowed, whether it is thrown at once or delivered when
 * the suspended call resumes, and the body then returns Unit. Getting the database and DAO happens
 * outside the try, so failures there propagate.
 */
package app.chat.msg;

import app.chatroom3.BlockDao;
import app.util3.AppUtils;
import app.util3.Logger2;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.lib_commons.database.DatingDataBase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DatabaseCleanupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public DatabaseCleanupTask() {
        super(0);
        throw null;
    }

    public DatabaseCleanupTask(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // State 0 is the first run; state 1 is the resume after deleteAll suspended.
        int i = this.state;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            try {
                // A failure of the suspended delete surfaces here and is only logged.
                ResultKt.throwOnFailure(obj);
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError("c e:rrlo  aroeard", new StringBuilder(), e, Logger2.INSTANCE, AppUtils.unscramble("BRilpreyskcooot"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            BlockDao blockDao = DatingDataBase.DatabaseHelper.getInstance().getBlockDao();
            try {
                // Set before the call so that a resume enters the state 1 branch.
                state = 1;
                if (blockDao.deleteAll(this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception e) {
                // Covers a delete that throws before suspending.
                LiveEventHandler.appendAndLogError("c e:rrlo  aroeard", new StringBuilder(), e, Logger2.INSTANCE, AppUtils.unscramble("BRilpreyskcooot"));
            }
        }
        return Unit.INSTANCE;
    }

    public int state;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DatabaseCleanupTask(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DatabaseCleanupTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

}
