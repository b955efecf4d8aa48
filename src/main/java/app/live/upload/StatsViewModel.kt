/*
 * Exposes session statistics as one combined Insets2 value plus a running count. refreshData
 * launches a combine over five RecentSessionSync flows and posts each combined value to liveData.
 * It also registers countObserver with CallMessageHandler if it is absent, and resets the count
 * through updateCount(0). onCleared removes the observer again.
 */
package app.live.upload

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.chat.msg.CallMessageHandler
import app.chat.msg.Insets2
import app.chat.session.RecentSessionSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for session statistics.
 *
 * Combines five flows from [RecentSessionSync] into a single [Insets2] LiveData
 * and registers an observer with [CallMessageHandler].
 */
class StatsViewModel : BaseViewModel<Insets2>() {

    /** Running count, updated through [updateCount]. */
    val countLiveData = MutableLiveData<Int>()

    val countObserver = StatsCountObserver(this)

    override fun onCleared() {
        // Unregister the observer.
        val observers = CallMessageHandler.observers
        // countObserver is built with this ViewModel, so removing it keeps the shared observer
        // list from holding the ViewModel after it is cleared.
        observers.remove(countObserver)
    }

    override fun refreshData() {
        // Each refreshData call starts another collector, and earlier ones keep running until
        // viewModelScope is cancelled.
        this.viewModelScope.launch {
            this.let {
                // combine emits only after all five flows have emitted once. After that it emits
                // on each new value from any of them.
                combine(
                    RecentSessionSync.sessionCountFlow,
                    RecentSessionSync.secondCountFlow,
                    RecentSessionSync.thirdCountFlow,
                    RecentSessionSync.fourthCountFlow,
                    RecentSessionSync.fifthCountFlow
                ) { t1, t2, t3, t4, percent ->
                    Insets2(t1, t2, t3, t4, percent)
                }
            }.collect { result ->
                liveData.postValue(result)
            }
        }

        val observers = CallMessageHandler.observers
        // This check keeps repeated refreshes from adding the same observer twice.
        if (!observers.contains(countObserver)) {
            observers.add(countObserver)
        }

        viewModelScope.launch {
            updateCount(0)
        }
    }

    suspend fun updateCount(count: Int) {
        // The call waits 100 ms, then switches to Main because applyCount uses setValue, which
        // must run on the main thread.
        delay(100)
        withContext(Dispatchers.Main) {
            applyCount(count)
        }
    }

    private fun applyCount(count: Int) {
        // Positive counts accumulate, so 3 followed by 2 gives 5. Zero or a negative count resets
        // the value to 0.
        if (count > 0) {
            val currentCount = countLiveData.value ?: 0
            countLiveData.setValue(count + currentCount)
        } else {
            countLiveData.setValue(0)
        }
    }
}
