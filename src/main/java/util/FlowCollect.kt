package util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects a flow in a scope, handing each value to an action; the collection ends with the scope. */
object FlowCollect {
    @JvmStatic
    fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope, action: (T) -> Unit): Job =
        scope.launch { flow.collect { action(it) } }
}
