/*
 * Holds the resume state for ResourceFlow.handleError: when a suspended call inside it completes,
 * invokeSuspend saves the delivered value in result, sets the sign bit of flags to mark a resume,
 * and calls handleError again with a null exception and this object.
 */
package app.download7;

import com.normetra.lib.offline_resource.flow.ResourceFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResourceFlowContinuation extends ContinuationImpl {
    public int flags;
    public Object result;
    public final ResourceFlow flow;

    public ResourceFlowContinuation(ResourceFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        int intResult = flags;
        // The sign bit tells the suspend function that it is being resumed.
        flags = intResult | Integer.MIN_VALUE;
        ResourceFlow resourceflow = flow;
        return resourceflow.handleError(null, this);
    }
}
