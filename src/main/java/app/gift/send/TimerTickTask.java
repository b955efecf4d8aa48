/*
 * Counts TimerViewModel.remainingSeconds down once a second as a suspend lambda. It reads the
 * count once as the number of ticks. Each tick waits a second, lowers the count by one and
 * publishes it to tickEvent, and the tick that reaches zero also sets finishEvent. The locals are
 * stored in the fields model, limit and index across each delay and restored in state 1.
 */
package app.gift.send;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import app.util3.AppUtils;

public final class TimerTickTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimerViewModel viewModel;
    public int index;
    public TimerViewModel model;
    public int state;
    public int limit;

    public TimerTickTask(TimerViewModel timerViewModel, Continuation<? super TimerTickTask> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = timerViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) ((Continuation) new TimerTickTask(this.viewModel, (Continuation) continuation));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) { return ((TimerTickTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE); }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int i;
        int i2;
        final TimerViewModel viewModel;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(obj);
                viewModel = this.viewModel;
                i = viewModel.remainingSeconds;
                i2 = 0;
                // A count of zero or less means no ticks.
                if (i2 >= i) return Unit.INSTANCE;
                this.model = viewModel;
                this.limit = i;
                this.index = i2;
                this.state = 1;
                // The first decrement comes one second after launch.
                if (DelayKt.delay(1000L, (Continuation<? super Unit>) this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                i2 = this.index;
                i = this.limit;
                viewModel = this.model;
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        while (true) {
            // Example: starting at 3, tickEvent gets 2, 1 and 0 at one, two and three seconds, and
            // finishEvent is set on the third tick.
            viewModel.remainingSeconds = viewModel.remainingSeconds - 1;
            viewModel.tickEvent.setValue(new Integer(viewModel.remainingSeconds));
            if (viewModel.remainingSeconds == 0) {
                viewModel.finishEvent.setValue(Boolean.TRUE);
            }
            i2 = i2 + 1;
            // The loop length is fixed by the count read at the start, not by the current
            // remainingSeconds.
            if (i2 >= i) { return Unit.INSTANCE; }
            // These are saved before the next delay so that case 1 can restore them.
            this.model = viewModel;
            this.limit = i;
            this.index = i2;
            this.state = 1;

            if (DelayKt.delay(1000L, (Continuation<? super Unit>) this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
    }


}
