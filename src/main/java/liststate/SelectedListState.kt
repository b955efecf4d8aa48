package liststate

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * The state of a horizontal list that keeps its selected item in sight: whenever the selection
 * changes, the list scrolls to it (nothing moves while nothing is selected).
 */
@Composable
fun <T> rememberSelectedListState(items: List<T>, selected: T?): LazyListState {
    val state = rememberLazyListState()
    val index = items.indexOf(selected)
    LaunchedEffect(index) {
        if (index >= 0) {
            state.animateScrollToItem(index)
        }
    }
    return state
}
