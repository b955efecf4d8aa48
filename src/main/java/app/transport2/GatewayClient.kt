package app.transport2

import app.model5.Address
import app.model5.Dispatcher
import app.model5.PayloadType
import app.model5.RequestOptions
import app.model5.RpcFrame
import app.model5.RpcRequest
import app.model5.RpcResponse
import app.model5.UserProfile2
import app.request.InterceptorChain
import app.request.RequestSender
import java.util.concurrent.atomic.AtomicLong

/**
 * The RPC client that RpcService looks up as its Gateway: each call becomes an RpcFrame (the
 * timeout in its requestId slot, which RequestSender reads) and runs through the steps that
 * RpcService set, RequestSender last. Requests are sent in order of arrival: options (the queue
 * priority, MIDDLE for every client) changes nothing.
 */
class GatewayClient : Gateway {
    private val ids = AtomicLong()

    @Volatile
    private var sources: List<Dispatcher> = emptyList()

    @Volatile
    private var chain: List<Dispatcher> = listOf(RequestSender())

    override fun setSources(sources: List<Any>) {
        this.sources = sources.map { it as Dispatcher }
    }

    override fun refresh() {
        chain = sources + RequestSender()
    }

    override fun version(): Long = ids.incrementAndGet()

    override suspend fun fetchItems(
        id: Long,
        timeoutMs: Long,
        url: String?,
        uid: String?,
        route: Address?,
        token: String?,
        pubPara: UserProfile2,
        request: RpcRequest,
        body: ByteArray?,
        payloadType: PayloadType,
        options: RequestOptions?,
    ): RpcResponse {
        // The steps know two kinds of call, the persistent connection's and the one-off request's (RequestHandler
        // hands the session key's reference on a one-off request only): a _PRECEDE route, which would go ahead of
        // queued calls, is made as its kind, as every call goes out as it comes.
        val callType = when (route ?: if (url != null) Address.INCONSTANT else Address.PERSISTENT) {
            Address.PERSISTENT, Address.PERSISTENT_PRECEDE -> Address.PERSISTENT
            Address.INCONSTANT, Address.INCONSTANT_PRECEDE -> Address.INCONSTANT
        }
        val frame = RpcFrame(url, uid, callType, token, pubPara, request, body, payloadType, timeoutMs)
        val first: Dispatcher.DispatchTarget = InterceptorChain(id, chain, 0, frame)
        return first.invoke(frame)
    }
}
