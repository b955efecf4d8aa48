/*
 * Walks a list of dispatchers one step at a time. Each invoke hands the dispatcher at the current
 * index a new chain positioned one further, along with the frame it was given, and returns that
 * dispatcher's response. The chain also serves as the dispatch target whose id is the request id.
 * Failures other than cancellation are logged and converted into a code 100000 response carrying
 * the exception message and the frame's request id.
 */
package app.request;

import app.model5.Dispatcher;
import app.model5.RpcFrame;
import app.model5.RpcResponse;
import com.normetra.lib.scommon.CompressType;

import app.util3.AppUtils;

import app.chat.protocol.Log2;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InterceptorChain implements Dispatcher.DispatchTarget {
    public final RpcFrame config;
    public final List<Dispatcher> interceptors;
    public final int index;
    public final long requestId;

    /**
     * The list is shared by reference among all chains built from it; only index and frame change
     * from step to step.
     */
    public InterceptorChain(long requestId, List<? extends Dispatcher> interceptors, int index, RpcFrame config) {
        this.requestId = requestId;
        this.interceptors = (List<Dispatcher>) interceptors;
        this.index = index;
        this.config = config;
    }

    @Override
    public final long id() {
        return this.requestId;
    }

    @Override
    public final Object invoke(RpcFrame request, Continuation continuation) {
        // Suspension state of this call
        final class InvokeContinuation extends ContinuationImpl {
            public RpcFrame frame;
            public Object result;
            public int label;
            public InterceptorChain chain;

            InvokeContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                return InterceptorChain.this.invoke(null, this);
            }
        }
        InvokeContinuation state = null;
        if (continuation instanceof InvokeContinuation) {
            InvokeContinuation resumed = (InvokeContinuation) continuation;
            int flags = resumed.label;
            // A set sign bit means invokeSuspend is re-entering; it is cleared so label reads 1
            // again.
            if ((flags & Integer.MIN_VALUE) != 0) {
                resumed.label = flags - Integer.MIN_VALUE;
                state = resumed;
            }
        }
        if (state == null) {
            state = new InvokeContinuation(continuation);
        }
        Object obj = state.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = state.label;
        RpcFrame rpcFrameConfig;
        InterceptorChain chain;
        Exception e;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            int size = this.interceptors.size();
            int next = this.index;
            // With three dispatchers, indexes 0 to 2 are valid; a call on the chain at index 3
            // throws here.
            if (next >= size) {
                throw new IllegalStateException(AppUtils.unscramble("C eclk.iadefh").toString());
            }
            // The next chain is built from the frame passed in, not from this chain's own config.
            InterceptorChain interceptorChain = new InterceptorChain(this.requestId, this.interceptors, next + 1, request);
            chain = this;
            rpcFrameConfig = request;
            try {
                Dispatcher interceptor = this.interceptors.get(next);
                state.chain = this;
                state.frame = request;
                state.label = 1;
                obj = interceptor.dispatch(interceptorChain, state);
                if (obj == suspended) {
                    return suspended;
                }
                return (RpcResponse) obj;
            } catch (CancellationException cancellation) {
                // Cancellation is rethrown so coroutine cancellation still propagates instead of
                // becoming an error response.
                throw cancellation;
            } catch (Exception exception) {
                e = exception;
            }
        } else if (i == 1) {
            rpcFrameConfig = state.frame;
            chain = state.chain;
            try {
                // A failure delivered on resume goes through the same error handling as one thrown
                // directly.
                ResultKt.throwOnFailure(obj);
                return (RpcResponse) obj;
            } catch (CancellationException cancellation) {
                throw cancellation;
            } catch (Exception exception) {
                e = exception;
            }
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        Log2 logTag = Log2.INSTANCE;
        Log2.errorWithCause(AppUtils.unscramble("IcrneheCriotatpn"), AppUtils.unscramble("tis{:a dk") + chain.requestId + AppUtils.unscramble("}dr erl:ena ohr") + e.getMessage(), e);
        // Uses the saved frame, which is why it was stored before suspending.
        return new RpcResponse(100000, e.getMessage(), -1L, null, null, null, null, CompressType.COMPRESS_TYPE_NONE, 0L, rpcFrameConfig.request.id);
    }
}
