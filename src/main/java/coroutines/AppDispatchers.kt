package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers that the app's jobs are launched on. */
object AppDispatchers {
    /** Blocking file and network work. */
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO

    /** Other work off the main thread. */
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.Default
}
