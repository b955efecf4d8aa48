/*
 * Continuation object used while LiveDialogController.showGreetingFlow is suspended. Its fields
 * provide slots for a free card info, an index and a controller, and invokeSuspend stores the
 * resumed result before re-entering showGreetingFlow with this object.
 */
package com.normetra.app.live.internal.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.normetra.app.live.internal.dialog.freecard.GuideFreeCardInfo;

public final class FreeCardLoadContinuation extends ContinuationImpl {
    public GuideFreeCardInfo freeCardInfo;
    public int savedIndex;
    public int stateLabel;
    public Object result;
    public LiveDialogController savedController;
    public final LiveDialogController controller;

    public FreeCardLoadContinuation(LiveDialogController controller, Continuation<? super FreeCardLoadContinuation> continuation) {
        super((Continuation) continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed
        stateLabel |= 0x80000000;
        return LiveDialogController.showGreetingFlow(controller, this);
    }
}
