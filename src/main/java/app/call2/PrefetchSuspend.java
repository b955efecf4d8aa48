/*
 * Runs as a two-argument suspend lambda that fetches user info for one id from UserInfoRepository
 * and returns it as the lambda's result. state is 0 before the fetch and 1 after a suspended fetch
 * resumes.
 */
package app.call2;

import app.data.UserInfoRepository;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PrefetchSuspend
        extends SuspendLambda
        implements Function2<Object, Object, Object> {

    /**
     * Resume point: 0 before the fetch, 1 after a suspended fetch has resumed.
     */
    public int state;
    public final String userId;

    public PrefetchSuspend(String userId, Continuation<? super PrefetchSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.userId = userId;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (state) {
            case 0:
                ResultKt.throwOnFailure(result);
                UserInfoRepository repository = UserInfoRepository.instance;
                // Set before the call so that a resume enters case 1 and returns the delivered
                // value rather than fetching again.
                state = 1;
                result = UserInfoRepository.getUserInfo(userId, AppUtils.unscramble(""), this);
                if (result == coroutineState)
                    return coroutineState;
                // When the fetch completes without suspending, its value is returned directly.
                return result;
            case 1:
                ResultKt.throwOnFailure(result);
                // On resume, the value passed in is the fetched user info, returned once any
                // failure has been rethrown.
                return result;
            default:
                throw new IllegalStateException(
                        AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance keeps only userId; state starts again at 0.
        return (Continuation<Unit>) (Continuation) new PrefetchSuspend(userId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PrefetchSuspend) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
