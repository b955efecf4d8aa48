/*
 * Coroutine body that runs ReleaseCoroutine.reloadWithKey once for repo and key, then completes
 * with Unit and discards whatever the call returns.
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

public final class ReloadKeyTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the reload and 1 once it has been started; invokeSuspend rejects any other value
     * with IllegalStateException.
     */
    public int label;
    public final ReleaseCoroutine repo;
    public final String key;

    public ReloadKeyTask(ReleaseCoroutine repo, String str, Continuation<? super ReloadKeyTask> continuation) {
        super(2, (Continuation) continuation);
        this.repo = repo;
        this.key = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same repo and key, so every invocation restarts at
        // label 0.
        return (Continuation<Unit>) (Continuation) new ReloadKeyTask(this.repo, this.key, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            // Updated before the call so that, if reloadWithKey suspends, the resumed invocation
            // takes the else branch and only rethrows a failure.
            this.label = 1;
            if (ReleaseCoroutine.reloadWithKey(this.repo, this.key, this) == coroutineSingletons) {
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

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReloadKeyTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
