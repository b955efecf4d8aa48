/*
 * Keeps the saved helper, settings and source and the resume flag for a suspended
 * NotificationHelper.processStep call. When that step resumes, invokeSuspend records the result
 * and re-enters processStep through this frame.
 */
package app.call2;

import app.notifysettings.NotificationSettings;
import app.source.MessageSource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessStepContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public NotificationHelper stateOwner;
    public final NotificationHelper owner;
    public NotificationSettings settingsHolder;
    public MessageSource sourceHolder;

    public ProcessStepContinuation(NotificationHelper owner, Continuation<? super ProcessStepContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the call below as a resume of this frame rather than a first
        // entry.
        stateBits |= Integer.MIN_VALUE;
        // Only the owner and this frame carry data into the call; the five other arguments are
        // null.
        return NotificationHelper.processStep(owner, null, null, null, null, null, this);
    }
}
