package app.live.upload

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.live.api.UserApi2
import app.network3.RemoteServiceFactory
import app.upload2.SafetyChecker
import com.normetra.app.live.lib_commons.model.signin.SignInItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import utils.formatSeconds

/**
 * The sign-in dialog's state (app.game.lobby.SignInDialog): the days of the sign-in list, the
 * seconds until the next sign-in and their shown text, and each day's progress bar.
 */
class SignInViewModel : ViewModel() {
    /** The days of the list, as the server last sent them. */
    val signInItems = MutableLiveData<List<SignInItem>>()

    /** A day and its progress in percent, for the day's bar. */
    val progressState = MutableLiveData<Pair<SignInItem, Int>>()

    /** The day of the next sign-in, as the last sign-in's answer gave it (SignInRefreshTask). */
    @JvmField
    val nextCheckInDay = MutableLiveData<Int>()

    /** The countdown to the next sign-in, as shown. */
    val titleText = MutableLiveData<String>()

    /** Seconds until the next sign-in, from the server. */
    var countdownSeconds = 0

    /** The running countdown, if any (the dialog cancels it when it closes). */
    var countdownJob: Job? = null

    /** True while a day can be signed in today: the dialog then offers the sign-in instead of the countdown. */
    fun isEmptyState(): Boolean = signInItems.value?.any { it.canSignIn() } == true

    /** Fetches the sign-in list; a failed request keeps what is shown. */
    suspend fun loadSignInData() {
        try {
            val result = RemoteServiceFactory.getService(UserApi2::class.java, true, true)
                .getSignInInfo(SafetyChecker.hasSimCard(), SafetyChecker.isRooted(), SafetyChecker.isVpnActive())
            val data = result.data
            if (result.isSuccess && data != null) {
                countdownSeconds = data.sec
                signInItems.value = data.list ?: ArrayList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Counts [countdownSeconds] down once a second into [titleText], then loads the list again. */
    suspend fun runCountdown() {
        while (countdownSeconds > 0) {
            delay(1000L)
            countdownSeconds--
            titleText.value = formatSeconds(countdownSeconds)
        }
        // Cleared first, so the list that comes back may start the next countdown.
        countdownJob = null
        loadSignInData()
    }
}
