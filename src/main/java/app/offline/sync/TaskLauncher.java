/*
 * Starts a SuspendAction as a fire-and-forget coroutine on ResourceManager.ioScope. launch wraps
 * the action in a local suspend-lambda state machine and returns at once, without waiting for the
 * work.
 */
package app.offline.sync;

import app.offline.ResourceManager;
import app.util3.AppUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TaskLauncher {
    public static final void launch(final SuspendAction suspendAction) {
        ResourceManager.INSTANCE.getClass();
        // A two-state machine: label 0 is the first entry, and label 1 is the resumption after run
        // suspended.
        final class LaunchBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
            public int label;

            public LaunchBlock(SuspendAction suspendAction, kotlin.coroutines.Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
                return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new LaunchBlock(suspendAction, continuation);
            }

            @Override
            public final Object invoke(Object p1, Object p2) {
                return ((LaunchBlock)(Object) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    // On resume, a failure result from the suspended run is rethrown here.
                    kotlin.ResultKt.throwOnFailure(obj);
                } else {
                    kotlin.ResultKt.throwOnFailure(obj);
                    // The label is advanced before calling run so that, if run suspends, the
                    // resume re-enters in state 1 and finishes with Unit instead of running the
                    // action again.
                    this.label = 1;
                    if (suspendAction.run(this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                return Unit.INSTANCE;
            }
        }
        kotlinx.coroutines.BuildersKt.launch(ResourceManager.ioScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchBlock(suspendAction, null));
    }
}
