package locator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.normetra.lib.ralratia.RalraTia

/**
 * The RPC client's switches and its service warm-up (WebSocketRpcClient.connect and request).
 * Both switches are off.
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

    /** The service RalraTia's registry has for this type, or null when none is registered. */
    fun <T> getService(service: Class<T>): T? = RalraTia.ServiceLocator.getService<T>(service)

    /** Binds a page's observer to its lifecycle (RandomMatchListFragment's match observer). */
    fun callUser(lifecycle: Lifecycle, observer: LifecycleObserver) = lifecycle.addObserver(observer)
}
