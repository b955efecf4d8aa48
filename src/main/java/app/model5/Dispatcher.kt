package app.model5

import app.request.InterceptorChain

/**
 * One step of the RPC pipeline that LiveConnector lists (LiveRequestHandler, Invoker, the
 * rewriting and compressing steps, RequestSender last): given the chain at its own position, a
 * step either answers the request itself or hands it on through the chain.
 */
interface Dispatcher {
    /** Declared to throw, as the Java steps (DomainRewriteInterceptor, Invoker) declare. */
    @Throws(Exception::class)
    suspend fun dispatch(chain: InterceptorChain): RpcResponse

    /** The chain at one position: the id of the request, and the call that runs the next step. */
    interface DispatchTarget {
        fun id(): Long

        suspend fun invoke(request: RpcFrame): RpcResponse
    }
}
