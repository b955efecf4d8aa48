/*
 * Flow collector that maps each emitted number to a change on the float video controller. A 0
 * hides its fragment, 1 and 2 show it and restart a ReviewDelayJob, and any other value does
 * nothing.
 */
package app.upload2;

import app.lifecycle.LifecycleScopes;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class ShowStateCollector<T> implements FlowCollector {
    public final FloatVideoController controller;

    public ShowStateCollector(FloatVideoController floatVideoController) {
        this.controller = floatVideoController;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation2) {
        // Emitted values must be Numbers; anything else throws ClassCastException.
        int intValue = ((Number) obj).intValue();
        FloatVideoController floatVideoController = this.controller;
        switch (intValue) {
            case 0:
                floatVideoController.hideFragmentIfShown();
                break;
            case 1:
            case 2:
                // Cancelling the previous job first keeps at most one ReviewDelayJob stored in
                // floatWindow; the new one runs in the host's lifecycle scope.
                kotlinx.coroutines.Job job = floatVideoController.floatWindow;
                if (job != null) {
                    job.cancel(null);
                }
                floatVideoController.getFragment().show();
                CoroutineScope lifecycleScopeOf = LifecycleScopes.scopeOf(floatVideoController.host);
                floatVideoController.floatWindow = kotlinx.coroutines.BuildersKt.launch(lifecycleScopeOf, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReviewDelayJob(floatVideoController, null));
                break;
        }
        return Unit.INSTANCE;
    }
}
