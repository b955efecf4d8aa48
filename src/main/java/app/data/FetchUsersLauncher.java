/*
 * Wraps one user id in a one-element array and waits for BatchUserFetcher to finish on the IO
 * dispatcher. Label 0 starts the call and label 1 resumes after it, rethrowing any failure
 * delivered with the resumption.
 */
package app.data;

import app.util3.AppUtils;


/**
 * 在 IO 调度器上为单个用户 ID 运行 BatchUserFetcher
 */
public final class FetchUsersLauncher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final String userId;

    public FetchUsersLauncher(String userId, kotlin.coroutines.Continuation<? super FetchUsersLauncher> $completion) {
        super(2, (kotlin.coroutines.Continuation) $completion);
        this.userId = userId;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> $completion) {
        // The value argument is not kept; only the user id carries over to the new instance.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FetchUsersLauncher(userId, (kotlin.coroutines.Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchUsersLauncher) (Object) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            kotlin.ResultKt.throwOnFailure($result);
        } else {
            kotlin.ResultKt.throwOnFailure($result);
            // A single id gives a one-element array, and the fetcher drops it if it does not parse
            // as a long.
            String[] ids = {userId};
            this.label = 1;
            // This suspends until BatchUserFetcher finishes on the kotlinx.coroutines.Dispatchers.getIO() context. Its ApiResult
            // is not used, so this always ends with the same value.
            if (kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new BatchUserFetcher(ids, null), this) == suspended) {
                return suspended;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
