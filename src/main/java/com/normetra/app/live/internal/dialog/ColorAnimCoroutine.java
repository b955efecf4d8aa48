package com.normetra.app.live.internal.dialog;

import com.normetra.app.live.R;
import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.events4.EventReporter;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import app.ui2.ViewHelper;

/**
 * Waits for the next frame (awaitFrame), then recolors the coupon title and reports the shown event with
 * the coupon code.
 */
public final class ColorAnimCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CouponDialogManager.CouponDialogViews host;
    public final String message;
    public int label;

    public ColorAnimCoroutine(CouponDialogManager.CouponDialogViews views, String message, Continuation<? super ColorAnimCoroutine> continuation) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, (Continuation) continuation);
        this.host = views;
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance with its label at 0, so every run starts from the
        // frame wait.
        return (Continuation<Unit>) (Continuation) new ColorAnimCoroutine(this.host, this.message, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ColorAnimCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int savedLabel = this.label;
        if (savedLabel == 0) {
            ResultKt.throwOnFailure(result);
            // The label is set before suspending, so the resumed call skips the frame wait and goes on
            // to the recolor.
            this.label = 1;
            if (HandlerDispatcherKt.awaitFrame(this) == obj2) {
                return obj2;
            }
        } else {
            if (savedLabel != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(result);
        }
        // Reached on both paths: after awaitFrame returns at once, or after resuming at label 1.
        ViewHelper.setGradientColors(this.host.getTitleView(), R.color.cx4, R.color.cv9);
        EventReporter.reportCompleteEvent(AppUtils.unscramble("show"), this.message);
        return Unit.INSTANCE;
    }
}
