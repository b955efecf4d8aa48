/*
 * Holds the suspended state of a DialogQueue.nextDialog call, which is the current map entry, the
 * last resumed result and a state label, and calls nextDialog again with itself when resumed.
 */
package com.normetra.app.live.internal.dialog;

import continuations.Continuation2;
import suspending.ContinuationImpl;

import java.util.Map;

public final class CampaignContinuation extends ContinuationImpl {
    public Map.Entry entry;
    public Object result;
    public int label;
    public final DialogQueue queue;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.queue.nextDialog(this);
    }

    public CampaignContinuation(DialogQueue dialogQueue, Continuation2<? super CampaignContinuation> continuation2) {
        super((Continuation2) continuation2);
        this.queue = dialogQueue;
    }
}
