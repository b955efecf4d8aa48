/*
 * Runs a once-a-second countdown on a RoundProgressViewModel as a Kotlin suspend lambda. It reads
 * the model's progress once as the number of ticks. Each tick waits one second, lowers progress by
 * one and publishes a percentage and a remaining-time text; at zero it also publishes the
 * finished, status and full-progress values. The loop's locals are saved into fields across each
 * delay and restored when invokeSuspend resumes in state 1. The tick count is fixed at the start,
 * so later changes to progress do not lengthen or shorten the loop.
 */
package app.gift.send;

import com.normetra.app.live.R;

import app.live.model4.RoomRoundInfo;
import logging.LogAppender;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.Logger2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class CountdownTicker extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * total, index, viewModel and remaining hold the loop's locals while the coroutine is
     * suspended in delay.
     */
    public int total;
    public int index;
    public RoundProgressViewModel viewModel;
    public int state;
    public int remaining;
    public final RoundProgressViewModel timerModel;
    public final int initialTotal;

    public CountdownTicker(RoundProgressViewModel progressViewModel, int i, Continuation<? super CountdownTicker> continuation) {
        super(2, (Continuation) continuation);
        this.timerModel = progressViewModel;
        this.initialTotal = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance with the same model and total, and state back at 0.
        return (Continuation<Unit>) ((Continuation) new CountdownTicker(this.timerModel, this.initialTotal, (Continuation) continuation));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CountdownTicker) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i;
        int i2;
        int i3;
        RoundProgressViewModel progressViewModel;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(obj);
                progressViewModel = this.timerModel;
                i2 = 0;
                i3 = progressViewModel.progress;
                i = this.initialTotal;
                // Zero or negative progress means no ticks, and the coroutine ends at once.
                if (i2 >= i3) return Unit.INSTANCE;
                this.viewModel = progressViewModel;
                this.remaining = i3;
                this.total = i;
                this.index = i2;
                this.state = 1;
                // The delay comes before the first decrement, so the first update appears one
                // second after launch.
                if (DelayKt.delay(1000L, (Continuation<? super Unit>) this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                i2 = this.index;
                i = this.total;
                i3 = this.remaining;
                progressViewModel = this.viewModel;
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Any state other than 0 or 1 is an error.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        do {
            String formatRemaining;

            progressViewModel.progress = progressViewModel.progress - 1;
            // initialTotal is the divisor and must not be 0. Example: total 60 and progress 45
            // give 45*100/60 = 75, so 25 percent. The cap holds the value at 99 until the zero
            // branch sets 100.
            int percent = Math.min(99, 100 - ((progressViewModel.progress * 100) / i));
            progressViewModel.progressLiveData.update(new Integer(percent));

            if (progressViewModel.progress <= 0) {
                formatRemaining = AppUtils.unscramble("0s");
            } else {
                // Example: progress 75 gives 75000 ms, which is 1 minute and 15 seconds, shown as
                // 1m15s. Progress 40 gives 40s.
                int millis = progressViewModel.progress * 1000;
                int minutes = millis / 60000;
                int seconds = millis % 60000 / 1000;
                if (minutes > 0) {
                    formatRemaining = minutes + "m" + seconds + "s";
                } else {
                    formatRemaining = seconds + "s";
                }
            }
            RoomRoundInfo roundInfo = progressViewModel.stateLiveData.current();
            // In a box-one round the text is wrapped in a string resource.
            if (roundInfo != null && roundInfo.isBoxOne()) {
                formatRemaining = AppResources.getString3(R.string.teh, formatRemaining);
            }

            progressViewModel.countdownText.update(formatRemaining);
            int current = progressViewModel.progress;
            // Exactly zero marks the round finished with status 2 and full progress, replacing the
            // capped percentage set above.
            if (current == 0) {
                progressViewModel.finished.update(Boolean.TRUE);
                progressViewModel.statusLiveData.update(new Integer(2));
                progressViewModel.progressLiveData.update(new Integer(100));
            } else if (current >= 3 && current % 5 == 0) {
                // Periodically refresh messages while the countdown runs
                LogAppender.appendAndLogInt("hbpRdt tTeatrDow=teucnraoumUCnawntniaewedooeD", new StringBuilder(), current, Logger2.INSTANCE, AppUtils.unscramble("GxMeieVlwoBedmo"));
                // Counting down from 12, messages are fetched at 10 and 5. Progress below 3 never
                // qualifies.
                progressViewModel.fetchMessages();
            }

            i2++;
            // The loop runs as many ticks as progress held at the start.
            if (i2 >= i3) {
                return Unit.INSTANCE;
            }
            // The locals are saved before the next delay so that case 1 can restore them on
            // resume.
            this.viewModel = progressViewModel;
            this.remaining = i3;
            this.total = i;
            this.index = i2;
            this.state = 1;
        } while (DelayKt.delay(1000L, (Continuation<? super Unit>) this) != coroutineSingletons);
        return coroutineSingletons;
    }
}
