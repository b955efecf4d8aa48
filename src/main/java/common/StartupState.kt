package common

import java.util.concurrent.atomic.AtomicBoolean

/** Steps of the start that other threads wait for: downloaderReady is set once the downloader is set up. */
object StartupState {
    val downloaderReady = AtomicBoolean(false)
}
