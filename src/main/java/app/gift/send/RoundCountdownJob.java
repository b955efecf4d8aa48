/*
 * Runs one round countdown for a PkRoundTimerViewModel, waiting a second before each tick. Each
 * tick decrements the owner's remainingSeconds, logs it, pushes the number to remainingFlow and a
 * formatted label to timeText, and posts finished at zero. The tick count is fixed from
 * remainingSeconds at the start. When the loop ends, or immediately if there was nothing to count,
 * an analytics event is sent unless the countdown was started as resumed. Before each delay the
 * loop variables are stored in fields with label 1, so that invokeSuspend can continue from there.
 */
package app.gift.send;

import app.monitor.Analytics2;
import app.monitor.MatchMode;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.CountdownTimers;
import app.util3.Logger2;
import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class RoundCountdownJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PkRoundTimerViewModel owner;
    public int tickIndex;
    public PkRoundTimerViewModel timer;
    /**
     * Loop copy of resumed. It selects the label resource and is also the value posted to
     * finished.
     */
    public boolean finishedFlag;
    public int remaining;
    public final boolean resumed;
    public final boolean isLive;
    /**
     * 0 means a fresh start and 1 means resuming after a delay; no other value is valid.
     */
    public int label;

    public RoundCountdownJob(PkRoundTimerViewModel pkRoundTimerViewModel, boolean resumed, boolean isLive, Continuation<? super RoundCountdownJob> continuation) {
        super(2, (Continuation) continuation);
        this.owner = pkRoundTimerViewModel;
        this.resumed = resumed;
        this.isLive = isLive;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Passes resumed and isLive to the new instance so that both survive the restart through
        // create.
        return (Continuation<Unit>) (Continuation) new RoundCountdownJob(this.owner, this.resumed, this.isLive, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RoundCountdownJob) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        countdown: {
            int tickIndex;
            boolean finishedFlag;
            int remaining;
            PkRoundTimerViewModel timer;
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                tickIndex = this.tickIndex;
                finishedFlag = this.finishedFlag;
                remaining = this.remaining;
                timer = this.timer;
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                timer = this.owner;
                remaining = timer.remainingSeconds;
                finishedFlag = this.resumed;
                tickIndex = 0;
                // With remainingSeconds at zero or below, the loop is skipped and control goes
                // straight to the analytics step after the block.
                if (tickIndex >= remaining) {
                    break countdown;
                }
                this.timer = timer;
                this.remaining = remaining;
                this.finishedFlag = finishedFlag;
                this.tickIndex = tickIndex;
                this.label = 1;
                if (DelayKt.delay(1000L, this) == suspended) {
                    return suspended;
                }
            }
            do {
                // The value is decremented first and then turned into milliseconds. Starting from
                // 3, the ticks format 2000, 1000 and 0 ms.
                String string = CountdownTimers.formatDuration(--timer.remainingSeconds * 1000L);
                Logger2 logger2 = Logger2.INSTANCE;
                logger2.debug(AppUtils.unscramble("PmeridorewKosoSgePecMooRrVls"), AppUtils.unscramble("okentr =mciitTS") + string + AppUtils.unscramble(" d=TseminiE") + finishedFlag);
                // remainingFlow receives the raw seconds, while timeText gets the formatted,
                // localized label.
                timer.remainingFlow.setValue(Boxing.boxInt(timer.remainingSeconds));
                String text = finishedFlag ? AppResources.getString3(R.string.tol, string) : AppResources.getString3(R.string.ton, string);
                timer.timeText.setValue(text);
                if (timer.remainingSeconds == 0) {
                    String tag = AppUtils.unscramble("PmeridorewKosoSgePecMooRrVls");
                    LiveEventHandler.appendAndLogBool("oisiF TiE=indhsnenm", new StringBuilder(), finishedFlag, logger2, tag);
                    // finished receives the resumed flag rather than a constant. A resumed
                    // countdown posts true at zero, and a fresh one posts false.
                    timer.finished.setValue(Boxing.boxBoolean(finishedFlag));
                }
                // With remaining 3, tickIndex becomes 1, 2 and 3 after the ticks showing 2, 1 and
                // 0. The third tick exits to the analytics step.
                if (++tickIndex >= remaining) {
                    break countdown;
                }
                this.timer = timer;
                this.remaining = remaining;
                this.finishedFlag = finishedFlag;
                this.tickIndex = tickIndex;
                this.label = 1;
            } while (DelayKt.delay(1000L, this) != suspended);
            return suspended;
        }
        // This is reached only when the countdown ends without cancellation. Cancelling during
        // delay throws out of invokeSuspend and skips it. A fresh countdown reports a PK_GOING
        // event with its isLive flag; a resumed one reports nothing.
        if (!this.resumed) {
            Analytics2.sendWithDefaults(this.isLive, MatchMode.PK_GOING, 1, null, null, null, 56);
        }
        return Unit.INSTANCE;
    }
}
