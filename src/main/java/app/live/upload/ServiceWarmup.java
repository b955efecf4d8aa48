/*
 * Builds a UserApiService and runs UserApiService.Warmup.run on it once, printing any Exception
 * instead of propagating it. Label 0 makes the call and returns the suspended marker if it
 * suspends. On resume at label 1, a failure carried in the result is rethrown inside a try and
 * printed, so both synchronous and resumed failures end the coroutine normally with Unit.
 */
package app.live.upload;

import app.network3.RemoteServiceFactory;
import service.UserApiService;
import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ServiceWarmup extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    // Placeholder constructor; always throws.
    public ServiceWarmup() {
        super(0);
        throw null;
    }

    /**
     * Used by create with arity 2 to match the two-argument invoke; the continuation is the
     * completion resumed at the end.
     */
    public ServiceWarmup(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Nothing is captured, so the receiver obj is dropped and each launch starts a fresh
        // instance at label 0.
        return (Continuation<Unit>) (Continuation) new ServiceWarmup(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ServiceWarmup) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons colorList = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            try {
                UserApiService userApiService = RemoteServiceFactory.create(UserApiService.class, true, true);
                // Set before the call so that a suspended warmup resumes in the label 1 branch
                // instead of running again.
                this.label = 1;
                if (UserApiService.Warmup.run(userApiService, this) == colorList) {
                    return colorList;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (i == 1) {
            // The rethrow is wrapped in its own try, because an exception raised here would
            // otherwise escape the catch that guards the first pass.
            try {
                ResultKt.throwOnFailure(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Reached only when label holds something other than 0 or 1. This error is not caught,
            // unlike warmup failures.
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }
}
