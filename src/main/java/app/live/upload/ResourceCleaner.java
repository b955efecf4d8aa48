/*
 * Wraps one suspending call to AppResourceUtils.refreshResources in a coroutine that can be
 * launched and carries no captured state.
 */
package app.live.upload;

import com.normetra.app.live.lib_commons.helper.AppResourceUtils;
import app.util3.AppUtils;

/**
 * Runs AppResourceUtils.refreshResources once and completes when it returns or resumes. The receiver passed
 * to create is ignored.
 */
public final class ResourceCleaner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before refreshResources, 1 while waiting on it. Any other value makes
     * invokeSuspend throw IllegalStateException.
     */
    public int label;

    // Placeholder constructor; always throws.
    public ResourceCleaner() {
        super(0);
        throw null;
    }

    /**
     * Used by create with arity 2, matching the two-argument invoke. The continuation is the
     * completion resumed when the refresh finishes.
     */
    public ResourceCleaner(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each launch gets a fresh instance starting at label 0, because the state machine cannot
        // be reused once label has advanced.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ResourceCleaner(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ResourceCleaner) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons colorList = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            AppResourceUtils appResourceUtils = AppResourceUtils.INSTANCE;
            // Set before the call so that a resumption after suspension enters the label 1 branch
            // instead of refreshing again.
            this.label = 1;
            if (appResourceUtils.refreshResources(this) == colorList) {
                return colorList;
            }
        } else if (i == 1) {
            // On resume the refresh outcome is only checked for failure, which is rethrown to the
            // caller; its value is dropped.
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return kotlin.Unit.INSTANCE;
    }
}
