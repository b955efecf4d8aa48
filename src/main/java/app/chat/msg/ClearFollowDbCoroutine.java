/*
 * Clears the follow table as a suspend lambda: invoke builds a fresh instance through create and
 * runs invokeSuspend with Unit, which asks the FollowDao from the database helper singleton to
 * clear all follows. State 0 makes the call, and state 1 is where execution resumes if the DAO
 * suspended. An exception thrown by the call, or carried back in the resume result, is logged, and
 * the coroutine still completes with Unit.
 */
package app.chat.msg;

import static app.util3.AppUtils.unscramble;

import app.chatroom3.FollowDao;
import app.util3.Logger2;

import kotlin.ResultKt;
import kotlin.Unit;

import com.normetra.app.live.lib_commons.database.DatingDataBase;
import com.normetra.app.live.diagnostics.LiveEventHandler;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearFollowDbCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume label: 0 before the clear call, 1 after that call suspended.
     */
    public int state;

    public ClearFollowDbCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Nothing is captured, so the scope argument is ignored and the new instance starts at
        // state 0.
        return (Continuation<Unit>) (Continuation) new ClearFollowDbCoroutine(2, continuation);
    }


    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ClearFollowDbCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(obj);
                final FollowDao followDao = DatingDataBase.DatabaseHelper.getInstance().getFollowDao();
                try {
                    // Set before the call so that a suspension resumes in case 1.
                    this.state = 1;
                    if (followDao.clearFollows(this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                } catch (final Exception e) {
                    final Logger2 z = Logger2.INSTANCE;
                    final String sb2 = unscramble("FwRionoyftosIrpeolol");
                    LiveEventHandler.appendAndLogError("c e:rrlo  aroeard", new StringBuilder(), e, z, sb2);
                }


                return Unit.INSTANCE;
            case 1:
                try {
                    // A failure from the suspended clear arrives in obj; rethrowing it here sends
                    // it to the same logging as a direct throw.
                    ResultKt.throwOnFailure(obj);
                } catch (final Exception e) {
                    final Logger2 z = Logger2.INSTANCE;
                    final String sb2 = unscramble("FwRionoyftosIrpeolol");
                    LiveEventHandler.appendAndLogError("c e:rrlo  aroeard", new StringBuilder(), e, z, sb2);
                }
                return Unit.INSTANCE;
        }
        // Reached only for a state other than 0 or 1.
        throw new IllegalStateException(unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
    }
}
