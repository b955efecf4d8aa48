/*
 * Runs a once-per-second countdown for a DailyTaskDialog as a suspendable state machine. It starts
 * from the task's refresh seconds and writes each remaining value to the dialog's countdown text.
 * It dismisses the dialog once the count passes zero. The state field records whether the body is
 * starting fresh or resuming after a one-second delay, and remaining carries the count across that
 * suspension.
 */
package com.normetra.app.live.internal.dialog;

import android.widget.TextView;

import app.events.CommonUtils;
import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

public final class CountdownCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The count shown just before the last delay, read back when the body resumes in state 1.
     */
    public int remaining;
    /**
     * 0 means not yet started and 1 means suspended in the delay. Any other value is rejected.
     */
    public int state;
    public final DailyTaskDialog dataSource;

    public CountdownCoroutine(DailyTaskDialog dailyTaskDialog, Continuation<? super CountdownCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.dataSource = dailyTaskDialog;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CountdownCoroutine(this.dataSource, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CountdownCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.state;
        int seconds;
        if (label != 0) {
            if (label == 1) {
                seconds = this.remaining;
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            // Example: a refresh value of 3 shows 2, 1 and 0 one second apart, then dismisses. A
            // value of 0 or below dismisses on the first pass with nothing shown.
            seconds = this.dataSource.getTask().getRefreshSecond();
        }
        // Tick once per second until the countdown runs out, then close the dialog.
        while (true) {
            int next = seconds - 1;
            DailyTaskDialog dailyTaskDialog = this.dataSource;
            if (next < 0) {
                dailyTaskDialog.dismiss();
                return Unit.INSTANCE;
            }
            TextView textView = dailyTaskDialog.tvCountdown;
            if (textView == null) {
                textView = null;
            }
            textView.setText(CommonUtils.formatTimeSeconds(next));
            // Saving the count and the state before the delay lets a resumed call pick up the same
            // value. When delay suspends, this call returns, and the loop is re-entered through
            // the state 1 branch.
            this.remaining = next;
            this.state = 1;
            if (DelayKt.delay(1000L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            // The value just shown becomes the base for the next tick.
            seconds = next;
        }
    }
}
