/*
 * Keeps the saved locals and the resume flag for a suspended NimManager.startSdkAndReport call.
 * When the awaited step completes, invokeSuspend stores the outcome and calls startSdkAndReport
 * again with this frame and its saved account, token and callback.
 */
package app.call2;

import app.config2.CallScene;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginFlowContinuation extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public NimManager stateHolder;
    public CallScene callback;
    public String sessionToken;
    public final NimManager owner;
    public String accountId;

    public LoginFlowContinuation(NimManager owner, Continuation<? super LoginFlowContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the call below as a resume of this frame rather than a first
        // entry.
        stateBits |= Integer.MIN_VALUE;
        return NimManager.startSdkAndReport(accountId, sessionToken, callback, this);
    }
}
