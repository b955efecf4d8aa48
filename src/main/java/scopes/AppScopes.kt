package scopes

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The application's own coroutine scopes, which live as long as the process: appScope runs work off the
 * main thread, ioScope blocking IO. A failed job does not cancel the others.
 */
object AppScopes {
    @JvmField
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmField
    val ioScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The context of work that must run on the main thread. */
    @JvmField
    val mainContext: CoroutineContext = Dispatchers.Main
}
