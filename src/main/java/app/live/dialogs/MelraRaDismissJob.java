/*
 * Coroutine body that dismisses a ConfirmDialogFragment; MelraRaActionJob launches it through
 * Analytics.launch after a successful request. create builds a new instance bound to the same
 * fragment, invoke runs create and then invokeSuspend with Unit, and invokeSuspend finishes in a
 * single pass.
 */
package app.live.dialogs;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine that dismisses the dialog after a successful MelraRa action.
 */
public final class MelraRaDismissJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ConfirmDialogFragment viewModel;

    /**
     * Completes in one step without suspending, so unlike MelraRaActionJob it keeps no label.
     */
    public MelraRaDismissJob(ConfirmDialogFragment viewModel, Continuation<? super MelraRaDismissJob> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each copy keeps the same fragment reference, so every run dismisses that one dialog.
        return (Continuation<Unit>) (Continuation) new MelraRaDismissJob(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object p2) {
        return ((MelraRaDismissJob) (Object) create((CoroutineScope) value, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If started with a failure this throws, and the dialog stays open.
        ResultKt.throwOnFailure(obj);
        this.viewModel.dismiss();
        return Unit.INSTANCE;
    }
}
