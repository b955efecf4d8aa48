package app.offline.sync;

import app.offline.ResourceManager;
import app.util3.AppUtils;

import rCY.qI;

import rQa.pw_2;

public final class TaskLauncher {
    /**
     * Wraps the action in a resumable block and hands that block to ResourceManager.ioScope.
     */
    public static final void launch(final SuspendAction suspendAction) {
        ResourceManager.Companion.getClass();
        final class LaunchBlock extends rHG.kO implements pw_2 {
            public int label;

            public LaunchBlock(SuspendAction suspendAction, rEv.aZ_2 continuation) {
                super(2, continuation);
            }

            @Override
            public final rEv.aZ_2<qI> create(Object obj, rEv.aZ_2<?> continuation) {
                return (rEv.aZ_2<qI>) (rEv.aZ_2) new LaunchBlock(suspendAction, continuation);
            }

            @Override
            public final Object invoke(Object p1, Object p2) {
                return ((LaunchBlock)(Object) create(p1, (rEv.aZ_2) p2)).invokeSuspend(qI.y);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                rFr.aB coroutineSingletons = rFr.aB.COROUTINE_SUSPENDED;
                // label 0 is the first entry and 1 means resumed after run() suspended. Any other
                // value is an illegal state.
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    rCY.jp.y(obj);
                } else {
                    rCY.jp.y(obj);
                    this.label = 1;
                    // When run() suspends, the marker is returned and label is already 1, so a
                    // resume takes the other branch.
                    if (suspendAction.run(this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                return qI.y;
            }
        }
        kotlinx.coroutines.BuildersKt.launch(ResourceManager.ioScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchBlock(suspendAction, null));
    }
}
