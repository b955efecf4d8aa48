/*
 * Holds the resume state for the suspend method ResourceUpdater.unpackFiles: when a suspended call
 * inside it completes, invokeSuspend saves the delivered value in result, sets the sign bit of
 * flags to mark a resume, and calls that method again with this object.
 */
package app.download7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApiCallContinuation extends ContinuationImpl {
    public int flags;
    public Object result;
    public final ResourceUpdater owner;

    public ApiCallContinuation(ResourceUpdater updater, Continuation continuation) {
        super(continuation);
        owner = updater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        int intResult = flags;
        // The sign bit tells the suspend function that it is being resumed.
        flags = intResult | Integer.MIN_VALUE;
        ResourceUpdater updater = owner;
        return updater.unpackFiles(null, null, null, null, null, null, null, null, this);
    }
}
