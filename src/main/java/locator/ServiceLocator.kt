package locator

import com.normetra.lib.ralratia.RalraTia

/**
 * The RPC client's switches and its service warm-up (WebSocketRpcClient.connect and request).
 * Nothing in the project turns a switch on, so both start off; that default is chosen.
 */
object ServiceLocator {
    class Config {
        /** When on, requests go through the InterceptorProvider's interceptor. */
        @JvmField
        var interceptorEnabled = false

        /** When on, connect starts the connection monitor. */
        @JvmField
        var monitorEnabled = false
    }

    @JvmField
    val config = Config()

    /** Looks the service up once now, so that the registry has made and cached it before use. */
    fun preload(service: Class<*>) {
        RalraTia.ServiceLocator.getService<Any>(service)
    }
}
