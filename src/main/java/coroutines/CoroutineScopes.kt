package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** Scopes for work that belongs to no screen. */
object CoroutineScopes {
    /** A new scope off the main thread; a failed job leaves the scope's other jobs running. */
    @JvmStatic
    fun create(): CoroutineScope = CoroutineScope(SupervisorJob() + AppDispatchers.background)
}
