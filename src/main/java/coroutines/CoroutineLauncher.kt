package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The Java default form of CoroutineScope.launch: bit 1 of mask marks context as taking its
 * default (no extra context) and bit 2 marks start as taking its default (DEFAULT).
 */
object CoroutineLauncher {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job {
        val contextArg = if (mask and 1 != 0) EmptyCoroutineContext else context ?: EmptyCoroutineContext
        val startArg = if (mask and 2 != 0) CoroutineStart.DEFAULT else start ?: CoroutineStart.DEFAULT
        return scope.launch(contextArg, startArg, block)
    }
}
