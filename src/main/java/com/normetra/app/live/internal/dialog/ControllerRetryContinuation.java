/*
 * Continuation object that LiveDialogController.showDurationDialog suspends with. On resume it
 * stores the result and calls showDurationDialog again, passing this object together with null and
 * 0 arguments.
 */
package com.normetra.app.live.internal.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ControllerRetryContinuation extends ContinuationImpl {
    public int stateLabel;
    /**
     * Holds the value or failure that the suspended call resumed with; it is stored before
     * re-entry.
     */
    public Object result;
    public final LiveDialogController controller;

    public ControllerRetryContinuation(LiveDialogController controller, Continuation<? super ControllerRetryContinuation> continuation) {
        super((Continuation) continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed
        stateLabel |= 0x80000000;
        return controller.showDurationDialog(null, 0, null, null, this);
    }
}
