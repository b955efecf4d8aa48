/*
 * Serves as the continuation SessionManager.resumeSession uses when it suspends. It saves the
 * resumed result, sets bit 31 of label, and calls resumeSession again with itself. It is the same
 * re-entry scheme runWithTimeout uses with its own continuation.
 */
package app.chat.msg;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    /**
     * This is the manager whose resumeSession is re-entered; the INSTANCE read in invokeSuspend is
     * not used for the call.
     */
    public final SessionManager owner;

    public SessionContinuation(SessionManager owner, Continuation<? super SessionContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 is the resumed-continuation marker, the same bit runWithTimeout checks and clears
        // for its own continuation.
        this.label |= 0x80000000;
        SessionManager instance = SessionManager.INSTANCE;
        SessionManager sessionManager = owner;
        return sessionManager.resumeSession(this);
    }
}
