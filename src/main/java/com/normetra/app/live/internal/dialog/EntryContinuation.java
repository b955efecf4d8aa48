/*
 * Holds the suspended state of DialogQueue.processQueue: result, label, current map entry and a
 * saved queue. When resumed, it stores the result, sets the top bit of label and calls
 * processQueue again with itself.
 */
package com.normetra.app.live.internal.dialog;

import continuations.Continuation2;
import suspending.ContinuationImpl;

import java.util.Map;

public final class EntryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Map.Entry entry;
    public DialogQueue savedQueue;
    public final DialogQueue queue;

    public EntryContinuation(DialogQueue dialogQueue, Continuation2<? super EntryContinuation> continuation2) {
        super((Continuation2) continuation2);
        this.queue = dialogQueue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DialogQueue.processQueue(this.queue, this);
    }
}
