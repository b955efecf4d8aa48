package app.live.flow;

import app.diagnostics.LogDialogFragment;
import app.events5.EventBus;
import app.storage.KvStore;
import app.util3.AppUtils;

import basics.ResultKt;
import basics.Unit;

import coroutinecore.CoroutineScope;

import coroutines.Continuation2;

import intrinsics.CoroutineSingletons;

/**
 * Persists the flag, mirrors it in AppUtils.featureFlag, then posts an event. It never suspends,
 * so it completes on its first run.
 */
public final class SetFlagCoroutine extends continuations.SuspendLambda implements functions.Function2 {
    public final boolean enable;

    public SetFlagCoroutine(boolean z, Continuation2<? super SetFlagCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.enable = z;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new SetFlagCoroutine(this.enable, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFlagCoroutine) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        KvStore kvStore = KvStore.instance;
        String key = AppUtils.unscramble("rwiveree");
        boolean enable = this.enable;
        Boolean value = enable;
        // The stored value is written first, then the in-memory flag.
        KvStore.putValue(value, key);
        AppUtils.featureFlag = enable;
        EventBus eventBus = EventBus.INSTANCE;
        // Posted only after both the stored and the in-memory values are updated, so receivers
        // read the new value.
        EventBus.post(new LogDialogFragment());
        return Unit.INSTANCE;
    }
}
