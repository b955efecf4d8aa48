package app.live.upload

import androidx.lifecycle.viewModelScope
import com.netease.nimlib.sdk.Observer
import kotlinx.coroutines.launch

/** Adds each count of new calls that CallMessageHandler reports to the view model's count. */
class StatsCountObserver(private val viewModel: StatsViewModel) : Observer<Int> {
    override fun onEvent(event: Int) {
        viewModel.viewModelScope.launch { viewModel.updateCount(event) }
    }
}
