/*
 * Counts a PkTimerViewModel's secondsLeft down by one per second. On each tick it writes the new
 * value into timeText through the tok string resource, and it sets finished to true when the count
 * reaches zero. The number of ticks is taken once from secondsLeft at start. Before each delay,
 * the loop variables are stored in fields with state 1, so the state 1 branch of invokeSuspend can
 * restore them when the delay ends.
 */
package app.gift.send;

import app.util3.AppResources;
import app.util3.AppUtils;
import com.normetra.app.live.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class CountdownTickJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int tickIndex;
    /**
     * Timer given at construction; create copies it into the new instance that actually runs.
     */
    public final PkTimerViewModel source;
    public PkTimerViewModel timer;
    public int state;
    public int total;

    public CountdownTickJob(PkTimerViewModel pkTimerViewModel, Continuation<? super CountdownTickJob> continuation) {
        super(2, (Continuation) continuation);
        this.source = pkTimerViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CountdownTickJob(this.source, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CountdownTickJob) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        int tickIndex;
        int total;
        PkTimerViewModel timer;
        if (state != 0) {
            // Only state 1, waiting on a delay, is a valid resume point; anything else throws.
            if (state != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            tickIndex = this.tickIndex;
            total = this.total;
            timer = this.timer;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            timer = this.source;
            total = timer.secondsLeft;
            tickIndex = 0;
            // A secondsLeft of zero or below finishes at once, with no delay and no text update.
            if (tickIndex >= total) {
                return Unit.INSTANCE;
            }
            this.timer = timer;
            this.total = total;
            this.tickIndex = tickIndex;
            this.state = 1;
            if (DelayKt.delay(1000L, this) == suspended) {
                return suspended;
            }
        }
        do {
            // secondsLeft is decremented before formatting. Starting from 3, the text is built
            // from 2, then 1, then 0.
            String string = AppResources.getString3(R.string.tok, --timer.secondsLeft);
            timer.timeText.setValue(string);
            if (timer.secondsLeft == 0) {
                timer.finished.setValue(Boolean.TRUE);
            }
            // The third tick of a 3-second run brings tickIndex to 3, which equals total, so the
            // job returns after showing 0.
            if (++tickIndex >= total) {
                return Unit.INSTANCE;
            }
            this.timer = timer;
            this.total = total;
            this.tickIndex = tickIndex;
            this.state = 1;
        } while (DelayKt.delay(1000L, this) != suspended);
        return suspended;
    }
}
