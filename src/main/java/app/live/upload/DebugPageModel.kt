/*
 * Builds a two-line debug text from a joint-service user id and a saved uid, and posts it to
 * liveData when refreshData runs and the HLS preference is on. A RetryPolicy callback launches
 * SendErrorReportCoroutine only while loadStarted is false and liveData holds null or an empty
 * string.
 */
package app.live.upload

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.flowops.FlowSeed
import app.bridge4.UserProfile
import app.chat.compose.ChatUtils
import app.data.UserSession
import app.debug.LogUploader
import app.debug.RetryPolicy
import app.debug.SendErrorReportCoroutine
import app.settings2.PrefStore
import app.util3.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nativebridge.NativeBridge
import cyneRio.FJD.QEUNw._KEYgUsQohy as NativeLib
import noise.FlagNoise
import noise.FloatNoise

/**
 * Debug page ViewModel.
 * Posts debug info on refresh and starts a one-time load while the data is empty.
 */
class DebugPageModel : BaseViewModel<String>() {
    val logUploader = LogUploader()
    val retryPolicy = RetryPolicy {
        // loadStarted is set before the launch, so once it is true every later call of the policy
        // skips the launch, even if the data is still empty.
        if (!loadStarted) {
            val currentValue = liveData.value
            if (currentValue.isNullOrEmpty()) {
                loadStarted = true
                // The coroutine gets logUploader and a null second argument, and it is not awaited
                // here.
                viewModelScope.launch(block = SendErrorReportCoroutine(logUploader, null) as suspend CoroutineScope.() -> Unit)
                FloatNoise.mix(
                    0.56983304f,
                    0.686956569114383,
                    false
                )

                FlagNoise.toggle(false)
            } else {
                NativeBridge.hxqRyc(-7457149374276272953L)
            }
        } else {
            NativeBridge.hxqRyc(-7457149374276272953L)
        }
    }

    var loadStarted = false

    val valueHolder = FlowSeed<Any>(0)

    /**
     * Posts the ids returned by [UserProfile] and [UserSession] as the page data.
     */
    fun logDebugInfo() {
        val deviceId = ChatUtils.getJointService(UserProfile::class.java).getUserId()
        val userId = UserSession.getSavedUid()
        // The posted text takes the form "di: d<id>\n ud:i<uid>".
        liveData.postValue("di: d" + deviceId + "\n ud:i" + userId)

        FloatNoise.spread(
            0.8921050636745167,
            0.34930790223081776,
            AppUtils.unscramble("BHcssICocNt"),
            0.60739374f
        )
    }

    override fun refreshData() {
        // When the preference is off, nothing is posted and liveData keeps its previous value.
        if (PrefStore.isHlsEnabled()) {
            logDebugInfo()
        }

        NativeLib.hOQ(-28992)
    }

}
