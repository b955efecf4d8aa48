/*
 * Response interceptor for the gateway session, written as a suspend state machine. dispatch
 * passes the chain's config down the chain. Once the response arrives, either directly or on
 * resume through ConnectContinuation, it checks for one content length and, if a user session
 * exists, starts a session query. It then returns the response unchanged.
 */
package app.config;

import app.chat.msg.AppInit;
import app.data.UserSession;
import app.model5.Dispatcher;
import app.model5.RpcFrame;
import app.model5.RpcResponse;
import app.request.InterceptorChain;
import app.util3.AppUtils;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LiveRequestHandler implements Dispatcher {
    public static final LiveRequestHandler instance = new LiveRequestHandler();

    @Override
    public final Object dispatch(InterceptorChain chain, Continuation completion) {
        ConnectContinuation continuation;
        // A ConnectContinuation with the sign bit set is a resume from invokeSuspend; the bit is
        // subtracted (MIN_VALUE|1 becomes 1) and the object is reused. Any other completion gets a
        // fresh state object at label 0.
        if (completion instanceof ConnectContinuation) {
            continuation = (ConnectContinuation) completion;
            int label = continuation.label;
            if ((label & Integer.MIN_VALUE) != 0)
                continuation.label = label - Integer.MIN_VALUE;
            else continuation = new ConnectContinuation(this, completion);
        } else {
            continuation = new ConnectContinuation(this, completion);
        }
        Object result = continuation.result;
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int stage = continuation.label;
        RpcFrame config;
        // Label 1 means chain.invoke already ran and result holds its response. The chain argument
        // is null on this path and is not read.
        if (stage != 0) {
            if (stage != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // First call: chain must be non-null. The label is set to 1 before the call so that a
            // suspended call resumes past this branch.
            config = chain.config;
            continuation.label = 1;
            result = chain.invoke(config, continuation);
            if (result == singletons) return singletons;

        }
        RpcResponse response = (RpcResponse) result;
        // Only responses with exactly this contentLength, and only when the current or saved
        // session string is non-empty, trigger the query.
        if (response.contentLength == 10002L) {
            if ((UserSession.getCurrentValue().length() > 0) || (UserSession.getSavedSession().length() > 0)) {
                AppInit.launchSessionQuery(AppInit.instance, AppUtils.unscramble("t_leandvnikio"));
            }
        }
        return response;

    }
}
