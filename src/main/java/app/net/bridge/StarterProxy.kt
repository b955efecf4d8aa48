package app.net.bridge

import app.config7.ConfigHolder
import app.config8.ConfigReader

/**
 * Starts the backup-domain routing: [start] picks the route host from the network module's stored
 * settings (ConfigReader) and publishes it as the value of the held route options; [getRoute] is the
 * route picked, which the interceptors log and report (null before a start).
 */
object StarterProxy {
    /** The proxy under the name that the Kotlin callers use. */
    val shared: StarterProxy
        get() = this

    fun start() {
        ConfigHolder.instance.value = ConfigReader.INSTANCE.getValue()
    }

    fun getRoute(): String? = ConfigHolder.instance.value
}
