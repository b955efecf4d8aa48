package app.monitor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

// Emits true whenever the latest value of any source flow is true.
class CombineAnyFlow(
    val flows: Array<out Flow<Boolean>>
) : Flow<Boolean> {
    /**
     * combine emits nothing until every source flow has produced at least one value.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        combine(*flows) { args -> args.any { it == true } }.collect(collector)
    }
}
