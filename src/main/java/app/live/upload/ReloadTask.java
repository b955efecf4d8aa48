/*
 * Coroutine body that awaits ReleaseCoroutine.reload for repo once and then completes with Unit;
 * the reload's own result is not used.
 */
package app.live.upload;

import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReloadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume state: 0 means the reload has not started, and 1 means it is in progress or finished.
     */
    public int label;
    public final ReleaseCoroutine repo;

    public ReloadTask(ReleaseCoroutine repo, Continuation<? super ReloadTask> continuation) {
        super(2, (Continuation) continuation);
        this.repo = repo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create and runs it from the start, with Unit as
        // the initial result.
        return ((ReloadTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReloadTask(this.repo, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            // Must change before the call, because a suspended reload later resumes here with
            // label 1, where a failure passed in obj is rethrown.
            this.label = 1;
            if (ReleaseCoroutine.reload(this.repo, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
