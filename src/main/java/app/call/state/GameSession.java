/*
 * Coroutine body, written as a Kotlin SuspendLambda state machine, that emits the stored
 * RewardItem once. invoke builds a fresh instance through create and runs invokeSuspend with Unit.
 * The label field records progress: if emit suspends, the coroutine machinery later calls
 * invokeSuspend again at label 1, which only checks the resumed result and returns Unit.
 */
package app.call.state;

import app.reward.RewardItem;
import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Emits the reward item into {@link EventBus#events}.
 */
public final class GameSession extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * State position: 0 before emitting, 1 once emit has started; any other value falls to the
     * default branch and throws IllegalStateException.
     */
    public int label;

    public final RewardItem item;

    public GameSession(RewardItem item, Continuation<? super GameSession> completion) {
        // Arity 2 matches the two parameters taken through Function2.
        super(2, (Continuation) completion);
        this.item = item;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; the new instance keeps the same item and starts again at
        // label 0.
        return (Continuation<Unit>) (Continuation) new GameSession(item, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to CoroutineScope, so a first argument of any other type fails with
        // ClassCastException.
        return ((GameSession) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                MutableSharedFlow<RewardItem> flow = EventBus.events;
                // label is set before emit so that a resume after suspension enters case 1 and the
                // item is not emitted a second time.
                this.label = 1;
                if (flow.emit(item, this) == suspended) {
                    return suspended; // 返回挂起标记，中断流程
                }
                break;
            // Resumption after a suspended emit; throwOnFailure rethrows if emit ended with an
            // exception.
            case 1: ResultKt.throwOnFailure(result); break;
            default: throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }
}
