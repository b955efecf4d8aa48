/*
 * Drains the view model's changed-set channel as a flow, handing each set to updateChangedSet.
 */
package recent

import kotlinx.coroutines.flow.consumeAsFlow

internal class ChangedSetCollector(private val viewModel: RecentViewModel) {
    suspend fun collect() {
        viewModel.changedSets.consumeAsFlow().collect { set ->
            viewModel.updateChangedSet(set)
        }
    }
}
