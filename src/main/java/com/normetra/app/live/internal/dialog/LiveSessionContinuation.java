package com.normetra.app.live.internal.dialog;

import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of showGuideDialog across a suspension, including the activity and the
 * controller it was working with.
 */
public final class LiveSessionContinuation extends ContinuationImpl {
    public FragmentActivity activity;
    public Object result;
    public int stateLabel;
    public LiveDialogController savedController;
    public final LiveDialogController controller;

    public LiveSessionContinuation(LiveDialogController controller, Continuation<? super LiveSessionContinuation> continuation) {
        super((Continuation) continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed
        stateLabel |= 0x80000000;
        // The key is passed as null. The resumed call takes its state from this continuation.
        return LiveDialogController.showGuideDialog(controller, null, this);
    }
}
