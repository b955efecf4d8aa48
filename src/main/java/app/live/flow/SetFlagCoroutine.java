/*
 * Builds a one-shot suspend lambda from a boolean, created and invoked like the other suspend
 * lambdas in this package. invokeSuspend has no suspension point, so it needs no label and does
 * all its work on the first call. The store write, the static field update and the event post
 * happen in that order within a single call.
 */
package app.live.flow;

import app.diagnostics.LogDialogFragment;
import app.events5.EventBus;
import app.storage.KvStore;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Persists the flag, mirrors it in AppUtils.isReviewEnabled, then posts an event. It never suspends,
 * so it completes on its first run.
 */
public final class SetFlagCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The value written both to the store and to AppUtils.isReviewEnabled. create copies it into
     * each new instance.
     */
    public final boolean enable;

    public SetFlagCoroutine(boolean z, Continuation<? super SetFlagCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.enable = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetFlagCoroutine(this.enable, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFlagCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value passed in is a failed result, it is thrown before anything is written.
        ResultKt.throwOnFailure(obj);
        KvStore kvStore = KvStore.instance;
        String key = AppUtils.unscramble("rwiveree");
        boolean enable = this.enable;
        Boolean value = enable;
        // The store write comes before the static field update and the event. Anything reacting to
        // the posted LogDialogFragment event therefore finds both already set.
        KvStore.putValue(value, key);
        AppUtils.isReviewEnabled = enable;
        EventBus eventBus = EventBus.INSTANCE;
        EventBus.post(new LogDialogFragment());
        return Unit.INSTANCE;
    }
}
