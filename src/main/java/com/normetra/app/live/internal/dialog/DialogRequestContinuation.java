/*
 * Holds the saved locals of submitAndTrack between suspensions and re-enters that method when
 * resumed.
 */
package com.normetra.app.live.internal.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation class for DialogRequestHelper.submitAndTrack. */
public final class DialogRequestContinuation extends ContinuationImpl {

    /**
     * Holds the message id across a suspension, because the re-entry call passes null for it.
     */
    public String tag;
    /**
     * Restored in the resume branch; the re-entry call always passes false here.
     */
    public boolean dismissOnFinish;
    public int label;
    public Object result;
    public DialogRequestHelper helper;
    public final DialogRequestHelper owner;

    public DialogRequestContinuation(DialogRequestHelper helper, Continuation<? super DialogRequestContinuation> cVar) {
        super((Continuation) cVar);
        this.owner = helper;
    }

    /**
     * Setting the sign bit marks this object as a resume, so submitAndTrack reuses it instead of
     * wrapping it; the real argument values come from the saved fields.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.submitAndTrack(null, null, this, false);
    }
}
