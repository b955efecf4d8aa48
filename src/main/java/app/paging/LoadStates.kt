package app.paging

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

/**
 * A paged list's load state as its screens read it: the first page's state (Loading while it
 * loads, Error when it failed, Empty once it is done) and whether appending has reached the end.
 */
class LoadStates(val refresh: LiveToolboxSwitchType, val append: Append) {

    /** The state of loading further pages. */
    class Append(val endReached: Boolean)

    companion object {
        @JvmStatic
        fun of(states: CombinedLoadStates): LoadStates {
            val refresh = when (states.refresh) {
                is LoadState.Loading -> LiveToolboxSwitchType.Loading
                is LoadState.Error -> LiveToolboxSwitchType.Error
                is LoadState.NotLoading -> LiveToolboxSwitchType.Empty
            }
            return LoadStates(refresh, Append(states.append.endOfPaginationReached))
        }
    }
}
