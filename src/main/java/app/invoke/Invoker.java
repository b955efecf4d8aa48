/*
 * Dispatches by calling the chain's invoke with the chain's own config and the caller's
 * continuation, and returns that call's result unchanged.
 */
package app.invoke;

import app.model5.Dispatcher;

import app.request.InterceptorChain;

import kotlin.coroutines.Continuation;

public final class Invoker implements Dispatcher {
    @Override
    public final Object dispatch(InterceptorChain interceptorChain, Continuation continuation) throws Exception {
        return interceptorChain.invoke(interceptorChain.config, continuation);
    }
}
