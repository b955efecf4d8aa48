/*
 * Coroutine body that collects the remote status of the fragment's call view model with
 * collectLatest and renders each value through RenderCallInfo. If the view model or its status
 * flow is null, it completes at once without collecting. collectLatest cancels rendering of an
 * older value when a newer one arrives, and collecting a StateFlow does not finish on its own, so
 * the label 1 branch runs mainly when collection ends with a failure or cancellation, which
 * throwOnFailure rethrows.
 */
package app.call.ui;

import app.util3.AppUtils;

import app.call.CallViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CallInfoWatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before collection starts and 1 while suspended inside collectLatest.
     */
    public int label;
    public final IncomingCallFragment owner;

    public CallInfoWatcher(final IncomingCallFragment owner, final Continuation<? super CallInfoWatcher> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(final Object obj, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CallInfoWatcher(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((CallInfoWatcher) (Object) this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = this.label;
        if (label == 0) {
            ResultKt.throwOnFailure(o);
            final IncomingCallFragment owner = this.owner;
            final CallViewModel callViewModel = owner.getCallViewModel();
            if (callViewModel != null) {
                final StateFlow remoteStatus = callViewModel.getRemoteStatus();
                if (remoteStatus != null) {
                    // Acts as a template; for each emitted value collectLatest calls invoke, which
                    // creates a copy through create with the value stored in item.
                    final RenderCallInfo collector = new RenderCallInfo(owner, null);
                    this.label = 1;
                    if (FlowKt.collectLatest(remoteStatus, collector, this) == coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED;
                    }
                }
            }
            return Unit.INSTANCE;
        }
        if (label != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // Any exception carried in the resumed result, such as cancellation, is rethrown here.
        ResultKt.throwOnFailure(o);
        return Unit.INSTANCE;
    }
}
