/*
 * Holds the resume state for the suspend method ResourceUpdater.extractZipAndLog, with fields for
 * the resource id, version, local and remote paths, checksum and a caught error that the resumed
 * method can read. On resumption invokeSuspend saves the delivered value, sets the sign bit of
 * flags and calls extractZipAndLog again with this object.
 */
package app.download7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchResourceContinuation extends ContinuationImpl {
    public int flags;
    public String resourceId;
    public String version;
    public String localPath;
    public Throwable error;
    public String checksum;
    public String remotePath;
    public Object result;
    public final ResourceUpdater owner;

    public FetchResourceContinuation(ResourceUpdater updater, Continuation continuation) {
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
        return updater.extractZipAndLog(false, null, null, null, null, null, this);
    }
}
