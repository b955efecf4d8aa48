/*
 * Grows a card to its measured height plus a margin after a short pause, written as a two-state
 * coroutine. The first pass starts a 20 ms delay and records label 1. The card is then resized
 * either in the resumed pass or, if the delay finishes without suspending, in the same pass.
 * invoke always builds a fresh instance through create, so each launch starts at label 0.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import app.storage.UiUtils;
import app.util3.AppUtils;

/**
 * Coroutine that waits 20ms and then sets the card's height to its measured
 * height plus 20dp.
 */
public final class HeightAdjustCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the delay, 1 after it; invokeSuspend throws for any other value.
     */
    public int label;
    public final CardView card;

    public HeightAdjustCoroutine(CardView card, Continuation<? super HeightAdjustCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.card = card;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new HeightAdjustCoroutine(card, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((HeightAdjustCoroutine)
                (Object)
                        create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(
                        Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                // Reached only if label holds something other than 0 or 1.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure($result);
        } else {
            ResultKt.throwOnFailure($result);
            this.label = 1;
            // Returning the suspended marker hands control back, and the delay later calls
            // invokeSuspend again with label 1.
            if (DelayKt.delay(20L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        View card = this.card;
        ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
        // Measured height is 0 until the card has gone through a measure pass. The sum is
        // truncated to int: if dpToPx(20) returns 60, a card measured at 300 px becomes 360 px.
        float height = card.getMeasuredHeight();
        layoutParams.height = (int) (UiUtils.dpToPx(20) + height);
        // Setting the params again is what requests a new layout at the new height.
        card.setLayoutParams(layoutParams);
        return Unit.INSTANCE;
    }
}
