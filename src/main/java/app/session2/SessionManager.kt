/*
 * A process-wide singleton that starts a session. connect wraps a lazily built NetworkSyncManager
 * in a ResultHandler and installs it as the listener of the shared DeviceIdentity. It then passes
 * the identity's name straight to that handler as the advertising id, or, when the name is blank,
 * starts an AdIdThread that reports to the identity's listenerForwarder.
 */
package app.session2

import app.adid.AdIdThread
import app.config5.RequestConfig
import app.identity2.DeviceIdentity
import app.identity2.LoggerHolder
import app.login.flow.NetworkSyncManager
import app.login.flow.ResultHandler
import app.util3.AppUtils

class SessionManager private constructor() {

    /**
     * The NetworkSyncManager is built on the first connect and reused by later calls.
     */
    private val holder: Lazy<NetworkSyncManager> = lazy { NetworkSyncManager() }
    var callback: RequestConfig? = null

    fun connect() {
        val instance = holder.value
        LoggerHolder.getLogger().d(
            AppUtils.unscramble("Intipeco2ltnimAlaarvItn"),
            AppUtils.unscramble("sAattocnvtriiat")
        )
        val b = DeviceIdentity.InstanceHolder.getInstance()
        val z_ = ResultHandler(instance)
        val s = b.getName()
        b.advertisingId = s
        b.listener = z_
        // No id available yet: fetch it on a background thread
        if (s.isBlank()) {
            val z_1 = AdIdThread()
            z_1.listener = b.listenerForwarder
            z_1.start()
        } else {
            z_.onResult(b.advertisingId)
        }
    }

    class Holder {
        companion object {
            fun getInstance(): SessionManager {
                return instance.value
            }
        }
    }

    companion object {
        /**
         * SYNCHRONIZED means concurrent first callers still get a single shared instance, the same
         * one Holder.getInstance returns.
         */
        val instance: Lazy<SessionManager> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SessionManager() }
    }
}
