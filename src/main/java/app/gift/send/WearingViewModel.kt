/*
 * Keeps the load state of a list of bag items for a target id read from SavedStateHandle.
 * Construction launches FetchRanks in viewModelScope and hands it this ViewModel. mutableState and
 * mutableEvents are public fields so that code can write them, while the UI reads the read-only
 * state and events. getNowWearingItemId reads the current state without waiting for a load to
 * finish.
 */
package app.gift.send

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fragment.args.PreferenceWithDefaultDelegate
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.bag.BagPropertyItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

class WearingViewModel(
    preferences: SavedStateHandle
) : ViewModel() {
    /**
     * targetId is read from saved state under a fixed key, with a default from AppUtils.
     */
    private val wearingPref =
        PreferenceWithDefaultDelegate(preferences, AppUtils.unscramble("li_dvei"), AppUtils.unscramble(""))
    val targetId: String by wearingPref
    @JvmField
    val mutableState = MutableStateFlow<WearState>(WearState.LoadingState)
    val state = mutableState.asStateFlow()

    /**
     * It has no replay and no buffer, so emit suspends until every collector takes the value, and
     * a value emitted while nobody collects is dropped.
     */
    @JvmField
    val mutableEvents = MutableSharedFlow<CallState>()
    val events = mutableEvents.asSharedFlow()

    @JvmField
    var loadJob: Job? = null
    @JvmField
    var observeJob: Job? = null

    // ****************** INITIALIZATION ******************

    init {
        // observeJob is always null at this point, so this cancel does nothing.
        observeJob?.cancel()
        observeJob = viewModelScope.launch(block = FetchRanks(this@WearingViewModel, null) as suspend CoroutineScope.() -> Unit)
    }

    fun getNowWearingItemId(): String? {
        // Returns null before the list has loaded or when no item is being worn; otherwise it
        // returns the id of the first worn item.
        val state = state.value as? WearState.LoadedState ?: return null
        return state.items.find(BagPropertyItem::isNowWearing)?.itemId
    }

    companion object {
        /** The class's delegated properties (targetId), under the name that its Java coroutines read them by. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = arrayOf(WearingViewModel::targetId)
    }
}
