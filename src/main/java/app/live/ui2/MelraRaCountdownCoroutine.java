/*
 * Counts a countdown view down once per second. invokeSuspend takes the view's starting countdown
 * time as the number of ticks. On each tick it subtracts one from the view's time, shows the
 * formatted value in the time text and, when it reaches 0 with a show pending, reports the show.
 * Before each delay the loop position is saved in index, total and currentView, so the resumed
 * call under label 1 continues from the same tick.
 */
package app.live.ui2;

import android.widget.TextView;

import app.events.CommonUtils;
import app.util3.AppUtils;

import com.normetra.app.live.live.view.MelraRaCountdownView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class MelraRaCountdownCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Count of ticks already done, saved across each suspending delay.
     */
    public int index;
    public MelraRaCountdownView currentView;
    public int label;
    /**
     * Tick count fixed from the view's starting time, saved across suspensions.
     */
    public int total;
    public final MelraRaCountdownView view;

    public MelraRaCountdownCoroutine(MelraRaCountdownView melraRaCountdownView, Continuation<? super MelraRaCountdownCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.view = melraRaCountdownView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MelraRaCountdownCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MelraRaCountdownCoroutine(this.view, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        int index;
        int total;
        MelraRaCountdownView melraRaCountdownView;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            index = this.index;
            total = this.total;
            melraRaCountdownView = this.currentView;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            melraRaCountdownView = this.view;
            total = melraRaCountdownView.getCountDownTime();
            index = 0;
            // A starting time of 0 or less returns at once, with no delay and no tick.
            if (index >= total) {
                return Unit.INSTANCE;
            }
            // State is saved before delay because a suspended delay returns from this method, and
            // the next call resumes from these fields.
            this.currentView = melraRaCountdownView;
            this.total = total;
            this.index = index;
            this.label = 1;
            if (DelayKt.delay(1000L, this) == suspended) {
                return suspended;
            }
        }
        // One tick per second until the initial countdown value has elapsed
        do {
            // For a start of 3, the ticks set 2, 1 and 0. At 0, reportShow fires if a show is
            // pending, and index reaching 3 ends the loop.
            melraRaCountdownView.setCountDownTime(melraRaCountdownView.getCountDownTime() - 1);
            TextView textView = melraRaCountdownView.getTimeText();
            if (textView == null) {
                textView = null;
            }
            textView.setText(CommonUtils.formatDurationMinutes(melraRaCountdownView.getCountDownTime()));
            if (melraRaCountdownView.getCountDownTime() == 0 && melraRaCountdownView.getPendingShow()) {
                melraRaCountdownView.reportShow();
            }
            // The tick count comes from the starting value, so changes made to the view's time
            // during the countdown do not lengthen or shorten it.
            if (++index >= total) {
                return Unit.INSTANCE;
            }
            this.currentView = melraRaCountdownView;
            this.total = total;
            this.index = index;
            this.label = 1;
        } while (DelayKt.delay(1000L, this) != suspended);
        return suspended;
    }
}
