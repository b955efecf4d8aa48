/*
 * Coroutine body for CallPreviewFragment that pauses for 3500 ms and then runs ShowAvatar on the
 * main dispatcher. The label is 0 before the delay, 1 while delayed and 2 while the main-thread
 * step runs. If the surrounding scope is cancelled during the delay, the resumption throws in
 * throwOnFailure and the button is never shown.
 */
package app.call.ui;

import app.util3.AppUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DelayedReveal extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final CallPreviewFragment holder;

    public DelayedReveal(final CallPreviewFragment holder, final Continuation<? super DelayedReveal> continuation) {
        super(2, (Continuation) continuation);
        this.holder = holder;
    }

    @Override
    public final Continuation<Unit> create(final Object obj, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedReveal(this.holder, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((DelayedReveal) (Object) this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Waits 3.5 seconds, then reveals the action button on the main dispatcher.
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = this.label;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                // Resumed after the main-thread step has finished, so nothing is left to do.
                ResultKt.throwOnFailure(o);
                return Unit.INSTANCE;
            }
            // Resumed after the delay; a cancelled delay throws here, before the UI step is
            // reached.
            ResultKt.throwOnFailure(o);
        }
        else {
            ResultKt.throwOnFailure(o);
            this.label = 1;
            if (DelayKt.delay(3500L, this) == coroutine_SUSPENDED) {
                return coroutine_SUSPENDED;
            }
        }
        final Dispatchers dispatcher = Dispatchers.INSTANCE;
        // Reads the main dispatcher straight from the loader, the same dispatcher that
        // Dispatchers.Main provides.
        final MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        final ShowAvatar showAvatar = new ShowAvatar(this.holder, null);
        this.label = 2;
        // Because the UI step runs under withContext, this coroutine completes only after
        // ShowAvatar has finished on the main thread.
        if (BuildersKt.withContext(mainDispatcher, showAvatar, this) == coroutine_SUSPENDED) {
            return coroutine_SUSPENDED;
        }
        return Unit.INSTANCE;
    }
}
