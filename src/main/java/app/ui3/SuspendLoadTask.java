/*
 * Coroutine body that waits for the account settings screen's cache size computation and returns
 * Unit when it completes. create and invoke build a new instance bound to the same screen and
 * start it with Unit. invokeSuspend is re-entered after a suspension, and label tells it where to
 * resume.
 */
package app.ui3;

import app.home.live.ui.pages.tabs.AccountSettingsFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.util3.AppUtils;

public final class SuspendLoadTask
        extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Resume state, 0 on first entry. It is set to 1 before the computation is called, so a resume
     * after suspension takes the case 1 path instead of starting the computation again.
     */
    public int label;
    public final AccountSettingsFragment room;

    public SuspendLoadTask(AccountSettingsFragment host, Continuation<? super SuspendLoadTask> completion) {
        super(2, (Continuation) completion);
        this.room = host;
    }

    @Override
    public final Continuation<Unit> create(Object payload, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SuspendLoadTask(room, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object dispatcher, Object completion) {
        SuspendLoadTask task = (SuspendLoadTask) (Object) create((CoroutineScope) dispatcher, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        return task.invokeSuspend(result);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                label = 1;
                Object outcome = room.computeCacheSize(this);
                // If the computation suspends, the marker is returned and the caller stops here;
                // the continuation later re-enters invokeSuspend with label 1.
                if (outcome == marker) {
                    return marker;
                }
                break;
            }
            case 1: {
                // On resume, a failure carried in the computation's result is rethrown here.
                ResultKt.throwOnFailure(result);
                break;
            }
            // Any label other than 0 or 1 is a state this body never sets, and it raises an
            // IllegalStateException.
            default: {
                String msg = AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e");
                throw new IllegalStateException(msg);
            }
        }
        return Unit.INSTANCE;
    }
}
