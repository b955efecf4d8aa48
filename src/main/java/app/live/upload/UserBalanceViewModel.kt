/*
 * Exposes punish and cash levels that are fed by a UserSession.StateListener, along with the
 * cashData, punishData and userState holders, which this class never writes. refreshData launches
 * StreamResultLogger through CoroutineLauncher and registers the listener, and onCleared
 * unregisters it. The listener therefore sits in UserSession.listeners only between those calls.
 */
package app.live.upload

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiResult
import app.base.BaseViewModel
import app.data.UserSession
import app.livedata.ObservableValue
import app.rpc.feed.EntranceFlags
import com.normetra.app.live.lib_commons.model.CashData
import com.normetra.app.live.lib_commons.model.PunishData
import com.normetra.app.live.lib_commons.model.UserInfo
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope

class UserBalanceViewModel : BaseViewModel<UserInfo>() {
    val punishLevel = MutableLiveData<Int>()
    val cashLevel = MutableLiveData<Int>()
    @JvmField
    val cashData = MutableLiveData<ApiResult<CashData>>()
    @JvmField
    val punishData = MutableLiveData<ApiResult<PunishData>>()
    @JvmField
    val userState = ObservableValue<EntranceFlags?>(null)

    private val listener = object : UserSession.StateListener {
        // lastValue tracks punish values only.
        private var lastValue = 0
        override fun onPunishChanged(newValue: Int) {
            // Repeated punish values are dropped, and because lastValue starts at 0, an initial
            // value of 0 is ignored too.
            if (newValue == lastValue) return
            lastValue = newValue
            // setValue must be called on the main thread, so UserSession has to invoke these
            // callbacks there.
            punishLevel.setValue(newValue)
        }

        override fun onCashChanged(newValue: Int) {
            // Cash values are not deduplicated: zero is always skipped, and every nonzero value is
            // set, even a repeat.
            if (newValue == 0) return
            cashLevel.setValue(newValue)
        }
    }

    fun setListening(isListening: Boolean) {
        if (isListening) {
            val listeners = UserSession.listeners
            // The contains check stops repeated refreshData calls from adding the same listener
            // more than once.
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        } else {
            UserSession.listeners.remove(listener)
        }
    }

    override fun refreshData() {
        CoroutineLauncher.launch(viewModelScope, null, null, StreamResultLogger(this, null) as suspend CoroutineScope.() -> Unit, 3)
        setListening(true)
    }

    override fun onCleared() {
        setListening(false)
    }
}
