/*
 * Runs as a two-state coroutine that subscribes the mic user dialog to its view model's UI state.
 * On first entry (label 0) it reads the dialog's roomViewModel. If both the view model and its UI
 * state flow are present, it passes the flow to FlowKt.collectLatest together with a
 * ViewUpdateTask bound to the same dialog. collectLatest cancels any unfinished ViewUpdateTask run
 * when a newer state arrives, so only the newest state finishes updating the views. When the view
 * model or the flow is null, the coroutine ends at once with Unit.
 */
package app.call.privatecall;

import app.call.CallViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import app.util3.AppUtils;

public final class CollectLatestTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the first run and 1 once suspended inside collectLatest; any other value on resume
     * is rejected below.
     */
    public int label;
    public final MicUserInfoDialog dialog;

    public CollectLatestTask(MicUserInfoDialog callChatFragment, Continuation<? super CollectLatestTask> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = callChatFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; each create builds a fresh instance with its own label,
        // sharing only the dialog.
        return (Continuation<Unit>) (Continuation) new CollectLatestTask(this.dialog, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((CollectLatestTask) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                // Reached only for a label other than 0 or 1, which a normal resume never
                // produces.
                throw new IllegalStateException(AppUtils.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // Resumed after collectLatest returned; throwOnFailure rethrows any exception the
            // collection ended with.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            MicUserInfoDialog callChatFragment = this.dialog;
            CallViewModel callViewModel = callChatFragment.roomViewModel;
            if (callViewModel != null) {
                StateFlow uiState = callViewModel.getUiState();
                if (uiState != null) {
                    ViewUpdateTask viewUpdateTask = new ViewUpdateTask(callChatFragment, null);
                    // Set before the call so that a suspended collectLatest resumes into the label
                    // 1 branch.
                    this.label = 1;
                    // Collecting a StateFlow does not complete on its own, so in practice this
                    // suspends until the coroutine is cancelled.
                    if (FlowKt.collectLatest(uiState, viewUpdateTask, this) == obj2) {
                        return obj2;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
