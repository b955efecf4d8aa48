package app.net.client2

import app.chat.compose.ChatUtils
import app.network8.ResponseStatsInterceptor
import okhttp3.Dns
import okhttp3.EventListener
import okhttp3.Interceptor
import tracking.CallTracker

/**
 * The network components that RalraTia registers, which NetworkHooks installs on the app's HTTP
 * clients: the RPC client's call tracker as the event listener (it fills in only the calls
 * registered with it), the interceptor that reports the server's timing headers, and the resolver
 * that the registry holds for Dns. reset() drops the tracker's records.
 */
class NetworkComponentsImpl : NetworkComponents {
    private val interceptor = ResponseStatsInterceptor()

    override fun getEventListener(): EventListener = CallTracker

    override fun getInterceptor(): Interceptor = interceptor

    override fun getDns(): Dns = ChatUtils.getJointService(Dns::class.java)

    override fun reset() {
        CallTracker.calls.clear()
    }
}
