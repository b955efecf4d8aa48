package app.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** The app-wide coroutine scope on the IO dispatcher: it lives as long as the process, one failed job leaves the rest. */
object Dispatchers {
    @JvmField
    val IO: CoroutineScope = CoroutineScope(SupervisorJob() + kotlinx.coroutines.Dispatchers.IO)

    val scope: CoroutineScope
        get() = IO
}
