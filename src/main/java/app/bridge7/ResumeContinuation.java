/*
 * Continuation that JsBridge.processRequest suspends with; on resumption it stores the result and
 * re-enters processRequest.
 */
package app.bridge7;

import com.normetra.lib.js_bridge.model.JsBridgeResponseModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public int label;
    public JsBridge caller;
    public Object result;
    public JsBridgeResponseModel response;
    public final JsBridge outer;

    public ResumeContinuation(JsBridge outer, Continuation<? super ResumeContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and re-enters with a null response, so processRequest has
        // only this object's fields and flagged label to go on.
        this.label |= Integer.MIN_VALUE;
        return JsBridge.processRequest(this.outer, null, this);
    }
}
