/*
 * Waits 50 ms and then launches DelayedTabSelectAction on a new MainScope, so a tab change
 * requested by DeferredTabTask from the IO dispatcher ends up running on the main thread. create
 * copies owner and position into a new instance for each launch. state records whether the delay
 * has already been passed.
 */
package app.live.tabs;

import app.util3.AppUtils;

/**
 * State 0 suspends on kotlinx.coroutines.DelayKt.delay with 50L and resumes in state 1. Both paths then hand
 * DelayedTabSelectAction to kotlinx.coroutines.BuildersKt.bD with the scope from rYo.BB_2.ab.
 */
public final class DelayedTabSelect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainTabController owner;
    public final int position;
    /**
     * 0 before the delay and 1 after it; any other value makes invokeSuspend throw.
     */
    public int state;

    public DelayedTabSelect(MainTabController owner, int position, kotlin.coroutines.Continuation<? super DelayedTabSelect> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DelayedTabSelect) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DelayedTabSelect(this.owner, this.position, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                break;
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                // state is set to 1 before suspending, so the resumption enters case 1 instead of
                // starting a second delay. If delay returns without suspending, the switch falls
                // straight through to the launch.
                this.state = 1;
                if (kotlinx.coroutines.DelayKt.delay(50L, this) == suspended) {
                    return suspended;
                }
                break;
        }
        // MainScope dispatches on the main thread, so selectTab runs there even though this body
        // started on IO.
        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedTabSelectAction(this.owner, this.position, null));
        return kotlin.Unit.INSTANCE;
    }
}
